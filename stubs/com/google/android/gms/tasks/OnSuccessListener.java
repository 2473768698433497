// Stand-in for Google Play services' OnSuccessListener (the Play services app is not here).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
