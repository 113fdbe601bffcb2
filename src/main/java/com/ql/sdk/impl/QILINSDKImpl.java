/*
 * Declares the calls a game makes into a channel adapter: setup, account actions (login, logout,
 * exit, pay, role upload, verification) and the forwarding of Activity lifecycle, permission and
 * result events. Most results return through a listener passed with the call. Sign-outs instead
 * reach the callback registered by setUserLogoutCallback.
 */
package com.ql.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ql.sdk.bean.RoleInfo;
import com.ql.sdk.listener.OnExitCallback;
import com.ql.sdk.listener.OnLoginCallback;
import com.ql.sdk.listener.OnLogoutCallback;
import com.ql.sdk.listener.OnPayCallback;
import com.ql.sdk.listener.OnUploadCallback;
import com.ql.sdk.listener.OnVerifiedInfoCallback;
import com.ql.sdk.listener.PayParam;

import org.json.JSONObject;

/**
 * The game-facing SDK interface that each channel adapter implements; the game calls it from its
 * Application and main activity.
 */
public interface QILINSDKImpl {

    void initApplication(Context context);

    void onCreate(Context context);

    void attachBaseContext(Activity activity, Context context);

    void onStart(Context context);

    void login(Context context, boolean b, OnLoginCallback onLoginCallback);

    /**
     * This login takes no callback, so none of this interface's listeners receives its result.
     */
    void login(Context context, boolean b);

    void logout(Context context);

    /**
     * logout takes no listener, so this registered callback is how the game learns of a sign-out.
     */
    void setUserLogoutCallback(OnLogoutCallback onLogoutCallback);

    void exit(Context context, OnExitCallback onExitCallback);

    /**
     * payParam gives the money in yuan. The callback is told of success or error with a code and
     * message.
     */
    void pay(Context context, PayParam payParam, OnPayCallback onPayCallback);

    void updateGameRoleData(Context context, RoleInfo roleInfo, OnUploadCallback onUploadCallback);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    void onConfigurationChanged(Context context, Configuration configuration);

    void onNewIntent(Context context, Intent intent);

    void onBackPressed(Context context);

    void onActivityResult(Context context, int requestCode, int resultCode, Intent intent);

    void onRestart(Context context);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    JSONObject getExtJson();

    /**
     * The result arrives through the callback: success with a VerifiedInfoResult, or failure with
     * a code and message.
     */
    void getVerifiedInfo(Context context, OnVerifiedInfoCallback onVerifiedInfoCallback);
}
