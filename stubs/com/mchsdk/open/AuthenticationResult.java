/* Stand-in for the channel sign-in and billing SDK (com.mchsdk.open), which is not served here. */
package com.mchsdk.open;

/** The last real-name result: age status 2 is a verified adult. */
public class AuthenticationResult {
    public static int AgeStatus;
    public static String UserBirthday;
}
