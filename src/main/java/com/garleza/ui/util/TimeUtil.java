/*
 * Converts between time strings, Date objects and epoch millis, and computes calendar facts such
 * as weekday names, weeks within a month and lists of months. Server strings go through parse,
 * which tries several patterns in turn; most other helpers end in getDate with a fixed pattern.
 * Parse failures are caught, and each method falls back to the original text, an empty string, the
 * current time or 0, depending on the method. Week calculations use the default Calendar, so the
 * first day of the week follows the device locale.
 */
package com.garleza.ui.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间格式化与换算工具
 */
public class TimeUtil {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHM = "yyyy-MM-dd HH:mm";
    /**
     * 服务器时间字符串可能的格式，按从长到短尝试
     */
    private static final String[] PARSE_FORMATS = {"yyyy-MM-dd HH:mm:ss", YMDHM, YMD, "yyyy-MM", "yyyy"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK − 1, since that field runs from Sunday (1) to Saturday (7).
     */
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static SimpleDateFormat getSimpleDateFormat(String format) {
        // Creates a new formatter on each call, because SimpleDateFormat keeps mutable state and
        // cannot be shared safely between threads.
        return new SimpleDateFormat(format, Locale.getDefault());
    }

    /**
     * 解析服务器的时间字符串，解析不了返回 null
     */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // DateFormat.parse(String) may stop before the end of the text, so a short pattern like
        // "yyyy" would accept a full date-time string by reading only its year. Trying the longest
        // pattern first keeps full precision.
        for (String format : PARSE_FORMATS) {
            try {
                // The first pattern that succeeds wins, and trimming lets the text carry
                // surrounding spaces.
                return getSimpleDateFormat(format).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 把时间字符串转为 format 格式，无法解析时原样返回（null 返回 ""）
     */
    public static String formatDateTime(String time, String format) {
        Date date = parse(time);
        // There are three outcomes: parsed text is reformatted, unparseable text is returned
        // unchanged, and null becomes "".
        return date == null ? (time == null ? "" : time) : getDate(date, format);
    }

    public static String getDate(Date date, String format) {
        return getSimpleDateFormat(format).format(date);
    }

    public static String getStrDate(Date date, String format) {
        return getDate(date, format);
    }

    public static String getCurrentTime(String format) {
        return getDate(new Date(), format);
    }

    public static String getCurrentTimeYMD() {
        return getCurrentTime(YMD);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getTime(Date date) {
        return getDate(date, YMDHM);
    }

    public static String getHHMMTime(Date date) {
        return getDate(date, "HH:mm");
    }

    public static String getYYMMDDHHMMTime(Date date) {
        return getDate(date, YMDHM);
    }

    public static String getYYMMDDTime(Date date) {
        return getDate(date, YMD);
    }

    public static String getYYMMTime(Date date) {
        return getDate(date, "yyyy-MM");
    }

    public static String getHHMMByCreateTime(String createTime) {
        return formatDateTime(createTime, "HH:mm");
    }

    public static String getYYYYMMDDByCreateTime(String createTime) {
        return formatDateTime(createTime, YMD);
    }

    public static String getYYYYMMDDHHMMByCreateTime(String createTime) {
        return formatDateTime(createTime, YMDHM);
    }

    public static String getStringDateFromString(String time, String fromFormat, String toFormat) {
        try {
            // Unlike formatDateTime, this takes the source pattern from the caller; any failure,
            // including a null time, returns the input or "".
            return getDate(getSimpleDateFormat(fromFormat).parse(time), toFormat);
        } catch (Exception e) {
            return time == null ? "" : time;
        }
    }

    /**
     * 日历控件的年、月（从1开始）、日 转为 yyyy-MM-dd
     */
    public static String formatStandardDate(int year, int month, int day) {
        // Zero-pads each part: month 3 and day 7 become "03" and "07", and the year is padded to
        // four digits.
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
    }

    /**
     * yyyy-MM-dd 转为 Date，解析失败返回当前时间
     */
    public static Date getDateByYYMMDD(String time) {
        try {
            return getSimpleDateFormat(YMD).parse(time);
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * 按 format 解析为毫秒数，解析失败返回 0
     */
    public static long getTimeLongMillis(String time, String format) {
        try {
            // Any failure, including a null time or pattern, gives 0.
            return getSimpleDateFormat(format).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getWeekDayName(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return WEEK_NAMES[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String longtimeToDateYMD(long millis) {
        return getDate(new Date(millis), YMD);
    }

    public static String longtimeToDayDate(long millis) {
        return longtimeToDayDate(millis, "HH:mm");
    }

    public static String longtimeToDayDate(long millis, String format) {
        return getDate(new Date(millis), format);
    }

    /**
     * 某月（month 从1开始）共有几周
     */
    public static int getMaxWeekNumOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day and every other field, so only the year, month and
        // day set next take effect.
        c.clear();
        c.set(year, month - 1, 1);
        // The result depends on the locale's first day of the week, so a month that starts late in
        // the week spans more rows.
        return c.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    public static int getWeekOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.WEEK_OF_MONTH);
    }

    /**
     * 某月（month 从1开始）第 week+1 周的第一天，不早于该月1号
     */
    public static Date getFirstDayOfWeek(int year, int month, int week) {
        // week is 0-based, and weekOfMonth adds 1 to match Calendar's 1-based WEEK_OF_MONTH.
        Calendar c = weekOfMonth(year, month, week);
        // Moves to the start of that week, which for the first row can fall in the previous month.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        if (c.get(Calendar.MONTH) != month - 1) {
            // When the week began in the previous month, the result is clamped to the 1st.
            c.set(year, month - 1, 1);
        }
        return c.getTime();
    }

    /**
     * 某月（month 从1开始）第 week+1 周的最后一天，不晚于该月最后一天
     */
    public static Date getLastDayOfWeek(int year, int month, int week) {
        Calendar c = weekOfMonth(year, month, week);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        // Six days after the week's first day is its last day.
        c.add(Calendar.DAY_OF_MONTH, 6);
        if (c.get(Calendar.MONTH) != month - 1) {
            c.set(year, month - 1, 1);
            // When the week runs into the next month, the result is clamped to this month's last
            // day.
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return c.getTime();
    }

    private static Calendar weekOfMonth(int year, int month, int week) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.set(Calendar.WEEK_OF_MONTH, week + 1);
        return c;
    }

    /**
     * 从本月起往前 months 个月的 yyyy-MM 列表
     */
    public static List<String> getRangeDate(int months) {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // For example, months 3 gives this month and the two before it, newest first; 0 or less
        // gives an empty list.
        for (int i = 0; i < months; i++) {
            list.add(getYYMMTime(c.getTime()));
            c.add(Calendar.MONTH, -1);
        }
        return list;
    }

    /**
     * 结束时间是否晚于开始时间
     */
    public static boolean endIsLargeStart(String start, String end, String format) {
        // Through getTimeLongMillis, an unparseable value counts as 0 millis in this comparison.
        return getTimeLongMillis(end, format) > getTimeLongMillis(start, format);
    }

    /**
     * end 比 start 多几天（yyyy-MM-dd）
     */
    public static int getDayDiffer(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return 0;
        }
        // Rounding instead of truncating absorbs 23- or 25-hour days from daylight saving changes:
        // 47 hours divides to about 1.96 and rounds to 2. Both inputs may use any pattern parse
        // accepts, and if either fails the result is 0.
        return (int) Math.round((e.getTime() - s.getTime()) / (24 * 3600 * 1000d));
    }
}
