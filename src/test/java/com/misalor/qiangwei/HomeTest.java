/*
 * Robolectric tests for the home tab of MisaLorMainActivity, run against the local server that the
 * JobBase helpers talk to. Each test logs a user in and seeds server data through api(), then
 * opens the main screen and waits until the feed adapter reaches an expected item count. It then
 * reads rows or clicks them and checks the Intent the activity started. Data added after the
 * screen has loaded is only expected to show after a pull-to-refresh, so seeding and refreshing
 * must happen in that order. The helpers at the end force a layout so row views exist, read text,
 * and report which fragment is visible.
 */
package com.misalor.qiangwei;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misalor.JobBase;
import com.misalor.bean.Car;
import com.misalor.bean.Home;
import com.misalor.bean.User;
import com.misalor.fragment.BcFragment;
import com.misalor.fragment.HpFragment;
import com.misalor.fragment.SellerFragment;
import com.misalor.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the home tab (HpFragment) and its links. */
public class HomeTest extends JobBase {
    /** Job 4: a new user's feed (no car, two gifts, two ads) even when the reply beats the first layout; a car added shows after a pull. */
    @Test
    public void feedShowsCarGiftsAndAdsAndRefreshes() throws Exception {
        // A mobile number no other test uses gives an account with no car, so the header row shows
        // the add-car prompt instead of a plate.
        User u = login("13900000611");
        ActivityController<MisaLorMainActivity> c = Robolectric.buildActivity(MisaLorMainActivity.class).create().start().resume();
        started.add(c);
        // settle() runs before visible(), so the server reply can arrive before the first layout,
        // which is the case the test's comment names.
        settle();
        c.visible();
        MisaLorMainActivity main = c.get();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.hp_recycleview);
        // Six items here are the header, two image rows (positions 1 and 2), two record rows
        // (positions 3 and 4) and a footer.
        waitUntil(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("添加爱车享更多优惠活动", text(row(rv, 0), R.id.hp_carname));
        assertEquals("洗车、保养、换轮胎", text(row(rv, 0), R.id.hp_content));
        assertEquals("新用户免费洗车", text(row(rv, 1), R.id.home_img_title));
        assertEquals("会员积分兑换", text(row(rv, 2), R.id.home_img_title));
        assertEquals("用户权益", text(row(rv, 3), R.id.custom_item_title));
        assertEquals("五一活动洗车券", text(row(rv, 3), R.id.custom_item_price));
        assertEquals("免费领取新用户免费洗车券一张", text(row(rv, 4), R.id.custom_item_content));

        // The car and card are added on the server directly, so nothing on screen changes until
        // the refresh below.
        api("MyCar/AddCarInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\",\"CarBrand\":\"丰田\",\"CarType\":\"卡罗拉\",\"Province\":\"鲁\",\"PlateNumber\":\"B66666\"}");
        api("Card/ReceiveCardInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\",\"ConfigCode\":12}");
        ((SmartRefreshLayout) main.findViewById(R.id.hp_smart)).autoRefresh();
        // The refresh is asynchronous, so the test polls for the new car name instead of asserting
        // right after autoRefresh().
        waitUntil(() -> "丰田卡罗拉".equals(text(row(rv, 0), R.id.hp_carname)));
        assertEquals("鲁B66666", text(row(rv, 0), R.id.hp_content));
        // The new card record takes position 3 and pushes the earlier record to position 4.
        assertEquals("活动赠送", text(row(rv, 3), R.id.custom_item_title));
        assertEquals("恭喜您获得五一活动洗车券一张", text(row(rv, 3), R.id.custom_item_price));
        assertEquals("用户权益", text(row(rv, 4), R.id.custom_item_title));
        // The count stays at six after the refresh, so the refreshed rows replace the old ones
        // rather than being appended.
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    /** Job 4: each record opens its screen, an ad and the popup ad open WebActivity. */
    @Test
    public void recordsAdsAndPopupOpenTheirScreens() throws Exception {
        // This account already has a car on the server; the seeding below adds a scan, a card and
        // a maintenance reminder so that records of several kinds appear.
        User u = login("13800000000");
        String acct = "{\"Account_Id\":\"" + u.getAccount_Id() + "\"";
        api("ScanCode/DeviceScanCode", acct + ",\"DeviceCode\":\"10000001\"}");
        api("Card/ReceiveCardInfo", acct + ",\"ConfigCode\":11}");
        api("MyCar/AddVehicleReminder", acct + ",\"ReminderType\":1,\"TimeDate\":\"2099-01-01\",\"MaintenanceFrequency\":\"6\"}");
        // The reminder's Id is read back from the server so it can be compared with the "id" extra
        // that the reminder row passes later.
        String reminder = api("MyCar/VehicleReminderList", acct + "}").getAsJsonArray("JsonData").get(0).getAsJsonObject().get("Id").getAsString();
        MisaLorMainActivity main = main();
        // The popup ad is a dialog shown over the main screen, so the test waits for it before
        // clicking its image.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.adv_img).performClick();
        Intent web = next(main, WebActivity.class);
        String base = "http://127.0.0.1:" + server.port();
        // The popup passes the whole ad bean as a Serializable "bean" extra, while the feed row
        // below passes only the URL as the "web" string.
        assertEquals(base + "/qw/ad2.html", ((Home.JsonDataBean.AdverListBean) web.getSerializableExtra("bean")).getUrl());

        RecyclerView rv = (RecyclerView) main.findViewById(R.id.hp_recycleview);
        // Eight items: the header, two ads, four records and the footer.
        waitUntil(() -> rv.getAdapter().getItemCount() == 8);
        assertEquals("大众速腾", text(row(rv, 0), R.id.hp_carname));
        assertEquals("鲁B12345", text(row(rv, 0), R.id.hp_content));
        row(rv, 2).performClick();
        assertEquals(base + "/qw/ad2.html", next(main, WebActivity.class).getStringExtra("web"));

        // Rows 3 to 6 are the four records; the test does not fix their order, so it branches on
        // each row's title.
        for (int i = 3; i < 7; i++) {
            // The title is read before the click so the branch does not depend on what the click
            // might change.
            String title = text(row(rv, i), R.id.custom_item_title);
            row(rv, i).performClick();
            if (title.equals("消费记录")) {
                assertEquals("剩余7次免费洗车", text(row(rv, i), R.id.custom_item_content));
                // The record bean travels as a "bean" extra; its show type is 2 for this kind of
                // record and 3 for the card gift below.
                assertEquals(2, ((Home.JsonDataBean.RecListBean) next(main, ConsumeActivity.class).getSerializableExtra("bean")).getShowType());
            } else if (title.equals("活动赠送")) {
                assertEquals(3, ((Home.JsonDataBean.RecListBean) next(main, ConsumeActivity.class).getSerializableExtra("bean")).getShowType());
            } else if (title.equals("消息提醒")) {
                Intent show = next(main, CarReShowActivity.class);
                assertEquals(reminder, show.getStringExtra("id"));
                assertTrue(show.getBooleanExtra("home", false));
            } else {
                assertEquals("用户权益", title);
                assertEquals(12, next(main, JdhyCZKActivity.class).getIntExtra("ConfigCode", 0));
            }
        }
    }

    /** Job 4: the shortcuts open their screens; "add car" comes back with the car; the banner opens the buy-card tab. */
    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        login("13900000612");
        MisaLorMainActivity main = main();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.hp_recycleview);
        waitUntil(() -> rv.getAdapter().getItemCount() == 6);
        // ids and screens are parallel arrays of eleven entries each, so clicking ids[i] must
        // start screens[i].
        int[] ids = {R.id.head_card_layout, R.id.head_vip_layout, R.id.head_jifen_layout, R.id.head_10_layout, R.id.head_1_layout,
                R.id.head_3_layout, R.id.head_4_layout, R.id.head_5_layout, R.id.head_6_layout, R.id.head_7_layout, R.id.head_8_layout};
        Class<?>[] screens = {WdkqActivity.class, MyHytqActivity.class, MyJdhyActivity.class, MyRemainActivity.class, MyDhActivity.class,
                SellerAdvActivity.class, MyKfActivity.class, MyWdacActivity.class, ShareActivity.class, MsgDetailsActivity.class, DiscActivity.class};
        for (int i = 0; i < ids.length; i++) {
            row(rv, 0).findViewById(ids[i]).performClick();
            // next() consumes one started activity per click, so each shortcut has to start
            // exactly the expected screen in turn.
            next(main, screens[i]);
        }
        main.findViewById(R.id.hp_upload).performClick();
        next(main, UploadActivity.class);
        // This shortcut opens nothing; it only shows a toast.
        row(rv, 0).findViewById(R.id.hp_1).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        row(rv, 0).findViewById(R.id.line_add_car).performClick();
        // Add-car is started for a result, so it is read from the for-result queue rather than
        // through next().
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CarAddActivity.class.getName(), add.getComponent().getClassName());
        Car.JsonDataBean car = new Car.JsonDataBean();
        car.setCarCode(7);
        car.setCarBrand("本田");
        car.setCarType("雅阁");
        car.setProvince("鲁");
        car.setPlateNumber("B88888");
        // The result carries the car under the "car" extra with request code 274, and the header
        // is checked at once with no waitUntil(), so the update needs no server round trip.
        shadowOf(main).receiveResult(add, 274, new Intent().putExtra("car", car));
        assertEquals("本田雅阁", text(row(rv, 0), R.id.hp_carname));
        assertEquals("鲁B88888", text(row(rv, 0), R.id.hp_content));

        row(rv, 0).findViewById(R.id.ad).performClick();
        // idle() lets the fragment switch triggered by the banner finish before the visibility
        // check.
        idle();
        assertTrue(fragmentShown(main, BcFragment.class));
    }

    /** Slip: "see merchants" from a set maintenance reminder closes the reminders and opens the merchants tab. */
    @Test
    public void seeMerchantsFromReminderOpensMerchantsTab() throws Exception {
        User u = login("13900000613");
        api("MyCar/AddVehicleReminder", "{\"Account_Id\":\"" + u.getAccount_Id() + "\",\"ReminderType\":1,\"TimeDate\":\"2099-01-01\",\"MaintenanceFrequency\":\"6\"}");
        MisaLorMainActivity main = main();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.hp_recycleview);
        waitUntil(() -> rv.getAdapter().getItemCount() > 2);   // header and footer are there before the reply
        row(rv, 0).findViewById(R.id.head_10_layout).performClick();
        // Robolectric records the started Intent but does not launch it, so the reminders screen
        // is built here from that Intent.
        ActivityController<MyRemainActivity> rc = Robolectric.buildActivity(MyRemainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        started.add(rc);
        MyRemainActivity remain = rc.get();
        RecyclerView list = (RecyclerView) remain.findViewById(R.id.remain_recycle);
        // Four rows: row 0 is the maintenance reminder set above and shows a countdown, while row
        // 1 has no reminder set.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(text(row(list, 0), R.id.item_tip_day).startsWith("距离下次保养还有"));
        assertEquals("未设置", text(row(list, 1), R.id.item_tip_day));
        row(list, 0).performClick();
        Intent show = shadowOf(remain).getNextStartedActivityForResult().intent;
        assertEquals(CarReShowActivity.class.getName(), show.getComponent().getClassName());
        // The result is delivered with code 2321, reusing the started Intent as its data; the
        // reminders screen then finishes and switches the main screen's tab.
        shadowOf(remain).receiveResult(show, 2321, show);
        idle();
        assertTrue(remain.isFinishing());
        assertTrue(fragmentShown(main, SellerFragment.class));
        assertFalse(fragmentShown(main, HpFragment.class));
    }

    // ---- helpers

    private static Intent next(Activity from, Class<?> cls) {
        // Takes the oldest started Intent not yet read and fails if its target is not cls; the
        // Intent is returned so callers can check its extras.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static View row(RecyclerView rv, int pos) {
        // Measuring and laying out with exact sizes makes the RecyclerView bind view holders, and
        // the 8000-pixel height keeps every row in view. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, and doing this on each call picks up adapter
        // changes.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Only the first added fragment of the given class decides the result; if none of that class
     * has been added, the answer is false.
     */
    private static boolean fragmentShown(MisaLorMainActivity main, Class<?> cls) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return !f.isHidden();
        }
        return false;
    }
}
