/*
 * Checks the four car reminders (maintenance, driving licence, annual inspection, insurance)
 * through their overview, edit and show screens, and checks what the server stores for each. Every
 * test first calls openOverview, which logs in, adds one car through the API, builds
 * MyRemainActivity and waits for its list. Overview row i stands for reminder type i+1: row 0 is
 * maintenance and row 3 is insurance, which is also how stored picks an entry from the server's
 * list. Tests click through the screens with CarTest's helpers, check the toasts shown for
 * incomplete input, then read the saved record with stored. They return to the overview with
 * reload. Every expected day count comes from days, measured from TODAY.
 */
package com.misalor.qiangwei;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.misalor.JobBase;
import com.misalor.bean.User;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static com.misalor.qiangwei.CarTest.back;
import static com.misalor.qiangwei.CarTest.next;
import static com.misalor.qiangwei.CarTest.pick;
import static com.misalor.qiangwei.CarTest.pickDate;
import static com.misalor.qiangwei.CarTest.row;
import static com.misalor.qiangwei.CarTest.start;
import static com.misalor.qiangwei.CarTest.text;
import static com.misalor.qiangwei.CarTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the four car reminders, from the overview to their show and edit screens. */
public class ReminderTest extends JobBase {
    /**
     * Captured once when the class loads, so the dates typed into pickers and every expected day
     * count are measured from the same day.
     */
    static final LocalDate TODAY = LocalDate.now();
    /**
     * Set by openOverview; stored and save read its account id, so they only work after
     * openOverview has run.
     */
    User u;
    /**
     * Kept so reload can pause and resume the same overview activity, not a new one.
     */
    ActivityController<MyRemainActivity> list;
    MyRemainActivity remain;
    /**
     * The overview's list; row and day read its children by position, 0 to 3.
     */
    RecyclerView rows;

    /** A new user with one car, on the reminders overview. */
    void openOverview() throws Exception {
        u = login("13900000001");
        // Adds the car directly through the API, because the reminders need a car. Its brand,
        // model, province and plate later show up in the maintenance show title, the inspection
        // editor and the insurance show title.
        api("MyCar/AddCarInfo", "{\"Account_Id\":\"" + u.getAccount_Id() + "\",\"CarBrand\":\"大众\",\"CarType\":\"速腾\",\"Province\":\"鲁\",\"PlateNumber\":\"A11111\"}");
        // setup runs create, start and resume, so the first load of the list has already been
        // started here.
        list = Robolectric.buildActivity(MyRemainActivity.class, new Intent()).setup();
        remain = list.get();
        rows = remain.findViewById(R.id.remain_recycle);
        // Loading is asynchronous, hence the wait; all four rows appear even when no reminder is
        // stored, each showing the unset text.
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
    }

    /**
     * The day-count text of overview row i.
     */
    String day(int i) {
        return text(row(rows, i), R.id.item_tip_day);
    }

    /** Comes back to the overview, which reloads in onResume. */
    void reload(final int i, final String text) throws Exception {
        // Pausing and then resuming replays onResume, which fetches again; the wait polls until
        // row i shows the expected text.
        list.pause().resume();
        waitUntil(() -> day(i).equals(text));
    }

    JsonObject stored(int type) throws Exception {
        // Asks for the account's whole reminder list and takes entry type-1. This relies on the
        // server listing one entry per type, in type order starting at 1.
        return api("MyCar/VehicleReminderList", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"}").getAsJsonArray("JsonData").get(type - 1).getAsJsonObject();
    }

    void save(String json) throws Exception {
        // json must be bare members without braces, because it is spliced after the account id.
        // F000000 is the success code the test expects.
        JsonObject r = api("MyCar/AddVehicleReminder", "{\"Account_Id\":\"" + u.getAccount_Id() + "\"," + json + "}");
        assertEquals("F000000", r.get("ResultCode").getAsString());
    }

    static long days(LocalDate d) {
        // Signed count: a past date gives a negative number. For example TODAY.minusDays(3) gives
        // -3, which the insurance row displays as is.
        return ChronoUnit.DAYS.between(TODAY, d);
    }

