/*
 * Adapts the game-facing QILINSDKImpl interface to the MCApiFactory channel SDK. onCreate stores
 * the Activity, registers login, real-name and logout callbacks, then starts channel init. Those
 * callbacks set isLogin, mAgeStatus and extra_param, which logout, updateGameRoleData,
 * getVerifiedInfo and pay read later. A login requested before init finishes is parked in
 * onceLogin and run from the init-finished callback. Channel results are turned into the game's
 * own callback objects, and several lifecycle hooks are left empty.
 */
package com.ql.sdk.tutuxia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.mchsdk.open.AuthenticationResult;
import com.mchsdk.open.GPUserResult;
import com.mchsdk.open.IGPSDKInitObsv;
import com.mchsdk.open.IGPUserObsv;
import com.mchsdk.open.LogoutCallback;
import com.mchsdk.open.MCApiFactory;
import com.mchsdk.open.OrderInfo;
import com.mchsdk.open.PayCallback;
import com.mchsdk.open.RealNameAuthenticationCallback;
import com.mchsdk.open.UploadRoleCallBack;
import com.qilin.sdk.util.MgLog;
import com.ql.sdk.bean.RoleInfo;
import com.ql.sdk.impl.QILINSDKImpl;
import com.ql.sdk.listener.LoginResultParam;
import com.ql.sdk.listener.OnExitCallback;
import com.ql.sdk.listener.OnLoginCallback;
import com.ql.sdk.listener.OnLogoutCallback;
import com.ql.sdk.listener.OnPayCallback;
import com.ql.sdk.listener.OnUploadCallback;
import com.ql.sdk.listener.OnVerifiedInfoCallback;
import com.ql.sdk.listener.PayParam;
import com.ql.sdk.listener.VerifiedInfoResult;

import java.math.BigDecimal;

import org.json.JSONObject;

public class QILINSDK implements QILINSDKImpl {

    /**
     * Set only by the init-finished callback; login checks it to decide whether to defer.
     */
    private boolean isInit = false;

    /**
     * True after a login result with code 1 and false after a logout result; logout and
     * updateGameRoleData refuse to act while it is false.
     */
    private boolean isLogin = false;

    private String tt_appid = "";
    private boolean isShowFloatView = false;
    /**
     * Starts true, so getVerifiedInfo reports success until a real-name callback sets it to false.
     */
    private boolean mAgeStatus = true;

    private String userToken;


    private OnLogoutCallback onLogoutCallback;
    private OnLoginCallback mOnLoginCallback;
    private OnPayCallback mOnPayCallback;

    private String mThirdUid = "";
    /**
     * Holds at most one deferred login; each login call made before init replaces it, so only the
     * latest one runs.
     */
    private Runnable onceLogin = null;
    private String account = "";
    /**
     * Filled from a successful login result and copied into every order by getOrderInfo; orders
     * built before a login carry the empty string.
     */
    private String extra_param = "";

    @Override
    public void initApplication(Context context) {

    }

    /**
     * The upload result is only logged; nothing is passed back to the game from here.
     */
    private UploadRoleCallBack uploadRoleCallBack = new UploadRoleCallBack() {
        @Override
        public void onUploadComplete(String result) {
            Log.w(TAG, "上传角色信息结果：" + result);
        }
    };

    @Override
    public void onCreate(Context context) {
        // The context must be an Activity or this cast throws; every later channel call uses this
        // stored Activity.
        mActivity = (Activity) context;
        initSDK();
    }


    @Override
    public void attachBaseContext(Activity activity, Context context) {

    }


    @Override
    public void onStart(Context context) {

    }


    private Activity mActivity;

