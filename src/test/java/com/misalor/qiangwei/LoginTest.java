/*
 * Robolectric tests for the login screens, the first-login profile forms and the agreement page.
 * Each test builds an activity, fills fields with type(), presses buttons with click() and, for
 * server calls, polls with waitUntil(). It then checks the toast, the progress dialog, whether the
 * activity is finishing, the Intent it started and the User saved through SPUtils. sentCode()
 * gives the code the test server issued for a number, api() checks what the server stored, and
 * offline() makes every request fail. type(), click() and failsAndDialogCloses() are
 * package-visible statics, so other tests in the package can reuse them.
 */
package com.misalor.qiangwei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misalor.JobBase;
import com.misalor.bean.User;
import com.misalor.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: signing in (LoginActivity, LoginPswActivity, LoginForgetActivity), first-login profile, agreement. */
public class LoginTest extends JobBase {

    @Test
    public void loginScreenStarts() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Before any code is requested, the code button shows its initial label and the agreement
        // link text names the user service agreement.
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.login_code)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.login_xieyi)).getText().toString().contains("用户服务协议"));
    }

    @Test
    public void smsLoginSendsNewUserToProfileAndKnownUserToMain() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The ten-digit number is refused before any request is sent, which is why the toast is
        // checked at once without waiting.
        type(a, R.id.login_user, "1391234567");
        click(a, R.id.login_code);
        assertEquals("手机号码输入有误!", ShadowToast.getTextOfLatestToast());

        // A number the server does not know yet is sent to the profile screen, and the saved user
        // has IsFirstLogin 0.
        assertEquals(LoginInfoActivity.class.getName(), smsLogin(a, "13912345678").getComponent().getClassName());
        User u = stored();
        assertEquals("13912345678", u.getMobile());
        assertEquals(0, u.getIsFirstLogin());

        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The known account 13800000000 goes straight to the main screen; U10001 is the account id
        // the test server gives it.
        assertEquals(MisaLorMainActivity.class.getName(), smsLogin(a, "13800000000").getComponent().getClassName());
        assertEquals("U10001", stored().getAccount_Id());
    }

    @Test
    public void smsLoginWithWrongCodeShowsServerMessageAndStays() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_user, "13800000000");
        click(a, R.id.login_code);
        waitUntil(() -> sentCode("13800000000") != null);
        // Types a code that is sure to differ from the one sent: "1111" if the server sent "0000",
        // otherwise "0000".
        type(a, R.id.login_yanzheng, sentCode("13800000000").equals("0000") ? "1111" : "0000");
        click(a, R.id.login_login);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the error reply, the progress dialog must be closed, the screen must stay open and
        // no user may be saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        assertEquals(null, SPUtils.getInstance(a).pop());
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginPswActivity a = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        // Empty fields are refused on the spot with a toast and no request.
        click(a, R.id.login_login);
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_user, "13800000000");
        type(a, R.id.login_password, "654321");
        click(a, R.id.login_login);
        // The wrong password 654321 is refused by the server, so the test waits for that toast.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(a, R.id.login_password, "123456");
        click(a, R.id.login_login);
        waitUntil(a::isFinishing);
        assertEquals(MisaLorMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The saved name comes from the server reply for the known account.
        assertEquals("测试用户", stored().getName());
    }

    @Test
    public void forgottenPasswordSetsItAndLogsIn() throws Exception {
        LoginForgetActivity a = Robolectric.buildActivity(LoginForgetActivity.class).setup().get();
        type(a, R.id.login_user, "13912345678");
        click(a, R.id.login_get_vercode);
        waitUntil(() -> sentCode("13912345678") != null);
        type(a, R.id.login_vercode, sentCode("13912345678"));
        type(a, R.id.login_password, "abc12");
        click(a, R.id.login_login);
        // A five-character password is refused before any request, while the six-character
        // "abc123" below goes through.
        assertEquals("输入的密码位数必须大于6位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_password, "abc123");
        click(a, R.id.login_login);
        waitUntil(a::isFinishing);
        assertEquals(MisaLorMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13912345678", stored().getMobile());

        // the new password logs in; the profile is still to be filled in
        LoginPswActivity p = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        type(p, R.id.login_user, "13912345678");
        type(p, R.id.login_password, "abc123");
        click(p, R.id.login_login);
        waitUntil(p::isFinishing);
        // The account made by the reset has not filled in its profile, so a password login sends
        // it to the profile screen.
        assertEquals(LoginInfoActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLoginProfileStoresNameAndPlate() throws Exception {
        User u = login("13912345678");
        LoginInfoActivity a = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        // The checks run in order: with both fields empty only the name message shows, and the
        // plate is checked only after a name is typed.
        click(a, R.id.login_info_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_info_name_edit, "张三");
        click(a, R.id.login_info_submit);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());

        click(a, R.id.login_info_province);
        Dialog pop = ShadowDialog.getLatestDialog();
        // The province picker is a bottom-sheet dialog whose first child is the grid; it is
        // measured and laid out by hand so its view holders exist.
        RecyclerView grid = (RecyclerView) ((ViewGroup) pop.findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        grid.measure(0, 0);
        grid.layout(0, 0, 800, 400);
        // Position 1 in the grid is expected to hold "京", as the assertion below checks.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(pop.isShowing());
        assertEquals("京", ((TextView) a.findViewById(R.id.login_info_province)).getText().toString());
        type(a, R.id.login_info_plater_edit, "A12345");
        click(a, R.id.login_info_submit);
        waitUntil(a::isFinishing);
        assertEquals(MisaLorMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The server must now hold the name, have IsFirstLogin set to 1 and list the car whose
        // province and plate combine into the typed plate.
        JsonObject s = api("User/GetUserInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}").getAsJsonObject("JsonData");
        assertEquals("张三", s.get("Name").getAsString());
        assertEquals(1, s.get("IsFirstLogin").getAsInt());
        JsonObject car = api("MyCar/GetCarList", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}").getAsJsonArray("JsonData").get(0).getAsJsonObject();
        assertEquals("京A12345", car.get("Province").getAsString() + car.get("PlateNumber").getAsString());
        // The personal-info screen shows the name that was just saved.
        MygrxxActivity profile = Robolectric.buildActivity(MygrxxActivity.class).setup().get();
        assertEquals("张三", ((TextView) profile.findViewById(R.id.grxx_nick)).getText().toString());

        // ConsummateInforActivity: the same form without the province
        u = login("13912340000");
        ConsummateInforActivity c = Robolectric.buildActivity(ConsummateInforActivity.class).setup().get();
        type(c, R.id.con_name, "李四");
        click(c, R.id.con_commite);
        // With a name but no plate, this form gives its own empty-plate message.
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
        type(c, R.id.con_carnum, "B54321");
        click(c, R.id.con_commite);
        waitUntil(c::isFinishing);
        assertEquals("李四", stored().getName());
        assertEquals("李四", api("User/GetUserInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}").getAsJsonObject("JsonData").get("Name").getAsString());
    }

    @Test
    public void agreementOpensFromLoginScreen() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.login_xieyi);
        Intent web = shadowOf(a).getNextStartedActivity();
        // The Intent started by the link is handed to a manually built WebsecActivity to check its
        // title and the URL its WebView loaded.
        WebsecActivity w = Robolectric.buildActivity(WebsecActivity.class, web).setup().get();
        assertEquals("金顶洗车用户服务协议", ((TextView) w.findViewById(R.id.web_title)).getText().toString());
        assertEquals("http://127.0.0.1:" + server.port() + "/qw/index.html", shadowOf((android.webkit.WebView) w.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void failedRequestClosesTheProgressDialogAndSaysSo() throws Exception {
        // From here on, every request fails, so each of the three screens must close its progress
        // dialog and show the no-network toast.
        offline();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_user, "13800000000");
        type(a, R.id.login_yanzheng, "1234");
        failsAndDialogCloses(a, R.id.login_login);

        LoginPswActivity p = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        type(p, R.id.login_user, "13800000000");
        type(p, R.id.login_password, "123456");
        failsAndDialogCloses(p, R.id.login_login);

        LoginForgetActivity f = Robolectric.buildActivity(LoginForgetActivity.class).setup().get();
        type(f, R.id.login_user, "13800000000");
        type(f, R.id.login_vercode, "1234");
        type(f, R.id.login_password, "123456");
        failsAndDialogCloses(f, R.id.login_login);
    }

    static void failsAndDialogCloses(Activity a, int button) throws Exception {
        // Clearing earlier toasts means the no-network check cannot pass because of an older
        // toast.
        ShadowToast.reset();
        click(a, button);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The request runs asynchronously, so the progress dialog must already be showing right
        // after the click and only later close.
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * Requests a code, waits for the server to issue it, types it and logs in. It returns the
     * Intent started once the login screen finishes, so the caller can check where it went.
     */
    private Intent smsLogin(LoginActivity a, String mobile) throws Exception {
        type(a, R.id.login_user, mobile);
        click(a, R.id.login_code);
        waitUntil(() -> sentCode(mobile) != null);
        type(a, R.id.login_yanzheng, sentCode(mobile));
        click(a, R.id.login_login);
        waitUntil(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    private static User stored() {
        // Reads the saved User through the application context; it is null when no login has been
        // saved, as the wrong-code test asserts.
        return SPUtils.getInstance(RuntimeEnvironment.getApplication()).pop();
    }

    /**
     * Sets the text directly on the view found by id, with no key events, which is enough for
     * screens that read the field when the button is pressed.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }
}
