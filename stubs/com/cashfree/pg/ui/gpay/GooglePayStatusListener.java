// Stand-in for Cashfree's GooglePayStatusListener (Cashfree's SDK is not here).
package com.cashfree.pg.ui.gpay;

public interface GooglePayStatusListener {
    void isReady();

    void isNotReady();
}