    /**
     * Registers the login, real-name and logout callbacks before calling init, whose completion
     * sets isInit and runs any deferred login.
     */
    private void initSDK() {
        MCApiFactory.getMCApi().setLoginCallback(new IGPUserObsv() {
            @Override
            public void onFinish(GPUserResult gpUserResult) {
                // Code 1 is a success; every other code is reported to the game as a failure.
                // mOnLoginCallback must be set by login() before a result arrives, or the call
                // throws.
                switch (gpUserResult.getmErrCode()) {
                    case 1:
                        String userid = gpUserResult.getAccountNo();
                        String token = gpUserResult.getToken();
                        int status = gpUserResult.getAgeStatus();
                        String birthday = gpUserResult.getBirthday();
                        extra_param = gpUserResult.getExtra_param();
                        Log.w(TAG, "sdk登录成功,userid = " + userid + "，ageStatus = " + status + "， birthday = " + birthday);
                        LoginResultParam param = new LoginResultParam();
                        param.setMsg("登录成功");
                        param.setCode(1);
                        param.setToken(token);
                        param.setUsername(userid);
                        // The flag is set before the game's callback runs, so the game can upload
                        // role data or log out from inside onLoginSuccess.
                        isLogin = true;
                        mOnLoginCallback.onLoginSuccess(param);
                        break;
                    // -1 and every other code share this path, and the channel's code is passed to
                    // the game unchanged.
                    case -1:
                    default:
                        Log.e(TAG, "sdk登录回调：登录失败");
                        mOnLoginCallback.onLoginFail(gpUserResult.getmErrCode(), "登录失败");
                        break;
                }
            }
        });

        MCApiFactory.getMCApi().initRealNameAuthenticationCallback(authenticationCallback);
        MCApiFactory.getMCApi().initLogoutCallback(new LogoutCallback() {
            //回调成功后会返回成功的信息
            @Override
            public void logoutResult(String result) {
                // The flag is cleared right away, before the game's listener runs on the main
                // thread.
                isLogin = false;
                //切换至UI线程
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The floating view is stopped only when the game has registered a logout
                        // listener.
                        if (onLogoutCallback != null){
                            onLogoutCallback.onSuccess();
                            MCApiFactory.getMCApi().stopFloating(mActivity);
                        }
                    }
                });
            }
        });
        MCApiFactory.getMCApi().init(mActivity, true, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(int code) {
                Log.i(TAG, "onInitFinish: 初始化完成");
                // The code argument is not checked, so isInit becomes true whatever code init
                // reports.
                isInit = true;
                if (onceLogin != null) {
                    // The deferred Runnable clears onceLogin itself, so it runs once.
                    onceLogin.run();
                }
            }
        });
    }

    private RealNameAuthenticationCallback authenticationCallback = new RealNameAuthenticationCallback() {
        @Override
        public void authenticationResult(AuthenticationResult result) {
            // Reads static fields of AuthenticationResult rather than the result argument; only
            // status 2 counts as verified adult.
            int status = AuthenticationResult.AgeStatus;
            String birthday = AuthenticationResult.UserBirthday;
            if (status == 2) {
                Log.i(TAG, "sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制,该玩家生日为：" + birthday);
                mAgeStatus = true;
            } else {
                Log.i(TAG, "sdk实名认证回调：实名认证失败或未满18周岁，现在游戏可以对该玩家进行防沉迷限制,该玩家生日为：" + birthday);
                mAgeStatus = false;
            }
        }
    };


    public void doSDKLogout(Context context) {
        MCApiFactory.getMCApi().loginout(mActivity);
    }

    private void doLogin(){
        MCApiFactory.getMCApi().startlogin(mActivity);
    }

    @Override
    public void login(Context context, boolean b, OnLoginCallback onLoginCallback) {
        // The callback is stored before the init check, so a deferred login still reports to it.
        mOnLoginCallback = onLoginCallback;
        if (!isInit) {
            MgLog.msg("初始化还未成功");
            // defer the login until initialization has finished
            onceLogin = new Runnable() {
                public void run() {
                   doLogin();
                    onceLogin = null;
                }
            };
            return;
        }
        doLogin();
    }

    @Override
    public void login(Context context, boolean b) {

    }

    @Override
    public void logout(Context context) {
        // When not logged in, a toast is shown and the logout listener is not called.
        if (!isLogin){
            Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
            return;
        }
        doSDKLogout(context);
    }

    @Override
    public void setUserLogoutCallback(OnLogoutCallback onLogoutCallback) {
        this.onLogoutCallback = onLogoutCallback;
    }

    @Override
    public void exit(Context context, OnExitCallback onExitCallback) {
        // The context must be an Activity for the finish call. Cancel only closes the dialog and
        // onExitCallback is not told; confirm reports success, finishes the Activity and kills the
        // process.
        new AlertDialog.Builder(context)
                .setMessage("是否退出游戏？")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    onExitCallback.success();
                    ((Activity) context).finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }).create().show();
    }

    @Override
    public void pay(final Context context, PayParam payParam, OnPayCallback onPayCallback) {
        // The anonymous callback below reads this field, so a second pay call before the first
        // result arrives sends both results to the newer callback.
        this.mOnPayCallback = onPayCallback;
        OrderInfo orderInfo = getOrderInfo(payParam);
        MCApiFactory.getMCApi().pay(mActivity, orderInfo, new PayCallback() {
            @Override
            public void callback(String result) {
                // An empty or null result produces no callback to the game.
                if (TextUtils.isEmpty(result)){
                    return;
                }
                Log.w(TAG, result);
                // "0" and "1" both map to success with code 1; "2" and any other string map to
                // failure with -1.
                if ("0".equals(result)){
                    mOnPayCallback.paySuccess(1,"支付成功");
                } else if ("1".equals(result)) {
                    mOnPayCallback.paySuccess(1,"支付成功");
                } else if ("2".equals(result)) {
                    mOnPayCallback.payError(-1,"支付失败");
                } else{
                    mOnPayCallback.payError(-1,"支付失败");
                }
            }
        });
    }

    private OrderInfo getOrderInfo(PayParam payParam) {
        BigDecimal decimal = new BigDecimal(payParam.money);
        // Converts yuan to fen, e.g. 6.5 becomes 650; intValue drops any fraction left after
        // scaling, so 0.015 becomes 1.
        int amount = decimal.multiply(new BigDecimal(100)).intValue();
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setProductName(payParam.productName);
        orderInfo.setProductDesc(payParam.productDesc);
        orderInfo.setAmount(amount); //商品总金额，单位:分
        orderInfo.setExtendInfo(payParam.attach);
        orderInfo.setServerName(payParam.serverName);
        orderInfo.setRoleName(payParam.roleName);
        orderInfo.setRoleLevel(payParam.roleLevel);
        orderInfo.setGameServerId(payParam.serverid); //区服id
        orderInfo.setRoleId(payParam.roleId);
        orderInfo.setExtra_param(extra_param);
        orderInfo.setGoodsReserve(payParam.ext);
        return orderInfo;
    }


    @Override
    public void updateGameRoleData(Context context, RoleInfo roleInfo, OnUploadCallback onUploadCallback) {
        // Same login guard as logout: a toast, and the upload callback is not called.
        if (!isLogin){
            Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
            return;
        }
        MgLog.msg("roleInfo.roleName=" + roleInfo.roleName);
        MgLog.msg("roleInfo.roleId=" + roleInfo.roleId);
        MgLog.msg("roleInfo.serverName=" + roleInfo.serverName);
        MgLog.msg("roleInfo.serverId=" + roleInfo.serverId);
        MgLog.msg("roleInfo.roleLevel=" + roleInfo.roleLevel);
        MgLog.msg("roleInfo.roleBalance=" + roleInfo.roleBalance);
        MgLog.msg("roleInfo.partyName=" + roleInfo.partyName);
        MgLog.msg("roleInfo.vipLevel=" + roleInfo.vipLevel);
        MgLog.msg("roleInfo.roleEvent=" + roleInfo.roleEvent);
        // Only server, role, level, power and ext are copied; balance, party, VIP level and event
        // are logged but not sent.
        com.mchsdk.open.RoleInfo role = getRoleInfo(roleInfo);
        MCApiFactory.getMCApi().uploadRole(role, uploadRoleCallBack);
    }

    private static com.mchsdk.open.RoleInfo getRoleInfo(RoleInfo roleInfo) {
        com.mchsdk.open.RoleInfo role = new com.mchsdk.open.RoleInfo();
        role.setServerId(roleInfo.serverId);
        role.setServerName(roleInfo.serverName);
        role.setRoleName(roleInfo.roleName);
        role.setRoleId(roleInfo.roleId);
        role.setRoleLevel(roleInfo.roleLevel);
        role.setRoleCombat(roleInfo.power);
        role.setPlayerReserve(roleInfo.ext);
        return role;
    }


    @Override
    public void onResume(Context context) {
        // The check covers lifecycle calls that arrive before onCreate has stored the Activity.
        if (mActivity != null){
            MCApiFactory.getMCApi().onResume(mActivity);
        }
    }

    @Override
    public void onPause(Context context) {
        if (mActivity != null){
            MCApiFactory.getMCApi().onPause(mActivity);
        }
    }

    @Override
    public void onStop(Context context) {
        MCApiFactory.getMCApi().onStop(mActivity);
    }

    @Override
    public void onDestroy(Context context) {


    }

    @Override
    public void onConfigurationChanged(Context context, Configuration configuration) {

    }

    @Override
    public void onNewIntent(Context context, Intent intent) {

    }

    @Override
    public void onBackPressed(Context context) {

    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onRestart(Context context) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public JSONObject getExtJson() {
        // Always null, so callers must handle a missing extension object.
        return null;
    }

    @Override
    public void getVerifiedInfo(Context context, OnVerifiedInfoCallback onVerifiedInfoCallback) {
        // The age is reported as a fixed "18" whenever the flag is true, including the default
        // before any real-name result.
        if (mAgeStatus){
            VerifiedInfoResult verifiedInfoResult = new VerifiedInfoResult();
            verifiedInfoResult.setCode(1);
            verifiedInfoResult.setMsg("实名认证成功");
            VerifiedInfoResult.DataBean dataBean = new VerifiedInfoResult.DataBean();
            dataBean.setAge("18");
            verifiedInfoResult.setData(dataBean);
            onVerifiedInfoCallback.requestSucc(verifiedInfoResult);
        }else {
            onVerifiedInfoCallback.requestFail(-1,"实名认证失败");
        }
    }
    /**
     * Instance field set at construction, so it is ready before any callback logs with it.
     */
    private String TAG = "QILIN_SDK";
}