    @Test
    public void overviewAndDaysLeft() throws Exception {
        openOverview();
        assertEquals("保养提醒", text(row(rows, 0), R.id.item_tip_remind));
        assertEquals("车险提醒", text(row(rows, 3), R.id.item_tip_remind));
        // Before anything is saved, every row shows the unset text.
        for (int i = 0; i < 4; i++) assertEquals("未设置", day(i));
        row(rows, 2).performClick();
        // An unset reminder's row opens its editor directly; once a reminder is saved, the row
        // opens a show screen instead (see the licence row below).
        assertEquals(EditCarYearRemainActivity.class.getName(), shadowOf(remain).getNextStartedActivity().getComponent().getClassName());

        // without its date the server refuses a reminder too
        JsonObject r = api("MyCar/AddVehicleReminder", "{\"Account_Id\":\"" + u.getAccount_Id() + "\",\"ReminderType\":2}");
        assertEquals("请选择日期", r.get("ResultMessage").getAsString());
        // days left: to the expiry date; for maintenance, to the last date plus the frequency, repeated past today
        LocalDate last = TODAY.minusMonths(7).withDayOfMonth(10);
        save("\"ReminderType\":1,\"MaintenanceFrequency\":\"1\",\"TimeDate\":\"" + last + "\"");
        // The licence date is sent with slashes. The show screen displays it exactly as sent,
        // while the overview still counts 100 days.
        save("\"ReminderType\":2,\"TimeDate\":\"" + TODAY.plusDays(100).toString().replace('-', '/') + "\"");
        // An insurance date three days past gives a count of -3 rather than a clamped or hidden
        // value.
        save("\"ReminderType\":4,\"TimeDate\":\"" + TODAY.minusDays(3) + "\"");
        reload(0, "距离下次保养还有" + days(last.plusMonths(9)) + "天");
        assertEquals("距离下次换驾驶证还有100天", day(1));
        // The inspection reminder, never saved, still reads as unset after the reload.
        assertEquals("未设置", day(2));
        assertEquals("车险到期还有-3天", day(3));
        row(rows, 1).performClick();
        CarLicShowActivity show = next(remain, CarLicShowActivity.class);
        assertEquals(TODAY.plusDays(100).toString().replace('-', '/'), text(show, R.id.car_time));
    }

    @Test
    public void maintenanceReminder() throws Exception {
        openOverview();
        row(rows, 0).performClick();
        EditCarRemainActivity edit = next(remain, EditCarRemainActivity.class);
        // With nothing set, saving is refused with the time message first. The time is checked
        // before the frequency.
        edit.findViewById(R.id.carremain_save).performClick();
        assertEquals("请设置保养时间", toast());
        edit.findViewById(R.id.carremain_time_layout).performClick();
        pickDate(TODAY.getYear(), TODAY.getMonthValue(), TODAY.getDayOfMonth());
        edit.findViewById(R.id.carremain_save).performClick();
        assertEquals("请先设置保养频率", toast());
        edit.findViewById(R.id.carremain_rate_layout).performClick();
        // The six-month option. It is stored as frequency "2" (next assertion), and with today as
        // the last date the next one is today plus six months.
        ShadowDialog.getLatestDialog().findViewById(R.id.six_select).performClick();
        assertEquals("六个月一次", text(edit, R.id.carremain_rate));
        edit.findViewById(R.id.carremain_save).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("2", stored(1).get("MaintenanceFrequency").getAsString());
        reload(0, "距离下次保养还有" + days(TODAY.plusMonths(6)) + "天");

        row(rows, 0).performClick();
        CarReShowActivity show = next(remain, CarReShowActivity.class);
        // The title joins the brand and model of the car added in openOverview.
        assertEquals("大众 速腾 保养时间", text(show, R.id.carreshow_pro));
        assertEquals(TODAY.toString(), text(show, R.id.carreshow_times));
        show.findViewById(R.id.carreshow_sceret).performClick();
        CarRemainDetailsActivity tips = next(show, CarRemainDetailsActivity.class);
        // The details screen loads a page bundled in the app's assets.
        assertEquals("file:///android_asset/remain.html", shadowOf((WebView) tips.findViewById(R.id.webview)).getLastLoadedUrl());

        show.findViewById(R.id.carreshow_edit).performClick();
        EditCarRemainActivity change = next(show, EditCarRemainActivity.class);
        assertEquals("六个月一次", text(change, R.id.carremain_rate));
        change.findViewById(R.id.carremain_rate_layout).performClick();
        // The yearly option, which is stored as "3".
        ShadowDialog.getLatestDialog().findViewById(R.id.year_select).performClick();
        change.findViewById(R.id.carremain_save).performClick();
        waitUntil(change::isFinishing);
        back(change, show, 1);
        assertEquals("3", stored(1).get("MaintenanceFrequency").getAsString());
        // Only the frequency changed, so the show screen still shows today's date after coming
        // back.
        assertEquals(TODAY.toString(), text(show, R.id.carreshow_times));

        // "see merchants" closes the reminder and the overview (MyRemainActivity then posts to the main screen)
        show.findViewById(R.id.see_mer).performClick();
        back(show, remain, 2321);
        // Leaving through see merchants finishes the overview as well.
        assertTrue(remain.isFinishing());
    }

