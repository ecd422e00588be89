/*
 * Robolectric tests drive the main screen and ShareActivity against the local server that JobBase
 * reaches. They cover tab selection, the update download dialog, daily sign-in points, the me
 * tab's entries and the invite and recommend shares. Each test logs in a phone number of its own
 * and builds the screen. It clicks views, then polls with waitUntil for the asynchronous replies
 * before asserting on dialogs, toasts and started intents. Points are read back from
 * User/GetUserInfo, so each assertion compares against the server's own score rather than against
 * what the screen shows.
 */
package com.misalor.qiangwei;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.misalor.Constant;
import com.misalor.JobBase;
import com.misalor.bean.User;
import com.misalor.fragment.AcFragment;
import com.misalor.fragment.BcFragment;
import com.misalor.fragment.HpFragment;
import com.misalor.fragment.MyselfFragment;
import com.misalor.fragment.SellerFragment;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the main screen's tabs, the app update, daily sign-in, the me tab and sharing. */
public class MainTest extends JobBase {
    /**
     * Used to grant runtime permissions and to format the downloaded size the same way the dialog
     * does.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Before
    public void noPopup() throws Exception {
        seed("Popup", null);   // the popup ad is a dialog too, and these tests read the main screen's other dialogs
    }

    /** Job 1: home, merchants, buy card and me with their icons and colours; my orders' "go wash"; back twice leaves. */
    @Test
    public void tabsSwitchAndBackTwiceLeaves() throws Exception {
        // A phone number of its own per test, so the points and sign-in state compared below
        // belong to this test's account.
        login("13900000601");
        MisaLorMainActivity main = main();
        // On launch the home tab is selected. assertTab checks its selected icon, text colour and
        // background, and that HpFragment is the only visible fragment in R.id.content.
        assertTab(main, R.id.hp_bottom_layout, R.id.hp_bottom_image, R.id.hp_bottom_text, R.mipmap.zhuyec, HpFragment.class);
        // The scan tab is never selected like the others, so only its resting drawable is checked.
        assertEquals(R.mipmap.saoyisao, res((ImageView) main.findViewById(R.id.ac_bottom_image)));   // the scan tab shows its picture at rest
        main.findViewById(R.id.seller_bottom_layout).performClick();
        assertTab(main, R.id.seller_bottom_layout, R.id.seller_bottom_image, R.id.seller_bottom_text, R.mipmap.shangjiac, SellerFragment.class);
        // Once another tab is chosen, home goes back to its resting drawable and to the unselected
        // text colour 0xff82858b, against 0xff293754 when selected.
        assertEquals(R.mipmap.zhuye, res((ImageView) main.findViewById(R.id.hp_bottom_image)));
        assertEquals(0xff82858b, ((TextView) main.findViewById(R.id.hp_bottom_text)).getCurrentTextColor());
        main.findViewById(R.id.bc_bottom_layout).performClick();
        assertTab(main, R.id.bc_bottom_layout, R.id.bc_bottom_image, R.id.bc_bottom_text, R.mipmap.goukac, BcFragment.class);
        main.findViewById(R.id.myself_bottom_layout).performClick();
        assertTab(main, R.id.myself_bottom_layout, R.id.myself_bottom_image, R.id.myself_bottom_text, R.mipmap.wodec, MyselfFragment.class);

        // my orders' "去洗车" comes back with select=1: the merchants tab
        main.findViewById(R.id.myself_dd_layout).performClick();
        // getNextStartedActivityForResult pops the recorded request, and the receiveResult call
        // below is matched to that same intent.
        Intent orders = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MyDdActivity.class.getName(), orders.getComponent().getClassName());
        // The result comes back with code 2 and select=1. After idle() the merchants tab is
        // expected to be selected and its fragment shown.
        shadowOf(main).receiveResult(orders, 2, new Intent().putExtra("select", 1));
        idle();
        assertTab(main, R.id.seller_bottom_layout, R.id.seller_bottom_image, R.id.seller_bottom_text, R.mipmap.shangjiac, SellerFragment.class);

