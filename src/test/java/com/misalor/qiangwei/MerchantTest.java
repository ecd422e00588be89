/*
 * Robolectric tests cover the merchant list in the main screen's merchants tab with its filters,
 * paging and reloads, the map screen, DetailsActivity, StoreActivity, the favourites screen and
 * the join form. Before a screen loads, they change the local server's data by reflection on its
 * db field: they add stores and comments, empty a store's services and read recorded settles. List
 * contents are read through rows(), which binds every data row into a fresh view holder, so
 * assertions do not depend on which rows are laid out. Location tests store a GPS position with
 * fix() and then drive the map SDK with waitFix, which feeds the shadow LocationManager and
 * advances the main looper. Paging checks rely on pages of 10 rows: 12 stores or 14 reviews make
 * two pages.
 */
package com.misalor.qiangwei;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misalor.JobBase;
import com.misalor.bean.Seller;
import com.misalor.bean.SellerDetails;
import com.misalor.bean.User;
import com.misalor.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the merchants tab and its filters, a merchant's details, store page and reviews, favourites, the map, joining. */
public class MerchantTest extends JobBase {
    /**
     * The store names as the list and map show them; the order assertions below compare against
     * these.
     */
    static final String LAOSHAN = "洗车会员(崂山店)", HKZL = "洗车会员(香港中路店)", TAIDONG = "洗车会员(台东店)",
            CHENGYANG = "洗车会员(城阳店)", HUANGDAO = "洗车会员(黄岛店)";

    @Before
    public void noPopup() throws Exception {
        seed("Popup", null);   // the popup ad is a dialog too, and these tests read the main screen's other dialogs
    }

