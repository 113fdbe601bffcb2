package com.ql.sdk.listener;

/**
 * Receives the outcome of a payment.
 */
public interface OnPayCallback {
    /**
     * QILINSDKTest sees paySuccess with code 1 and payError with code -1.
     */
    void paySuccess(int code, String msg);

    void payError(int code, String msg);
}
