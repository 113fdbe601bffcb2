package com.ql.sdk.screen;

import android.content.Context;

/**
 * Answers notch queries for one device vendor.
 */
public interface INotch {
    boolean hasNotch(Context context);

    boolean isNotchSupport(Context context);

    /**
     * HwNotchTest: a 1080 by 80 notch gives 80, the second size value.
     */
    int getNotchHeight(Context context);
}
