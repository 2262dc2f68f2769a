/*
 * Static helpers convert between epoch milliseconds, Date objects and formatted strings, and build
 * Chinese relative-time labels. Parsing runs parseToMillis, then parseDate, then dateToMillis.
 * Formatting chains formatDate(long) to formatDate(long, String) to formatDate(Date, String). Each
 * call creates its own SimpleDateFormat, so no formatter instance is shared. formatRelativeTime
 * first turns a seconds-or-milliseconds string into milliseconds through timestampToMillis.
 */
package net.pellara.pm.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    public enum Scope {
        one,
        two,
        three,
        four,
        five,
        six
    }

    /**
     * 直到天
     *
     * @param smallDate 早时间
     * @param bigDate   晚时间
     * @return 相差天数
     */
    public static int daysBetween(long smallDate, long bigDate) {
        // Integer division drops partial days: 36 hours (129600000 ms) gives 1, and a bigDate
        // earlier than smallDate gives a negative count.
        return (int) ((bigDate - smallDate) / (24 * 60 * 60 * 1000));
    }

    /**
     * 获取服务器时间
     */
    public static long fetchServerTime() {
        URL url = null;
        try {
            url = new URL("http://www.taobao.com");
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            // Blocks on network I/O and returns the response's Date header in epoch ms. It gives 0
            // when that header is absent or when any exception occurs, so callers cannot tell
            // those cases apart.
            return urlConnection.getDate();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long dateToMillis(Date date) {
        return date.getTime();
    }

    public static String formatDuration(int duration) {
        // Input is milliseconds and the sub-second part is truncated: 3725000 ms gives 1 h, 2 min,
        // 5 s, shown as 1:02:05, while 65000 ms gives 01:05.
        int seconds = duration / 1000;
        int secondsDisplay = seconds % 60;
        int minutesDisplay = (seconds / 60) % 60;
        int hoursDisplay = seconds / 3600;

        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        if (hoursDisplay > 0) {
            return mFormatter.format("%d:%02d:%02d", hoursDisplay, minutesDisplay, secondsDisplay).toString();
        }
        return mFormatter.format("%02d:%02d", minutesDisplay, secondsDisplay).toString();
    }

    /**
     * 转化为指定格式(default: yyyy-MM-dd)
     */
    public static String formatDate(long date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * 转化为指定格式
     */
    public static String formatDate(long date, String format) {
        return formatDate(new Date(date), format);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeTime(String timestamp) {
        Calendar curTime = Calendar.getInstance();
        Calendar showTime = Calendar.getInstance();

        long now = System.currentTimeMillis();
        curTime.setTime(new Date(now));
        // An empty or non-numeric timestamp becomes 0, which lands in an earlier year, so it shows
        // as a full date.
        long date = timestampToMillis(timestamp);
        showTime.setTime(new Date(date));
        int year_c = curTime.get(Calendar.YEAR);
        int year_s = showTime.get(Calendar.YEAR);
        // Any earlier year shows the full date even across a year boundary, because the
        // day-of-year comparison below runs only within the same year.
        if ((year_c - year_s) > 0) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
            return format1.format(new Date(date));
        } else if (year_c == year_s) {
            int day_c = curTime.get(Calendar.DAY_OF_YEAR);
            int day_s = showTime.get(Calendar.DAY_OF_YEAR);
            if (day_c - day_s == 1) {
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                return "昨天 " + format1.format(new Date(date));
            } else if (day_c == day_s) {
                // 同一天, 判断是否小于一小时
                int h_c = curTime.get(Calendar.HOUR_OF_DAY);
                int h_s = showTime.get(Calendar.HOUR_OF_DAY);
                int min_c = curTime.get(Calendar.MINUTE);
                int min_s = showTime.get(Calendar.MINUTE);

                if (h_c == h_s) {
                    // Within the same hour, a gap of 0 or 1 minute gives 刚刚, as does a time later
                    // in the hour, since its negative gap is also at most 1. Otherwise 14:05 shown
                    // at 14:42 gives 37分钟前.
                    if ((min_c - min_s) <= 1) {
                        return "刚刚";
                    } else {
                        return (min_c - min_s) + "分钟前";
                    }
                } else if (h_c - h_s == 1 && ((min_c + (60 - min_s)) <= 1)) {
                    return "刚刚";
                } else if (h_c - h_s == 1 && ((min_c + (60 - min_s)) < 60)) {
                    return (min_c + (60 - min_s)) + "分钟前";
                } else {
                    // Reached when the hours differ by two or more, or the shown hour is later
                    // than now.
                    SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                    return format1.format(new Date(date));
                }
            } else {
                // Covers earlier days other than yesterday, and later days in the same year.
                SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日 HH:mm");
                return format1.format(new Date(date));
            }
        } else {
            // Reached only when the timestamp's year is after the current year.
            SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日 HH:mm");
            return format1.format(new Date(date));
        }
    }

    /**
     * 转化为指定格式
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 字符转转时间
     */
    public static Date parseDate(String str, String formatStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(str);
    }

    /**
     * 返回多长时间
     */
    public static int daysSinceNow(long startDate) {
        // Shares the truncation of daysBetween, so a future startDate yields a negative result.
        long x = System.currentTimeMillis();
        return daysBetween(startDate, x);
    }

    /**
     * 事件转毫秒
     */
    public static long parseDateToMillis(String dateStr) {
        return parseToMillis(dateStr, "yyyy-MM-dd");
    }

    /**
     * 事件转毫秒
     */
    public static long parseToMillis(String dateStr, String format) {
        Date date = null;
        try {
            date = parseDate(dateStr, format);
            LogUtils.logDebug("TTSY", "date==" + date.toString());
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.logDebug("TTSY", "ParseException==" + e.getMessage());
        }
        // A ParseException leaves date null, so the current time is returned instead of an error.
        return dateToMillis(date == null ? new Date() : date);
    }

    /**
     * 时间轴转化成毫秒
     */
    public static long timestampToMillis(String timestamp) {
        long time = 0l;
        if (TextUtils.isEmpty(timestamp)) {
            return time;
        }
        try {
            // Strings shorter than 13 characters are read as seconds and scaled by 1000, so
            // "1700000000" becomes 1700000000000. Longer strings are taken as milliseconds
            // already, and a non-numeric string leaves time at 0.
            time = timestamp.length() < 13 ? Long.parseLong(timestamp) * 1000 : Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }
}
