package com.ql.sdk.listener;

/**
 * Receives the result of a login.
 */
public interface OnLoginCallback {
    void onLoginSuccess(LoginResultParam param);

    /**
     * QILINSDKTest sees code -1 when the channel sign-in fails.
     */
    void onLoginFail(int code, String msg);
}
