/*
 * Turns dates, timestamps and durations into short Chinese display text. getDateDetail and
 * getRecentTime compare calendar days by formatting both dates as yyyy-MM-dd and parsing the
 * result back, which drops the time of day, then divide the millisecond difference by one day.
 * getDateDetail maps nearby days to relative words and other days to a weekday, while
 * getRecentTime adds the HH:mm time. getHm and getTimeMillis parse "yyyy-MM-dd HH:mm:ss" text and
 * fall back to the input or 0. The timestampFormat4 overloads render a count of seconds, and
 * emchatTimeFormat chooses a longer pattern the further a timestamp lies from today.
 */
package com.valmelia.housekeeping.merchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * Shared static formatters that use the default locale; getDateDetail and getRecentTime reuse
     * them instead of building new ones per call.
     */
    public static SimpleDateFormat yyyymmddSdf = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat mmddSdf = new SimpleDateFormat("MM-dd");
    public static SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat hhmmSdf = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat mmddhhmmSdf = new SimpleDateFormat("MM-dd HH:mm");
    public static SimpleDateFormat yyyymmSdf = new SimpleDateFormat("yyyy-MM");

    public static final String YYYYMMDD_PATTERN = "yyyy-MM-dd";
    public static final String YYYYMM_PATTERN = "yyyy-MM";
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String MMDD_PATTERN = "MM-dd";
    public static final String HHMM_PATTERN = "HH:mm";
    public static final String MMDDHHMM_PATTERN = "MM-dd HH:mm";
    public static final String TODAY = "今天";
    public static final String TOMORROW = "明天";
    public static final String AFTER_TOMORROW = "后天";
    public static final String YESTERDAY = "昨天";
    public static final String BEFORE_YESTERDAY = "前天";
    public static final String MONDAY = "周一";
    public static final String TUESDAY = "周二";
    public static final String WEDNESDAY = "周三";
    public static final String THURSDAY = "周四";
    public static final String FRIDAY = "周五";
    public static final String SATURDAY = "周六";
    public static final String SUNDAY = "周日";

    /**
     * 计算与今天相差的天数，返回 (今天、明天、周日 等) 的描述
     */
    public static String getDateDetail(Date date) {
        try {
            // The format-then-parse round trip moves the time to midnight of the same day, so only
            // the calendar day counts, e.g. 23:50 and 00:10 of the next day differ by 1.
            long yearTimeNow = yyyymmddSdf.parse(yyyymmddSdf.format(new Date())).getTime();
            long yearTime1 = yyyymmddSdf.parse(yyyymmddSdf.format(date)).getTime();
            int diff = (int) ((yearTime1 - yearTimeNow) / (1000 * 60 * 60 * 24));
            return showDateDetail(diff, date);
        } catch (ParseException e) {
        }
        // Reached only when parsing fails; the date is then shown as plain MM-dd.
        return mmddSdf.format(date);
    }

    /**
     * Differences from -2 to 2 map to relative words; any other difference falls back to the
     * weekday, using Calendar's numbering where 1 is Sunday and 7 is Saturday, e.g. a date five
     * days ahead that falls on a Wednesday returns 周三.
     */
    private static String showDateDetail(int diff, Date date) {
        switch (diff) {
            case 2:
                return AFTER_TOMORROW;
            case 1:
                return TOMORROW;
            case 0:
                return TODAY;
            case -1:
                return YESTERDAY;
            case -2:
                return BEFORE_YESTERDAY;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case 2:
                return MONDAY;
            case 3:
                return TUESDAY;
            case 4:
                return WEDNESDAY;
            case 5:
                return THURSDAY;
            case 6:
                return FRIDAY;
            case 7:
                return SATURDAY;
            case 1:
                return SUNDAY;
        }
        return null;
    }

    /**
     * 通过日期详细计算时间差，返回 (今天 12：00) 的格式
     */
    public static String getRecentTime(String timestamp) {
        String res = timestamp;
        try {
            Date date = dateSdf.parse(timestamp);
            // yyyymmddSdf.parse reads only the leading yyyy-MM-dd of the full "yyyy-MM-dd
            // HH:mm:ss" text and ignores the rest, which truncates the value to midnight.
            long yearTimeNow = yyyymmddSdf.parse(dateSdf.format(new Date())).getTime();
            long yearTime1 = yyyymmddSdf.parse(dateSdf.format(date)).getTime();
            int diff = (int) ((yearTime1 - yearTimeNow) / (1000 * 60 * 60 * 24));
            // Only today, tomorrow and the day after get words; past days, including yesterday,
            // fall through to MM-dd HH:mm.
            switch (diff) {
                case 2:
                    res = AFTER_TOMORROW + " " + hhmmSdf.format(date);
                    break;
                case 1:
                    res = TOMORROW + " " + hhmmSdf.format(date);
                    break;
                case 0:
                    res = TODAY + " " + hhmmSdf.format(date);
                    break;
                default:
                    res = mmddhhmmSdf.format(date);
                    break;
            }
        } catch (Exception e) {
        }

        // Any failure, such as unparseable or null input, leaves res as the original string, which
        // is then returned unchanged.
        return res;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为 HH:mm，解析失败时原样返回
     */
    public static String getHm(String date) {

        // New formatters on every call, so this method does not touch the shared static ones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

        String res = date;
        try {
            res = sdf2.format(sdf.parse(date));
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * 获取date的时间戳，解析失败时返回0
     */
    public static long getTimeMillis(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // A parse failure returns 0, which callers cannot tell apart from the epoch itself.
        long res = 0;
        try {
            res = sdf.parse(date).getTime();
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * 以倒计时形式，格式化时间对象
     *
     * @param times   秒数
     * @param seconds 是否显示秒
     */
    public static String timestampFormat4(long times, boolean seconds) {

        // Any negative count returns the minutes-and-seconds zero text, even when seconds is
        // false.
        if (times < 0) {
            return "00分00秒";
        }

        long day = times / 86400; //天
        long hour = (times % 86400) / 3600;  //小时
        long minute = (times % 3600) / 60; //分
        // (times % 3600) % 60 equals times % 60; e.g. 90061 gives day 1, hour 1, minute 1, second
        // 1, which renders as "1天01小时01分01秒".
        long second = (times % 3600) % 60; //秒

        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day);
            sb.append("天");
        }

        // Non-zero hours are zero-padded below 10 and use 小时, while zero hours print "00时" with a
        // different unit word.
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour);
            sb.append("小时");
        } else {
            sb.append("00时");
        }

        // times is non-negative here, so minute is never negative and the first branch only
        // catches 0.
        if (minute <= 0) {
            sb.append("00分");
        } else if (0 <= minute && minute < 10) {
            sb.append("0");
            sb.append(minute);
            sb.append("分");
        } else {
            sb.append(minute);
            sb.append("分");
        }

        // When seconds is false the output ends at minutes, e.g. 3725 gives "01小时02分".
        if (seconds) {
            if (second <= 0) {
                sb.append("00秒");
            } else if (0 <= second && second < 10) {
                sb.append("0");
                sb.append(second);
                sb.append("秒");
            } else {
                sb.append(second);
                sb.append("秒");
            }
        }
        return sb.toString();
    }

    /**
     * Under Locale.CHINA, the "a" in the pattern prints the Chinese AM/PM marker and h is the
     * 12-hour hour. A timestamp from today shows only that time, one from another day of the same
     * year adds month and day, and anything else adds the year.
     */
    public static String emchatTimeFormat(long milliseconds) {
        Calendar curCalendar = Calendar.getInstance();
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTimeInMillis(milliseconds);

        // This initial value is overwritten by every branch below.
        String format = "ah:mm";
        if (curCalendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)
                && curCalendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH)
                && curCalendar.get(Calendar.DAY_OF_MONTH) == otherCalendar.get(Calendar.DAY_OF_MONTH)) {
            format = "ah:mm";

        } else if (curCalendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)) {
            format = "MM月dd日 ah:mm";

        } else {
            format = "yyyy年MM月dd日 ah:mm";
        }

        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(milliseconds));
    }


    /**
     * Unlike the two-argument version, this overload leaves out the hour part entirely when hours
     * are zero and always prints seconds, e.g. 125 gives "02分05秒".
     */
    public static String timestampFormat4(long times) {

        if (times < 0) {
            return "00分00秒";
        }

        long day = times / 86400; //天
        long hour = (times % 86400) / 3600;  //小时
        long minute = (times % 3600) / 60; //分
        long second = (times % 3600) % 60; //秒

        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day);
            sb.append("天");
        }

        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour);
            sb.append("小时");
        }

        if (minute <= 0) {
            sb.append("00分");
        } else if (0 <= minute && minute < 10) {
            sb.append("0");
            sb.append(minute);
            sb.append("分");
        } else {
            sb.append(minute);
            sb.append("分");
        }

        if (second <= 0) {
            sb.append("00秒");
        } else if (0 <= second && second < 10) {
            sb.append("0");
            sb.append(second);
            sb.append("秒");
        } else {
            sb.append(second);
            sb.append("秒");
        }
        return sb.toString();
    }
}