    @Test
    public void licenceReminder() throws Exception {
        openOverview();
        row(rows, 1).performClick();
        EditCarLicRemainActivity edit = next(remain, EditCarLicRemainActivity.class);
        edit.findViewById(R.id.remind_icon).performClick();
        // The help dialog may appear after the tap. The wait is for the dialog holding jsz_cancel,
        // so an earlier dialog is not taken by mistake.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.jsz_cancel) != null);
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.jsz_cancel).performClick();
        waitUntil(() -> !help.isShowing());

        edit.findViewById(R.id.expirateion_time).performClick();
        pickDate(TODAY.getYear() + 3, 6, 1);
        edit.findViewById(R.id.carlic_sort).performClick();
        // The sixth entry of the licence class picker, which shows as C1.
        pick(5);
        assertEquals("C1", text(edit, R.id.drive_sort));
        edit.findViewById(R.id.carlicense_remain_save).performClick();
        // With a date and a class but no licence number, saving is refused.
        assertEquals("时间,驾驶证号或者到期时间不能为空", toast());
        ((EditText) edit.findViewById(R.id.drive_license)).setText("370200199001011234");
        edit.findViewById(R.id.carlicense_remain_save).performClick();
        waitUntil(edit::isFinishing);
        JsonObject r = stored(2);
        // The server returns TimeDate with dashes, whatever form the picker gave.
        assertEquals("C1 370200199001011234 " + (TODAY.getYear() + 3) + "-06-01",
                r.get("QuasiDriveType").getAsString() + " " + r.get("IDNumber").getAsString() + " " + r.get("TimeDate").getAsString());

