/*
 * Exercises the member-card and points screens end to end: most tests log in through the server,
 * open screens as a user would, wait on the main looper until replies show, then check the
 * server's own counts of cards by type and of points through its API. Some tests reach into the
 * server's data by reflection to add cards, points or tasks, or remove a route, to get states the
 * seed lacks. Lists are laid out 6000px tall before rows are read so every row is bound, and count
 * treats a lone empty-view row as no rows. Dialog texts are read from the latest dialog only while
 * it shows.
 */
package com.misalor.qiangwei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.misalor.JobBase;
import com.misalor.bean.Card;
import com.misalor.bean.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member cards and points: buying, my cards, codes, privileges, exchange, offers, history, tasks, rules. */
public class CardTest extends JobBase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches the whole window, so views inside fragments are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    static RecyclerView list(View root, int id) {
        RecyclerView r = (RecyclerView) root.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        // Laid out 6000px tall so all rows in the tests are bound and
        // findViewHolderForAdapterPosition finds them.
        r.layout(0, 0, 1080, 6000);
        return r;
    }

    /** Rows shown; a list showing only its empty view (view type 0x555 of the adapter replacement) has none. */
    static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = list(root, id).getAdapter();
        // An empty list's adapter reports one item of type 0x555, counted here as 0; a single real
        // row of any other type counts as 1.
        return adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 0x555 ? 0 : adapter.getItemCount();
    }

    static View row(View root, int id, int pos) {
        return list(root, id).findViewHolderForAdapterPosition(pos).itemView;
    }

    static View row(Activity a, int id, int pos) {
        return row(a.getWindow().getDecorView(), id, pos);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Unlike CarTest.next, the intent is passed without the parcel round trip.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static String beside(Activity a, String label) {
        View l = MainTest.byText(a.getWindow().getDecorView(), label);
        ViewGroup row = (ViewGroup) l.getParent();
        // The value is the label's next sibling in the same parent; this fails if the label is the
        // last child or that sibling is not a TextView.
        return ((TextView) row.getChildAt(row.indexOfChild(l) + 1)).getText().toString();
    }

    static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();   // an AlertDialog, or the progress dialog while waiting
        // No dialog, a dismissed one, or one without this id all give "", so waitUntil keeps
        // polling instead of throwing while a progress dialog is up.
        TextView t = d == null || !d.isShowing() ? null : (TextView) d.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Sets the Alipay stand-in's answer (only a test may do so). */
    static void alipay(String status) throws Exception {
        Field f = Class.forName("com.alipay.sdk.app.PayTask").getDeclaredField("resultStatus");
        f.setAccessible(true);
        // The field is static and outlives a test, so buyCard puts 6001 back in a finally.
        f.set(null, status);
    }

    int cards(User u, int type) throws Exception {
        // The reply holds one entry per card type in order, so type 1 is element 0; tests here use
        // 1 for bought cards, 2 for gift cards and 3 for claimed ones.
        return api("Card/GetCardTypeList", "{Account_Id:'" + u.getAccount_Id() + "'}").getAsJsonArray("JsonData").get(type - 1).getAsJsonObject().get("Counts").getAsInt();
    }

    int score(User u) throws Exception {
        // The user's points as the server holds them, whatever the screens show.
        return api("User/GetUserInfo", "{Account_Id:'" + u.getAccount_Id() + "'}").getAsJsonObject("JsonData").get("UserScore").getAsInt();
    }

    @Before
    public void noPopup() throws Exception {
        // JUnit runs JobBase's @Before first, so the server and its seed already exist here.
        seed("Popup", null);   // the popup ad is a dialog too, and these tests read the main screen's other dialogs
    }

    @Test
    public void buyCard() throws Exception {
        User u = login("13900000001");
        final MisaLorMainActivity main = start(MisaLorMainActivity.class);
        main.findViewById(R.id.bc_bottom_layout).performClick();
        // The bottom layout opens the buy list, which has 3 cards.
        waitUntil(() -> count(main.getWindow().getDecorView(), R.id.bc_recycleview) == 3);
        row(main, R.id.bc_recycleview, 1).performClick();
        BcDetailsActivity details = next(main, BcDetailsActivity.class);
        assertEquals("20次洗车卡", text(details, R.id.bc_detail_title));
        details.findViewById(R.id.bc_detail_bug).performClick();
        PayCardActivity pay = next(details, PayCardActivity.class);
        assertEquals("购买20次洗车卡", text(pay, R.id.pay_card_title));
        // The price paid: ￥300.0 against an original ￥368.0, as the two rows below show.
        assertEquals("￥300.0", text(pay, R.id.pay_card_money));
        assertEquals("￥368.0", beside(pay, "原价"));
        assertEquals("￥300.0", beside(pay, "实付:"));
        pay.findViewById(R.id.pay_card).performClick();   // the coupon picker reports the chosen row
        Dialog picker = ShadowDialog.getLatestDialog();
        // Row 2 of the coupon list is chosen and confirmed; the dialog closes and the coupon field
        // reads "3".
        row(picker.getWindow().getDecorView(), R.id.pop_card_listview, 2).performClick();
        picker.findViewById(R.id.pop_card_true).performClick();
        assertFalse(picker.isShowing());
        assertEquals("3", text(pay, R.id.pay_card_daijinquan));
        pay.findViewById(R.id.pay_card_pay).performClick();   // WeChat, the default: not installed here
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.pay_zhifubao).performClick();
        pay.findViewById(R.id.pay_card_pay).performClick();
        // Alipay reports a cancel, so no card is bought, as the next line checks.
        waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, cards(u, 1));
        // 9000 makes the payment succeed; the finally restores 6001 even if the wait times out.
        alipay("9000");
        try {
            pay.findViewById(R.id.pay_card_pay).performClick();
            waitUntil(() -> dialogText(R.id.txt_msg).equals("恭喜您获得20次洗车卡一张"));
        } finally {
            alipay("6001");
        }
        // Closing the success dialog also finishes the payment screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void myCardsShowWashesLeft() throws Exception {
        login("13800000000");   // seeded: one bought card, 10 washes, 2 used
        final WdkqActivity wallet = start(WdkqActivity.class);
        // The counts in the labels appear once the wallet's reply is handled: one bought card, no
        // gift cards.
        waitUntil(() -> text(wallet, R.id.wdkq_buy_text).equals("洗车卡(1)"));
        assertEquals("洗车卡(0)", text(wallet, R.id.wdkq_gift_text));
        wallet.findViewById(R.id.wdkq_buy_layout).performClick();
        final MyWdkqActivity mine = next(wallet, MyWdkqActivity.class);
        waitUntil(() -> count(mine.getWindow().getDecorView(), R.id.wdkq_recycleview) == 1);
        assertEquals("免费洗车10次", text(row(mine, R.id.wdkq_recycleview, 0), R.id.wdkq_item_content));
        row(mine, R.id.wdkq_recycleview, 0).performClick();
        CZKDetailsActivity card = next(mine, CZKDetailsActivity.class);
        // 10 washes with 2 used leaves 8.
        assertEquals("免费洗车剩余8次", text(card, R.id.czk_details_card_last));
        // trim drops whitespace around the notice text.
        assertEquals("任意门店普洗10次", text(card, R.id.tv_details_notice).trim());
    }

    @Test
    public void myCardsFailingToLoadCanBeReloaded() throws Exception {
        final User u = login("13800000000");
        final WdkqActivity wallet = start(WdkqActivity.class);
        waitUntil(() -> text(wallet, R.id.wdkq_buy_text).equals("洗车卡(1)"));
        wallet.findViewById(R.id.wdkq_buy_layout).performClick();
        final MyWdkqActivity mine = next(wallet, MyWdkqActivity.class);
        waitUntil(() -> count(mine.getWindow().getDecorView(), R.id.wdkq_recycleview) == 1);
        SmartRefreshLayout refresh = mine.findViewById(R.id.wdkq_smart);
        List<Card.JsonDataBean> cards = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "db"), "cards");
        // The seeded user's bought card (type 1) from the server's list.
        Card.JsonDataBean bought = cards.stream().filter(c -> c.getAccount_Id().equals(u.getAccount_Id()) && c.getGetCardType() == 1).findFirst().get();
        // The same object is added five times, so the server lists six cards.
        for (int i = 0; i < 5; i++) cards.add(bought);                         // six cards: more than the screen shows
        offline();
        refresh.autoRefresh();
        // Offline, the refresh fails and shows the no-network message.
        waitUntil(() -> "当前无网络".equals(ShadowToast.getTextOfLatestToast()));
        online();
        refresh.autoRefresh();
        // Back online, a refresh loads all six.
        waitUntil(() -> count(mine.getWindow().getDecorView(), R.id.wdkq_recycleview) == 6);
        RecyclerView rv = mine.findViewById(R.id.wdkq_recycleview);
        // At 300px the six rows overflow, so the scroll below reaches the end and asks for more.
        CarTest.layout(rv, 300);
        rv.scrollBy(0, 100000);                                                 // (no more pages)
        // Lets the load-more request and its reply finish before going offline.
        settle();
        offline();
        ShadowToast.reset();
        refresh.autoRefresh();                                                  // the list empties while it asks
        waitUntil(() -> "当前无网络".equals(ShadowToast.getTextOfLatestToast()));
        rv.scrollBy(0, -100000);                                                // and the user scrolls what it shows
        // The failed refresh leaves only the empty view, one child.
        assertEquals(1, rv.getChildCount());                                    // the empty view
        online();
        ShadowToast.reset();
        // The route is removed, so the server answers the next list request with a failure code.
        refuse("Card/GetCardInfoList");
        refresh.autoRefresh();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);           // the server's message
        // A refused reply still ends the spinner.
        assertFalse(spinning(refresh));
    }

    /** Card details that the server refused: the screens stay open, and nothing is claimed or read from the refusal. */
    @Test
    public void refusedCardDetailsClaimNothing() throws Exception {
        final User u = login("13800000000");
        final MyHytqActivity hytq = start(MyHytqActivity.class);
        waitUntil(() -> count(hytq.getWindow().getDecorView(), R.id.hytq_recycle) == 2);
        // The grade detail is refused, so the details screen gets no data.
        refuse("Card/CardConfigGradeDetail");
        row(hytq, R.id.hytq_recycle, 0).performClick();
        HyxqDetailsActivity now = next(hytq, HyxqDetailsActivity.class);
        settle();
        // Pressing claim on a screen without data must not claim anything, as the card count
        // shows.
        now.findViewById(R.id.hytq_details_duihuan).performClick();
        settle();
        assertEquals(0, cards(u, 3));

        refuse("Card/CardConfigDetail");
        // ConfigCode 31 picks the offer whose details are refused.
        JdhyCZKActivity offer = Robolectric.buildActivity(JdhyCZKActivity.class, new Intent().putExtra("ConfigCode", 31)).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);           // the server's message
        offer.findViewById(R.id.jdhy_czk_duihuan).performClick();
        settle();
        assertEquals(0, cards(u, 3));

        ActivityController<MyJdhyActivity> c = Robolectric.buildActivity(MyJdhyActivity.class).setup();
        waitUntil(() -> count(c.get().getWindow().getDecorView(), R.id.jdhy_recyclerview) == 3);
        refuse("Card/GetCardConfigList");
        // Pausing and resuming makes the screen reload the list, and the reload is refused.
        c.pause().resume();                                                     // a refused reload keeps the last reply
        settle();
        row(c.get(), R.id.jdhy_recyclerview, 2).performClick();
        // The row still opens the 1000-point item from the earlier reply.
        assertEquals("1000积分兑换", text(next(c.get(), JdhyYhqActivity.class), R.id.jdhy_details_duihuan));
    }

    @Test
    public void redeemCodes() throws Exception {
        final User u = login("13900000002");
        final WdkqActivity wallet = start(WdkqActivity.class);
        waitUntil(() -> text(wallet, R.id.wdkq_gift_text).equals("洗车卡(0)"));
        wallet.findViewById(R.id.wdkq_jihuo).performClick();
        // An empty code is rejected before any request, so the toast is there at once.
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        String[] codes = {"QW2024001", "QW2024003", "QW2024001", "NOPE"};
        // Using a code twice or an unknown code each costs an attempt: 4 left, then 3.
        String[] says = {"新用户免费洗车券一张", "五一活动洗车券一张", "该码已被激活过还可以输错4次", "激活码不存在还可以输错3次"};
        for (int i = 0; i < codes.length; i++) {
            final String said = says[i];
            type(wallet, R.id.wdkq_activation, codes[i]);
            wallet.findViewById(R.id.wdkq_jihuo).performClick();
            // Whitespace is removed before matching, since the message may be spread over lines.
            waitUntil(() -> dialogText(R.id.txt_msg).replaceAll("\\s", "").contains(said));
            // Dismissed so that this message stops matching; dialogText reads only a showing
            // dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Two of the four codes worked.
        assertEquals("洗车卡(2)", text(wallet, R.id.wdkq_gift_text));
        MyDhActivity dh = start(MyDhActivity.class);
        type(dh, R.id.dh_activation, "QW2024002");
        dh.findViewById(R.id.dh_jihuo).performClick();
        waitUntil(() -> dialogText(R.id.txt_title).equals("恭喜您,激活成功"));
        // The same code in lower case counts as already used, so codes match regardless of case.
        type(dh, R.id.dh_activation, "qw2024002");
        dh.findViewById(R.id.dh_jihuo).performClick();
        waitUntil(() -> dialogText(R.id.txt_msg).startsWith("该卡已被激活"));
        wallet.findViewById(R.id.wdkq_gift_layout).performClick();
        final MyWdkqActivity mine = next(wallet, MyWdkqActivity.class);
        waitUntil(() -> count(mine.getWindow().getDecorView(), R.id.wdkq_recycleview) == 3);
        // Two codes from the wallet and one from this screen give three gift cards.
        assertEquals(3, cards(u, 2));
    }

    @Test
    public void memberPrivileges() throws Exception {
        final User u = login("13800000000");   // 600 points: 白银会员
        final MyHytqActivity hytq = start(MyHytqActivity.class);
        waitUntil(() -> count(hytq.getWindow().getDecorView(), R.id.hytq_recycle) == 2);
        // 600 points make this user 白银会员.
        assertEquals("白银会员", text(hytq, R.id.hytq_vip));
        assertEquals("白银会员普洗卡x1", text(row(hytq, R.id.hytq_recycle, 0), R.id.hytq_item_title));
        // The second row is a privilege of the next level, not yet available.
        assertEquals("升级后特权", text(row(hytq, R.id.hytq_recycle, 1), R.id.hytq_item_type));
        row(hytq, R.id.hytq_recycle, 0).performClick();
        final HyxqDetailsActivity now = next(hytq, HyxqDetailsActivity.class);
        waitUntil(() -> text(now, R.id.hytq_details_duihuan).equals("立即领取 x1"));
        now.findViewById(R.id.hytq_details_duihuan).performClick();
        waitUntil(() -> dialogText(R.id.txt_title).equals("恭喜你领取成功"));
        // Once claimed, the button says 已领取 and one type-3 card exists on the server.
        assertEquals("已领取", text(now, R.id.hytq_details_duihuan));
        assertEquals(1, cards(u, 3));
        now.findViewById(R.id.hyyq_details_details).performClick();
        // The claimed card has one wash.
        assertEquals("免费洗车剩余1次", text(next(now, CZKDetailsActivity.class), R.id.czk_details_card_last));
        row(hytq, R.id.hytq_recycle, 1).performClick();
        HyxqDetailsActivity up = next(hytq, HyxqDetailsActivity.class);
        // The higher level's privilege can't be claimed, only viewed.
        assertEquals("升级到黄金会员可领取", text(up, R.id.hytq_details_duihuan));
        up.findViewById(R.id.hyyq_details_details).performClick();
        next(up, CZKDetailsActivity.class);
    }

    @Test
    public void exchangePoints() throws Exception {
        final User u = login("13800000000");
        final MyJdhyActivity jdhy = start(MyJdhyActivity.class);
        waitUntil(() -> count(jdhy.getWindow().getDecorView(), R.id.jdhy_recyclerview) == 3);
        assertEquals("600积分", text(jdhy, R.id.jdhy_score));
        row(jdhy, R.id.jdhy_recyclerview, 2).performClick();
        JdhyYhqActivity tooDear = next(jdhy, JdhyYhqActivity.class);
        assertEquals("1000积分兑换", text(tooDear, R.id.jdhy_details_duihuan));
        // Row 2 costs 1000 points against the user's 600, so its button is not clickable.
        assertFalse(tooDear.findViewById(R.id.jdhy_details_duihuan).isClickable());
        row(jdhy, R.id.jdhy_recyclerview, 1).performClick();
        JdhyYhqActivity yhq = next(jdhy, JdhyYhqActivity.class);
        yhq.findViewById(R.id.jdhy_details_details).performClick();
        next(yhq, CZKDetailsActivity.class);
        yhq.findViewById(R.id.jdhy_details_duihuan).performClick();
        // The confirm dialog shows the cost: 500 points.
        assertEquals("-500积分", dialogText(R.id.txt_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // 600 − 500 = 100 points left.
        assertEquals(100, score(u));
        assertEquals(1, cards(u, 3));
        row(jdhy, R.id.jdhy_recyclerview, 1).performClick();   // the list still shows 600 points
        JdhyYhqActivity again = next(jdhy, JdhyYhqActivity.class);
        // The list still lets this user try, and the server refuses the exchange, so the score
        // stays 100.
        again.findViewById(R.id.jdhy_details_duihuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        waitUntil(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, score(u));
    }

    @Test
    public void freeOffers() throws Exception {
        User u = login("13900000003");
        final MsgDetailsActivity msg = start(MsgDetailsActivity.class);
        waitUntil(() -> count(msg.getWindow().getDecorView(), R.id.msg_details_item_recycle) == 2);
        // Row 1 is the free 五一 offer.
        assertEquals("免费获得五一活动洗车券一张", text(row(msg, R.id.msg_details_item_recycle, 1), R.id.msg_details_item_content));
        row(msg, R.id.msg_details_item_recycle, 1).performClick();
        final JdhyCZKActivity offer = next(msg, JdhyCZKActivity.class);
        waitUntil(() -> text(offer, R.id.jdhy_czk_title).equals("五一活动洗车券"));
        assertEquals("立即领取", text(offer, R.id.jdhy_czk_duihuan));
        offer.findViewById(R.id.jdhy_czk_duihuan).performClick();
        waitUntil(() -> dialogText(R.id.txt_msg).equals("五一活动洗车券一张"));
        // After claiming, the button reads 已领取 and one type-2 card exists.
        assertEquals("已领取", text(offer, R.id.jdhy_czk_duihuan));
        assertEquals(1, cards(u, 2));
        final YouhuihdActivity yh = start(YouhuihdActivity.class);
        waitUntil(() -> count(yh.getWindow().getDecorView(), R.id.msg_details_item_recycle) == 2);
        row(yh, R.id.msg_details_item_recycle, 1).performClick();
        final JdhyCZKActivity claimed = next(yh, JdhyCZKActivity.class);
        waitUntil(() -> text(claimed, R.id.jdhy_czk_title).equals("五一活动洗车券"));
        // The same offer opened from another list also shows it as claimed.
        assertEquals("已领取", text(claimed, R.id.jdhy_czk_duihuan));
    }

    @Test
    public void pointsHistory() throws Exception {
        User u = login("13800000000");
        // Signing in adds 10 points; claiming offer 31 costs 100.
        api("User/AddUserSign", "{Account_Id:'" + u.getAccount_Id() + "'}");
        api("Card/ReceiveCardInfo", "{Account_Id:'" + u.getAccount_Id() + "',ConfigCode:31}");
        final MyJfxqActivity jfxq = start(MyJfxqActivity.class);
        // Expected rows per tab: all entries, newest first, then points earned, then points spent.
        String[][] rows = {{"-100", "+10"}, {"+10"}, {"-100"}};
        for (int tab = 0; tab < 3; tab++) {
            ((ViewPager) jfxq.findViewById(R.id.jfxq_viewpager)).setCurrentItem(tab);
            final View page = page(jfxq, tab);
            final int n = rows[tab].length;
            waitUntil(() -> count(page, R.id.jfxq_recycleview) == n);
            // Each row's points text matches, in order.
            for (int i = 0; i < n; i++) assertEquals(rows[tab][i], text(row(page, R.id.jfxq_recycleview, i), R.id.jfxq_item_jifen));
        }
        // 600 + 10 − 100 = 510.
        assertEquals("510", text(jfxq, R.id.jfxq_jifen));
    }

    @Test
    public void pointsHistoryOfflineThenTheSamePageAgain() throws Exception {
        User u = login("13900000012");
        Object db = ReflectionHelpers.getField(server, "db");
        // The server's own User object, which addPoints updates.
        User stored = ReflectionHelpers.<Map<String, User>>getField(db, "users").get(u.getAccount_Id());
        // Eleven 10-point entries plus the new user's first task make 12 rows: a full first page
        // of 10 and a second of 2.
        for (int i = 0; i < 11; i++) {   // and the new user's first task: two pages
            ReflectionHelpers.callInstanceMethod(db, "addPoints", ClassParameter.from(User.class, stored),
                    ClassParameter.from(int.class, 10), ClassParameter.from(String.class, "签到"));
        }
        MyJfxqActivity jfxq = start(MyJfxqActivity.class);
        final View page = page(jfxq, 0);
        final RecyclerView list = page.findViewById(R.id.jfxq_recycleview);
        SmartRefreshLayout refresh = page.findViewById(R.id.jfxq_smart);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // At 600px the ten rows overflow, so a scroll can reach the end and ask for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // 12 is the total, so load-more must fetch page two exactly once.
        offlineThenTheSamePage(list, refresh, 12);
        // The failed refresh leaves no rows shown.
        assertEquals(0, list.getChildCount());
    }

    static View page(FragmentActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments without a "position" argument get -1 and never match a page index.
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position) return f.getView();
        }
        // Reached when no fragment has that position, for example before the pager has created it.
        throw new AssertionError("no page " + position);
    }

    @Test
    public void earnPoints() throws Exception {
        login("13900000004");
        final MyHytqActivity hytq = start(MyHytqActivity.class);
        waitUntil(() -> count(hytq.getWindow().getDecorView(), R.id.hytq_recycle) == 2);
        hytq.findViewById(R.id.hytq_sdj).performClick();
        final SdjActivity sdj = next(hytq, SdjActivity.class);
        // For this new user the screen shows 450 more points to reach 白银会员.
        assertEquals("再获得450积分升级为白银会员", text(sdj, R.id.sdj_describe));
        waitUntil(() -> count(sdj.getWindow().getDecorView(), R.id.sdj_recycleview) == 4);
        // Task 0 is already done for this user; task 2 is not.
        assertEquals("已完成", text(row(sdj, R.id.sdj_recycleview, 0), R.id.sdj_item_complete));
        assertEquals("去完成", text(row(sdj, R.id.sdj_recycleview, 2), R.id.sdj_item_complete));
        // An unfinished task opens the screen where it can be done, here the car screen.
        row(sdj, R.id.sdj_recycleview, 2).performClick();
        next(sdj, MyWdacActivity.class);
        sdj.findViewById(R.id.sdj_djgz).performClick();
        // The level rules open in a web screen whose "web" extra ends with this page's path.
        assertTrue(shadowOf(sdj).getNextStartedActivity().getStringExtra("web").endsWith("/qw/dengji.html"));
        sdj.findViewById(R.id.sdj_score_layout).performClick();
        final ZjfActivity zjf = next(sdj, ZjfActivity.class);
        waitUntil(() -> count(zjf.getWindow().getDecorView(), R.id.zjf_recycleview) == 4);
        row(zjf, R.id.zjf_recycleview, 3).performClick();
        next(zjf, MygrxxActivity.class);
        zjf.findViewById(R.id.zjf_wdjf).performClick();
        next(zjf, MyJfxqActivity.class);

        List<Object> tasks = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "db"), "tasks");
        // Appending a copy of task 1 gives the server five tasks.
        tasks.add(tasks.get(1));                                                // a fifth task: shown, with no icon
        final ZjfActivity five = start(ZjfActivity.class);
        waitUntil(() -> count(five.getWindow().getDecorView(), R.id.zjf_recycleview) == 5);
        final SdjActivity sdj5 = start(SdjActivity.class);
        // Both task screens list all five.
        waitUntil(() -> count(sdj5.getWindow().getDecorView(), R.id.sdj_recycleview) == 5);
    }

    @Test
    public void rulesPages() throws Exception {
        MyJfgzActivity jfgz = start(MyJfgzActivity.class);
        // Two rule pages in the pager.
        assertEquals(2, ((ViewPager) jfgz.findViewById(R.id.jfgz_viewpager)).getAdapter().getCount());
        assertEquals("file:///android_asset/dengjigz.html",
                shadowOf((android.webkit.WebView) start(MydengjigzActivity.class).findViewById(R.id.dengjigz_web)).getLastLoadedUrl());
        // The asset exists and is not empty.
        assertTrue(jfgz.getAssets().open("dengjigz.html").available() > 0);   // packaged with the app
        MySjgzActivity sjgz = start(MySjgzActivity.class);
        assertNotNull(MainTest.byText(sjgz.getWindow().getDecorView(), "升级规则"));
        // The back view finishes the screen.
        sjgz.findViewById(R.id.myself_sjgz_back).performClick();
        assertTrue(sjgz.isFinishing());
        assertNotNull(MainTest.byText(start(MyMrqdActivity.class).getWindow().getDecorView(), "每日签到"));
    }
}
