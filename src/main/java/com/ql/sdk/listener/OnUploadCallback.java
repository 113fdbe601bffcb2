package com.ql.sdk.listener;

/**
 * Handed in with a role upload; this adapter logs the upload's result instead of calling it.
 */
public interface OnUploadCallback {
}