        // from the home feed: fetched by its id, then changed
        CarLicShowActivity show = start(CarLicShowActivity.class, new Intent().putExtra("home", true).putExtra("id", r.get("Id").getAsString()));
        // The show screen fetches the record asynchronously, so the test waits for the date to
        // arrive.
        waitUntil(() -> text(show, R.id.car_time).equals((TODAY.getYear() + 3) + "-06-01"));
        show.findViewById(R.id.carlisshow_edit).performClick();
        EditCarLicRemainActivity change = next(show, EditCarLicRemainActivity.class);
        // The editor opens filled with the stored licence number, so only the date needs changing.
        assertEquals("370200199001011234", text(change, R.id.drive_license));
        change.findViewById(R.id.expirateion_time).performClick();
        pickDate(TODAY.getYear() + 4, 1, 2);
        change.findViewById(R.id.carlicense_remain_save).performClick();
        waitUntil(change::isFinishing);
        back(change, show, 2);
        assertEquals((TODAY.getYear() + 4) + "-01-02", text(show, R.id.car_time));
        assertEquals((TODAY.getYear() + 4) + "-01-02", stored(2).get("TimeDate").getAsString());
        // The overview's licence row now counts to the new expiry date.
        reload(1, "距离下次换驾驶证还有" + days(LocalDate.of(TODAY.getYear() + 4, 1, 2)) + "天");
    }

    @Test
    public void inspectionReminder() throws Exception {
        openOverview();
        row(rows, 2).performClick();
        EditCarYearRemainActivity edit = next(remain, EditCarYearRemainActivity.class);
        // The editor is prefilled from the car added in openOverview.
        assertEquals("鲁", text(edit, R.id.caryearremain_province));
        assertEquals("A11111", text(edit, R.id.caryearremain_plate));
        edit.findViewById(R.id.caryearremain_save).performClick();
        // The plate is prefilled but the expiry date is not, so saving is still refused.
        assertEquals("车牌号或者年检到期日不能为空", toast());
        edit.findViewById(R.id.caryearremain_province).performClick();
        // Picks the second province in the popup; the stored province becomes the one asserted
        // below, replacing the car's own.
        CarTest.pickInPopup(1);
        ((EditText) edit.findViewById(R.id.caryearremain_years)).setText("3");
        edit.findViewById(R.id.caryearremain_time).performClick();
        pickDate(TODAY.getYear() + 1, 3, 1);
        edit.findViewById(R.id.caryearremain_save).performClick();
        waitUntil(edit::isFinishing);
        LocalDate due = LocalDate.of(TODAY.getYear() + 1, 3, 1);
        // Each stored call is a separate server fetch; the string joins province, plate, a space
        // and vehicle years.
        assertEquals("京A11111 3", stored(3).get("Province").getAsString() + stored(3).get("PlateNumber").getAsString() + " " + stored(3).get("VehicleYears").getAsString());
        reload(2, "距离下次车辆年检还有" + days(due) + "天");

        row(rows, 2).performClick();
        CarYearShowActivity show = next(remain, CarYearShowActivity.class);
        assertEquals("京A11111 年检到期日", text(show, R.id.car_province));
        assertEquals(due.toString(), text(show, R.id.car_time));
        // The advance-notice text uses the same day count as the overview row.
        assertEquals("请提前" + days(due) + "天进行车辆年检", text(show, R.id.exp_date));
        show.findViewById(R.id.caryearshow_edit).performClick();
        EditCarYearRemainActivity change = next(show, EditCarYearRemainActivity.class);
        assertEquals("3", text(change, R.id.caryearremain_years));
        ((EditText) change.findViewById(R.id.caryearremain_plate)).setText("B99999");
        change.findViewById(R.id.caryearremain_time).performClick();
        pickDate(TODAY.getYear() + 2, 5, 1);
        change.findViewById(R.id.caryearremain_save).performClick();
        waitUntil(change::isFinishing);
        back(change, show, 3);
        // Only the plate was edited, so the province chosen earlier is kept.
        assertEquals("京B99999 年检到期日", text(show, R.id.car_province));
        LocalDate later = LocalDate.of(TODAY.getYear() + 2, 5, 1);
        // The notice text refreshes asynchronously after returning, hence the wait rather than a
        // direct assertion.
        waitUntil(() -> text(show, R.id.exp_date).equals("请提前" + days(later) + "天进行车辆年检"));
        assertEquals("B99999", stored(3).get("PlateNumber").getAsString());
    }

    @Test
    public void insuranceReminder() throws Exception {
        openOverview();
        row(rows, 3).performClick();
        EditCarInsRemainActivity edit = next(remain, EditCarInsRemainActivity.class);
        edit.findViewById(R.id.carinsremain_time).performClick();
        pickDate(TODAY.getYear() + 1, 7, 20);
        edit.findViewById(R.id.car_insurance_save).performClick();
        // A date alone is not enough; the company is also required.
        assertEquals("保险公司或者日期不能为空", toast());
        edit.findViewById(R.id.carins_select).performClick();
        // The eighteenth entry of the company picker, which shows as the company asserted next.
        pick(17);
        assertEquals("中国人民保险", text(edit, R.id.ins_select));
        edit.findViewById(R.id.car_insurance_save).performClick();
        waitUntil(edit::isFinishing);
        JsonObject r = stored(4);
        assertEquals("中国人民保险", r.get("InsuranceCompany").getAsString());

        LocalDate due = LocalDate.of(TODAY.getYear() + 1, 7, 20);
        CarInsShowActivity show = start(CarInsShowActivity.class, new Intent().putExtra("home", true).putExtra("id", r.get("Id").getAsString()));
        waitUntil(() -> text(show, R.id.carins_time).equals(due.toString()));
        // The title uses the car's own province and plate; insurance has no plate editing.
        assertEquals("鲁A11111 车险到期日", text(show, R.id.carins_province));
        assertEquals("到期前" + days(due) + "天重新购买", text(show, R.id.exp_date));
        show.findViewById(R.id.carinsshow_edit).performClick();
        EditCarInsRemainActivity change = next(show, EditCarInsRemainActivity.class);
        assertEquals("中国人民保险", text(change, R.id.ins_select));
        change.findViewById(R.id.carins_select).performClick();
        // The second company entry, stored as the company checked at the end.
        pick(1);
        change.findViewById(R.id.carinsremain_time).performClick();
        pickDate(TODAY.getYear() + 2, 7, 20);
        change.findViewById(R.id.car_insurance_save).performClick();
        waitUntil(change::isFinishing);
        back(change, show, 4);
        LocalDate later = LocalDate.of(TODAY.getYear() + 2, 7, 20);
        waitUntil(() -> text(show, R.id.exp_date).equals("到期前" + days(later) + "天重新购买"));
        assertEquals("平安保险", stored(4).get("InsuranceCompany").getAsString());
        // Coming back from the editor leaves the show screen open.
        assertFalse(show.isFinishing());
        reload(3, "车险到期还有" + days(later) + "天");
    }
}
