/*
 * Callback pair: onSuccess carries received SMS text, onError an error message.
 */
package com.belnotix.game.ludo365;

public interface SMSListener {
    public void onSuccess(String message);
    public void onError(String message);
}
