/*
 * Exercises QILINSDK against the shared MCApi. MCApi signs in whatever account setPlayer names,
 * answers billing from setPaid, and records orders, roles and lifecycle calls for the assertions.
 * Callbacks reaching the game are collected as strings in results, and successful logins in
 * logins, so each test compares ordered lists. MCApi posts its init result to the main looper, so
 * tests idle that looper whenever a result may be pending.
 */
package com.ql.sdk.tutuxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.mchsdk.open.MCApi;
import com.mchsdk.open.MCApiFactory;
import com.mchsdk.open.OrderInfo;
import com.ql.sdk.bean.RoleInfo;
import com.ql.sdk.listener.LoginResultParam;
import com.ql.sdk.listener.OnLoginCallback;
import com.ql.sdk.listener.OnPayCallback;
import com.ql.sdk.listener.OnVerifiedInfoCallback;
import com.ql.sdk.listener.PayParam;
import com.ql.sdk.listener.VerifiedInfoResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QILINSDKTest {

    /**
     * MCApiFactory hands out one static instance, so its state outlives each test; setUp resets
     * the parts the tests read.
     */
    private final MCApi api = MCApiFactory.getMCApi();
    private final List<String> results = new ArrayList<>();
    private final List<LoginResultParam> logins = new ArrayList<>();
    private Activity activity;
    private QILINSDK sdk;

    @Before
    public void setUp() {
        // The default player is alice, a verified adult (age status 2) born in 1990.
        api.setPlayer("alice", "1990-05-01", 2);
        api.setPaid(false);
        api.calls.clear();
        api.lastRole = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new QILINSDK();
        // onCreate runs before any login in every test.
        sdk.onCreate(activity);
    }

    private final OnLoginCallback loginCallback = new OnLoginCallback() {
        public void onLoginSuccess(LoginResultParam param) {
            logins.add(param);
        }

        public void onLoginFail(int code, String msg) {
            results.add("onLoginFail " + code + " " + msg);
        }
    };

    /**
     * Idles the main looper after the call, so the posted init result has run and the login result
     * has arrived.
     */
    private void login() {
        sdk.login(activity, false, loginCallback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final OnPayCallback payCallback = new OnPayCallback() {
        public void paySuccess(int code, String msg) {
            results.add("paySuccess " + code + " " + msg);
        }

        public void payError(int code, String msg) {
            results.add("payError " + code + " " + msg);
        }
    };

    private final OnVerifiedInfoCallback verifiedCallback = new OnVerifiedInfoCallback() {
        public void requestSucc(VerifiedInfoResult result) {
            results.add("requestSucc " + result.getCode() + " " + result.getData().getAge());
        }

        public void requestFail(int code, String msg) {
            results.add("requestFail " + code + " " + msg);
        }
    };

    @Test
    public void loginBeforeInitIsHeldUntilInitFinishes() {
        sdk.login(activity, false, loginCallback);
        // MCApi has posted its init result but not run it yet, so no login may have been delivered
        // at this point.
        assertTrue(logins.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logins.size());
        LoginResultParam param = logins.get(0);
        assertEquals(1, param.getCode());
        assertEquals("登录成功", param.getMsg());
        assertEquals("alice", param.getUsername());
        // MCApi makes the token from a random UUID, so only its presence is checked.
        assertFalse(param.getToken().isEmpty());
    }

    @Test
    public void failedSignInIsReportedToTheGame() {
        // A null account makes MCApi.startlogin report error code -1, which must reach onLoginFail
        // with no success.
        api.setPlayer(null, null, 0);
        login();
        assertTrue(logins.isEmpty());
        assertEquals(Arrays.asList("onLoginFail -1 登录失败"), results);
    }

    @Test
    public void realNameStatusDecidesTheVerifiedInfo() {
        login();
        sdk.getVerifiedInfo(activity, verifiedCallback);
        // bob has age status 1, so he is not a verified adult. He logs in again on the same sdk.
        api.setPlayer("bob", "2012-03-04", 1);
        login();
        sdk.getVerifiedInfo(activity, verifiedCallback);
        // alice, born in 1990, is expected to show age "18", so the age is not computed from the
        // birthday. bob's check fails with -1.
        assertEquals(Arrays.asList("requestSucc 1 18", "requestFail -1 实名认证失败"), results);
    }

    @Test
    public void logoutNeedsALoginThenReachesTheGameOnTheMainThread() {
        sdk.setUserLogoutCallback(() -> results.add("onSuccess main=" + (Looper.myLooper() == Looper.getMainLooper())));
        // With no login, logout shows a toast and calls neither the game's callback nor the
        // channel. The single stopFloating asserted later confirms this.
        sdk.logout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        login();
        sdk.logout(activity);
        // The callback has not run inside logout. It arrives only once the main looper runs, and
        // the lambda records that it ran on that looper.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onSuccess main=true"), results);
        assertEquals(Arrays.asList("stopFloating"), api.calls);
        RoleInfo role = new RoleInfo();
        // After logout the role upload is refused, as before any login, so logout cleared the
        // signed-in state.
        sdk.updateGameRoleData(activity, role, null);
        assertNull(api.lastRole);
        // A second logout adds no second onSuccess.
        sdk.logout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onSuccess main=true"), results);
    }

    @Test
    public void paySendsTheOrderInFenAndMapsTheAnswer() {
        login();
        PayParam pay = new PayParam();
        pay.money = "6.48";
        pay.productName = "gems";
        pay.productDesc = "60 gems";
        pay.attach = "order-7";
        pay.serverName = "S1";
        pay.serverid = "1";
        pay.roleName = "hero";
        pay.roleId = "r9";
        pay.roleLevel = "30";
        pay.ext = "x";
        sdk.pay(activity, pay, payCallback);
        OrderInfo order = api.lastOrder;
        // 6.48 yuan is sent as 648 fen.
        assertEquals(648, order.amount);
        // attach maps to extendInfo, serverid to gameServerId and ext to goodsReserve; the other
        // fields keep their names.
        assertEquals(Arrays.asList("gems", "60 gems", "order-7", "S1", "1", "hero", "r9", "30", "x"),
                Arrays.asList(order.productName, order.productDesc, order.extendInfo, order.serverName,
                        order.gameServerId, order.roleName, order.roleId, order.roleLevel, order.goodsReserve));
        // The order carries the login's extra value, which MCApi builds as "login:", the account,
        // ":" and the token's first eight characters.
        assertTrue(order.extraParam.startsWith("login:alice:"));
        api.setPaid(true);
        sdk.pay(activity, pay, payCallback);
        // MCApi answers "2" while unpaid and "1" once paid. These map to payError -1 and
        // paySuccess 1, in call order.
        assertEquals(Arrays.asList("payError -1 支付失败", "paySuccess 1 支付成功"), results);
    }

    @Test
    public void roleUploadNeedsALoginAndMapsPowerAndExt() {
        RoleInfo role = new RoleInfo();
        role.roleName = "hero";
        role.roleId = "r9";
        role.serverName = "S1";
        role.serverId = "1";
        role.roleLevel = "30";
        role.power = "12000";
        role.ext = "guild";
        // A null upload callback is passed, so the upload must not depend on one.
        sdk.updateGameRoleData(activity, role, null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(api.lastRole);
        login();
        sdk.updateGameRoleData(activity, role, null);
        // power maps to roleCombat and ext to playerReserve. vipLevel, partyName and similar
        // fields are not checked.
        assertEquals(Arrays.asList("hero", "r9", "S1", "1", "30", "12000", "guild"),
                Arrays.asList(api.lastRole.roleName, api.lastRole.roleId, api.lastRole.serverName,
                        api.lastRole.serverId, api.lastRole.roleLevel, api.lastRole.roleCombat,
                        api.lastRole.playerReserve));
    }

    @Test
    public void exitAsksThenConfirmOrCancel() {
        sdk.exit(activity, () -> results.add("success"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // exit first shows a confirmation dialog; nothing reaches the game until a button is
        // pressed.
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Cancel neither reports success nor finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        assertFalse(activity.isFinishing());
        sdk.exit(activity, () -> results.add("success"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Confirm reports success to the game and finishes the activity.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("success"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannel() {
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        // Each call reaches MCApi once and in order. Because calls is cleared before onCreate in
        // setUp, this exact list also shows that onCreate added nothing.
        assertEquals(Arrays.asList("onResume", "onPause", "onStop"), api.calls);
    }
}
