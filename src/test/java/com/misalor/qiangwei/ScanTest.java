/*
 * Drives the scan-to-wash screens under Robolectric, using native graphics so the bitmaps that qr
 * draws and compresses hold real pixels. Tests log in, write a QR picture with qr where the
 * scanner looks, build ZxingActivity or ZxingInputActivity, and follow the intents they start into
 * ZxingTipActivity and ZxingPayActivity. They check toasts, dialogs and server records through
 * JobBase's api. The wash countdown runs on RxJava's computation scheduler, which the card test
 * replaces with a TestScheduler and advances with tick; reset restores it after each test. The
 * wash time stored by SPUtils decides whether the middle tab reopens a running wash or scans anew.
 */
package com.misalor.qiangwei;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.misalor.JobBase;
import com.misalor.bean.Zxing;
import com.misalor.utils.SPUtils;
import com.misalor.view.PswText;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: scan to wash (ZxingActivity, ZxingInputActivity, ZxingTipActivity, ZxingPayActivity). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends JobBase {
    /**
     * The Robolectric application, used for granting permissions, the camera service and SPUtils.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Undoes setComputationSchedulerHandler, so a TestScheduler from one test does not drive
        // the timers of the next.
        RxJavaPlugins.reset();
    }

    @Before
    public void noPopup() throws Exception {
        seed("Popup", null);   // the popup ad is a dialog too, and these tests read the main screen's other dialogs
    }

    /** Job 1 and 3 (card): the middle tab, the scanned picture, the confirm dialog, the wash on the card, its countdown. */
    @Test
    public void scanWithCardStartsWashAndSecondScanComesBack() throws Exception {
        String acct = login("13800000000").getAccount_Id();
        // The picture must exist before the scanner is built. The middle part of the text comes
        // through as the tip screen's code extra.
        qr("qw:10000001:1");
        // With the camera granted, the tab opens the scanner directly instead of asking, which is
        // the path the settings test takes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TestScheduler clock = new TestScheduler();
        // Installed before the main screen and the tip screen are built, so their timers use this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MisaLorMainActivity main = main();
        main.findViewById(R.id.ac_bottom_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZxingActivity.class.getName(), next.getComponent().getClassName());

        ZxingActivity scan = Robolectric.buildActivity(ZxingActivity.class, next).setup().get();
        // The scan and its lookup are asynchronous; the confirm dialog appears only once the
        // picture is read.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("立即洗车", ((TextView) confirm.findViewById(R.id.tv_dialog)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent tipIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals("10000001", tipIntent.getStringExtra("code"));
        assertTrue(scan.isFinishing());
        // The card's used count after this scan. It is checked again after the second scan to show
        // that no new wash was charged.
        assertEquals(3, card(acct).get("UsedCount").getAsInt());

        ZxingTipActivity tip = Robolectric.buildActivity(ZxingTipActivity.class, tipIntent).setup().get();
        // triggerActions runs work due at the current virtual time without advancing it; the idle
        // then lets results posted to the main thread update the views.
        clock.triggerActions();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("正在洗车", text(tip, R.id.zxing_tip_title));
        assertEquals("剩余7次", text(tip, R.id.zxing_tip_wash_cardtimes2));
        assertEquals("+5积分", text(tip, R.id.zxing_tip_score));
        // The countdown starts at four minutes. After 70 ticks, 240 - 70 = 170 seconds remain,
        // which shows as 2分50秒.
        assertEquals("4分0秒", text(tip, R.id.zxing_tip_time));
        tick(clock, 70);
        assertEquals("2分50秒", text(tip, R.id.zxing_tip_time));
        assertEquals("幻彩泡沫", text(tip, R.id.zxing_tip_vp_content));

        // a second scan within four minutes comes back to the running wash, without the server
        main.findViewById(R.id.ac_bottom_layout).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(ZxingTipActivity.class.getName(), again.getComponent().getClassName());
        // Within the four minutes, the tab opens the tip screen flagged as a running wash instead
        // of the scanner.
        assertTrue(again.getBooleanExtra("wash", false));
        ZxingTipActivity resumed = Robolectric.buildActivity(ZxingTipActivity.class, again).setup().get();
        assertEquals("剩余7次", text(resumed, R.id.zxing_tip_wash_cardtimes2));
        assertEquals(3, card(acct).get("UsedCount").getAsInt());

        // 70 + 171 = 241 seconds in all, one past the four minutes, so the first tip screen shows
        // the end title and the end dialog.
        tick(clock, 171);
        assertEquals("洗车结束", text(tip, R.id.zxing_tip_title));
        assertEquals("洗车结束,欢迎下次光临", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());

        // the running wash's screen rebuilt after its four minutes: the wash shows as ended
        SPUtils.getInstance(app).pushWash(System.currentTimeMillis() - 300000);
        ZxingTipActivity rebuilt = Robolectric.buildActivity(ZxingTipActivity.class, again).setup().get();
        clock.triggerActions();
        idle();
        assertEquals("洗车结束", text(rebuilt, R.id.zxing_tip_title));
    }

    /** Job 2 and 3 (no card): a new user types the code, pays (unpaid), or goes to buy a card. */
    @Test
    public void typedCodeWithoutCardGoesToPayOrBuyCard() throws Exception {
        String acct = login("13900000009").getAccount_Id();
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera "0" so the torch button has a camera to switch.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ZxingInputActivity input = Robolectric.buildActivity(ZxingInputActivity.class).setup().get();
        PswText psw = input.findViewById(R.id.input_pswtext);
        input.findViewById(R.id.zxinginput_light).performClick();
        assertTrue(shadowOf(cm).getTorchMode("0"));
        // Seven digits are one short of a device code, so the wash button only shows the format
        // toast.
        type(psw, "1000000");
        input.findViewById(R.id.zxing_input_wash).performClick();
        assertEquals("请输入正确的编码", ShadowToast.getTextOfLatestToast());
        // The eighth digit completes a code the server does not know.
        type(psw, "9");
        input.findViewById(R.id.zxing_input_wash).performClick();
        waitUntil(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the last digit and typing 3 gives a code the server accepts.
        psw.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        type(psw, "3");
        input.findViewById(R.id.zxing_input_wash).performClick();
        waitUntil(() -> shadowOf(input).peekNextStartedActivity() != null);
        // The torch is off again once the screen moves on.
        assertFalse(shadowOf(cm).getTorchMode("0"));
        Intent tipIntent = shadowOf(input).getNextStartedActivity();
        assertEquals(1, ((Zxing) tipIntent.getSerializableExtra("zxing")).getJsonData().getScanCodeState());

        ZxingTipActivity tip = Robolectric.buildActivity(ZxingTipActivity.class, tipIntent).setup().get();
        // For this user the tip screen starts payment for a result right away.
        Intent payIntent = shadowOf(tip).getNextStartedActivityForResult().intent;
        ZxingPayActivity pay = Robolectric.buildActivity(ZxingPayActivity.class, payIntent).setup().get();
        assertEquals("车身外部清洗维护", text(pay, R.id.service_content));
        assertEquals("￥35元", text(pay, R.id.order_money));
        assertEquals("立减5元", text(pay, R.id.favourable_money));
        // 35 minus the 5 off gives the 30 to pay, which is also the amount of the stored order.
        assertEquals("￥30", text(pay, R.id.pay_card_money));
        pay.findViewById(R.id.pay_zhifubao).performClick();
        pay.findViewById(R.id.pay_card_pay).performClick();
        // Each payment method leaves its own toast and keeps the pay screen open.
        waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.pay_weixin).performClick();
        pay.findViewById(R.id.pay_card_pay).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        JsonObject order = api("OrderRecords/GetOrderRecordsList", "{\"Account_Id\":\"" + acct + "\",\"PayState\":1}")
                .getAsJsonArray("JsonData").get(0).getAsJsonObject();
        assertEquals("30", order.get("PaypriceAmount").getAsString());
        assertEquals(1, order.get("PayMethod").getAsInt());
        // The attempts left one order with PayState 1 and none with PayState 2.
        assertEquals(0, api("OrderRecords/GetOrderRecordsList", "{\"Account_Id\":\"" + acct + "\",\"PayState\":2}")
                .getAsJsonArray("JsonData").size());

        refuse("Payment/ScanPayment");          // a refused payment: the server's message, the screen stays
        // Cleared so the wait sees the refusal's toast and not the earlier failure toast.
        ShadowToast.reset();
        pay.findViewById(R.id.pay_card_pay).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the refusal the latest dialog is dismissed, and the screen stays open for another
        // try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());

        // backing out of payment leaves the tip screen without a wash; the banner opens the buy-card tab
        pay.findViewById(R.id.pay_card_back).performClick();
        // Robolectric does not route the pay screen's result back by itself, so the cancel is
        // handed to the tip screen here.
        shadowOf(tip).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
        assertTrue(tip.isFinishing());
        // popWash returning 0 means no wash start was stored for the cancelled payment.
        assertEquals(0, SPUtils.getInstance(app).popWash());
        // Built before the banner tap so a main screen is there to switch to the buy-card tab.
        MisaLorMainActivity main = main();
        ZxingTipActivity tip2 = Robolectric.buildActivity(ZxingTipActivity.class, tipIntent).setup().get();
        tip2.findViewById(R.id.zxing_tip_banner).performClick();
        assertTrue(tip2.isFinishing());
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.misalor.fragment.BcFragment && f.isVisible()));
    }

    /** Refused camera: the dialog leads to the settings; a wash older than four minutes asks again. */
    @Test
    public void refusedCameraLeadsToSettings() throws Exception {
        login("13800000000");
        // Exactly four minutes back; by the time of the tap slightly more has passed, so this
        // counts as an ended wash.
        SPUtils.getInstance(app).pushWash(System.currentTimeMillis() - 240000);
        MisaLorMainActivity main = main();
        main.findViewById(R.id.ac_bottom_layout).performClick();
        // Without the camera permission, the tab starts the permission request for a result.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        // Answers the request as denied for the camera, which makes the main screen show its
        // dialog.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        shadowOf(main.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_pos).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The positive button opens this app's settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    /** The scanner's rules: a code not of the device form, a code the server doesn't know, a device in use. */
    @Test
    public void scannerRejectsWrongUnknownAndBusyCodes() throws Exception {
        login("13800000000");
        // Text not in the device-code form gives a scan error toast and no confirm dialog.
        qr("http://example.com/10000001");
        ZxingActivity scan = Robolectric.buildActivity(ZxingActivity.class).setup().get();
        waitUntil(() -> "扫描错误".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the later waits only match toasts from the next scans.
        ShadowToast.reset();
        qr("qw:99999999:1");
        // A well-formed but unknown code still gets the confirm dialog; the server's refusal only
        // comes after confirming.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(scan).peekNextStartedActivity());
        // a device running another user's wash (the demo user's card wash) is refused for four minutes
        api("ScanCode/DeviceScanCode", "{\"Account_Id\":\"U10001\",\"DeviceCode\":\"10000002\"}");
        // A second login, so the scan below is made by a different user than the one running the
        // wash.
        login("13900000008");
        qr("qw:10000002:1");
        ZxingActivity scan2 = Robolectric.buildActivity(ZxingActivity.class).setup().get();
        // Two scanners may be showing dialogs at once, so the dialog is found by its activity
        // rather than as the latest one.
        waitUntil(() -> dialogOf(scan2) != null);   // the first scanner, still open, scans again and shows its own
        dialogOf(scan2).findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "设备正在使用中".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(scan2).peekNextStartedActivity());
    }

    // ---- helpers

    /** The dialog this screen shows, if any. */
    private static Dialog dialogOf(Activity a) {
        // Walks each shown dialog's chain of context wrappers down toward its base until it meets
        // the activity, and returns the first such dialog still showing, or null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c != a && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && d.isShowing()) return d;
        }
        return null;
    }

    /** Lets the wash clock run n seconds, one at a time, as the screen sees them. */
    private static void tick(TestScheduler clock, int n) {
        // Advancing one second at a time with an idle between steps lets the screen render each
        // second's update before the next one fires, as it would on a device.
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /**
     * The first card returned for GetCardType 1.
     */
    private JsonObject card(String acct) throws Exception {
        return api("Card/GetCardInfoList", "{\"Account_Id\":\"" + acct + "\",\"GetCardType\":1}")
                .getAsJsonArray("JsonData").get(0).getAsJsonObject();
    }

    /** Puts a QR picture where the camera stand-in looks. */
    private static void qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Turns the bit matrix into opaque black modules on a white background.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        // Written under a temporary name and then renamed, so a reader looking for qrcode.png
        // never opens a half-written file.
        File tmp = new File(dir, "qrcode.tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(tmp.renameTo(new File(dir, "qrcode.png")));
    }

    private static void type(PswText psw, String digits) {
        for (char c : digits.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so adding the digit's value gives its key,
            // for example '3' gives KEYCODE_3. Only digits are meant to be passed.
            psw.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
    }

    /**
     * A local text helper, since this class does not import CarTest's.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
