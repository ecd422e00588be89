/*
 * Shows a system date picker that starts on today. It is bounded from 1 January, years back, to
 * the last day of a given month, years ahead, and it passes the picked date to the listener as
 * zero-padded text.
 */
package com.misalor.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择对话框，选中后回调 yyyy-MM-dd
 */
public class ShowDateDialog {
    private Context context;
    private DateChangedListener listener;

    public ShowDateDialog(Context context) {
        this.context = context;
    }

    public void setListener(DateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * @param years 可选年份：今年前后各 years 年
     * @param month 最后一年可选到第几月（1-12）
     * @param unused 未用
     */
    public void showDateDialog(int years, int month, int unused) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (listener != null) {
                    // DatePicker months are 0-based, hence the +1; e.g. month index 0 and day 5
                    // give -01-05 after the year.
                    listener.change(String.format(Locale.CHINA, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Calendar min = Calendar.getInstance();
        min.set(now.get(Calendar.YEAR) - years, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        // Starting on day 1 keeps the month from overflowing into the next one before its last day
        // is known; month is 1 to 12 here, hence the -1.
        max.set(now.get(Calendar.YEAR) + years, month - 1, 1, 23, 59, 59);
        // getActualMaximum gives 28 to 31 for that year and month, e.g. 29 for month 2 of a leap
        // year.
        max.set(Calendar.DAY_OF_MONTH, max.getActualMaximum(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }

    public interface DateChangedListener {
        void change(String date);
    }
}
