/*
 * Drives the order screens end to end under Robolectric against the server that the JobBase
 * helpers talk to. A service is bought from a merchant's details screen and its payment is
 * cancelled. The unpaid order is then paid from the orders list, the list is paged and opened, and
 * a reviewed order's comment is checked on the store. The helpers here pick a tab's page, hand a
 * finished screen's result back to its caller, click by id and read orders straight from the
 * server, so what the screens show can be checked against the stored records.
 */
package com.misalor.qiangwei;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.misalor.JobBase;
import com.misalor.bean.Seller;
import com.misalor.bean.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.misalor.qiangwei.CardTest.alipay;
import static com.misalor.qiangwei.CardTest.count;
import static com.misalor.qiangwei.CardTest.next;
import static com.misalor.qiangwei.CardTest.row;
import static com.misalor.qiangwei.CardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: buying a merchant's service, paying an unpaid order, the orders list and reviews. */
public class OrderTest extends JobBase {

    /**
     * Reads the account's orders in the given PayState straight from the server, bypassing the
     * screens. PageSize 99 fits every order on one page. Here 1 holds the unpaid order left by a
     * cancelled payment, and 3 holds the order after its review.
     */
    JsonArray orders(User u, int state) throws Exception {
        return api("OrderRecords/GetOrderRecordsList", "{Account_Id:'" + u.getAccount_Id() + "',PayState:" + state + ",PageSize:99}").getAsJsonArray("JsonData");
    }

