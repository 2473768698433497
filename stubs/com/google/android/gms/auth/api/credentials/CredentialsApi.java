// Stand-in for Google Play services' CredentialsApi: the hint picker's "no hints" result code.
package com.google.android.gms.auth.api.credentials;

public interface CredentialsApi {
    int ACTIVITY_RESULT_NO_HINTS_AVAILABLE = 1002;
}
