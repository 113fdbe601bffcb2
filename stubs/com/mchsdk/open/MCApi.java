/* Stand-in for the channel sign-in and billing SDK (com.mchsdk.open), which is not served here. */
package com.mchsdk.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The channel API. It signs in the account the player gave it with setPlayer, keeps what billing
 * and role upload are handed, and notes the lifecycle calls it gets.
 */
public class MCApi {
    private IGPUserObsv loginCallback;
    private RealNameAuthenticationCallback realNameCallback;
    private LogoutCallback logoutCallback;
    private String player;
    private String birthday;
    private int ageStatus;
    private String signedIn;
    private boolean paid;
    public OrderInfo lastOrder;
    public RoleInfo lastRole;
    public final List<String> calls = new ArrayList<>();

    /** The account the player signs in with, or null for none; ageStatus 2 is a verified adult. */
    public void setPlayer(String account, String birthday, int ageStatus) {
        this.player = account;
        this.birthday = birthday;
        this.ageStatus = ageStatus;
    }

    /** Billing answers unpaid unless a test sets it paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setLoginCallback(IGPUserObsv callback) {
        loginCallback = callback;
    }

    public void initRealNameAuthenticationCallback(RealNameAuthenticationCallback callback) {
        realNameCallback = callback;
    }

    public void initLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void init(Activity activity, boolean isLandscape, final IGPSDKInitObsv observer) {
        new Handler(Looper.getMainLooper()).post(() -> observer.onInitFinish(1));
    }

    public void startlogin(Activity activity) {
        GPUserResult result = new GPUserResult();
        if (player == null) {
            result.errCode = -1;
            loginCallback.onFinish(result);
            return;
        }
        signedIn = player;
        result.errCode = 1;
        result.accountNo = player;
        result.token = UUID.randomUUID().toString();
        result.ageStatus = ageStatus;
        result.birthday = birthday;
        result.extraParam = "login:" + player + ":" + result.token.substring(0, 8);
        loginCallback.onFinish(result);
        AuthenticationResult.AgeStatus = ageStatus;
        AuthenticationResult.UserBirthday = birthday;
        realNameCallback.authenticationResult(new AuthenticationResult());
    }

    public void loginout(Activity activity) {
        String account = signedIn;
        signedIn = null;
        logoutCallback.logoutResult("signed out " + account);
    }

    public void pay(Activity activity, OrderInfo order, PayCallback callback) {
        lastOrder = order;
        callback.callback(paid ? "1" : "2");
    }

    public void uploadRole(RoleInfo role, UploadRoleCallBack callback) {
        lastRole = role;
        callback.onUploadComplete("uploaded " + role.roleName + " (" + role.roleId + ") on " + role.serverName);
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void stopFloating(Activity activity) {
        calls.add("stopFloating");
    }
}
