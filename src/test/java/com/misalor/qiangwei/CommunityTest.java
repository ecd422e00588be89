/*
 * Robolectric tests drive the community screens against the server that JobBase's api reaches,
 * then read the stored rows back to check what the screens sent. Each test first logs in a
 * numbered account, may seed posts or comments through api, builds an activity and polls its
 * RecyclerView adapters with waitUntil, since loads finish asynchronously. A details screen is
 * opened the way its list opens it: the row is clicked, the started intent is taken from the
 * shadow, the target is built with that intent, and after onBackPressed its result is fed back
 * with receiveResult so the list row can be checked. The helpers at the end wrap the photo folder,
 * the gallery, the comment popup and recycler rows.
 */
package com.misalor.qiangwei;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misalor.JobBase;
import com.misalor.base.MyApplication;
import com.misalor.bean.Disc;
import com.misalor.bean.UCar;
import com.misalor.bean.User;
import com.misalor.fragment.AcFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityTest extends JobBase {

    /**
     * Set by login at the top of every test; comment, info and the request bodies built in the
     * tests read its account id, so they need login to have run first.
     */
    User user;

    @Test
    public void consultListDetailLikesAndComments() throws Exception {
        user = login("13911110001");
        // Eleven comments make a second page: the first load shows ten of them under the header,
        // and scrolling to the end loads the eleventh.
        for (int i = 1; i <= 11; i++) comment(2, "评论" + i);
        DiscActivity disc = Robolectric.buildActivity(DiscActivity.class).setup().get();
        // Index 3 is the consult tab, as discTabsAndPostButtons asserts from the tab labels.
        disc.tabLayout.getTabAt(3).select();
        final RecyclerView list = list(disc.consultFragment, R.id.consultfragment_recyclerview);
        waitUntil(() -> count(list) == 3);
        assertEquals("五一门店活动", text(row(list, 0), R.id.cousult_item_content));
        // a like on the row goes to the server, a second one takes it back
        row(list, 1).findViewById(R.id.consult_zan_layout).performClick();
        // likes reads GiveCount from the server, so the poll proves the click reached it rather
        // than only changing the label; the second click brings it back to 0.
        waitUntil(() -> likes(2) == 1);
        assertEquals("1", text(row(list, 1), R.id.consult_zan_txt));
        row(list, 1).findViewById(R.id.consult_zan_layout).performClick();
        waitUntil(() -> likes(2) == 0);

        row(list, 1).performClick();
        // The row starts its details for a result; building AcActivity from the same intent gives
        // it the extras the list passed, and the intent is reused below to route the result back.
        ShadowActivity.IntentForResult sent = shadowOf(disc).getNextStartedActivityForResult();
        final AcActivity ac = Robolectric.buildActivity(AcActivity.class, sent.intent).setup().get();
        final RecyclerView comments = ac.findViewById(R.id.ac_recycleview);
        waitUntil(() -> count(comments) == 11); // header and the first 10 comments
        assertEquals("冬季养车指南", text(ac.headerView, R.id.ac_header_title));
        // Comments come newest first, so the last one seeded sits right under the header at
        // position 1.
        assertEquals("评论11", text(row(comments, 1), R.id.eval_item_content));
        // Scrolling far past the end triggers load-more, which brings the eleventh comment: 1
        // header + 11 comments = 12 items.
        comments.scrollBy(0, 100000);
        waitUntil(() -> count(comments) == 12);
        ac.findViewById(R.id.ac_zan_layout).performClick();
        waitUntil(() -> likes(2) == 1);
        row(comments, 1).findViewById(R.id.eval_item_zan_layout).performClick();
        ac.findViewById(R.id.ac_eval_edit).performClick();
        // The click on ac_eval_edit opened the comment popup, which send fills and submits.
        send(R.id.pop_eval_edit, R.id.pop_eval_send, "说得好");
        // 13 = header + 11 loaded comments + the new one.
        waitUntil(() -> count(comments) == 13);
        assertEquals("说得好", text(row(comments, 1), R.id.eval_item_content));
        // The screen's comment count covers all comments: 11 seeded plus the one just sent gives
        // 12.
        assertEquals("12", text(ac, R.id.ac_msg));
        waitUntil(() -> info(2).getAsJsonArray("actModelList").get(1).getAsJsonObject().get("Support").getAsInt() == 1);

        ac.onBackPressed();
        // The details screen's result carries its counts back: the list row shows 12 comments and
        // 1 like without reloading.
        shadowOf(disc).receiveResult(sent.intent, shadowOf(ac).getResultCode(), shadowOf(ac).getResultIntent());
        assertEquals("12", text(row(list, 1), R.id.consult_item_msg));
        assertEquals("1", text(row(list, 1), R.id.consult_zan_txt));
    }

    @Test
    public void discTabsAndPostButtons() throws Exception {
        user = login("13911110000");
        DiscActivity disc = Robolectric.buildActivity(DiscActivity.class).setup().get();
        // Four tabs; index 0 is the question tab, index 3 the consult tab.
        assertEquals(4, disc.tabLayout.getTabCount());
        assertEquals("车友提问", disc.tabLayout.getTabAt(0).getText());
        assertEquals("咨询", disc.tabLayout.getTabAt(3).getText());
        final RecyclerView asks = list(disc.askQuestionFragment, R.id.askquestionfragment_recyclerview);
        // The question list shows the three seeded questions.
        waitUntil(() -> count(asks) == 3);
        disc.tabLayout.getTabAt(2).select();
        final RecyclerView cars = list(disc.userCarFragment, R.id.usercarfragment_recyclerview);
        // Selecting tab 2 shows the used-car list with its two seeded cars.
        waitUntil(() -> count(cars) == 2);
        // disc_ok is clicked before the three post buttons are tried.
        disc.findViewById(R.id.disc_ok).performClick();
        disc.findViewById(R.id.disc_tiwen).performClick();
        // getNextStartedActivity consumes started intents in order, so each assertion checks the
        // screen started by the click just before it.
        assertEquals(AskQuestionActivity.class.getName(), shadowOf(disc).getNextStartedActivity().getComponent().getClassName());
        disc.findViewById(R.id.disc_dongtai).performClick();
        assertEquals(TopicActivity.class.getName(), shadowOf(disc).getNextStartedActivity().getComponent().getClassName());
        disc.findViewById(R.id.disc_ershouche).performClick();
        assertEquals(UserCarActivity.class.getName(), shadowOf(disc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the start command's mode: photos are really decoded
    public void askQuestionWithPhotosThenAnswerAndLike() throws Exception {
        user = login("13911110002");
        // Three pictures in the gallery folder, the first large enough to be compressed.
        photos(3);
        final AskQuestionActivity ask = Robolectric.buildActivity(AskQuestionActivity.class).setup().get();
        ask.findViewById(R.id.askquestion_send).performClick();
        // Validation runs title first: with both fields empty the toast asks for the question.
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.a_title)).setText("划痕怎么处理?");
        ask.findViewById(R.id.askquestion_send).performClick();
        // With the title filled, the content check comes next.
        assertEquals("请输入新鲜事", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.a_content)).setText("停车时被蹭了一下");
        RecyclerView grid = ask.findViewById(R.id.a_recycle);
        // Tapping tile 0 opens the gallery; pick hands its answer back as the screen's activity
        // result.
        pick(ask, row(grid, 0));
        // The grid shows one more tile than the three photos picked.
        assertEquals(4, count(grid));
        // files fills in as each photo is processed, so sending waits until all three are there.
        waitUntil(() -> ask.files.size() == 3);
        ask.findViewById(R.id.askquestion_send).performClick();
        waitUntil(ask::isFinishing);
        // The new question is the newest type 2 post, so it comes first in JsonData.
        JsonObject posted = api("Activity/GetActivityList", "{\"ActivityType\":2}").getAsJsonArray("JsonData").get(0).getAsJsonObject();
        assertEquals("划痕怎么处理?", posted.get("ActivityName").getAsString());
        // IndexImg holds the uploaded image names joined by commas, one per photo.
        String[] imgs = posted.get("IndexImg").getAsString().split(",");
        assertEquals(3, imgs.length);
        assertTrue(imgs[0].endsWith(".jpg")); // the large photo was compressed to JPEG
        // ActivityCode identifies the new post for the info polls further down.
        final int code = posted.get("ActivityCode").getAsInt();

        DiscActivity disc = Robolectric.buildActivity(DiscActivity.class).setup().get();
        final RecyclerView list = list(disc.askQuestionFragment, R.id.askquestionfragment_recyclerview);
        // 4 = the three seeded questions + the new one, which heads the list.
        waitUntil(() -> count(list) == 4);
        assertEquals("划痕怎么处理?", text(row(list, 0), R.id.ask_title));
        // The row's thumbnail grid has one item per uploaded photo.
        assertEquals(3, ((RecyclerView) row(list, 0).findViewById(R.id.ask_item_recycleview)).getAdapter().getItemCount());
        row(list, 0).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(disc).getNextStartedActivityForResult();
        AskDetailsActivity details = Robolectric.buildActivity(AskDetailsActivity.class, sent.intent).setup().get();
        final RecyclerView answers = details.findViewById(R.id.askdetails_recycleview);
        waitUntil(() -> count(answers) == 2); // header and the empty footer
        waitUntil(() -> details.headerImg.getDrawable() != null);
        assertTrue(details.headerImg.getDrawable() instanceof GlideBitmapDrawable);   // the first photo, not the error icon
        details.findViewById(R.id.askdetails_eval_edit).performClick();
        send(R.id.askpop_eval_edit, R.id.askpop_eval_send, "抛光就行");
        // details.list holds the answers; it reaches one once the sent answer comes back.
        waitUntil(() -> details.list.size() == 1);
        assertEquals(2, count(answers));   // the answer in place of the empty footer
        assertEquals("抛光就行", text(row(answers, 1), R.id.askeval_item_content));
        row(answers, 1).findViewById(R.id.askeval_item_zan_layout).performClick();
        details.findViewById(R.id.askdetails_zan_layout).performClick();
        // The post's like and the answer's support are clicked back to back and both land
        // asynchronously, so one poll waits for both counts on the server.
        waitUntil(() -> info(code).get("GiveCount").getAsInt() == 1
                && info(code).getAsJsonArray("actModelList").get(0).getAsJsonObject().get("Support").getAsInt() == 1);
        details.onBackPressed();
        shadowOf(disc).receiveResult(sent.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // The result from the details screen updates the row's reply count to one.
        assertEquals("1条回复", text(row(list, 0), R.id.ask_comment));
    }

    @Test
    public void topicPostedWithPhotosThenCommented() throws Exception {
        user = login("13911110003");
        photos(2);
        final TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
        ((EditText) topic.findViewById(R.id.topic_content)).setText("今天洗车了");
        // Content is filled but the title is empty, so the title check fails first.
        topic.findViewById(R.id.topic_send).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) topic.findViewById(R.id.topic_total)).setText("晒车");
        pick(topic, row((RecyclerView) topic.findViewById(R.id.topic_recycle), 0));
        // Two picked photos fill files before send is pressed.
        waitUntil(() -> topic.files.size() == 2);
        topic.findViewById(R.id.topic_send).performClick();
        waitUntil(topic::isFinishing);
        // 4 = the three seeded topics + the new one.
        assertEquals(4, api("Activity/GetActivityList", "{\"ActivityType\":3}").getAsJsonArray("JsonData").size());

        DiscActivity disc = Robolectric.buildActivity(DiscActivity.class).setup().get();
        // Index 1 is the topic tab.
        disc.tabLayout.getTabAt(1).select();
        final RecyclerView list = list(disc.topicFragment, R.id.topicfragment_recyclerview);
        waitUntil(() -> count(list) == 4);
        assertEquals("晒车", text(row(list, 0), R.id.topic_item_content));
        assertEquals(2, ((RecyclerView) row(list, 0).findViewById(R.id.topic_item_recycleview)).getAdapter().getItemCount());
        row(list, 0).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(disc).getNextStartedActivityForResult();
        TopicDetailsActivity details = Robolectric.buildActivity(TopicDetailsActivity.class, sent.intent).setup().get();
        final RecyclerView comments = details.findViewById(R.id.topicdetails_recycleview);
        // Header + the empty footer, as the new post has no comments yet.
        waitUntil(() -> count(comments) == 2);
        assertEquals("晒车", text(details.headerView, R.id.topic_header_title));
        details.findViewById(R.id.topicdetails_eval_edit).performClick();
        send(R.id.topicpop_eval_edit, R.id.topicpop_eval_send, "漂亮");
        waitUntil(() -> details.list.size() == 1);
        assertEquals(2, count(comments));   // the comment in place of the empty footer
        assertEquals("漂亮", text(row(comments, 1), R.id.topiceval_item_content));
        details.findViewById(R.id.topicdetails_zan_layout).performClick();
        // The like count changes on screen at once, with no wait for the server.
        assertEquals("1", text(details, R.id.topicdetails_zan_txt));
        details.onBackPressed();
        shadowOf(disc).receiveResult(sent.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // The result hands back one comment and one like for the row.
        assertEquals("1", text(row(list, 0), R.id.topic_item_msg));
        assertEquals("1", text(row(list, 0), R.id.topic_zan_txt));
        final int code = api("Activity/GetActivityList", "{\"ActivityType\":3}").getAsJsonArray("JsonData").get(0).getAsJsonObject().get("ActivityCode").getAsInt();
        // The server counts are polled after leaving the screen, as the like and comment requests
        // may still be in flight.
        waitUntil(() -> info(code).get("GiveCount").getAsInt() == 1 && info(code).get("CommentCount").getAsInt() == 1);
    }

    @Test
    public void sellUsedCarThenCommentAndLike() throws Exception {
        user = login("13911110004");
        photos(2);
        final UserCarActivity sell = Robolectric.buildActivity(UserCarActivity.class).setup().get();
        ((EditText) sell.findViewById(R.id.usercar_comment)).setText("个人一手车");
        sell.findViewById(R.id.usercar_send).performClick();
        // Brand is checked before year, so with only the description filled the brand toast
        // appears.
        assertEquals("请选择车辆品牌", ShadowToast.getTextOfLatestToast());
        sell.findViewById(R.id.select_car).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(sell).getNextStartedActivityForResult();
        // CarNameActivity is built from the request intent and its result is later routed back to
        // the sell screen.
        final CarNameActivity names = Robolectric.buildActivity(CarNameActivity.class, sent.intent).setup().get();
        final RecyclerView brands = names.findViewById(R.id.car_name_recycle);
        waitUntil(() -> count(brands) > 1);
        String brand = text(row(brands, 1), R.id.tv_name);
        row(brands, 1).performClick();
        final RecyclerView types = names.findViewById(R.id.car_type_recycle);
        // The type list fills only after a brand row is clicked.
        waitUntil(() -> count(types) > 0);
        String type = text(row(types, 0), R.id.tv_name);
        row(types, 0).performClick();
        shadowOf(sell).receiveResult(sent.intent, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        assertEquals(brand + " " + type, text(sell, R.id.select_car));
        sell.findViewById(R.id.usercar_send).performClick();
        assertEquals("请选择生产年份", ShadowToast.getTextOfLatestToast());
        sell.findViewById(R.id.select_year).performClick();
        DatePickerDialog year = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based in updateDate, so 5 is June; only the year reaches the label.
        year.updateDate(2018, 5, 1);
        year.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date listener posted by the button click before the
        // label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2018年", text(sell, R.id.select_year));
        ((EditText) sell.findViewById(R.id.car_kilo)).setText("5");
        pick(sell, row((RecyclerView) sell.findViewById(R.id.usercar_recycle), 0));
        waitUntil(() -> sell.files.size() == 2);
        sell.findViewById(R.id.usercar_send).performClick();
        waitUntil(sell::isFinishing);

        DiscActivity disc = Robolectric.buildActivity(DiscActivity.class).setup().get();
        disc.tabLayout.getTabAt(2).select();
        final RecyclerView list = list(disc.userCarFragment, R.id.usercarfragment_recyclerview);
        waitUntil(() -> count(list) == 3);
        assertEquals(brand + type, text(row(list, 0), R.id.ucar_name));
        assertEquals("公里数:5", text(row(list, 0), R.id.ucar_mile));
        row(list, 0).performClick();
        Intent open = shadowOf(disc).getNextStartedActivity();
        // The row's serialized bean was taken before the comment below was posted, so the details
        // screen must fetch comments itself to see it.
        int code = ((UCar.JsonDataBean) open.getSerializableExtra("bean")).getCarCode();   // the row's copy: no comments
        // A used-car comment is sent with ActivityCommentType 2, unlike the post comments from the
        // comment helper.
        api("Activity/AddActivityCommentInfo", "{\"Account_Id\":\"" + user.getAccount_Id() + "\",\"ActivityCode\":" + code + ",\"ActivityCommentType\":2,\"Comment\":\"还在吗?\"}");
        final ErshouCarActivity car = Robolectric.buildActivity(ErshouCarActivity.class, open).setup().get();
        // The header is filled from the bean as soon as the screen is created: year 2018 and
        // mileage 5.
        assertEquals("2018生产    行驶5公里", text(car.headerView, R.id.topic_header_kilo));
        final RecyclerView comments = car.findViewById(R.id.ershou_detail_recycleview);
        // bean is set once the car's details arrive; the like needs them.
        waitUntil(() -> car.bean != null);
        car.findViewById(R.id.ershou_detail_zan_layout).performClick();
        assertEquals("1", text(car, R.id.ershou_detail_zan_txt));
        car.findViewById(R.id.ershou_detail_eval_edit).performClick();
        send(R.id.topicpop_eval_edit, R.id.topicpop_eval_send, "多少钱?");
        // 3 = header + the comment posted through the API + the one just sent.
        waitUntil(() -> count(comments) == 3);
        assertEquals("多少钱?", text(row(comments, 1), R.id.topiceval_item_content));
        // The header counts both comments: 评论(2).
        assertEquals("评论(2)", text(car.headerView, R.id.topic_header_eval));
        // The details request uses the car code from the screen's uCar, not the bean passed in.
        final String ask = "{\"Account_Id\":\"" + user.getAccount_Id() + "\",\"CarCode\":" + car.uCar.getCarCode() + "}";
        waitUntil(() -> api("Activity/SecondHandCarDetails", ask).getAsJsonObject("JsonData").get("GiveCount").getAsInt() == 1);
        JsonObject stored = api("Activity/SecondHandCarDetails", ask).getAsJsonObject("JsonData");
        // The typed comment is newest, so it is first in actModelList.
        assertEquals("多少钱?", stored.getAsJsonArray("actModelList").get(0).getAsJsonObject().get("Comment").getAsString());
    }

    @Test
    public void activitiesFeedAndLocalNews() throws Exception {
        user = login("13911110005");
        MisaLorMainActivity main = Robolectric.buildActivity(MisaLorMainActivity.class).setup().get();
        // Tab 2 of the main screen holds the activities pager.
        main.setTabSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.ac_tab_viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // getItem(0) is the all-cities feed; getItem(1) is the local feed, read below.
        final RecyclerView all = list(tabs.getItem(0), R.id.cyq_recyclerview);
        waitUntil(() -> count(all) == 9);
        Field city = MyApplication.class.getDeclaredField("city"); // stands in for the located city
        city.setAccessible(true);
        // The city is set before the local tab is shown, so its first load asks for that city.
        city.set(main.getApplication(), "青岛市");
        pager.setCurrentItem(1);
        final RecyclerView local = list(tabs.getItem(1), R.id.cyq_recyclerview);
        waitUntil(() -> count(local) == 9);
        // A city with no posts: after the refresh the local list empties while the all-cities feed
        // keeps its 9 rows.
        city.set(main.getApplication(), "烟台市");
        ((SmartRefreshLayout) tabs.getItem(1).getView().findViewById(R.id.cyq_smart)).autoRefresh();
        waitUntil(() -> count(local) == 0);
        assertEquals(9, count(all));
    }

    // ---------------------------------------------------------------- helpers

    void comment(int code, String text) throws Exception {
        // Builds the JSON by string concatenation and sends no ActivityCommentType, so the comment
        // goes to a community post.
        api("Activity/AddActivityCommentInfo", "{\"Account_Id\":\"" + user.getAccount_Id() + "\",\"ActivityCode\":" + code + ",\"Comment\":\"" + text + "\"}");
    }

    JsonObject info(int code) throws Exception {
        // Returns the post's JsonData; the tests read GiveCount, CommentCount and actModelList
        // from it.
        return api("Activity/GetActivityInfo", "{\"Account_Id\":\"" + user.getAccount_Id() + "\",\"ActivityCode\":" + code + "}").getAsJsonObject("JsonData");
    }

    int likes(int code) throws Exception {
        // The post's like count as the server stores it.
        return info(code).get("GiveCount").getAsInt();
    }

    /** Puts n pictures in the gallery's folder: the first one large (compressed by Luban), the others small. */
    static void photos(int n) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The folder is emptied first so the gallery offers only the n pictures made here; a
        // second call replaces what an earlier one made.
        for (File old : dir.listFiles()) old.delete();
        // A fixed seed gives the same random pixels every run; random pixels barely shrink under
        // PNG, so the 400×400 picture stays near 400·400·3 ≈ 480 KB while a 20×20 one is about 1.2
        // KB.
        Random random = new Random(1);
        for (int i = 0; i < n; i++) {
            int side = i == 0 ? 400 : 20;
            BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < side; x++) for (int y = 0; y < side; y++) img.setRGB(x, y, random.nextInt());
            ImageIO.write(img, "png", new File(dir, "p" + i + ".png"));
        }
    }

    /** Taps a tile of the photo grid and hands the gallery's answer back to the screen. */
    static void pick(Activity screen, View tile) {
        tile.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery is only created, not started or resumed; its result code and intent are read
        // right after onCreate.
        Activity gallery = Robolectric.buildActivity(ISListActivity.class, sent.intent).create().get();
        shadowOf(screen).receiveResult(sent.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    /** Types into the comment popup and sends it. */
    static void send(int editId, int sendId, String text) {
        // Works on the latest dialog, so the popup must have been opened by a click just before.
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(editId)).setText(text);
        pop.findViewById(sendId).performClick();
    }

    static RecyclerView list(Fragment f, int id) {
        // The fragment's view must exist, so its tab must have been shown first.
        return (RecyclerView) f.getView().findViewById(id);
    }

    static int count(RecyclerView list) {
        // Counts adapter items, header and footer rows included, not only the rows on screen.
        return list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        // A holder exists only for positions laid out: the scroll and the idle make the list lay
        // out the wanted row before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a row not laid out, which would end the
        // helper with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as the View form, for views found on the activity itself.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOfflineThenTheSamePageAgain() throws Exception {
        user = login("13911110006");
        for (int i = 0; i < 10; i++) {   // a second page in each list
            for (int type = 1; type <= 3; type++) {
                // Ten more posts for each of types 1 to 3 and ten more cars give every list a
                // second page.
                api("Activity/AddActivityInfo", "{Account_Id:'" + user.getAccount_Id() + "',ActivityType:" + type + ",ActivityName:'帖子" + i + "',Comment:'内容'}");
            }
            api("Activity/AddSecondHandCarInfo", "{Account_Id:'" + user.getAccount_Id() + "',CarBrand:'大众',Mileage:'1000'}");
        }
        DiscActivity disc = Robolectric.buildActivity(DiscActivity.class).setup().get();
        // Tab order is question, topic, used car, consult; lists and all follow it.
        Fragment[] tabs = {disc.askQuestionFragment, disc.topicFragment, disc.userCarFragment, disc.consultFragment};
        int[] lists = {R.id.askquestionfragment_recyclerview, R.id.topicfragment_recyclerview, R.id.usercarfragment_recyclerview, R.id.consultfragment_recyclerview};
        // Totals after the seeding: 3 seeded + 10 = 13 posts per post tab, 2 seeded + 10 = 12
        // cars.
        int[] all = {13, 13, 12, 13};
        for (int t = 0; t < tabs.length; t++) {
            disc.tabLayout.getTabAt(t).select();
            final RecyclerView list = list(tabs[t], lists[t]);
            // The first page holds ten rows.
            waitUntil(() -> count(list) == 10);
            // A fixed 1080×600 size gives the list a real viewport, so scrolling can reach its end
            // and start load-more.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 600);
            final int n = all[t];
            loadMoreOfflineThenAgain(list, () -> count(list) == n);   // the second page, not the one after it
        }
    }

    @Test
    public void activitiesOfflineAndTheirTabsWhenMadeAgain() throws Exception {
        user = login("13911110007");
        MisaLorMainActivity main = main();
        main.setTabSelection(2);
        idle();
        Fragment feed = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.ac_tab_viewpager)).getAdapter()).getItem(0);
        final RecyclerView list = list(feed, R.id.cyq_recyclerview);
        // The all-cities feed shows its nine rows before going offline.
        waitUntil(() -> count(list) == 9);
        offline();
        // Clearing toasts makes sure the one checked next comes from this refresh.
        ShadowToast.reset();
        SmartRefreshLayout refresh = feed.getView().findViewById(R.id.cyq_smart);
        refresh.autoRefresh();
        waitUntil(() -> "当前无网络".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh has ended even though it failed.
        assertFalse(spinning(refresh));
        online();

        // the activities screen's view is made again: it still has its two tabs
        Fragment ac = null;
        // The activities fragment is found among the main screen's fragments by type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AcFragment) ac = f;
        // Detaching and attaching with commitNow rebuilds the fragment's view synchronously, so
        // the pager can be checked right away.
        main.getSupportFragmentManager().beginTransaction().detach(ac).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(ac).commitNow();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.ac_tab_viewpager)).getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // photos are really decoded: a broken one fails
    public void photosSentAsPickedEvenWhileCompressing() throws Exception {
        user = login("13911110006");
        photos(3);
        final AskQuestionActivity ask = Robolectric.buildActivity(AskQuestionActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.a_title)).setText("换哪种轮胎?");
        ((EditText) ask.findViewById(R.id.a_content)).setText("想换静音的");
        RecyclerView grid = ask.findViewById(R.id.a_recycle);
        pick(ask, row(grid, 0));
        waitUntil(() -> ask.files.size() == 3);
        // The folder now holds two new pictures and the three earlier ones are gone.
        photos(2);
        pick(ask, row(grid, 0));                                   // a new pick replaces the first
        ask.findViewById(R.id.askquestion_send).performClick();    // before it is compressed
        waitUntil(ask::isFinishing);
        // The post carries the two photos of the second pick, not the three compressed earlier.
        assertEquals(2, newest("GetActivityList", 2).get("IndexImg").getAsString().split(",").length);

        final TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
        ((EditText) topic.findViewById(R.id.topic_total)).setText("新车");
        ((EditText) topic.findViewById(R.id.topic_content)).setText("刚提车");
        // The topic screen picks the two pictures now in the folder.
        pick(topic, row((RecyclerView) topic.findViewById(R.id.topic_recycle), 0));
        topic.findViewById(R.id.topic_send).performClick();
        waitUntil(topic::isFinishing);
        assertEquals(2, newest("GetActivityList", 3).get("IndexImg").getAsString().split(",").length);

        final UserCarActivity sell = Robolectric.buildActivity(UserCarActivity.class).setup().get();
        sell.findViewById(R.id.select_car).performClick();
        // The car name result is handed back directly instead of building CarNameActivity.
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("carname", "大众@朗逸"));
        sell.findViewById(R.id.select_year).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) sell.findViewById(R.id.usercar_comment)).setText("九成新");
        pick(sell, row((RecyclerView) sell.findViewById(R.id.usercar_recycle), 0));
        sell.findViewById(R.id.usercar_send).performClick();
        waitUntil(sell::isFinishing);
        // The used-car list takes ActivityType 0 and its images are in Img, not IndexImg.
        assertEquals(2, newest("SecondHandCarList", 0).get("Img").getAsString().split(",").length);

        // a picture that can't be read is dropped with a message
        File bad = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p9.jpg");
        java.nio.file.Files.write(bad.toPath(), new byte[200 * 1024]);
        final TopicActivity again = Robolectric.buildActivity(TopicActivity.class).setup().get();
        final RecyclerView tiles = again.findViewById(R.id.topic_recycle);
        pick(again, row(tiles, 0));
        waitUntil(() -> "图片压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(tiles));
    }

    @Test
    public void detailsFailOfflineThenLoadTheSamePage() throws Exception {
        user = login("13911110007");
        for (int i = 1; i <= 11; i++) {
            // Eleven comments on each post give every details list a second page.
            for (int code : new int[]{3, 6, 8}) comment(code, "评论" + i);
            // The used-car comments are sent with ActivityCommentType 2.
            api("Activity/AddActivityCommentInfo", "{\"Account_Id\":\"" + user.getAccount_Id() + "\",\"ActivityCode\":2,\"ActivityCommentType\":2,\"Comment\":\"评论" + i + "\"}");
        }
        // post(1, 3) is consult post 3, post(2, 6) question 6, post(3, 8) topic 8, each under the
        // extra its details screen reads.
        failThenRetry(open(AcActivity.class, "disc", post(1, 3)), R.id.ac_smart, R.id.ac_recycleview);
        failThenRetry(open(AskDetailsActivity.class, "ask", post(2, 6)), R.id.askdetails_smart, R.id.askdetails_recycleview);
        failThenRetry(open(TopicDetailsActivity.class, "topic", post(3, 8)), R.id.topicdetails_smart, R.id.topicdetails_recycleview);
        // The newest car row is turned into the bean the used-car list hands to its details.
        UCar.JsonDataBean car = new Gson().fromJson(newest("SecondHandCarList", 0), UCar.JsonDataBean.class);
        failThenRetry(open(ErshouCarActivity.class, "bean", car), R.id.ershou_detail_smart, R.id.ershou_detail_recycleview);

        MsgDetailsActivity msg = Robolectric.buildActivity(MsgDetailsActivity.class).setup().get();
        final SmartRefreshLayout smart = msg.findViewById(R.id.msg_details_item_smart);
        offline();
        smart.autoRefresh();
        // The message screen's refresh also has to stop spinning and show the no-network toast.
        waitUntil(() -> !spinning(smart));
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsSentOnceTypedKeptOnFailureAndReplaceTheEmptyFooter() throws Exception {
        user = login("13911110008");
        // Each details screen gets the same checks on a post that has no comments yet.
        commentOnEmptyPost(open(AcActivity.class, "disc", post(1, 3)), R.id.ac_recycleview, R.id.ac_eval_edit,
                R.id.pop_eval_edit, R.id.pop_eval_send, R.id.eval_item_content);
        commentOnEmptyPost(open(TopicDetailsActivity.class, "topic", post(3, 8)), R.id.topicdetails_recycleview, R.id.topicdetails_eval_edit,
                R.id.topicpop_eval_edit, R.id.topicpop_eval_send, R.id.topiceval_item_content);
        UCar.JsonDataBean car = new Gson().fromJson(newest("SecondHandCarList", 0), UCar.JsonDataBean.class);
        commentOnEmptyPost(open(ErshouCarActivity.class, "bean", car), R.id.ershou_detail_recycleview, R.id.ershou_detail_eval_edit,
                R.id.topicpop_eval_edit, R.id.topicpop_eval_send, R.id.topiceval_item_content);

        // comments that a refresh brings replace the footer too
        final AcActivity ac = open(AcActivity.class, "disc", post(1, 2));
        final RecyclerView list = ac.findViewById(R.id.ac_recycleview);
        // Header + the no-comments footer.
        waitUntil(() -> count(list) == 2);
        // The comment is added behind the screen's back, so only the refresh can bring it.
        comment(2, "有用");
        ((SmartRefreshLayout) ac.findViewById(R.id.ac_smart)).autoRefresh();
        waitUntil(() -> ac.list.size() == 1);
        // The fetched comment takes the footer's place, so the count stays 2.
        assertEquals(2, count(list));

        // the car's details failed to load: a like waits for them, a comment still goes out
        offline();
        // Opened offline, the car's details fail to load.
        final ErshouCarActivity offlineCar = open(ErshouCarActivity.class, "bean", car);
        offlineCar.findViewById(R.id.ershou_detail_zan_layout).performClick();
        online();
        offlineCar.findViewById(R.id.ershou_detail_eval_edit).performClick();
        send(R.id.topicpop_eval_edit, R.id.topicpop_eval_send, "还在吗?");
        // The comment reaches the list although the details never loaded.
        waitUntil(() -> offlineCar.list.size() == 1);
    }

    /** Opens a details screen with the row its list hands over. */
    <T extends Activity> T open(Class<T> screen, String extra, java.io.Serializable row) {
        // The extra key must be the one the screen reads: disc, ask, topic or bean.
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, row)).setup().get();
    }

    /** The row of a post in the community list, as the lists hand it to the details screens. */
    Disc.Discs post(int type, int code) throws Exception {
        for (JsonElement e : api("Activity/GetActivityList", "{\"ActivityType\":" + type + "}").getAsJsonArray("JsonData")) {
            // Converts the matching row with Gson into the Disc.Discs type the lists pass on.
            if (e.getAsJsonObject().get("ActivityCode").getAsInt() == code) return new Gson().fromJson(e, Disc.Discs.class);
        }
        // A missing code fails the test here with the code in the message.
        throw new AssertionError("no post " + code);
    }

    /** The newest post (ActivityType type) or used car (list SecondHandCarList) the server stored. */
    JsonObject newest(String list, int type) throws Exception {
        // Index 0 is the newest entry; the used-car list is asked with ActivityType 0.
        return api("Activity/" + list, "{\"ActivityType\":" + type + "}").getAsJsonArray("JsonData").get(0).getAsJsonObject();
    }

    /** Refresh and load-more fail offline: the spinner stops, the user is told, and the page that failed loads next. */
    void failThenRetry(Activity details, int smartId, int listId) throws Exception {
        final SmartRefreshLayout smart = details.findViewById(smartId);
        final RecyclerView comments = details.findViewById(listId);
        // Needs more than ten comments on the post: header + 10 on the first page.
        waitUntil(() -> count(comments) == 11);    // header and the first 10 comments
        offline();
        smart.autoRefresh();
        waitUntil(() -> !spinning(smart));
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Scrolling past the end starts load-more while offline.
        comments.scrollBy(0, 100000);
        // The load-more spinner is already running as soon as the scroll returns.
        assertTrue(spinning(smart));
        waitUntil(() -> !spinning(smart));
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        online();
        // A short scroll back then forward again triggers a new load-more.
        comments.scrollBy(0, -100);
        comments.scrollBy(0, 100000);
        // 12 = the page that failed loads now, so the eleventh comment is not skipped.
        waitUntil(() -> count(comments) == 12);
    }

    /** On a post without comments: send waits for text, a failed send brings the popup back with it, the comment replaces the footer. */
    void commentOnEmptyPost(Activity details, int listId, int openId, int editId, int sendId, int contentId) throws Exception {
        final RecyclerView comments = details.findViewById(listId);
        // Needs a post with no comments.
        waitUntil(() -> count(comments) == 2);     // header and the "no comments" footer
        details.findViewById(openId).performClick();
        final Dialog pop = ShadowDialog.getLatestDialog();
        // The send button is not clickable while the input is empty.
        assertFalse(pop.findViewById(sendId).isClickable());
        offline();
        ShadowToast.reset();
        send(editId, sendId, "有人吗?");
        waitUntil(() -> "当前无网络".equals(ShadowToast.getTextOfLatestToast()));
        // The failed send brings the popup back showing, with what was typed still in it.
        final Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals("有人吗?", ((EditText) again.findViewById(editId)).getText().toString());
        online();
        again.findViewById(sendId).performClick();   // what was typed, sent again
        // Waits until row 1 has the content view, so a comment row holds the place of the footer,
        // which lacks it.
        waitUntil(() -> row(comments, 1).findViewById(contentId) != null);
        assertEquals("有人吗?", text(row(comments, 1), contentId));
        // The comment replaced the footer, so the count stays 2.
        assertEquals(2, count(comments));
    }
}
