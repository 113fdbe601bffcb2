package com.ql.sdk.listener;

/**
 * Receives the result of a successful login.
 */
public interface OnLoginCallback {
    void onLoginSuccess(LoginResultParam param);
}
