/*
 * Starts the SDK and asks for a login as soon as the activity is created. Whatever the login
 * reports is printed to standard output.
 */
package com.ql.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.ql.sdk.listener.LoginResultParam;
import com.ql.sdk.listener.OnLoginCallback;
import com.ql.sdk.tutuxia.QILINSDK;

/**
 * The game's main activity, as the splash's OLD_GAME_MAIN_ACTIVITY names it: it starts the SDK and
 * asks for a login.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh SDK object is made on each creation. Its onCreate runs before login, the same
        // order every QILINSDKTest case follows.
        QILINSDK sdk = new QILINSDK();
        sdk.onCreate(this);
        sdk.login(this, false, new OnLoginCallback() {
            public void onLoginSuccess(LoginResultParam param) {
                // The result is only printed; the token is passed to nothing else here.
                System.out.println("login: code " + param.getCode() + ", " + param.getMsg() + ", username "
                        + param.getUsername() + ", token " + param.getToken());
            }

            public void onLoginFail(int code, String msg) {
                // A failed sign-in, such as one with no account set in MCApi, ends here with code
                // -1.
                System.out.println("login: code " + code + ", " + msg);
            }
        });
    }
}
