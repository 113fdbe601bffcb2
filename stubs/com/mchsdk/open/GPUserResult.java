/* Stand-in for the channel sign-in and billing SDK (com.mchsdk.open), which is not served here. */
package com.mchsdk.open;

/** A sign-in result: code 1 is success, -1 failure. */
public class GPUserResult {
    int errCode;
    String accountNo;
    String token;
    int ageStatus;
    String birthday;
    String extraParam;

    public int getmErrCode() {
        return errCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getToken() {
        return token;
    }

    public int getAgeStatus() {
        return ageStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getExtra_param() {
        return extraParam;
    }
}
