/* Stand-in for the channel sign-in and billing SDK (com.mchsdk.open), which is not served here. */
package com.mchsdk.open;

public class MCApiFactory {
    private static final MCApi API = new MCApi();

    public static MCApi getMCApi() {
        return API;
    }
}
