/*
 * Asks the device whether its screen has a notch and how tall it is, and reads whether the app
 * declares notch support. hasNotch and getNotchHeight load a platform utility class by reflection
 * through the context's class loader, so this class still loads on devices that lack it. Both fall
 * back to false or 0 when loading or invoking throws. isNotchSupport reads a boolean from the
 * app's manifest metadata instead. No state is kept between calls.
 */
package com.ql.sdk.screen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

public class HwNotch implements INotch {

    @Override
    public boolean hasNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> notchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = notchSizeUtil.getMethod("hasNotchInScreen");
            // The Class object is passed as the receiver, which only works for a static method;
            // any failure, including a null result failing to unbox, is caught below and leaves
            // ret false.
            ret = (Boolean) get.invoke(notchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        }
        return ret;
    }

    @Override
    public boolean isNotchSupport(Context context) {
        PackageManager manager = context.getPackageManager();
        Bundle bundle = null;
        try {
            bundle = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                // Bundle.getBoolean returns false when the key is absent, so an app without this
                // metadata entry reports no support.
                return bundle.getBoolean("android.notch_support");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public int getNotchHeight(Context context) {
        int[] ret = new int[]{0, 0};
        try {

            ClassLoader cl = context.getClassLoader();
            Class<?> notchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = notchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(notchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "getNotchSize Exception");
        }
        // Only index 1 of the returned pair is used as the height; with the default {0, 0} left by
        // a failed call the result is 0.
        return ret[1];
    }
}
