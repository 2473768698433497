// Stand-in for Google Play services' Credentials entry point.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;

public final class Credentials {
    public static CredentialsClient getClient(Context context) {
        return new CredentialsClient(context);
    }
}
