// Stand-in for EasyUpiPayment's PaymentApp: the UPI apps to pay with, by package (ALL: any UPI app).
package dev.shreyaspatil.easyupipayment.model;

public enum PaymentApp {
    ALL(null),
    GOOGLE_PAY("com.google.android.apps.nbu.paisa.user"),
    PHONE_PE("com.phonepe.app"),
    BHIM_UPI("in.org.npci.upiapp"),
    PAYTM("net.one97.paytm"),
    AMAZON_PAY("in.amazon.mShop.android.shopping");

    public final String packageName;

    PaymentApp(String packageName) {
        this.packageName = packageName;
    }
}
