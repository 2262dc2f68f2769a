// Stand-in for NetEase NIM UIKit's TimeUtil, which no registry serves: times as the chat lists show them.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Today "HH:mm", yesterday "昨天 HH:mm", this week the weekday, else the date; abbreviated drops the time. */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long day = 24L * 3600 * 1000;
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(milliseconds));
        String date;
        if (milliseconds >= today.getTimeInMillis()) {
            return time;
        } else if (milliseconds >= today.getTimeInMillis() - day) {
            date = "昨天";
        } else if (milliseconds >= today.getTimeInMillis() - 6 * day) {
            date = WEEKDAYS[then.get(Calendar.DAY_OF_WEEK) - 1];
        } else {
            date = new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(new Date(milliseconds));
        }
        return abbreviate ? date : date + " " + time;
    }

    /** "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String secToTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
