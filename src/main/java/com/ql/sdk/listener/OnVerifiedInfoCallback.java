package com.ql.sdk.listener;

/**
 * Receives the player's real-name verification result.
 */
public interface OnVerifiedInfoCallback {
    void requestSucc(VerifiedInfoResult result);

    /**
     * QILINSDKTest sees code -1 for a player who is not a verified adult.
     */
    void requestFail(int code, String msg);
}
