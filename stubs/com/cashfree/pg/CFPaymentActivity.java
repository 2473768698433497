// Stand-in for Cashfree's payment screen: no payment can be made here, so it answers unpaid
// (txStatus CANCELLED) with the order id and amount it was given.
package com.cashfree.pg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CFPaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent order = getIntent();
        setRequestedOrientation(order.getIntExtra("orientation", 0));
        setResult(RESULT_CANCELED, new Intent()
                .putExtra("orderId", order.getStringExtra("orderId"))
                .putExtra("orderAmount", order.getStringExtra("orderAmount"))
                .putExtra("txStatus", "CANCELLED")
                .putExtra("txMsg", "Payment was not made"));
        finish();
    }
}