        // the middle (scan) tab and tab 2 open (issues 9 and 11 do their jobs)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.ac_bottom_layout).performClick();
        assertEquals(ZxingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Tab 2 is selected through setTabSelection, because a click on its button opens the
        // scanner instead of the fragment.
        main.setTabSelection(2);
        idle();
        assertTrue(fragment(main, AcFragment.class).isVisible());

        // The first back press only shows the toast and returns to the home tab; the activity must
        // still be running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        idle();
        assertTab(main, R.id.hp_bottom_layout, R.id.hp_bottom_image, R.id.hp_bottom_text, R.mipmap.zhuyec, HpFragment.class);
        assertFalse(main.isFinishing());
        // A second back press finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Job 2: no offer while the versions match; a newer one downloads from /qw/app.apk with progress, then fails the signature check. */
    @Test
    public void updateOfferedOnlyForNewerVersionAndCheckedAfterDownload() throws Exception {
        // VersionNumber is not seeded yet, so the versions match and no dialog may appear once
        // settle() has let the check finish.
        login("13900000602");
        main();
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // A seeded VersionNumber of 2 makes the server report a newer version. The storage
        // permissions let the download write to external storage.
        seed("VersionNumber", new JsonPrimitive(2));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main();
        // The version check is asynchronous, so the dialog appears some time after the screen is
        // built.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否下载并安装新版本？", ((TextView) d.findViewById(R.id.download_content)).getText().toString());
        // Confirming hides the button row while the download runs.
        d.findViewById(R.id.download_ok).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.download_bottomlayout).getVisibility());
        // The download completes, with the bar at 100, and only then is the signature checked. The
        // failure shows this toast, closes the dialog and leaves no qw/app.apk behind.
        waitUntil(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        NumberProgressBar bar = (NumberProgressBar) d.findViewById(R.id.download_progress);
        assertEquals(100, bar.getProgress());
        // The same file is fetched separately, so its byte count can be compared with the
        // Formatter text the dialog shows after the download.
        long size = apkSize();
        assertEquals(Formatter.formatFileSize(app, size), ((TextView) d.findViewById(R.id.download_content)).getText().toString());
        assertFalse(d.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "qw/app.apk").exists());

