/* Stand-in for the device's notch class (com.huawei.android.util.HwNotchSizeUtil), part of the phone's system. */
package com.huawei.android.util;

/**
 * Answers from the stand-in device's notch, which has none until setNotch gives one.
 */
public class HwNotchSizeUtil {
    private static int[] notch;

    public static void setNotch(int width, int height) {
        notch = new int[]{width, height};
    }

    public static boolean hasNotchInScreen() {
        return notch != null;
    }

    public static int[] getNotchSize() {
        return notch == null ? new int[]{0, 0} : notch.clone();
    }
}
