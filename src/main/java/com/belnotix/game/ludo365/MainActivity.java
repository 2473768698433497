/*
 * Connects a Unity game to Android services and payment SDKs. At startup it registers three sound
 * notification channels, and its public methods pick a phone number, listen for or read an SMS,
 * open a UPI app by URL, or start a Cashfree or EasyUpiPayment checkout. Results return on two
 * paths: onActivityResult turns intent extras into JSON, chosen by request code, and the
 * PaymentStatusListener callbacks build JSON from TransactionDetails. Each result is pushed to
 * Unity with UnityPlayer.UnitySendMessage on the object UPIIntegration, and each kind of result
 * uses its own method name. The request-code fields are what tie each launch to its branch in
 * onActivityResult.
 */
package com.belnotix.game.ludo365;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cashfree.pg.CFPaymentService;
import com.cashfree.pg.ui.gpay.GooglePayStatusListener;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity implements PaymentStatusListener {
    /**
     * Holds the most recent EasyUpiPayment built by pay. That instance reports back to this
     * activity through the PaymentStatusListener callbacks.
     */
    private EasyUpiPayment easyUpiPayment;
    /**
     * Request code for the phone-number hint picker started in GetNumber. onActivityResult tests
     * it before the other request codes.
     */
    private static final int CREDENTIAL_PICKER_REQUEST = 1;
    private static final String TAG = "MainActivity";
    /**
     * Explicit reference to this activity. The anonymous listener classes and the Cashfree calls
     * use it as their context, because a bare this inside an inner class would mean the inner
     * object.
     */
    private MainActivity activity = this;
    /**
     * Request code used by urlcall. Results that carry it are gathered into upiResponse in
     * onActivityResult.
     */
    private int REQUEST_CODE = 123;
    /**
     * Both JSON objects are replaced with a new instance on each matching result in
     * onActivityResult, so each holds only the latest response.
     */
    JSONObject upiResponse;
    JSONObject paymentResponse;
    String mobileNumber="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 26, notifications need a channel. Three channels are created here, identical
        // except for id and raw sound: sound_channel_p1 plays dice, p2 plays dice2 and p3 plays
        // dice3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("sound_channel_p1", "{App_Name}", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setShowBadge(true);
            mChannel.setDescription("");
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
            // Android reads a vibration pattern as alternating off and on durations in
            // milliseconds. So {400, 400} waits 400 ms and then vibrates for 400 ms.
            long vibrationPattern[] = {400, 400};
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/dice");
            mChannel.setSound(uri, audioAttributes);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(vibrationPattern);
            // Lets the full notification content show on the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);

        }

        // Second channel: same settings as the first, but its sound is the raw resource dice2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("sound_channel_p2", "{App_Name}", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setShowBadge(true);
            mChannel.setDescription("");
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
            long vibrationPattern[] = {400, 400};
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/dice2");
            mChannel.setSound(uri, audioAttributes);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(vibrationPattern);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);

        }

        // Third channel: same settings again, but its sound is the raw resource dice3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("sound_channel_p3", "{App_Name}", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setShowBadge(true);
            mChannel.setDescription("");
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
            long vibrationPattern[] = {400, 400};
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/dice3");
            mChannel.setSound(uri, audioAttributes);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(vibrationPattern);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch order matters. The credential picker is matched by both request code and
        // result code, then REQUEST_CODE is checked, and any other result with non-null data falls
        // into the last branch.
        if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == RESULT_OK) {
            Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
            if(cred!=null)
            {
                // substring(3) drops the first three characters of the credential id before it
                // goes to Unity, so "+911234567890" becomes "1234567890". An id shorter than three
                // characters makes substring throw StringIndexOutOfBoundsException.
                if(cred.getId()!=null && cred.getId().substring(3)!=null){
                    UnityPlayer.UnitySendMessage("UPIIntegration", "receivephoneunity", cred.getId().substring(3));
                }
            }

        } else if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE) {
            // The picker had no numbers to offer. The user sees only a toast, and Unity gets no
            // message.
            Toast.makeText(this, "No phone numbers found", Toast.LENGTH_LONG).show();
        } else if (requestCode == REQUEST_CODE) {
            // Created fresh even when data is null, in which case Unity receives "{}".
            upiResponse=new JSONObject();
            if (data != null) {
                Bundle response = data.getExtras();
                if (response != null) {
                    for (String key : response.keySet()) {
                        // Bundle.getString returns null for values that are not Strings. Only
                        // String extras are therefore copied into the JSON, and other extras are
                        // dropped.
                        if (response.getString(key) != null) {
                            try {
                                // JSONObject.wrap converts the value for JSON. If a key throws
                                // JSONException, the exception is ignored and that key is left
                                // out.
                                upiResponse.put(key,JSONObject.wrap( response.get(key)));
                            } catch (JSONException e) { }
                        }
                    }
                }
            }
            // Sent to receiveupiresponseintnt for every REQUEST_CODE result, whatever the result
            // code.
            UnityPlayer.UnitySendMessage("UPIIntegration", "receiveupiresponseintnt", upiResponse.toString());
        }
        else if(data!=null)
        {
            // Reached by any other request code. It is also reached by a credential-picker result
            // that was neither RESULT_OK nor no-hints, when data is non-null. If data is null, no
            // Unity message is sent at all.
            Bundle bundle = data.getExtras();
            paymentResponse = new JSONObject();
            if(bundle!= null){
                for(String key : bundle.keySet()){
                    // Same filter as the REQUEST_CODE branch: only extras whose value is a String
                    // are kept.
                    if(bundle.getString(key) != null){
                        try{
                            paymentResponse.put(key,JSONObject.wrap( bundle.get(key)));
                        }
                        catch(JSONException e){
                        }
                    }
                }
            }

            // Goes to receiveupiresponse, a different Unity method from the REQUEST_CODE path, so
            // the game can tell the two sources apart.
            UnityPlayer.UnitySendMessage("UPIIntegration", "receiveupiresponse", paymentResponse.toString());
        }
    }

    /**
     * Starts SmsRetriever and registers an SMSListener with MySMSBroadcastReceiver only after that
     * start task succeeds. If the start fails, no listener is registered and nothing is reported.
     */
    public void getsmsbroadcast()
    {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(this /* context */);

        // Starts SmsRetriever, which waits for one matching SMS message.
        Task<Void> task = client.startSmsRetriever();

        // Once the retriever has started, forward received messages to Unity.
        task.addOnSuccessListener(aVoid -> {
            MySMSBroadcastReceiver.initSMSListener(new SMSListener(){
                @Override
                public void onSuccess(String message){
                    // Non-null message text is forwarded to Unity's receivesms. A null message is
                    // dropped.
                    if(message!=null)
                        UnityPlayer.UnitySendMessage("UPIIntegration", "receivesms", message);
                }

                @Override
                public void onError(String message) {
                    // Errors are only logged under TAG; nothing is sent to Unity.
                    if(message!=null)
                        Log.d(TAG, message);
                }
            });
        });
    }

    /**
     * Returns the first 160 characters. A message shorter than 160 characters makes substring
     * throw StringIndexOutOfBoundsException.
     */
    private String parseOneTimeCode(String message) {
        return message.substring(0, 160);
    }

    /**
     * Tests presence by lookup. getPackageInfo succeeds for an installed package and throws
     * NameNotFoundException otherwise, which is mapped to false.
     */
    public boolean isPackageExisted(String targetPackage) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public void urlcall(String requrl, String pak){
        // Opens requrl with ACTION_VIEW, limited to package pak so only that app can take it. If
        // no activity in pak matches, startActivityForResult throws ActivityNotFoundException. The
        // result comes back tagged with REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(requrl));
        intent.setData(Uri.parse(requrl));
        intent.setPackage(pak);
        startActivityForResult(intent, REQUEST_CODE);
    }
    /**
     * Seamless checkout mode, starting as CARD. Only getSeamlessCheckoutParams reads it, so with
     * this value the web_seamless path adds the card fields.
     */
    SeamlessMode currentMode = SeamlessMode.CARD;
    enum SeamlessMode {CARD, WALLET, NET_BANKING, UPI_COLLECT, PAY_PAL;}
    /**
     * Starts a Cashfree checkout from order data supplied by the caller, with currency fixed to
     * INR and environment to PROD; cuid is not put into the map. mode must be non-null, because a
     * string switch on null throws NullPointerException. A mode that matches no case starts
     * nothing.
     */
    public void makeUPIPayment(String appId, String mode, String orderId, String token,String ordamount,String name,String num,String email,String cuid) {
        Map<String, String> inputParams = new HashMap<>();

        inputParams.put("appId", appId);
        inputParams.put("orderId", orderId);
        inputParams.put("orderAmount", ordamount);
        inputParams.put("orderNote", "ludo 365 order");
        inputParams.put("customerName", name);
        inputParams.put("customerPhone", num);
        inputParams.put("customerEmail", email);
        inputParams.put("orderCurrency", "INR");

        // When this branch is taken, it only toasts whether PhonePe is present, for example
        // "true", and returns without starting a payment.
        if (mode == "phonepe") {
            boolean phonePeExists = CFPaymentService.getCFPaymentServiceInstance().doesPhonePeExist(activity, "PROD");
            Toast.makeText(activity, "" + phonePeExists, Toast.LENGTH_SHORT).show();
            return;
        }

        // When this branch is taken, it only toasts the Google Pay readiness result and returns
        // before any payment starts.
        if (mode == "gpay") {
            CFPaymentService.getCFPaymentServiceInstance().isGPayReadyForPayment(activity, new GooglePayStatusListener() {
                @Override
                public void isReady() {
                    Toast.makeText(activity, "Ready", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void isNotReady() {
                    // Handle view to indicate device is not ready for google pay
                    Toast.makeText(activity, "Not Ready", Toast.LENGTH_SHORT).show();
                }
            });
            return;

        }

        CFPaymentService cfPaymentServiceInstance = CFPaymentService.getCFPaymentServiceInstance();
        // Set on the shared service instance before the payment call, so the checkout it opens
        // uses landscape orientation.
        cfPaymentServiceInstance.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A String switch compares with equals, so each case matches by content.
        switch (mode) {
            case "upi":
                cfPaymentServiceInstance.upiPayment(activity, inputParams, token, "PROD");
                break;
            case "web":
                cfPaymentServiceInstance.doPayment(activity, inputParams, token, "PROD", "#784BD2", "#FFFFFF", false);
                break;
            case "gpay":
                // Selects one fixed UPI client package before calling upiPayment. The plain upi
                // case selects no client.
                cfPaymentServiceInstance.selectUpiClient("com.google.android.apps.nbu.paisa.user");
                cfPaymentServiceInstance.upiPayment(activity, inputParams, token, "PROD");
                break;
            case "amazon":
                cfPaymentServiceInstance.doAmazonPayment(activity, inputParams, token, "PROD");
                break;
            case "phonepe":
                cfPaymentServiceInstance.phonePePayment(activity, inputParams, token, "PROD");
                break;
            case "web_seamless":
                // getSeamlessCheckoutParams adds fields to this same inputParams map before
                // doPayment receives it.
                cfPaymentServiceInstance.doPayment(activity, getSeamlessCheckoutParams(inputParams), token, "PROD");
                break;
        }
    }

    public String Read_SMS()
    {
        Uri uri = Uri.parse("content://sms");
        Cursor c = getContentResolver().query(uri, null, null ,null,null);
        if (c == null) return null;
        String smsdata = c.moveToFirst() ? c.getString(12) : null;
        c.close();
        return smsdata;
    }

    public void GetNumber()
    {
        // Requests phone-number hints only. The chosen credential comes back in onActivityResult
        // under CREDENTIAL_PICKER_REQUEST.
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(hintRequest);
        try {
            // The extra fill-in intent is null and all three flag arguments are 0. An empty Bundle
            // is passed as the launch options.
            startIntentSenderForResult(intent.getIntentSender(),
                    CREDENTIAL_PICKER_REQUEST ,null, 0, 0, 0,new Bundle());
        } catch (IntentSender.SendIntentException e) {
            // If sending fails, the picker does not open and Unity receives nothing; the error is
            // only printed.
            e.printStackTrace();
        }
    }

    /**
     * Same dispatch as makeUPIPayment, but it uses the fixed order from getInputParams and the
     * fixed token and environment below. Its web_seamless case does nothing.
     */
    public void onClick1(String mode) {
        if (mode == "phonepe") {
            boolean phonePeExists = CFPaymentService.getCFPaymentServiceInstance().doesPhonePeExist(activity, "PROD");
            Toast.makeText(activity, "" + phonePeExists, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mode == "gpay") {
            CFPaymentService.getCFPaymentServiceInstance().isGPayReadyForPayment(activity, new GooglePayStatusListener() {
                @Override
                public void isReady() {
                    Toast.makeText(activity, "Ready", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void isNotReady() {
                    // Handle view to indicate device is not ready for google pay
                    Toast.makeText(activity, "Not Ready", Toast.LENGTH_SHORT).show();
                }
            });
            return;

        }



        CFPaymentService cfPaymentServiceInstance = CFPaymentService.getCFPaymentServiceInstance();
       cfPaymentServiceInstance.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // This literal is passed unchanged as the token to every payment call in this method.
        String token = "YOUR_CF_TOKEN";

        String environment = "PROD";

        switch (mode) {
            case "upi":
                cfPaymentServiceInstance.upiPayment(activity, getInputParams(), token, environment);
                break;
            case "web":
                cfPaymentServiceInstance.doPayment(activity, getInputParams(), token, environment, "#784BD2", "#FFFFFF", false);
                break;
            case "gpay":
                cfPaymentServiceInstance.selectUpiClient("com.google.android.apps.nbu.paisa.user");
                cfPaymentServiceInstance.upiPayment(activity, getInputParams(), token, environment);
                break;
            case "amazon":
                cfPaymentServiceInstance.doAmazonPayment(activity, getInputParams(), token, environment);
                break;
            case "phonepe":
                cfPaymentServiceInstance.phonePePayment(activity, getInputParams(), token, environment);
                break;
            case "web_seamless":
                break;
        }
    }



    /**
     * Builds a new map with fixed order and customer values on each call, so a caller can change
     * it without affecting later calls.
     */
    private Map<String, String> getInputParams() {
        Map<String, String> orderParams = new HashMap<>();
        orderParams.put("appId", "YOUR_APP_ID");
        orderParams.put("orderId", "orderid");

        orderParams.put("orderAmount", "1");
        orderParams.put("orderNote", "Test Order");

        orderParams.put("customerName", "John Doe");
        orderParams.put("customerPhone", "9900012345");
        orderParams.put("customerEmail", "test@gmail.com");

        orderParams.put("orderCurrency", "INR");
        return orderParams;
    }

    /**
     * Adds paymentOption and the fields for currentMode to the given map, then returns that same
     * map, so the caller's map changes too. For example, WALLET adds paymentOption=wallet and
     * paymentCode=4007.
     */
    private Map<String, String> getSeamlessCheckoutParams(Map<String, String> inputParams) {
        switch (currentMode) {
            case CARD:
                inputParams.put("paymentOption", "card");
                inputParams.put("card_number", "VALID_CARD_NUMBER");
                inputParams.put("card_expiryYear", "YYYY");
                inputParams.put("card_expiryMonth", "MM");
                inputParams.put("card_holder", "CARD_HOLDER_NAME");
                inputParams.put("card_cvv", "CVV");
                break;
            case WALLET:
                inputParams.put("paymentOption", "wallet");
                inputParams.put("paymentCode", "4007");
                break;
            case NET_BANKING:
                inputParams.put("paymentOption", "nb");
                inputParams.put("paymentCode", "3333");
                break;
            case UPI_COLLECT:
                inputParams.put("paymentOption", "upi");
                inputParams.put("upi_vpa", "VALID_VPA");
                break;
            case PAY_PAL:
                inputParams.put("paymentOption", "paypal");
                break;
        }
        return inputParams;
    }

    /**
     * Starts an EasyUpiPayment in the app chosen by upityp, with this activity as the status
     * listener. A upityp outside the six cases throws IllegalStateException before the try block,
     * so it reaches the caller instead of becoming a toast.
     */
    public void pay(String upiId, String name, String merchantcode, String transactionid, String transnref, String des, String amt, String upityp){
        PaymentApp paymentApp;
        switch (upityp) {
            case "upi":
                paymentApp = PaymentApp.ALL;
                break;
            case "gpay":
                paymentApp = PaymentApp.GOOGLE_PAY;
                break;
            case "phonepe":
                paymentApp = PaymentApp.PHONE_PE;
                break;
            case "bhim":
                paymentApp = PaymentApp.BHIM_UPI;
                break;
            case "paytm":
                paymentApp = PaymentApp.PAYTM;
                break;
            case "amazon":
                paymentApp = PaymentApp.AMAZON_PAY;
                break;
            default:
                throw new IllegalStateException("Unexpected value: ");
        }

        EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(this)
                .with(paymentApp)
                .setPayeeVpa(upiId)
                .setPayeeName(name)
                .setTransactionId(transactionid)
                .setTransactionRefId(transnref)
                .setPayeeMerchantCode(merchantcode)
                .setDescription(des)
                .setAmount(amt);

        // Exceptions from build or startPayment are caught here and shown as a toast with their
        // message. easyUpiPayment is updated only if build succeeds.
        try {
            easyUpiPayment = builder.build();
            easyUpiPayment.setPaymentStatusListener(this);
            easyUpiPayment.startPayment();

        }
        catch (Exception exception){
            exception.printStackTrace();
            toast("Error: "+exception.getMessage());
        }
    }

    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        // Transaction Completed
        JSONObject transactionResponse=new JSONObject();
        // Each field is wrapped with JSONObject.wrap. A JSONException stops the filling, and the
        // partly filled object is still sent.
        try{
            transactionResponse.put("TransactionId", JSONObject.wrap(transactionDetails.getTransactionId()));
            transactionResponse.put("TransactionRefId", JSONObject.wrap(transactionDetails.getTransactionRefId()));
            transactionResponse.put("TransactionStatus", JSONObject.wrap(transactionDetails.getTransactionStatus().toString()));
            transactionResponse.put("getAmount", JSONObject.wrap(transactionDetails.getAmount()));
            transactionResponse.put("getApprovalRefNo", JSONObject.wrap(transactionDetails.getApprovalRefNo()));
            transactionResponse.put("getResponseCode", JSONObject.wrap(transactionDetails.getResponseCode()));

        }
        catch (JSONException es){ }

        // Unity receives the JSON before any status toast below, whatever the status.
        UnityPlayer.UnitySendMessage("UPIIntegration", "receiveupiresponsestandalone", transactionResponse.toString());

        // Only these three statuses show a toast; any other status skips this switch.
        switch (transactionDetails.getTransactionStatus()){
            case SUCCESS:
                onTransactionSuccess(transactionDetails.getApprovalRefNo());
                break;
            case FAILURE:
                onTransactionFailed();
                break;
            case SUBMITTED:
                onTransactionSubmitted();
                break;
        }
    }

    @Override
    public void onTransactionCancelled() {
        // Payment Cancelled by User
        toast("Cancelled by user");
        // Cancellation sends the literal text "null", not JSON, to the same Unity method as
        // completed transactions, so the receiver must check for it.
        UnityPlayer.UnitySendMessage("UPIIntegration", "receiveupiresponsestandalone","null");
    }

    /**
     * val is the approval reference number, placed straight after "Success" with no separator.
     */
    private void onTransactionSuccess(String val) {
        // Payment Success
        toast("Success"+val+" ref num is given payment id by bank in phone pay its return null");
    }

    private void onTransactionSubmitted() {
        // Payment Pending
        toast("Pending | Submitted");
    }

    private void onTransactionFailed() {
        // Payment Failed | Failure
        toast("Failed");
    }

    /**
     * Shared by all status handlers: a short toast shown on this activity.
     */
    private void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

}
