package com.ql.sdk.listener;

/**
 * Told on the main thread when the player has signed out.
 */
public interface OnLogoutCallback {
    /**
     * Not called when logout is asked with nobody signed in.
     */
    void onSuccess();
}