    @Test
    public void merchantListFiltersSortsPagesAndReloads() throws Exception {
        login("13900000701");
        // Permissions and the position are set before the activity is built, so its location
        // request already finds them.
        fix();
        for (int i = 1; i <= 6; i++) addStore(3, 100 + i, "新店" + i);   // 12 stores: two pages
        MisaLorMainActivity main = Robolectric.buildActivity(MisaLorMainActivity.class).setup().get();
        main.findViewById(R.id.seller_bottom_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup menu = main.findViewById(R.id.dropDownMenu);
        // The merchant list is the first RecyclerView found depth-first inside the drop-down menu.
        final RecyclerView rv = find(menu, RecyclerView.class);
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 10);
        main.findViewById(R.id.seller_local).performClick();          // the map locates the user
        // The map screen is built from the intent the click started. 13 markers means the own
        // position plus all 12 stores.
        ActivityController<SellerMapActivity> map = Robolectric.buildActivity(SellerMapActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFix(() -> ((MapView) map.get().findViewById(R.id.seller_mapview)).getMap().getMapScreenMarkers().size() == 13);
        map.get().findViewById(R.id.seller_map_back).performClick();
        // The map screen is torn down before returning to the list.
        map.pause().stop().destroy();
        // The list is scrolled to its top first, so the drag from y 10 to 400 pulls the refresh
        // header instead of scrolling rows.
        rv.scrollBy(0, -100000);
        pull(find(menu, SmartRefreshLayout.class), 10, 400);
        // A first row more than 5 km away marks the arrival of the reply with distances from the
        // device's position.
        waitUntil(() -> km(rows(rv, R.id.seller_item_gps).get(0)) > 5);
        List<String> names = rows(rv, R.id.seller_item_shop), gps = rows(rv, R.id.seller_item_gps);
        assertTrue(km(gps.get(names.indexOf(LAOSHAN))) < 1);          // distance from the fix, not from the city centre
        assertTrue(km(gps.get(names.indexOf(HKZL))) > 5);

        // Scrolling to the end asks for page 1, which brings the two remaining stores.
        rv.scrollBy(0, 100000);                                        // load more
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 12);
        rv.scrollBy(0, -100000);
        // After the pull the list has 10 rows again, and a later load more gets 12 again, so the
        // page counter went back to 0.
        pull(find(menu, SmartRefreshLayout.class), 10, 400);           // pull to refresh: page 0 again
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 10);
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 12);

        // pick(menu, tab, row) opens filter tab 2 and chooses row 2 of its popup.
        pick(menu, 2, 2);                                              // 评分最高, after scrolling: page 0 of it
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 10);
        // Only the first four rows are compared, the seeded stores in rating order.
        assertEquals(Arrays.asList(LAOSHAN, HKZL, CHENGYANG, TAIDONG), rows(rv, R.id.seller_item_shop).subList(0, 4));
        pick(menu, 2, 1);                                              // 附近优先
        // The rating order put HKZL second, so waiting until it moves tells the near-first reply
        // has replaced it.
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 10 && !rows(rv, R.id.seller_item_shop).get(1).equals(HKZL));
        List<String> near = rows(rv, R.id.seller_item_gps);
        // Distances must not decrease from one row to the next.
        for (int i = 1; i < near.size(); i++) assertTrue(km(near.get(i - 1)) <= km(near.get(i)));
        pick(menu, 1, 2);                                              // 车内清洁-五座桥车 (102)
        waitUntil(() -> rows(rv, R.id.seller_item_shop).equals(Arrays.asList(HKZL, TAIDONG, CHENGYANG, HUANGDAO)));
        pick(menu, 2, 2);                                              // 评分最高
        waitUntil(() -> rows(rv, R.id.seller_item_shop).equals(Arrays.asList(HKZL, CHENGYANG, TAIDONG, HUANGDAO)));
        pick(menu, 2, 3);                                              // 服务最多
        waitUntil(() -> rows(rv, R.id.seller_item_shop).equals(Arrays.asList(HKZL, TAIDONG, CHENGYANG, HUANGDAO)));
        pick(menu, 0, 2);                                              // 市北区
        // The district filter leaves only TAIDONG, and the first tab's title now shows the
        // district chosen.
        waitUntil(() -> rows(rv, R.id.seller_item_shop).equals(Arrays.asList(TAIDONG)));
        assertEquals("市北区", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());

        // the network drops and comes back: the list reloads its first page
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is kept so it can be restored after the simulated loss.
        NetworkInfo on = cm.getActiveNetworkInfo();
        // Polls until the list's screen has registered a network callback; before that the loss
        // below would reach no one.
        waitUntil(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        shadowOf(cm).setActiveNetworkInfo(null);
        // Loss is simulated by clearing the active network and calling onLost on every registered
        // callback.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onLost(ShadowNetwork.newInstance(1));
        // A copy of store 2 is added while offline. After reconnection the district filter, still
        // set, matches two stores, TAIDONG and the new one.
        addStore(2, 200, "洗车会员(台东二店)");
        shadowOf(cm).setActiveNetworkInfo(on);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(ShadowNetwork.newInstance(1));
        // Two rows prove that the first page was reloaded with the filter kept.
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 2);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick(); // a row opens its details
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its Seller.Sellers under "seller".
        assertEquals(TAIDONG, ((Seller.Sellers) next.getSerializableExtra("seller")).getMerName());
    }

    @Test
    public void detailsServicesReviewsFavouriteCallNavigateAndBuy() throws Exception {
        User u = login("13900000702");
        // seller(1) takes store 1 from GetStoreList, as the list would pass it.
        DetailsActivity d = details(seller(1));
        RecyclerView services = d.findViewById(R.id.details_server), evals = d.findViewById(R.id.details_eval);
        waitUntil(() -> rows(services, R.id.details_server_title).size() == 3);
        // Not yet a favourite: the icon is R.mipmap.shoucang1, and after favouriting it is
        // R.mipmap.shoucang2.
        assertEquals(R.mipmap.shoucang1, shadowOf(((ImageView) d.findViewById(R.id.details_sc)).getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("￥30.0", "￥50.0", "￥68.0"), rows(services, R.id.details_server_price));
        // The two seeded reviews of this store, in the order the server returns them.
        assertEquals(Arrays.asList("内饰清洁不错", "洗得很干净, 速度快"), rows(evals, R.id.eval_item_content));
        assertEquals("车身外部清洗维护", text(d, R.id.details_content));
        services.findViewHolderForAdapterPosition(2).itemView.performClick();   // the second service
        assertEquals("车内清洁-五座桥车", text(d, R.id.details_content));
        assertEquals("￥50.0", text(d, R.id.details_price));
        d.findViewById(R.id.details_pay).performClick();
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the chosen service's bean, whose SerCode is 102.
        assertEquals(102, ((SellerDetails.JsonDataBean.MerSerListBean) pay.getSerializableExtra("bean")).getSerCode());

        d.findViewById(R.id.details_sc).performClick();                       // favourite, then unfavourite
        waitUntil(() -> "收藏商家成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.mipmap.shoucang2, shadowOf(((ImageView) d.findViewById(R.id.details_sc)).getDrawable()).getCreatedFromResId());
        // favourites(u) reads the server's list, so this checks the request was stored, not only
        // the icon.
        assertEquals(1, favourites(u).size());
        d.findViewById(R.id.details_sc).performClick();
        waitUntil(() -> "取消商家收藏".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, favourites(u).size());

        d.findViewById(R.id.details_call).performClick();
        // The call first asks for confirmation; btn_neg is the button after which the dial intent
        // is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with the store's phone number as a tel: URI.
        assertEquals("tel:0532-80000001", dial.getDataString());

        d.findViewById(R.id.details_gps).performClick();                      // no map app: the web page
        Dialog gps = ShadowDialog.getLatestDialog();
        // No map app is installed, so its option is hidden and only the web page is offered.
        assertEquals(View.GONE, gps.findViewById(R.id.gps_gaode).getVisibility());
        gps.findViewById(R.id.gps_html).performClick();
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().startsWith("https://uri.amap.com/navigation?from="));
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // With a package of that name installed, the dialog's app option opens an androidamap
        // route URI to the store's coordinates.
        shadowOf(d.getPackageManager()).installPackage(gaode);
        d.findViewById(R.id.details_gps).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gps_gaode).performClick();
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().startsWith("androidamap://route?sourceApplication=amap&dlat=36.0671&dlon=120.3826"));

        // a merchant that sells nothing: buying is refused
        ((SellerDetails.JsonDataBean) ReflectionHelpers.callInstanceMethod(db(), "store",
                ReflectionHelpers.ClassParameter.from(int.class, 3))).getMerSerList().clear();
        // Before this, store 3's service list was emptied through the server db's store(int)
        // method, so its details reply carries no services.
        DetailsActivity empty = details(seller(3));
        waitUntil(() -> ((ImageView) empty.findViewById(R.id.details_sc)).getDrawable() != null);  // the reply came
        empty.findViewById(R.id.details_pay).performClick();
        assertEquals("商家当前无服务出售", ShadowToast.getTextOfLatestToast());
        // Buying is refused locally: no activity is started.
        assertEquals(null, shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void storePageAndAllReviewsPaged() throws Exception {
        login("13900000703");
        List<SellerDetails.JsonDataBean.MerComListBean> comments = ReflectionHelpers.getField(db(), "comments");
        for (int i = 1; i <= 12; i++) {
            // Each added review is a deep copy made by a Gson round trip, so setCommentContent
            // does not rename the seeded one. With the 2 seeded reviews this gives 14.
            SellerDetails.JsonDataBean.MerComListBean c = new Gson().fromJson(new Gson().toJson(comments.get(0)), SellerDetails.JsonDataBean.MerComListBean.class);
            c.setCommentContent("评价" + i);
            comments.add(c);
        }
        DetailsActivity d = details(seller(1));
        // The details screen shows only 3 reviews, however many exist.
        waitUntil(() -> rows(d.findViewById(R.id.details_eval), R.id.eval_item_content).size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.details_store).performClick();                     // the store page
        // StoreActivity is built from the intent the store button started.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HKZL, text(store, R.id.store_shop));
        assertEquals("洗车服务", text(store, R.id.store_type));
        // store_flex holds two child views for this store.
        assertEquals(2, ((ViewGroup) store.findViewById(R.id.store_flex)).getChildCount());
        store.findViewById(R.id.store_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertEquals("tel:0532-80000001", shadowOf(store).getNextStartedActivity().getDataString());

        // The link's text includes the total, 14, so it is found by its exact text.
        findText(d.getWindow().getDecorView(), "查看全部评价( 14 )").performClick();   // all reviews
        Intent all = shadowOf(d).getNextStartedActivity();
        // The jump extra makes StoreActivity open on page 1 of its pager, the reviews.
        assertTrue(all.getBooleanExtra("jump", false));
        StoreActivity reviews = Robolectric.buildActivity(StoreActivity.class, all).setup().get();
        assertEquals(1, ((ViewPager) reviews.findViewById(R.id.store_viewpager)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView rv = reviews.findViewById(R.id.store_eval_recycleview);
        waitUntil(() -> rows(rv, R.id.eval_item_content).size() == 10);
        // The last added review comes first.
        assertEquals("评价12", rows(rv, R.id.eval_item_content).get(0));       // newest first
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv, R.id.eval_item_content).size() == 14);
        // The fourteenth row is the oldest seeded review.
        assertEquals("洗得很干净, 速度快", rows(rv, R.id.eval_item_content).get(13));
        rv.scrollBy(0, -100000);
        // Pulling down reloads page 0, back to 10 rows.
        pull(reviews.findViewById(R.id.store_eval_smart), 10, 400);
        waitUntil(() -> rows(rv, R.id.eval_item_content).size() == 10);
    }

    @Test
    public void mapShowsNearbyStoresAsMarkersAndCards() throws Exception {
        login("13900000704");
        fix();
        SellerMapActivity a = Robolectric.buildActivity(SellerMapActivity.class).setup().get();
        final MapView map = a.findViewById(R.id.seller_mapview);
        // The SDK only reports the position after waitFix sends the GPS location.
        waitFix(() -> map.getMap().getMapScreenMarkers().size() == 7);          // own position and 6 stores
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        // Marker 0 is the own position, near the set latitude of 36.1043, checked within 0.01.
        assertEquals(36.107, markers.get(0).getPosition().latitude, 0.01);
        assertEquals(LAOSHAN, markers.get(1).getTitle());                        // nearest first
        ViewPager cards = a.findViewById(R.id.seller_map_viewpager);
        assertEquals(LAOSHAN, text(cards.getChildAt(0), R.id.map_item_shopname));
        shadowOf(Looper.getMainLooper()).idle();                                 // laid out: the card strip leaves the map visible
        // After layout the card strip and the relative layout are each shorter than the map.
        assertTrue(cards.getHeight() < map.getHeight() && a.findViewById(R.id.seller_map_relative).getHeight() < map.getHeight());
        int[] pager = new int[2], last = new int[2];
        View distance = cards.getChildAt(0).findViewById(R.id.map_item_distance);
        cards.getLocationInWindow(pager);
        distance.getLocationInWindow(last);
        // The distance text lies inside the pager's vertical bounds, so the card is not cut off at
        // the bottom.
        assertTrue(distance.getHeight() > 0 && last[1] >= pager[1] && last[1] + distance.getHeight() <= pager[1] + cards.getHeight());

        // onMarkerClick is called directly. Marker 0 is the own position and stores start at
        // marker 1, so marker 3 selects card 2.
        a.onMarkerClick(markers.get(3));                                          // the map reports a tap on a marker
        assertEquals(2, cards.getCurrentItem());
        String name = markers.get(3).getTitle();
        // The marker's info window is taken as the map view's last child.
        View window = map.getChildAt(map.getChildCount() - 1);                   // its info window: navigate
        assertTrue(findText(window, name) != null);
        window.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gps_html).performClick();
        // The web navigation URL carries the store name before "&mode=car".
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("," + name + "&mode=car"));

        shadowOf(Looper.getMainLooper()).idle();
        View card = null;                                                        // its card opens the details
        // Cards are matched by name, because the pager's children need not follow its item order.
        for (int i = 0; i < cards.getChildCount(); i++) if (name.equals(text(cards.getChildAt(i), R.id.map_item_shopname))) card = cards.getChildAt(i);
        card.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, ((Seller.Sellers) next.getSerializableExtra("seller")).getMerName());
    }

    @Test
    public void mapWithLocationRefusedOffersTheSettings() throws Exception {
        login("13900000705");
        SellerMapActivity a = Robolectric.buildActivity(SellerMapActivity.class).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        // The permission answer is faked: both location permissions come back with result -1,
        // PERMISSION_DENIED.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1});
        // Delivering the answer makes the screen show its explaining dialog.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, answer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("打开定位功能需要开启权限，点击确定开启", text(dialog.findViewById(R.id.txt_msg)));
        dialog.findViewById(R.id.btn_neg).performClick();
        // Confirming opens the app's system settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // With the permissions refused, the map gets no markers.
        assertEquals(0, ((MapView) a.findViewById(R.id.seller_mapview)).getMap().getMapScreenMarkers().size());
    }

    @Test
    public void favouriteMerchantsPagedEachOpeningItsDetails() throws Exception {
        User u = login("13900000706");
        ActivityController<MyScActivity> c = Robolectric.buildActivity(MyScActivity.class).setup();
        MyScActivity a = c.get();
        final RecyclerView rv = a.findViewById(R.id.sc_recycleview);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> NetUtils.client().dispatcher().runningCallsCount() == 0 && rv.getAdapter().getItemViewType(0) != 0);   // none yet: the empty view (set before the reply)
        // The 12 stores and favourites are added after the first, empty load, so only a reload can
        // show them.
        for (int i = 1; i <= 6; i++) addStore(3, 100 + i, "新店" + i);
        for (int code : new int[]{1, 2, 3, 4, 5, 6, 101, 102, 103, 104, 105, 106})
            api("Merchant/AddFavouriteMerchant", "{\"MerCode\":" + code + ",\"Account_Id\":\"" + u.getAccount_Id() + "\"}");
        c.pause().resume();                                                      // back on the screen: reloaded
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 10);
        // HKZL, MerCode 1, is the first favourite and fills the first row.
        assertEquals(HKZL, rows(rv, R.id.seller_item_shop).get(0));
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 12);
        // Back at the top and laid out, so position 1 has a bound view holder to click.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 holds the second favourite, TAIDONG.
        assertEquals(TAIDONG, ((Seller.Sellers) next.getSerializableExtra("seller")).getMerName());
    }

    @Test
    public void favouritesFailingToLoadKeepTheirPageAndShowNoStaleRows() throws Exception {
        User u = login("13900000706");
        for (int i = 1; i <= 6; i++) addStore(3, 100 + i, "新店" + i);
        for (int code : new int[]{1, 2, 3, 4, 5, 6, 101, 102, 103, 104, 105, 106})
            api("Merchant/AddFavouriteMerchant", "{\"MerCode\":" + code + ",\"Account_Id\":\"" + u.getAccount_Id() + "\"}");
        ActivityController<MyScActivity> c = Robolectric.buildActivity(MyScActivity.class).setup();
        final RecyclerView rv = c.get().findViewById(R.id.sc_recycleview);
        // Here the favourites exist before the screen opens, so the first load already fills a
        // page.
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 10);
        // JobBase's loadMoreOfflineThenAgain is called with the condition that the list reaches
        // all 12 rows.
        loadMoreOfflineThenAgain(rv, () -> rows(rv, R.id.seller_item_shop).size() == 12);

        offline();
        c.pause().resume();                                                     // reloading: the old rows go at once
        rv.scrollBy(0, -100000);
        // Right after the offline reload only one child is left, a view of type 0x555, instead of
        // the 12 rows.
        assertEquals(1, rv.getChildCount());
        assertEquals(0x555, rv.getChildViewHolder(rv.getChildAt(0)).getItemViewType());
    }

    @Test
    public void joinAsMerchantChecksTheForm() throws Exception {
        login("13900000707");
        SellerAdvActivity adv = Robolectric.buildActivity(SellerAdvActivity.class).setup().get();
        // The jump button starts SellerActivity and finishes the advert screen.
        adv.findViewById(R.id.seller_adv_jump).performClick();
        Intent next = shadowOf(adv).getNextStartedActivity();
        assertTrue(adv.isFinishing());
        SellerActivity a = Robolectric.buildActivity(SellerActivity.class, next).setup().get();
        ((EditText) a.findViewById(R.id.seller_name)).setText("王老板");
        ((EditText) a.findViewById(R.id.seller_phone)).setText("13912345678");
        a.findViewById(R.id.seller_submit).performClick();                     // no address
        assertEquals("所填选项不能为空!!!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.seller_address)).setText("崂山区海尔路1号");
        ((EditText) a.findViewById(R.id.seller_phone)).setText("1391234567");
        a.findViewById(R.id.seller_submit).performClick();                     // a wrong phone number
        // A 10-digit number is refused with this toast.
        assertEquals("手机号格式不正确!!!", ShadowToast.getTextOfLatestToast());
        // The server's recorded settles stay empty, because both refused submissions never reached
        // it.
        List<?> settles = ReflectionHelpers.getField(db(), "settles");
        assertEquals(0, settles.size());
        ((EditText) a.findViewById(R.id.seller_phone)).setText("13912345678");
        a.findViewById(R.id.seller_submit).performClick();
        // A valid form produces one settle on the server and a confirming dialog.
        waitUntil(() -> settles.size() == 1 && ShadowDialog.getLatestDialog() != null);
        assertEquals("崂山区海尔路1号", ReflectionHelpers.getField(settles.get(0), "Address"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("客服将在24小时内联系您", text(done.findViewById(R.id.txt_msg)));
        done.findViewById(R.id.btn_neg).performClick();
        // Closing the dialog finishes the form.
        assertTrue(a.isFinishing());
    }

    @Test
    public void merchantsAndReviewsOfflineThenTheSamePageAgain() throws Exception {
        login("13900000706");
        for (int i = 1; i <= 6; i++) addStore(3, 100 + i, "新店" + i);   // 12 stores: two pages
        MisaLorMainActivity main = main();
        main.findViewById(R.id.seller_bottom_layout).performClick();
        idle();
        ViewGroup menu = main.findViewById(R.id.dropDownMenu);
        final RecyclerView rv = find(menu, RecyclerView.class);
        waitUntil(() -> rows(rv, R.id.seller_item_shop).size() == 10);
        loadMoreOfflineThenAgain(rv, () -> rows(rv, R.id.seller_item_shop).size() == 12);
        // Store 1 is fetched while online and reused below to open its reviews.
        Seller.Sellers first = seller(1);
        // The server refuses the list request. A short scroll up and then down to the end asks for
        // the next page, and the refresh layout's spinner must stop anyway.
        refuse("Merchant/GetStoreList");                               // a refused page ends its spinner too
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        settle();
        assertFalse(spinning((ViewGroup) rv.getParent()));
        offline();
        ShadowToast.reset();
        pick(menu, 2, 2);                                              // another order: the list empties while it asks
        waitUntil(() -> "当前无网络".equals(ShadowToast.getTextOfLatestToast()));
        rv.scrollBy(0, -100000);                                       // and the user scrolls what it shows
        assertEquals(0, rows(rv, R.id.seller_item_shop).size());
        online();

        List<SellerDetails.JsonDataBean.MerComListBean> comments = ReflectionHelpers.getField(db(), "comments");
        // The same comment object is added 12 times, so 2 seeded plus 12 make 14 reviews, two
        // pages of 10.
        for (int i = 1; i <= 12; i++) comments.add(comments.get(0));   // 14 reviews: two pages
        // jump=true opens StoreActivity directly on its reviews page for store 1.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class)
                .putExtra("seller", first).putExtra("jump", true)).setup().get();
        idle();
        final RecyclerView reviews = store.findViewById(R.id.store_eval_recycleview);
        waitUntil(() -> rows(reviews, R.id.eval_item_content).size() == 10);
        loadMoreOfflineThenAgain(reviews, () -> rows(reviews, R.id.eval_item_content).size() == 14);
        offline();
        ShadowToast.reset();
        reviews.scrollBy(0, -100000);
        pull(store.findViewById(R.id.store_eval_smart), 10, 400);     // pull to refresh: the list empties while it asks
        waitUntil(() -> "当前无网络".equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh must stop the spinner as well as empty the list.
        assertFalse(spinning(store.findViewById(R.id.store_eval_smart)));
        reviews.scrollBy(0, 100000);
        assertEquals(0, rows(reviews, R.id.eval_item_content).size());
    }

    // ---- helpers
    /** Grants the location permissions; the device's GPS will have a fix in Laoshan (see waitFix). */
    private void fix() throws Exception {
        // The Location has 5 m accuracy and a "satellites" extra of 8. It is only stored in gpsFix
        // here; waitFix sends it once a client listens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(36.1043);
        l.setLongitude(120.4645);
        l.setAltitude(30);
        l.setAccuracy(5);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        l.setExtras(extras);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        gpsFix = l;
    }

    /**
     * Null until fix() runs, and waitFix sends it as soon as any GPS listener exists, so fix()
     * must be called before waitFix.
     */
    private Location gpsFix;
    /**
     * Listeners already seen, kept across waitFix calls, so a client that registers during a later
     * wait counts as new.
     */
    private final Set<Object> gpsUsers = new HashSet<>();

    /**
     * Waits (clock stopped) until a new AMap client listens to the GPS, then gives the fix and lets the clock run
     * until the condition holds: the SDK's threads act on delayed messages, and a client times out if the clock
     * runs before it listens.
     */
    private void waitFix(Callable<Boolean> condition) throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        long end = System.currentTimeMillis() + 120000;   // the SDK takes its time on a busy machine
        while (!condition.call() && System.currentTimeMillis() < end) {
            // A listener not seen before is recorded, and that round the clock stays stopped. For
            // example, the first round with a new client only adds it, and the next round advances
            // 500 ms.
            if (!gpsUsers.containsAll(shadowOf(lm).getLocationUpdateListeners())) {
                gpsUsers.addAll(shadowOf(lm).getLocationUpdateListeners());
            } else if (!gpsUsers.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            if (!gpsUsers.isEmpty()) {                                  // the GPS keeps reporting its fix
                gpsFix.setTime(ShadowSystem.currentTimeMillis());
                // Each round stamps the position with the shadow clock's time and delivers it
                // again, so it stays current while the clock runs.
                shadowOf(lm).simulateLocation(gpsFix);
            }
            // Runs the main-looper tasks now due; the 20 ms sleep gives the SDK's own threads time
            // to act.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After 120 seconds of real time the condition is checked once more, so a timeout fails
        // here.
        assertTrue(condition.call());
    }

    private Object db() {
        // The local server's data, read through its private field "db".
        return ReflectionHelpers.getField(server, "db");
    }

    /** Adds a copy of a seeded store under a new code and name. */
    private void addStore(int from, int code, String name) {
        List<SellerDetails.JsonDataBean> stores = ReflectionHelpers.getField(db(), "stores");
        Gson g = new Gson();
        // Iterates over a snapshot, since the copies are added to the same list. Each copy of a
        // store with MerCode from is a Gson deep copy that gets the new code and name.
        for (SellerDetails.JsonDataBean s : new ArrayList<>(stores)) {
            if (s.getMerCode() != from) continue;
            SellerDetails.JsonDataBean c = g.fromJson(g.toJson(s), SellerDetails.JsonDataBean.class);
            c.setMerCode(code);
            c.setMerName(name);
            stores.add(c);
        }
    }

    /** A store as the merchants list hands it to DetailsActivity. */
    private Seller.Sellers seller(int merCode) throws Exception {
        // Searches GetStoreList's default order for the given MerCode; null when no such store is
        // listed.
        for (JsonElement e : api("Merchant/GetStoreList", "{\"City\":\"青岛市\",\"DefaultSort\":1}").getAsJsonArray("JsonData")) {
            Seller.Sellers s = new Gson().fromJson(e, Seller.Sellers.class);
            if (s.getMerCode() == merCode) return s;
        }
        return null;
    }

    private static DetailsActivity details(Seller.Sellers s) {
        // Opens DetailsActivity with the store under "seller", as a list row does.
        return Robolectric.buildActivity(DetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("seller", s)).setup().get();
    }

    private List<?> favourites(User u) throws Exception {
        JsonObject r = api("Merchant/GetFavouriteMerchant", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}");
        // Gson turns the reply's JsonData array into a raw List, used here only for its size.
        return new Gson().fromJson(r.getAsJsonArray("JsonData"), List.class);
    }

    /** Opens filter tab {@code tab} of the DropDownMenu and picks row {@code row} of its popup. */
    private static void pick(ViewGroup menu, int tab, int row) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(tab).performClick();
        // Idles so the popup for that tab is shown before a row is picked.
        shadowOf(Looper.getMainLooper()).idle();
        if (tab == 1) {
            // Tab 1's popup is a RecyclerView; the row is clicked on its bound view holder.
            RecyclerView content = menu.findViewById(R.id.seller_shop_content);
            content.findViewHolderForAdapterPosition(row).itemView.performClick();
        } else {
            // Tabs 0 and 2 use ListViews found by position in the menu's third child: child 0 for
            // tab 0 and child 2 for tab 2. The item click gets a view built by the adapter for
            // that row.
            ListView lv = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(tab == 0 ? 0 : 2);
            lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        }
    }

    /** The text each data row of the list shows in view {@code id}. */
    private static List<String> rows(RecyclerView rv, int id) {
        RecyclerView.Adapter a = rv.getAdapter();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Only view type 0 counts as a data row; other types, such as 0x555, are skipped.
            if (a.getItemViewType(i) != 0) continue;
            // Every data row is bound into a fresh holder, so rows that are not laid out are read
            // too.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, 0);
            a.bindViewHolder(h, i);
            l.add(text(h.itemView, id));
        }
        return l;
    }

    /** A finger drags from y {@code from} to y {@code to} over the view. */
    private static void pull(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Down at from, a 20 px move, a move to `to`, then up, each event 20 ms after the last.
        // For example pull(v, 10, 400) sends y 10, 30, 400 and 400.
        float[] ys = {from, from + 20, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static double km(String s) {
        // Strips "km" and parses the rest, so "3.2km" gives 3.2.
        return Double.parseDouble(s.replace("km", ""));
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View v, int id) {
        return text(v.findViewById(id));
    }

    private static String text(View v) {
        // The view must be a TextView, otherwise the cast throws.
        return ((TextView) v).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> c) {
        // Depth-first, returns the first view of class c, the root included, or null.
        if (c.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c);
                if (t != null) return t;
            }
        return null;
    }

    /** The view showing exactly this text. */
    private static View findText(View v, String text) {
        // Depth-first, returns the first TextView whose whole text equals text, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
