/*
 * Hands SMS Retriever broadcasts to the single listener stored statically by initSMSListener: the
 * message text when the Status succeeds, otherwise the fixed error "Timeout". Broadcasts of other
 * actions, and any that arrive before a listener is set, are dropped.
 */
package com.belnotix.game.ludo365;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

public class MySMSBroadcastReceiver extends BroadcastReceiver {
    private static SMSListener mListener;

    public static void initSMSListener(SMSListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) && mListener != null) {
            Bundle extras = intent.getExtras();
            // A missing Status is treated like a failed one and also reports Timeout.
            Status status = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
            if (status != null && status.isSuccess()) {
                mListener.onSuccess(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
            } else {
                mListener.onError("Timeout");
            }
        }
    }
}
