// Stand-in for Google Play services' CredentialsClient: a PendingIntent for the Play services hint picker,
// which answers with a Credential under Credential.EXTRA_KEY.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class CredentialsClient {
    public static final String ACTION_HINT_PICKER = "com.google.android.gms.auth.api.credentials.HINT_PICKER";

    private final Context context;

    CredentialsClient(Context context) {
        this.context = context;
    }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        Intent picker = new Intent(ACTION_HINT_PICKER).setPackage("com.google.android.gms")
                .putExtra("phoneNumberIdentifierSupported", request.isPhoneNumberIdentifierSupported());
        return PendingIntent.getActivity(context, 0, picker, PendingIntent.FLAG_IMMUTABLE);
    }
}
