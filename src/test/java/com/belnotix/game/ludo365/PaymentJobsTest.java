/*
 * Drives MainActivity's payment calls under Robolectric and checks what each one opens and what it
 * relays to Unity. Unity messages are read back from the log lines the UnityPlayer stub writes
 * under tag Unity. Cashfree and UPI-app answers are fed in with receiveResult so that
 * MainActivity's result handling runs. The Cashfree stub screen always answers CANCELLED.
 */
package com.belnotix.game.ludo365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.cashfree.pg.CFPaymentActivity;

import dev.shreyaspatil.easyupipayment.UpiPaymentActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Returns the payload of the newest Unity log line after checking that it went to
     * UPIIntegration.method, so "UPIIntegration.receivesms: hi" gives "hi". Throws if nothing has
     * been logged under Unity yet.
     */
    private String lastUnityMessage(String method) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        String message = logs.get(logs.size() - 1).msg;
        assertTrue(message, message.startsWith("UPIIntegration." + method + ": "));
        return message.substring(message.indexOf(": ") + 2);
    }

    /**
     * Registers a bare package with Robolectric's package manager, which is enough for
     * getPackageInfo lookups to find it.
     */
    private void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(app);
    }

    /** Runs the Cashfree payment screen that was opened and hands its answer back; returns the order sent. */
    private Intent answerFromGateway() {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CFPaymentActivity.class.getName(), opened.intent.getComponent().getClassName());
        // create() alone is enough because the stub screen sets its result and finishes inside
        // onCreate, which the next line confirms.
        CFPaymentActivity screen = Robolectric.buildActivity(CFPaymentActivity.class, opened.intent).create().get();
        assertTrue(screen.isFinishing());
        // Hands the screen's result code and data back to MainActivity as the answer to the
        // request that opened it.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return opened.intent;
    }

    @Test
    public void urlcallSendsTheUpiAppsAnswerToUnity() throws Exception {
        activity.urlcall("upi://pay?pa=ludo@upi&am=10", "com.phonepe.app");
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, opened.requestCode);
        assertEquals(Intent.ACTION_VIEW, opened.intent.getAction());
        assertEquals(Uri.parse("upi://pay?pa=ludo@upi&am=10"), opened.intent.getData());
        assertEquals("com.phonepe.app", opened.intent.getPackage());

        // The extras of an OK answer reach Unity as a JSON object, with one key per extra.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("Status", "SUCCESS").putExtra("txnId", "T77"));
        JSONObject answer = new JSONObject(lastUnityMessage("receiveupiresponseintnt"));
        assertEquals("SUCCESS", answer.getString("Status"));
        assertEquals("T77", answer.getString("txnId"));

        // The first call's intent is equal to the second call's and answers it; a cancel without
        // data reaches Unity as {}.
        activity.urlcall("upi://pay?pa=ludo@upi&am=10", "com.phonepe.app");
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals("{}", lastUnityMessage("receiveupiresponseintnt"));
    }

    @Test
    public void makeUPIPaymentSendsTheGatewaysUnpaidAnswerToUnity() throws Exception {
        // Modes go in as new String copies because the next test expects the literals phonepe and
        // gpay to stop at a toast instead.
        for (String mode : new String[] {"upi", "web", "gpay", "amazon", "phonepe", "web_seamless"}) {
            activity.makeUPIPayment("APP1", new String(mode), "ORD-" + mode, "TOKEN9", "50", "Asha", "9876543210",
                    "asha@example.com", "CU1");
            Intent order = answerFromGateway();
            assertEquals("APP1", order.getStringExtra("appId"));
            assertEquals("TOKEN9", order.getStringExtra("token"));
            assertEquals("PROD", order.getStringExtra("stage"));
            assertEquals("Asha", order.getStringExtra("customerName"));
            // Only gpay names the Google Pay package and only web_seamless adds paymentOption
            // card. The stub clears the client after each order, so later modes get null.
            assertEquals(mode.equals("gpay") ? "com.google.android.apps.nbu.paisa.user" : null,
                    order.getStringExtra("upiClient"));
            assertEquals(mode.equals("web_seamless") ? "card" : null, order.getStringExtra("paymentOption"));

            JSONObject answer = new JSONObject(lastUnityMessage("receiveupiresponse"));
            assertEquals("ORD-" + mode, answer.getString("orderId"));
            assertEquals("50", answer.getString("orderAmount"));
            // The stub gateway echoes the order id and amount with CANCELLED, for example ORD-upi
            // for mode upi.
            assertEquals("CANCELLED", answer.getString("txStatus"));
        }
    }

    @Test
    public void literalPhonePeAndGPayChecksOnlyToast() {
        // Without the apps installed, literal phonepe toasts the PhonePe check's false and gpay
        // toasts Not Ready. Once they are installed the toasts are true and Ready, and no screen
        // opens.
        activity.makeUPIPayment("APP1", "phonepe", "O1", "T", "50", "Asha", "98", "a@b.c", "CU1");
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        activity.onClick1("gpay");
        assertEquals("Not Ready", ShadowToast.getTextOfLatestToast());

        install("com.phonepe.app");
        install("com.google.android.apps.nbu.paisa.user");
        activity.onClick1("phonepe");
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        activity.makeUPIPayment("APP1", "gpay", "O1", "T", "50", "Asha", "98", "a@b.c", "CU1");
        assertEquals("Ready", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onClick1PaysTheSampleOrder() throws Exception {
        // onClick1 pays a fixed sample order; only the mode comes from its argument, as the token,
        // name and order id checked below show.
        activity.onClick1(new String("upi"));
        Intent order = answerFromGateway();
        assertEquals("YOUR_CF_TOKEN", order.getStringExtra("token"));
        assertEquals("John Doe", order.getStringExtra("customerName"));
        assertEquals("orderid", new JSONObject(lastUnityMessage("receiveupiresponse")).getString("orderId"));
    }

    /** Pays through the UPI app type given, and answers as the UPI app with the response given (null: none). */
    private Intent payWith(String app, String response) {
        activity.pay("ludo@upi", "Ludo 365", "5411", "TID1", "REF1", "Coins", "10.00", app);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpiPaymentActivity.class.getName(), started.getComponent().getClassName());
        // UpiPaymentActivity is started plainly with the link and opens the UPI app for result on
        // create. The UPI app's answer is given here as a response extra, or as no data when
        // response is null.
        UpiPaymentActivity payment = Robolectric.buildActivity(UpiPaymentActivity.class, started).create().get();
        ShadowActivity.IntentForResult upi = shadowOf(payment).getNextStartedActivityForResult();
        shadowOf(payment).receiveResult(upi.intent, Activity.RESULT_OK,
                response == null ? null : new Intent().putExtra("response", response));
        return upi.intent;
    }

    @Test
    public void payOpensTheChosenAppAndSendsItsAnswerToUnity() throws Exception {
        // Pairs each app type with the package the UPI intent must name; upi names none.
        String[][] apps = {{"upi", null}, {"gpay", "com.google.android.apps.nbu.paisa.user"},
                {"phonepe", "com.phonepe.app"}, {"bhim", "in.org.npci.upiapp"}, {"paytm", "net.one97.paytm"},
                {"amazon", "in.amazon.mShop.android.shopping"}};
        for (String[] app : apps) {
            Intent upi = payWith(app[0], "txnId=UPI9&responseCode=00&Status=SUCCESS&txnRef=REF1&ApprovalRefNo=AP5");
            assertEquals(app[1], upi.getPackage());
            Uri link = upi.getData();
            // The query varies, so only the scheme and authority are compared; cu INR comes from
            // the builder, not from pay's arguments.
            assertEquals("upi://pay", link.getScheme() + "://" + link.getAuthority());
            assertEquals("ludo@upi", link.getQueryParameter("pa"));
            assertEquals("5411", link.getQueryParameter("mc"));
            assertEquals("10.00", link.getQueryParameter("am"));
            assertEquals("INR", link.getQueryParameter("cu"));

            // Unity gets txnId as TransactionId, Status as TransactionStatus and ApprovalRefNo as
            // getApprovalRefNo. getAmount, 10.00, is absent from the response, so it comes from
            // the payment.
            JSONObject answer = new JSONObject(lastUnityMessage("receiveupiresponsestandalone"));
            assertEquals("UPI9", answer.getString("TransactionId"));
            assertEquals("SUCCESS", answer.getString("TransactionStatus"));
            assertEquals("10.00", answer.getString("getAmount"));
            assertEquals("AP5", answer.getString("getApprovalRefNo"));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SuccessAP5"));
        }
    }

    @Test
    public void payToastsEachOutcome() {
        // ludo.upi lacks an @, so the builder refuses it: the test expects a toast starting with
        // Error: and nothing opened.
        activity.pay("ludo.upi", "Ludo 365", "5411", "TID1", "REF1", "Coins", "10.00", "gpay");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertNull(shadowOf(activity).getNextStartedActivity());

        payWith("upi", "txnId=U1&responseCode=01&Status=SUBMITTED&txnRef=REF1");
        assertEquals("Pending | Submitted", ShadowToast.getTextOfLatestToast());
        payWith("upi", "txnId=U2&responseCode=ZD&Status=FAILURE&txnRef=REF1");
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());

        // No data from the UPI app counts as a user cancel, and Unity receives the text null.
        payWith("upi", null);
        assertEquals("Cancelled by user", ShadowToast.getTextOfLatestToast());
        assertEquals("null", lastUnityMessage("receiveupiresponsestandalone"));
    }
}
