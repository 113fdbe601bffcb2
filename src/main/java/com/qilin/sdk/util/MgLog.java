/*
 * Writes SDK messages to the Android log at info level, tagged MgLog.
 */
package com.qilin.sdk.util;

import android.util.Log;

/**
 * The SDK's log.
 */
public class MgLog {

    public static void msg(String text) {
        Log.i("MgLog", text);
    }
}
