package com.ql.sdk.listener;

/**
 * Told when the player confirms leaving the game.
 */
public interface OnExitCallback {
    /**
     * Not called when the player cancels, and the activity then keeps running.
     */
    void success();
}