        // a download that fails closes the dialog and says so
        main();
        // A newer screen shows a new dialog. Waiting until no OkHttp call is running keeps the
        // version check from being caught by offline().
        waitUntil(() -> ShadowDialog.getLatestDialog() != d);
        waitUntil(() -> NetUtils.client().dispatcher().runningCallsCount() == 0);
        Dialog again = ShadowDialog.getLatestDialog();
        // The network goes only after the version check, so the failure happens in the download
        // itself.
        offline();
        again.findViewById(R.id.download_ok).performClick();
        waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isShowing());
    }

    /** Job 3: the first sign-in of the day (home tab) gives +10; the second (me tab) is refused. */
    @Test
    public void signInOncePerDay() throws Exception {
        User u = login("13900000603");
        // The server's score before signing in; the check below expects exactly 10 more.
        int before = score(u);
        MisaLorMainActivity main = main();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.hp_recycleview);
        // header() lays the list out by hand, so this polls until adapter position 0, the header,
        // has been bound.
        waitUntil(() -> header(rv) != null);
        // head_2_layout in the home header starts the sign-in request.
        header(rv).findViewById(R.id.head_2_layout).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，签到成功", ((TextView) d.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.txt_msg)).getText().toString().startsWith("+10积分"));
        assertEquals(before + 10, score(u));

        // A second sign-in on the same day, this time from the me tab, is refused and the score
        // stays at before + 10.
        main.findViewById(R.id.myself_bottom_layout).performClick();
        idle();
        main.findViewById(R.id.myself_mrqd_button).performClick();
        waitUntil(() -> "今天已经签到了哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, score(u));
    }

    /** Job 5: the me tab shows name, points and level from the server, and its entries open their screens. */
    @Test
    public void meTabShowsProfileAndOpensEntries() throws Exception {
        User u = login("13900000604");
        MisaLorMainActivity main = main();
        main.findViewById(R.id.myself_bottom_layout).performClick();
        idle();
        // The expected values come from the same endpoint the me tab reads, so the test does not
        // rely on seeded numbers.
        JsonObject info = api("User/GetUserInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}").getAsJsonObject("JsonData");
        TextView score = (TextView) main.findViewById(R.id.myself_tab_score);
        // The score text is the server's UserScore followed by "积分", for example 120 gives
        // "120积分".
        waitUntil(() -> score.getText().toString().equals(info.get("UserScore").getAsInt() + "积分"));
        // The nickname shown is the login phone number.
        assertEquals("13900000604", ((TextView) main.findViewById(R.id.myself_tab_nick)).getText().toString());
        // The level drawable must be the one Constant.getVipImage maps the server's Level_id to.
        assertEquals(Constant.getVipImage(info.get("Level_id").getAsString()), res((ImageView) main.findViewById(R.id.myself_tab_level)));

        // ids and screens are parallel arrays: the click on ids[i] must start screens[i], so an
        // entry has to be added to both at the same index.
        int[] ids = {R.id.myself_remain_layout, R.id.myself_kfzx_layout, R.id.myself_tab_headpimage,
                R.id.myself_sc_layout, R.id.myself_dh_layout, R.id.myself_jdhy_layout, R.id.myself_wdac_layout,
                R.id.myself_wdkj_layout, R.id.myself_sz_button};
        Class<?>[] screens = {MyRemainActivity.class, MyKfActivity.class, MygrxxActivity.class,
                MyScActivity.class, MyDhActivity.class, MyJdhyActivity.class, MyWdacActivity.class,
                WdkqActivity.class, MySzActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // getNextStartedActivity pops the intent, so each assertion sees only the activity
            // started by that click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Job 6: invite friends (ShareActivity, type 2) and recommend the app (me tab, type 3): UserShare, the share, UserShareSuccess. */
    @Test
    public void inviteAndRecommendAreSharedAndReported() throws Exception {
        User u = login("13900000605");
        int before = score(u);
        // ShareActivity is built on its own, not from the main screen; its controller is added to
        // started.
        ActivityController<ShareActivity> c = Robolectric.buildActivity(ShareActivity.class).setup();
        started.add(c);
        ShareActivity share = c.get();
        // The button is found by its text, searched depth-first through the whole decor view.
        byText(share.getWindow().getDecorView(), "立即分享").performClick();
        // The sheet opens only after the UserShare reply, which is why pick() waits.
        pick(R.id.pop_share_wexin);
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The last element of ShareAction.SHARED is the most recent share.
        ShareAction last = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals("邀请你加入洗车会员", last.getMedia().getTitle());
        // The invite code is "QW" plus the account id without its first character; for example an
        // id of "A1234" gives "QW1234". It must end the shared URL and match the activity's
        // invitationCode field.
        String code = "QW" + u.getAccount_Id().substring(1);
        assertTrue(last.getMedia().toUrl().endsWith("code=" + code));
        assertEquals(code, share.invitationCode);
        // the invite task is done on the server: its 30 points
        waitUntil(() -> score(u) == before + 30);

        // Toasts are cleared, so the earlier "分享成功" cannot satisfy the wait for the second share.
        ShadowToast.reset();
        MisaLorMainActivity main = main();
        main.findViewById(R.id.myself_bottom_layout).performClick();
        idle();
        main.findViewById(R.id.myself_jdtjapp_layout).performClick();
        pick(R.id.pop_share_circle);
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        last = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals("洗车会员APP", last.getMedia().getTitle());
        // The recommend share leaves shareFlag at 3, and the "key_share" entry read through
        // SPUtils pop is "2".
        assertEquals(3, main.shareFlag);
        assertEquals("2", SPUtils.getInstance(app).pop("key_share"));
    }

    // ---- helpers

    /** Clicks a platform in the share sheet once the server's UserShare reply has opened it. */
    private static void pick(int id) throws Exception {
        // The latest dialog can be another one, so this also waits for it to be showing and to
        // contain the platform's view before clicking.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Idles first so pending fragment transactions apply. It then checks the tab's icon resource,
     * the selected text colour 0xff293754 and the background 0xffdfe1e6. For every fragment in
     * R.id.content it asserts that it is visible exactly when it is an instance of shown, and a
     * failure message names that fragment's class.
     */
    private static void assertTab(MisaLorMainActivity main, int layout, int image, int text, int icon, Class<? extends Fragment> shown) {
        idle();
        assertEquals(icon, res((ImageView) main.findViewById(image)));
        assertEquals(0xff293754, ((TextView) main.findViewById(text)).getCurrentTextColor());
        assertEquals(0xffdfe1e6, ((ColorDrawable) main.findViewById(layout).getBackground()).getColor());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content) assertEquals(f.getClass().getSimpleName(), shown.isInstance(f), !f.isHidden());
        }
    }

    private static Fragment fragment(MisaLorMainActivity main, Class<? extends Fragment> cls) {
        // Returns the first fragment of that class, or null when none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        return null;
    }

    private static int res(ImageView v) {
        // The resource id the drawable was created from, read through its Robolectric shadow, so
        // it can be compared with R.mipmap ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static View header(RecyclerView rv) {
        // Measures the list exactly at 1080 by 4000 and lays it out, so RecyclerView binds its
        // first rows. It returns null until the adapter has position 0, which is why callers poll
        // it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        return h == null ? null : h.itemView;
    }

    static View byText(View v, String text) {
        // Depth-first search for the first TextView whose whole text equals the given text; null
        // when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int score(User u) throws Exception {
        // The server's current UserScore for the account, read fresh on each call.
        return api("User/GetUserInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}").getAsJsonObject("JsonData").get("UserScore").getAsInt();
    }

    private long apkSize() throws Exception {
        // A separate OkHttpClient downloads the whole file from the local server's port, only to
        // count its bytes.
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/qw/app.apk").build()).execute().body().bytes().length;
    }
}
