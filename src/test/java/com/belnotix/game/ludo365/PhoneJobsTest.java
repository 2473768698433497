/*
 * Checks MainActivity's phone-side jobs under Robolectric. These are the SMS Retriever broadcast
 * relayed through MySMSBroadcastReceiver, the phone-number hint picker's answer, installed-app
 * lookups and reading the SMS inbox from a test provider. Unity messages are read from the log
 * lines under tag Unity; failures show up as toasts or under the MainActivity tag.
 */
package com.belnotix.game.ludo365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneJobsTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void retrieve(Status status) {
        // getsmsbroadcast runs first because MySMSBroadcastReceiver drops broadcasts while it has
        // no listener.
        activity.getsmsbroadcast();
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, status)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your OTP is 4821 FA+9qCX9VSu"));
        // Robolectric queues the broadcast on the main looper, and idling the looper delivers it
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void retrievedSmsReachesUnity() {
        retrieve(Status.RESULT_SUCCESS);
        // The whole SMS text reaches Unity unchanged, with its prefix and trailing code included.
        assertEquals("UPIIntegration.receivesms: <#> Your OTP is 4821 FA+9qCX9VSu",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void smsTimeOutIsLoggedAndNotSentToUnity() {
        retrieve(Status.RESULT_TIMEOUT);
        // The receiver's onError text, Timeout, is only logged under MainActivity, and Unity
        // receives nothing.
        assertEquals("Timeout", ShadowLog.getLogsForTag("MainActivity").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void pickedNumberReachesUnityWithoutCountryCode() {
        activity.GetNumber();
        ShadowActivity.IntentSenderRequest picker = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(1, picker.requestCode);
        // The picker's answer is given as a Credential parcelled under EXTRA_KEY. From
        // +919876543210 Unity receives the ten digits 9876543210, with the leading +91 dropped.
        shadowOf(activity).callOnActivityResult(picker.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential("+919876543210")));
        assertEquals("UPIIntegration.receivephoneunity: 9876543210", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void noHintsShowsToast() {
        activity.GetNumber();
        // Result code 1002, no hints available, with no data gives a toast instead of a Unity
        // message.
        shadowOf(activity).callOnActivityResult(1, CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE, null);
        assertEquals("No phone numbers found", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void isPackageExistedTellsInstalledApps() {
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        // Robolectric's package manager knows only the packages installed this way, so PhonePe is
        // found and Paytm is not.
        shadowOf(activity.getPackageManager()).installPackage(phonePe);
        assertTrue(activity.isPackageExisted("com.phonepe.app"));
        assertFalse(activity.isPackageExisted("net.one97.paytm"));
    }

    @Test
    public void readSmsGivesNewestBody() {
        // With no provider registered for the sms authority, Read_SMS returns null.
        assertNull(activity.Read_SMS());
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        // SmsProvider ignores selection and sort order and lists the newest row first, so this
        // shows Read_SMS returning the body of the first row.
        assertEquals("Newest message", activity.Read_SMS());
    }

    /** The phone's SMS provider: Telephony's sms columns, newest message first. */
    public static class SmsProvider extends ContentProvider {
        /**
         * Every query, whatever its URI, projection or selection, gets a fresh cursor holding the
         * same two rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "thread_id", "address", "person", "date",
                    "date_sent", "protocol", "read", "status", "type", "reply_path_present", "subject", "body",
                    "service_center", "locked", "sub_id", "error_code", "creator", "seen"});
            // Row 2, dated 2000 and unread, comes ahead of row 1, dated 1000 and read.
            cursor.addRow(new Object[] {2, 1, "VM-LUDO", null, 2000, 1990, 0, 0, -1, 1, 0, null, "Newest message",
                    null, 0, 1, 0, "com.android.phone", 1});
            cursor.addRow(new Object[] {1, 1, "VM-LUDO", null, 1000, 990, 0, 1, -1, 1, 0, null, "Older message",
                    null, 0, 1, 0, "com.android.phone", 1});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports a successful load; the write methods below change nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