    /** The orders page of a tab ("index" 0 all, 1 unpaid, 2 to review), shown. */
    static View tab(MyDdActivity dd, int index) {
        ((ViewPager) dd.findViewById(R.id.qbdd_viewpager)).setCurrentItem(index);
        // Setting the current item first makes the pager create that page. The loop then matches
        // fragments by their "index" argument and not by position, since the fragment manager's
        // list order need not follow the tabs.
        for (Fragment f : dd.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("index") == index) return f.getView();
        }
        // Reached when no created fragment carries the index, for example an index past the last
        // tab.
        throw new AssertionError("no tab " + index);
    }

    /** Hands the result of a screen started for a result back to its caller. */
    static void giveBack(Activity from, ShadowActivity.IntentForResult started, Activity screen) {
        // The result is read from the screen only after it has finished, so a screen still open
        // fails here instead of handing back a result it has not set.
        assertTrue(screen.isFinishing());
        // Delivers the result to the caller as onActivityResult, matched to the request code
        // recorded for the intent it was started with.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void buyServiceThenPayFromOrders() throws Exception {
        // Row 2 below is the second service, because row 0 is a header. That is why the unpaid
        // order checked later has SerCode 102.
        User u = login("13900000011");
        String store = api("Merchant/GetStoreList", "{Account_Id:'" + u.getAccount_Id() + "'}").getAsJsonArray("JsonData").get(0).toString();
        Intent seller = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)   // as SellerFragment puts it
                .putExtra("seller", new Gson().fromJson(store, Seller.Sellers.class));
        final DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, seller).setup().get();
        // Four rows means the header plus three services, so the row clicked below exists.
        waitUntil(() -> count(details.getWindow().getDecorView(), R.id.details_server) == 4);
        row(details, R.id.details_server, 2).performClick();   // row 0 is the header
        click(details, R.id.details_pay);
        final PayActivity pay = next(details, PayActivity.class);
        assertEquals("车内清洁-五座桥车", text(pay, R.id.pay_content));
        assertEquals("￥50.0", text(pay, R.id.pay_pay_money));
        click(pay, R.id.pay_pay);   // WeChat, the default: not installed here
        // With the default payment method unavailable, the first payment attempt ends in this
        // failure toast, and the screen stays open for a second try.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.pay_zhifubao);
        click(pay, R.id.pay_pay);
        waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment still leaves one unpaid order on the server, which the orders list
        // then shows.
        assertEquals(1, orders(u, 1).size());
        assertEquals(102, orders(u, 1).get(0).getAsJsonObject().get("SerCode").getAsInt());

        final MyDdActivity dd = Robolectric.buildActivity(MyDdActivity.class).setup().get();
        final View unpaid = tab(dd, 1);
        waitUntil(() -> count(unpaid, R.id.qbdd_recycleview) == 1);
        // An unpaid row's action button reads as a payment button, and clicking it starts the
        // payment screen for a result.
        assertEquals("付款", text(row(unpaid, R.id.qbdd_recycleview, 0), R.id.order_eval));
        row(unpaid, R.id.qbdd_recycleview, 0).findViewById(R.id.order_eval).performClick();
        ShadowActivity.IntentForResult started = shadowOf(dd).getNextStartedActivityForResult();
        PayActivity again = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        assertEquals("洗车会员(香港中路店)", text(again, R.id.pay_shop));
        click(again, R.id.pay_zhifubao);
        // The helper's value is changed for this one payment and restored in the finally block.
        // Later payments then see the earlier setting even if the wait for the success toast times
        // out.
        alipay("9000");
        try {
            click(again, R.id.pay_pay);
            waitUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            alipay("6001");
        }
        giveBack(dd, started, again);
        // The row's new state and review button come from the result handed back, because the
        // server still counts the order as unpaid.
        assertEquals("交易成功", text(row(unpaid, R.id.qbdd_recycleview, 0), R.id.order_state));
        assertEquals("去评价", text(row(unpaid, R.id.qbdd_recycleview, 0), R.id.order_eval));
        assertEquals(1, orders(u, 1).size());   // no payment provider tells the server here

        refuse("Payment/ServicePayment");       // a refused payment: the server's message, the screen stays
        // Clearing the toasts lets the wait below see only a toast raised by this refused payment,
        // not the earlier success toast.
        ShadowToast.reset();
        click(pay, R.id.pay_pay);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // After a refused payment the progress dialog must be closed and the payment screen left
        // open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void myOrdersPagedWithDetails() throws Exception {
        // The 11 orders created below plus the seeded one make 12. With a page of 10, the first
        // load shows 10 rows and loading the next page brings the list to 12.
        User u = login("13800000000");   // seeded: one paid order of store 1
        int[][] services = {{1, 101}, {1, 102}, {1, 103}, {2, 101}, {2, 102}, {3, 101}, {4, 101}, {4, 103}, {5, 101}, {5, 102}, {6, 101}};
        for (int[] s : services) {
            // PayMethod 2 leaves each of these orders unpaid. That is why the unpaid tab fills a
            // whole first page of 10.
            api("Payment/ServicePayment", "{Account_Id:'" + u.getAccount_Id() + "',MerCode:" + s[0] + ",SerCode:" + s[1] + ",PayMethod:2}");
        }
        MyDdActivity dd = Robolectric.buildActivity(MyDdActivity.class).setup().get();
        final View all = tab(dd, 0);
        waitUntil(() -> count(all, R.id.qbdd_recycleview) == 10);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.qbdd_recycleview);
        // An unmeasured list has no size and no laid-out rows, so scrollBy would move nothing. A
        // 1080x1500 size gives it rows to scroll past, which reaches the end and triggers the
        // load.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.scrollBy(0, 100000);   // to the end: the next page loads
        waitUntil(() -> count(all, R.id.qbdd_recycleview) == 12);
        // Row 11 is the last of the 12, the seeded paid order, so the paid order sorts after the
        // new unpaid ones.
        assertEquals("交易成功", text(row(all, R.id.qbdd_recycleview, 11), R.id.order_state));
        final View unpaid = tab(dd, 1);
        waitUntil(() -> count(unpaid, R.id.qbdd_recycleview) == 10);
        assertEquals("待付款", text(row(unpaid, R.id.qbdd_recycleview, 0), R.id.order_state));
        final View review = tab(dd, 2);
        // Only the seeded paid order waits for a review.
        waitUntil(() -> count(review, R.id.qbdd_recycleview) == 1);
        row(review, R.id.qbdd_recycleview, 0).performClick();
        final OrderDetailsActivity details = next(dd, OrderDetailsActivity.class);
        assertEquals("订单编号: 20240501093000123", text(details, R.id.order_details_order_number));
        assertEquals("￥30", text(details, R.id.order_details_result_price));
        // The location fills in later than the number and price, so it is waited for, not read at
        // once.
        waitUntil(() -> text(details, R.id.order_details_location).equals("市南区香港中路36号"));
        click(details, R.id.order_details_gps);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myOrdersOfflineThenTheSamePageAgain() throws Exception {
        User u = login("13800000000");   // seeded: one paid order
        int[][] services = {{1, 101}, {1, 102}, {1, 103}, {2, 101}, {2, 102}, {3, 101}, {4, 101}, {4, 103}, {5, 101}, {5, 102}, {6, 101}};
        for (int[] s : services) {       // two pages
            api("Payment/ServicePayment", "{Account_Id:'" + u.getAccount_Id() + "',MerCode:" + s[0] + ",SerCode:" + s[1] + ",PayMethod:2}");
        }
        MyDdActivity dd = Robolectric.buildActivity(MyDdActivity.class).setup().get();
        final View all = tab(dd, 0);
        final RecyclerView list = (RecyclerView) all.findViewById(R.id.qbdd_recycleview);
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.findViewById(R.id.qbdd_smart);
        // Counts the adapter's items rather than rows, once the first page of 10 has loaded.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        // 12 is the total expected once both pages are in: 11 new orders plus the seeded one.
        offlineThenTheSamePage(list, refresh, 12);
        assertEquals(0, count(all, R.id.qbdd_recycleview));
    }

    @Test
    public void reviewOrder() throws Exception {
        User u = login("13800000000");
        MyDdActivity dd = Robolectric.buildActivity(MyDdActivity.class).setup().get();
        final View review = tab(dd, 2);
        waitUntil(() -> count(review, R.id.qbdd_recycleview) == 1);
        // The seeded paid order's action button opens the review screen for a result.
        row(review, R.id.qbdd_recycleview, 0).findViewById(R.id.order_eval).performClick();
        ShadowActivity.IntentForResult started = shadowOf(dd).getNextStartedActivityForResult();
        EvalActivity eval = Robolectric.buildActivity(EvalActivity.class, started.intent).setup().get();
        click(eval, R.id.eval_submit);
        // Submitting with no text is refused at once with a toast, with no request needed, so no
        // wait is used.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        click(eval, R.id.eval_rating4);
        ((EditText) eval.findViewById(R.id.eval_content)).setText("洗得干净");
        click(eval, R.id.eval_submit);
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        giveBack(dd, started, eval);
        assertEquals("已评论", text(row(review, R.id.qbdd_recycleview, 0), R.id.order_eval));
        // After the review, the order moves into PayState 3.
        assertEquals(1, orders(u, 3).size());
        String comment = api("Merchant/GetStoreDetail", "{MerCode:1}").getAsJsonObject("JsonData").getAsJsonArray("MerComList").get(0).toString();
        // The comment JSON is the failure message, so a mismatch shows what the store returned.
        // The score of 4 comes from the eval_rating4 button clicked above.
        assertTrue(comment, comment.contains("洗得干净") && comment.contains("\"Score\":4"));
    }
}
