/*
 * Drives the profile, rename, phone-change, password and settings screens under Robolectric,
 * checking each change on the server and in the locally stored user. Each flow starts its screens
 * by hand from the intents they send, then passes results back with receiveResult, since no real
 * activity stack runs here. Server state is read through user and field, and the saved local copy
 * through stored, which reads the shared preferences store. NATIVE graphics mode gives real bitmap
 * pixels, so the cropped avatar can be encoded and checked on the server.
 */
package com.misalor.qiangwei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misalor.JobBase;
import com.misalor.bean.User;
import com.misalor.utils.SPUtils;
import com.misalor.view.BottomPopWindow;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.misalor.qiangwei.LoginTest.click;
import static com.misalor.qiangwei.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: my profile (MygrxxActivity, MyRename, MyRevisetel, Myensuretel), password and settings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends JobBase {

    /**
     * Runs before each test.
     */
    @Before
    public void noPopup() throws Exception {
        seed("Popup", null);   // the popup ad is a dialog too, and these tests read the main screen's other dialogs
    }

    @Test
    public void profileShowsUserAndChangesAvatarAndSex() throws Exception {
        // A fresh account shows its phone number as its nickname and no sex chosen.
        User u = login("13912345678");
        MygrxxActivity a = Robolectric.buildActivity(MygrxxActivity.class).setup().get();
        assertEquals("13912345678", text(a, R.id.grxx_nick));
        assertEquals("13912345678", text(a, R.id.grxx_phone));
        assertEquals("未选择", text(a, R.id.grxx_gender));

        // the gallery hands back a picture, the crop screen a 50x50 bitmap
        click(a, R.id.grxx_photo);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery result carries a content URI, and the screen answers it by starting a crop.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Waits both for the server to hold a new avatar path and for the screen's user to carry
        // the same path. Both must match before the path is fetched.
        waitUntil(() -> !field(u, "Headimg").isEmpty() && field(u, "Headimg").equals(a.user.getHeadimg()));   // the screen has the reply
        String head = field(u, "Headimg");
        // The avatar path is relative to the test server, so it is fetched from the local port.
        byte[] jpeg = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + head).build()).execute().body().bytes();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the uploaded avatar was encoded as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // Choosing man stores "1" on the server, and woman stores "0".
        sex(a, R.id.setup_sex_man);
        waitUntil(() -> "1".equals(field(u, "Sex")) && "1".equals(a.user.getSex()));
        assertEquals("男", text(a, R.id.grxx_gender));
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Only after back is pressed does the stored user hold the new avatar and sex, so leaving
        // the screen saves them.
        assertEquals(head, stored().getHeadimg());
        assertEquals("1", stored().getSex());

        // opened again: shows 男, and cancelling the sex choice changes nothing
        MygrxxActivity b = Robolectric.buildActivity(MygrxxActivity.class).setup().get();
        assertEquals("男", text(b, R.id.grxx_gender));
        sex(b, R.id.setup_sex_cancel);
        // Cancel has nothing to wait for. Sleeping and then running the main looper gives any
        // posted request time to land before checking that the sex is still "1".
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", field(u, "Sex"));
        sex(b, R.id.setup_sex_women);
        waitUntil(() -> "0".equals(field(u, "Sex")));
        assertEquals("女", text(b, R.id.grxx_gender));
        // the shared bottom picker keeps no closed dialog, and so no screen, once it is closed
        java.lang.reflect.Field shared = BottomPopWindow.class.getDeclaredField("bottomSheetDialog");
        shared.setAccessible(true);
        assertNull(shared.get(null));
    }

    @Test
    public void renameFromProfile() throws Exception {
        User u = login("13912345678");
        MygrxxActivity a = Robolectric.buildActivity(MygrxxActivity.class).setup().get();
        click(a, R.id.personal_name);
        Intent open = shadowOf(a).getNextStartedActivity();
        MyRename r = Robolectric.buildActivity(MyRename.class, open).setup().get();
        click(r, R.id.myself_rename_sure);
        // The empty name is refused at once with a toast, with no request needed.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(r, R.id.myself_rename_edit, " 王五 ");
        click(r, R.id.myself_rename_sure);
        waitUntil(r::isFinishing);
        // The name was typed with spaces around it and is saved trimmed.
        assertEquals("王五", field(u, "Name"));
        // The rename screen's result is handed back by hand, since nothing here delivers it. The
        // profile then shows the new name without reloading.
        shadowOf(a).receiveResult(open, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertEquals("王五", text(a, R.id.grxx_nick));
        a.onBackPressed();
        assertEquals("王五", stored().getName());
    }

    @Test
    public void changePhoneVerifiesOldThenBindsNew() throws Exception {
        User u = login("13912345678");
        // The score is saved now to check that the change of phone leaves it as it was.
        int score = user(u).get("UserScore").getAsInt();
        MygrxxActivity a = Robolectric.buildActivity(MygrxxActivity.class).setup().get();
        click(a, R.id.personal_tel);
        Intent open = shadowOf(a).getNextStartedActivity();
        MyRevisetel old = Robolectric.buildActivity(MyRevisetel.class, open).setup().get();
        type(old, R.id.revise_tel, "13912345678");
        click(old, R.id.revise_code);
        waitUntil(() -> sentCode("13912345678") != null);
        String code = sentCode("13912345678");
        // Picks a code sure to differ from the one sent: 1111 when the sent code is 0000, and 0000
        // otherwise.
        type(old, R.id.revise_code_edit, code.equals("0000") ? "1111" : "0000");
        click(old, R.id.revise_next);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(old, R.id.revise_code_edit, code);
        click(old, R.id.revise_next);
        waitUntil(() -> shadowOf(old).peekNextStartedActivity() != null);
        assertNull(sentCode("13912345678"));   // the server checked the code, and it is used up
        Intent next = shadowOf(old).getNextStartedActivity();

        Myensuretel bind = Robolectric.buildActivity(Myensuretel.class, next).setup().get();
        type(bind, R.id.ensure_tel, "1370000000");
        click(bind, R.id.ensure_code);
        // The 10-digit number is refused locally with a toast, checked at once before any request.
        // The 11-digit number is then accepted.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ensure_tel, "13700000000");
        click(bind, R.id.ensure_code);
        waitUntil(() -> sentCode("13700000000") != null);
        String bindCode = sentCode("13700000000");
        type(bind, R.id.ensure_code_edit, bindCode.equals("0000") ? "1111" : "0000");
        click(bind, R.id.ensure_complete);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));   // the server refuses it
        // The refused code leaves the server's phone number unchanged.
        assertEquals("13912345678", user(u).get("Mobile").getAsString());
        type(bind, R.id.ensure_code_edit, bindCode);
        click(bind, R.id.ensure_complete);
        waitUntil(bind::isFinishing);
        assertEquals("完成更改", ShadowToast.getTextOfLatestToast());
        JsonObject s = user(u);
        assertEquals("13700000000", s.get("Mobile").getAsString());
        assertEquals(score, s.get("UserScore").getAsInt()); // no daily sign-in on the way

        // Results chain back one screen at a time. The bind screen's result finishes the old-phone
        // screen, whose result then updates the profile.
        shadowOf(old).receiveResult(next, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(old.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(old).getResultCode(), shadowOf(old).getResultIntent());
        assertEquals("13700000000", text(a, R.id.grxx_phone));
        a.onBackPressed();
        assertEquals("13700000000", stored().getMobile());
    }

    @Test
    public void newPasswordByCode() throws Exception {
        login("13800000000");
        MySzActivity sz = Robolectric.buildActivity(MySzActivity.class).setup().get();
        click(sz, R.id.sz_mmgl);
        SzMmglAcitivity m = Robolectric.buildActivity(SzMmglAcitivity.class, shadowOf(sz).getNextStartedActivity()).setup().get();
        type(m, R.id.mmgl_phone, "13800000000");
        click(m, R.id.mmgl_get_yanz);
        waitUntil(() -> sentCode("13800000000") != null);
        type(m, R.id.mmgl_yanzheng, sentCode("13800000000"));
        type(m, R.id.mmgl_password, "qw2468");
        type(m, R.id.mmgl_repassword, "qw2469");
        click(m, R.id.mmgl_submit);
        // The mismatch is caught on the screen before any request, so the toast is read without
        // waiting.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(m, R.id.mmgl_repassword, "qw2468");
        click(m, R.id.mmgl_submit);
        waitUntil(m::isFinishing);
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        // F000000 is the result code that marks a login as accepted. After the change, the new
        // password gets it and 123456 does not.
        assertEquals("F000000", api("User/Login", "{\"Mobile\":\"13800000000\",\"PassWord\":\"qw2468\",\"LoginType\":1}").get("ResultCode").getAsString());
        assertFalse("F000000".equals(api("User/Login", "{\"Mobile\":\"13800000000\",\"PassWord\":\"123456\",\"LoginType\":1}").get("ResultCode").getAsString()));
    }

    @Test
    public void newPasswordWithoutNetworkClosesTheProgressDialogAndSaysSo() throws Exception {
        login("13800000000");
        // Every field is filled so that the local checks pass, the passwords match, and only the
        // request itself fails.
        offline();
        SzMmglAcitivity m = Robolectric.buildActivity(SzMmglAcitivity.class).setup().get();
        type(m, R.id.mmgl_phone, "13800000000");
        type(m, R.id.mmgl_yanzheng, "1234");
        type(m, R.id.mmgl_password, "qw2468");
        type(m, R.id.mmgl_repassword, "qw2468");
        LoginTest.failsAndDialogCloses(m, R.id.mmgl_submit);
    }

    @Test
    public void settingsAboutAndLogout() throws Exception {
        login("13800000000");
        // The main screen is built so that logging out can be seen to finish it too.
        MisaLorMainActivity main = Robolectric.buildActivity(MisaLorMainActivity.class).setup().get();
        MySzActivity sz = Robolectric.buildActivity(MySzActivity.class).setup().get();
        click(sz, R.id.sz_gyjd);
        SzGyjdActivity about = Robolectric.buildActivity(SzGyjdActivity.class, shadowOf(sz).getNextStartedActivity()).setup().get();
        assertEquals("当前版本：V1.0", text(about, R.id.gyjd_version));

        // With activity checks on, starting an intent that no app handles throws. The settings
        // screen answers that with a toast and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // no app store here
        click(sz, R.id.sz_gwpf);
        assertEquals("未安装应用市场", ShadowToast.getTextOfLatestToast());
        assertFalse(sz.isFinishing());

        click(sz, R.id.sz_logout);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登陆", ((TextView) d.findViewById(R.id.txt_title)).getText().toString());
        // In this dialog the negative button confirms the logout. It finishes both screens, clears
        // the stored user and opens the login screen.
        d.findViewById(R.id.btn_neg).performClick();
        assertTrue(main.isFinishing());
        assertTrue(sz.isFinishing());
        assertNull(stored());
        assertEquals(LoginActivity.class.getName(), shadowOf(sz).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the sex picker and clicks the given choice in the latest dialog, which is the picker
     * just opened.
     */
    private void sex(MygrxxActivity a, int choice) {
        click(a, R.id.personal_sex);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    private JsonObject user(User u) throws Exception {
        return api("User/GetUserInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}").getAsJsonObject("JsonData");
    }

    /**
     * Returns null when the server's user record has no such field, and otherwise the field as a
     * string.
     */
    private String field(User u, String name) throws Exception {
        com.google.gson.JsonElement e = user(u).get(name);
        return e == null ? null : e.getAsString();
    }

    private static User stored() {
        // Pops the user saved in the shared preferences store. After logout it is null.
        return SPUtils.getInstance(RuntimeEnvironment.getApplication()).pop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
