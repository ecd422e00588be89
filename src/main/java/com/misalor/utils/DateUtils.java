/*
 * Formats today's date, or a date offset by whole days, as yyyy-MM-dd in the device's default time
 * zone.
 */
package com.misalor.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期格式 yyyy-MM-dd
 */
public class DateUtils {

    public static String getDate() {
        return getEndData(0);
    }

    /**
     * 今天起第 days 天
     */
    public static String getEndData(int days) {
        // Calendar.add carries the offset across month and year ends, so day 30 of a 31-day month
        // plus 5 lands on day 4 of the next month. A negative offset counts backward.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }
}
