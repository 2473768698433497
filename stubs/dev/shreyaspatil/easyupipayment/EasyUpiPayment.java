// Stand-in for EasyUpiPayment (not served here): the builder refuses details that can't be paid, and
// startPayment() has UpiPaymentActivity open the chosen UPI app on a upi://pay link and hand on its answer.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;

public class EasyUpiPayment {
    static PaymentStatusListener listener;

    private final Activity activity;
    private final PaymentApp paymentApp;
    private final Uri link;

    private EasyUpiPayment(Activity activity, PaymentApp paymentApp, Uri link) {
        this.activity = activity;
        this.paymentApp = paymentApp;
        this.link = link;
    }

    public void setPaymentStatusListener(PaymentStatusListener paymentStatusListener) {
        listener = paymentStatusListener;
    }

    public void startPayment() {
        activity.startActivity(new Intent(activity, UpiPaymentActivity.class).setData(link)
                .putExtra(UpiPaymentActivity.EXTRA_PACKAGE, paymentApp.packageName));
    }

    public static class Builder {
        private final Activity activity;
        private PaymentApp paymentApp = PaymentApp.ALL;
        private String payeeVpa, payeeName, transactionId, transactionRefId, payeeMerchantCode, description, amount;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder with(PaymentApp paymentApp) {
            this.paymentApp = paymentApp;
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            this.payeeVpa = payeeVpa;
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            this.payeeName = payeeName;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            this.transactionRefId = transactionRefId;
            return this;
        }

        public Builder setPayeeMerchantCode(String payeeMerchantCode) {
            this.payeeMerchantCode = payeeMerchantCode;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        /**
         * This build() only checks that each field is non-empty, that the VPA holds an @ and that
         * the amount parses as a number. The library's build() also throws AppNotFoundException
         * when the chosen app is not installed, which never happens here.
         */
        public EasyUpiPayment build() {
            String[][] fields = {{"pa", payeeVpa}, {"pn", payeeName}, {"mc", payeeMerchantCode},
                    {"tid", transactionId}, {"tr", transactionRefId}, {"tn", description}, {"am", amount}};
            Uri.Builder link = new Uri.Builder().scheme("upi").authority("pay");
            for (String[] field : fields) {
                if (field[1] == null || field[1].isEmpty()) {
                    throw new IllegalStateException("Missing payment detail: " + field[0]);
                }
                link.appendQueryParameter(field[0], field[1]);
            }
            if (!payeeVpa.contains("@")) {
                throw new IllegalStateException("Payee VPA is not a UPI address: " + payeeVpa);
            }
            try {
                Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                throw new IllegalStateException("Amount is not a number: " + amount);
            }
            return new EasyUpiPayment(activity, paymentApp, link.appendQueryParameter("cu", "INR").build());
        }
    }
}
