// Part of the EasyUpiPayment stand-in: opens the UPI app on the payment link for result and hands its
// answer ("response": key=value&...) to the PaymentStatusListener; no answer means cancelled.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reply keys are lowercased and the status uppercased before matching, so any status other than
 * SUCCESS or SUBMITTED, including a missing one, becomes FAILURE; the amount comes from the link's
 * "am" query parameter, not from the reply.
 */
public class UpiPaymentActivity extends Activity {
    static final String EXTRA_PACKAGE = "package";
    private static final int UPI_REQUEST = 4400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent upi = new Intent(Intent.ACTION_VIEW, getIntent().getData());
        upi.setPackage(getIntent().getStringExtra(EXTRA_PACKAGE));
        startActivityForResult(upi, UPI_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String response = data == null ? null : data.getStringExtra("response");
        if (response == null) {
            EasyUpiPayment.listener.onTransactionCancelled();
        } else {
            Map<String, String> answer = new HashMap<>();
            for (String pair : response.split("&")) {
                String[] keyValue = pair.split("=", 2);
                answer.put(keyValue[0].toLowerCase(Locale.ROOT), keyValue.length > 1 ? keyValue[1] : "");
            }
            String status = answer.getOrDefault("status", "").toUpperCase(Locale.ROOT);
            EasyUpiPayment.listener.onTransactionCompleted(new TransactionDetails(answer.get("txnid"),
                    answer.get("txnref"),
                    status.equals("SUCCESS") ? TransactionStatus.SUCCESS
                            : status.equals("SUBMITTED") ? TransactionStatus.SUBMITTED : TransactionStatus.FAILURE,
                    getIntent().getData().getQueryParameter("am"), answer.get("approvalrefno"), answer.get("responsecode")));
        }
        finish();
    }
}
