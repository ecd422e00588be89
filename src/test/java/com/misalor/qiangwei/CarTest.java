/*
 * Drives the car screens under Robolectric against the stub server, seeding cars through the
 * server's API and checking both what the screens show and what the server then stores. Helpers
 * act for the user: they lay lists out so rows exist, touch a side bar's letter, set dates and
 * wheels in the latest dialog, and click rows. Moves between screens are done by hand: next reads
 * the intent the last activity started, checks its class and starts that activity from a
 * marshalled copy; back checks the finished activity's result code and hands its result to the
 * caller. Every test logs in first, so a stored user exists before any screen starts.
 */
package com.misalor.qiangwei;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.misalor.JobBase;
import com.misalor.bean.Car;
import com.misalor.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: my cars, adding and editing a car, picking a brand, model or city. */
public class CarTest extends JobBase {

    /** Lays the list out and returns the row at that adapter position. */
    static View row(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a row
        // that falls below 6000px gives a NullPointerException here.
        layout(rv, 6000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void layout(View v, int h) {
        // Width is fixed at 480; only the height varies, which decides how many rows are bound.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, h);
    }

    /** Touches the side bar's letter (0 = A) and returns the first row the list then shows. */
    static int touchLetter(Activity a, int barId, RecyclerView rv, int letter) {
        View bar = a.findViewById(barId);
        // The 520px height and the formula below assume 26 letter slots of height item, centred in
        // the bar.
        bar.layout(0, 0, 100, 520);
        // Slot height is the smaller of an even split (20px) and 1.6 × 12dp; at density 1 that is
        // min(20, 19.2) = 19.2.
        float item = Math.min(520 / 26f, 12 * bar.getResources().getDisplayMetrics().density * 1.6f);
        // Touches the middle of the letter's slot near the bar's right edge: at density 1, letter
        // 5 (F) gives y = (520 − 499.2) / 2 + 19.2 × 5.5 = 10.4 + 105.6 = 116.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 95, (520 - item * 26) / 2 + item * (letter + 0.5f), 0));
        // A 100px-tall list shows only a few rows, so the first visible position is where the jump
        // landed.
        layout(rv, 100);
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sets the date in the open DatePickerDialog and presses its OK. */
    static void pickDate(int y, int m, int d) {
        DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so m = 5 (May) is passed as 4.
        dlg.updateDate(y, m - 1, d);
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the open SinglePicker's wheel to index and presses 确定. */
    static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Relies on the dialog's layout: a LinearLayout whose child 1 is the wheel and whose child
        // 0 is a bar with the confirm button as its child 1.
        LinearLayout root = (LinearLayout) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(1)).setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    /** Clicks a row of the RecyclerView shown in the latest (bottom) dialog. */
    static void pickInPopup(int pos) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The bottom sheet's container holds the list as its first child; row lays it out so the
        // row exists to click.
        row((RecyclerView) ((ViewGroup) d.findViewById(android.support.design.R.id.design_bottom_sheet)).getChildAt(0), pos).performClick();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> c) {
        // getNextStartedActivity consumes the recorded intent, so each call checks the next screen
        // started, not the same one twice.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Started from a parcelled copy, so the new activity reads its extras as it would after
        // the system delivers them.
        return start(c, parcel(i));
    }

    /** The intent as the system hands it over: marshalled, so its extras are copies. */
    static Intent parcel(Intent i) {
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        // Rewinds to the start before reading; without it createFromParcel would read past what
        // was written.
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    /** Hands the finished activity's result to its caller. */
    static Intent back(Activity from, Activity to, int code) {
        // The activity must have called finish and set this result code; otherwise the test fails
        // here.
        assertTrue(from.isFinishing());
        assertEquals(code, shadowOf(from).getResultCode());
        Intent data = parcel(shadowOf(from).getResultIntent());
        // Delivers the result to the caller's onActivityResult, matched by the intent that started
        // the finished activity.
        shadowOf(to).receiveResult(from.getIntent(), code, data);
        return data;
    }

    JsonArray cars(User u) throws Exception {
        // Reads the cars from the server directly, without going through the app, so the checks
        // see what was stored.
        return api("MyCar/GetCarList", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}").getAsJsonArray("JsonData");
    }

    void addCar(User u, String brand, String type, String plate) throws Exception {
        // Province and mileage are always 鲁 and 3 here; the tests below check that 鲁 is shown.
        api("MyCar/AddCarInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\",\"CarBrand\":\"" + brand + "\",\"CarType\":\"" + type
                + "\",\"Province\":\"鲁\",\"Mileage\":\"3\",\"PlateNumber\":\"" + plate + "\"}");
    }

    @Test
    public void myCarsSetDefaultAndDelete() throws Exception {
        User u = login("13900000001");
        addCar(u, "大众", "速腾", "A11111");
        addCar(u, "丰田", "卡罗拉", "B22222");
        final MyWdacActivity wdac = start(MyWdacActivity.class, new Intent());
        // The first page shows the first car added; waiting on its plate ensures the list reply
        // has been handled.
        waitUntil(() -> text(wdac, R.id.wdac_num).equals("A11111"));
        assertEquals("大众", text(wdac, R.id.wdac_carname));
        assertEquals("鲁", text(wdac, R.id.wdac_city_text));
        // One indicator dot per car.
        assertEquals(2, ((ViewGroup) wdac.findViewById(R.id.wdac_indicator)).getChildCount());
        ((android.support.v4.view.ViewPager) wdac.findViewById(R.id.wdac_viewpager)).setCurrentItem(1);
        assertEquals("B22222", text(wdac, R.id.wdac_num));
        assertEquals("卡罗拉", text(wdac, R.id.wdac_type));

        wdac.findViewById(R.id.wdac_goods).performClick();
        final WdacDetailsActivity details = next(wdac, WdacDetailsActivity.class);
        final RecyclerView rv = details.findViewById(R.id.wdac_details_recycle);
        // The first row is the default car.
        assertEquals("已设为默认", text(row(rv, 0), R.id.wdac_details_item_default));
        row(rv, 1).findViewById(R.id.wdac_details_item_default).performClick();
        // The new default moves to row 0 before the server's reply, checked with no wait.
        assertEquals("丰田", text(row(rv, 0), R.id.wdac_details_item_title));
        // The server lists the default first, so B22222 at index 0 means the change was stored.
        waitUntil(() -> cars(u).get(0).getAsJsonObject().get("PlateNumber").getAsString().equals("B22222"));
        assertEquals(0, cars(u).get(1).getAsJsonObject().get("IsDefaultFav").getAsInt());

        row(rv, 1).findViewById(R.id.wdac_details_item_delete).performClick();
        // In this app's confirm dialog btn_neg is the button that goes ahead with the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, cars(u).size());
        assertEquals("B22222", cars(u).get(0).getAsJsonObject().get("PlateNumber").getAsString());

        details.onBackPressed();
        // Going back returns result code 274, which makes the car screen reload; it then shows
        // only the remaining car.
        back(details, wdac, 274);
        assertEquals("B22222", text(wdac, R.id.wdac_num));
        assertEquals("丰田", text(wdac, R.id.wdac_carname));
        assertEquals(1, ((ViewGroup) wdac.findViewById(R.id.wdac_indicator)).getChildCount());
    }

    @Test
    public void addCarByLetterThenModel() throws Exception {
        User u = login("13900000001");
        MyWdacActivity wdac = start(MyWdacActivity.class, new Intent());
        // With no cars the empty view shows, and its visibility signals that the list reply was
        // handled.
        waitUntil(() -> wdac.findViewById(R.id.wdac_emptyview).getVisibility() == View.VISIBLE);
        wdac.findViewById(R.id.wdac_goods).performClick();
        WdacDetailsActivity details = next(wdac, WdacDetailsActivity.class);
        details.findViewById(R.id.wdac_details_addcar).performClick();
        final CarAddActivity add = next(details, CarAddActivity.class);
        final RecyclerView brands = add.findViewById(R.id.car_add_recycle);
        // 14 rows appear once the brand list has loaded.
        waitUntil(() -> brands.getAdapter().getItemCount() == 14);

        // the side bar's letter F scrolls the list to the first brand under F
        assertEquals(8, touchLetter(add, R.id.car_add_sidebar, brands, 5));
        assertEquals("丰田", text(row(brands, 8), R.id.tv_name));

        row(brands, 8).performClick();
        final RecyclerView types = add.findViewById(R.id.car_add_recycle_type);
        // Clicking a brand loads its models: 4 rows for this brand.
        waitUntil(() -> types.getAdapter().getItemCount() == 4);
        assertEquals("广汽丰田", text(row(types, 2), R.id.tv_index));
        // Clicking this row saves a car with type 凯美瑞 and closes the screen, returning result code
        // 274.
        row(types, 2).performClick();
        waitUntil(add::isFinishing);
        back(add, details, 274);
        JsonArray l = cars(u);
        assertEquals(1, l.size());
        assertEquals("凯美瑞", l.get(0).getAsJsonObject().get("CarType").getAsString());
        // The first car a user adds becomes the default.
        assertEquals(1, l.get(0).getAsJsonObject().get("IsDefaultFav").getAsInt());
        RecyclerView rv = details.findViewById(R.id.wdac_details_recycle);
        assertEquals("丰田", text(row(rv, 0), R.id.wdac_details_item_title));
        details.onBackPressed();
        back(details, wdac, 274);
        assertEquals("丰田", text(wdac, R.id.wdac_carname));
        assertEquals("凯美瑞", text(wdac, R.id.wdac_type));
    }

    @Test
    public void typeListEmptiesWhenTheServerRefusesABrand() throws Exception {
        login("13900000001");
        final CarAddActivity add = Robolectric.buildActivity(CarAddActivity.class).setup().get();
        final RecyclerView brands = add.findViewById(R.id.car_add_recycle);
        waitUntil(() -> brands.getAdapter().getItemCount() == 14);
        final RecyclerView types = add.findViewById(R.id.car_add_recycle_type);
        row(brands, 8).performClick();
        waitUntil(() -> types.getAdapter().getItemCount() == 4);
        // Laid out now, so the list has child views from the previous brand before the refusal.
        layout(types, 6000);
        // With the route removed, the server answers the next model request with a failure and no
        // data.
        refuse("MyCar/GetCarTypeDropTList");
        row(brands, 9).performClick();
        settle();
        // A 100ms frame lets the list lay out again, so its child count reflects the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));      // a frame: the list shows what it holds
        // No rows: after a refused request the list is cleared rather than left showing the
        // previous brand's models.
        assertEquals(0, types.getChildCount());
    }

    @Test
    public void pickBrandFromHotListAndModel() throws Exception {
        login("13900000001");
        final CarNameActivity name = start(CarNameActivity.class, new Intent());
        final RecyclerView brands = name.findViewById(R.id.car_name_recycle);
        waitUntil(() -> brands.getAdapter().getItemCount() == 14);
        // Row 0 is a header whose child 1 holds the 6 popular brands.
        ViewGroup hot = (ViewGroup) ((ViewGroup) row(brands, 0)).getChildAt(1);
        assertEquals(6, hot.getChildCount());
        final RecyclerView types = name.findViewById(R.id.car_type_recycle);
        hot.getChildAt(2).performClick(); // 本田: 4 models
        waitUntil(() -> types.getAdapter().getItemCount() == 4);
        hot.getChildAt(3).performClick(); // 宝马: the list holds its 3 models only
        // Picking a second brand replaces the list with its 3 models instead of adding to the
        // first brand's 4.
        waitUntil(() -> types.getAdapter().getItemCount() == 3);
        row(types, 1).performClick();
        assertTrue(name.isFinishing());
        // The result joins brand and model with '@'.
        assertEquals("宝马@5系", shadowOf(name).getResultIntent().getStringExtra("carname"));

        // Given a brand in the carname extra, this screen lists that brand's models.
        final CarTypeActivity type = start(CarTypeActivity.class, new Intent().putExtra("carname", "大众"));
        final RecyclerView rv = type.findViewById(R.id.car_type_recycle);
        waitUntil(() -> rv.getAdapter().getItemCount() == 6);
        row(rv, 4).performClick();
        assertEquals(CarTypeActivity.CAR_TYPE_REUESTCODE, shadowOf(type).getResultCode());
        assertEquals("帕萨特", shadowOf(type).getResultIntent().getStringExtra("cartype"));
    }

    @Test
    public void editCar() throws Exception {
        User u = login("13900000001");
        addCar(u, "大众", "速腾", "A11111");
        final MyWdacActivity wdac = start(MyWdacActivity.class, new Intent());
        waitUntil(() -> text(wdac, R.id.wdac_num).equals("A11111"));
        wdac.findViewById(R.id.wdac_kilo).performClick();
        final WdacEditActivity edit = next(wdac, WdacEditActivity.class);
        assertEquals("鲁", text(edit, R.id.wdac_edit_province));

        edit.findViewById(R.id.wdac_edit_province).performClick();
        // Row 1 of the province popup is 京.
        pickInPopup(1);
        assertEquals("京", text(edit, R.id.wdac_edit_province));
        ((EditText) edit.findViewById(R.id.wdac_edit_plate)).setText("C33333");
        ((EditText) edit.findViewById(R.id.wdac_edit_kilo)).setText(""); // cleared
        edit.findViewById(R.id.wdac_edit_year).performClick();
        // Only the year of this date is kept, as "2020", while the next date is kept whole as
        // "2021-03-15".
        pickDate(2020, 5, 1);
        edit.findViewById(R.id.wdac_edit_time).performClick();
        pickDate(2021, 3, 15);
        edit.findViewById(R.id.wdac_edit_brand).performClick();
        assertEquals(CarNameActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // The brand screen is not run: its result arrives under request code 1 with "brand@model".
        shadowOf(edit).receiveResult(new Intent(edit, CarNameActivity.class), 1, new Intent().putExtra("carname", "本田@思域"));
        edit.findViewById(R.id.wdac_edit_type).performClick();
        // The model screen receives only the part before '@' of "本田@思域".
        assertEquals("本田", shadowOf(edit).getNextStartedActivity().getStringExtra("carname"));
        shadowOf(edit).receiveResult(new Intent(edit, CarTypeActivity.class), 2, new Intent().putExtra("cartype", "雅阁"));

        edit.findViewById(R.id.wdac_edit_save).performClick();
        waitUntil(edit::isFinishing);
        // A saved edit returns result code 257, after which the car screen shows the edited fields
        // below.
        back(edit, wdac, 257);
        assertEquals("京", text(wdac, R.id.wdac_city_text));
        assertEquals("C33333", text(wdac, R.id.wdac_num));
        assertEquals("本田", text(wdac, R.id.wdac_carname));
        assertEquals("雅阁", text(wdac, R.id.wdac_type));
        assertEquals("2020", text(wdac, R.id.wdac_year_txt));
        assertEquals("2021-03-15", text(wdac, R.id.wdac_time_txt));
        assertEquals("", text(wdac, R.id.wdac_kilo));
        Car.JsonDataBean c = new com.google.gson.Gson().fromJson(cars(u).get(0), Car.JsonDataBean.class);
        // Checks the stored car field by field in one string; the mileage is null because the
        // field was cleared.
        assertEquals("京C33333 本田 雅阁 2020 2021-03-15 null", c.getProvince() + c.getPlateNumber() + " " + c.getCarBrand() + " "
                + c.getCarType() + " " + c.getManufacture() + " " + c.getDepartureTime() + " " + c.getMileage());

        // a car deleted meanwhile: the server's refusal is shown and the screen stays
        wdac.findViewById(R.id.wdac_num).performClick();
        WdacEditActivity again = next(wdac, WdacEditActivity.class);
        // ModifyType 3 on the car's code, sent straight to the server, removes the car while the
        // edit screen is open.
        api("MyCar/ModifyCarInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\",\"CarCode\":" + c.getCarCode() + ",\"ModifyType\":3}");
        again.findViewById(R.id.wdac_edit_save).performClick();
        waitUntil(() -> "车辆不存在".equals(toast()));
        // A refused save leaves the screen open, so the user's edits are not lost.
        assertTrue(!again.isFinishing());
    }

    @Test
    public void pickCity() throws Exception {
        login("13900000001");
        final CityActivity city = start(CityActivity.class, new Intent());
        final RecyclerView rv = city.findViewById(R.id.city_recycle);
        // 71 rows once the cities have loaded, hot-city header included.
        waitUntil(() -> rv.getAdapter().getItemCount() == 71);
        // Letter index 22 is W (0 = A).
        int w = touchLetter(city, R.id.city_sidebar, rv, 22);
        // The first row after the jump is W's index row, so the first W city follows it.
        assertEquals("W", text(row(rv, w), R.id.tv_index));
        row(rv, w + 1).performClick();
        assertEquals("无锡市", shadowOf(city).getResultIntent().getStringExtra("city"));

        final CityActivity hot = start(CityActivity.class, new Intent());
        final RecyclerView hrv = hot.findViewById(R.id.city_recycle);
        waitUntil(() -> hrv.getAdapter().getItemCount() == 71);
        ((ViewGroup) ((ViewGroup) row(hrv, 0)).getChildAt(1)).getChildAt(0).performClick();
        // A hot city returns the same CityCode result code as a city from the list.
        assertEquals(CityActivity.CityCode, shadowOf(hot).getResultCode());
        assertEquals("青岛市", shadowOf(hot).getResultIntent().getStringExtra("city"));
    }
}
