/*
 * Application subclass whose onCreate only runs MCApplication's own startup.
 */
package com.ql.sdk.tutuxia;

import com.mchsdk.open.MCApplication;

public class TutuXiaApplication extends MCApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
