/*
 * Checks that HwNotch reports the notch HwNotchSizeUtil gives, including its height, and treats
 * the app as supporting notches.
 */
package com.ql.sdk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.android.util.HwNotchSizeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HwNotchTest {

    @Test
    public void readsTheDevicesNotchAndTheAppsSupportFlag() {
        Context context = RuntimeEnvironment.getApplication();
        INotch notch = new HwNotch();
        // The notch is 1080 wide and 80 high. HwNotchSizeUtil reports no notch until this is set.
        HwNotchSizeUtil.setNotch(1080, 80);
        assertTrue(notch.hasNotch(context));
        // The expected height, 80, is the second entry of the size pair.
        assertEquals(80, notch.getNotchHeight(context));
        assertTrue(notch.isNotchSupport(context));
    }
}
