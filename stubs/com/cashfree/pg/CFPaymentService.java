// Stand-in for Cashfree's CFPaymentService (a billing service, not here): each payment call opens
// CFPaymentActivity, a stand-in payment screen, for result with the order, token, stage, mode and UPI app.
package com.cashfree.pg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cashfree.pg.ui.gpay.GooglePayStatusListener;

import java.util.Map;

public class CFPaymentService {
    public static final int REQ_CODE = 200;
    private static final String PHONEPE = "com.phonepe.app";
    private static final String GPAY = "com.google.android.apps.nbu.paisa.user";
    private static CFPaymentService instance;

    private int orientation;
    private String upiClient;

    public static CFPaymentService getCFPaymentServiceInstance() {
        if (instance == null) {
            instance = new CFPaymentService();
        }
        return instance;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void selectUpiClient(String packageName) {
        upiClient = packageName;
    }

    public boolean doesPhonePeExist(Context context, String stage) {
        return isInstalled(context, PHONEPE);
    }

    public void isGPayReadyForPayment(Context context, GooglePayStatusListener listener) {
        if (isInstalled(context, GPAY)) {
            listener.isReady();
        } else {
            listener.isNotReady();
        }
    }

    public void upiPayment(Activity activity, Map<String, String> params, String token, String stage) {
        open(activity, params, token, stage, "upi");
    }

    /**
     * This stub drops color1, color2 and hideOrderId, which in Cashfree's SDK style the payment
     * page toolbar and hide the order id shown on it.
     */
    public void doPayment(Activity activity, Map<String, String> params, String token, String stage,
                          String color1, String color2, boolean hideOrderId) {
        open(activity, params, token, stage, "web");
    }

    public void doPayment(Activity activity, Map<String, String> params, String token, String stage) {
        open(activity, params, token, stage, "seamless");
    }

    public void doAmazonPayment(Activity activity, Map<String, String> params, String token, String stage) {
        open(activity, params, token, stage, "amazon");
    }

    public void phonePePayment(Activity activity, Map<String, String> params, String token, String stage) {
        open(activity, params, token, stage, "phonepe");
    }

    private void open(Activity activity, Map<String, String> params, String token, String stage, String mode) {
        Intent intent = new Intent(activity, CFPaymentActivity.class);
        for (Map.Entry<String, String> param : params.entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        intent.putExtra("token", token).putExtra("stage", stage).putExtra("mode", mode)
                .putExtra("upiClient", upiClient).putExtra("orientation", orientation);
        upiClient = null;
        activity.startActivityForResult(intent, REQ_CODE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
