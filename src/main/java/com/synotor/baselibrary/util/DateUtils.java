/*
 * Parses time text from the server or the device by normalising separators and then trying a fixed
 * list of patterns, from most to least detailed, and formats dates back with the China locale.
 * Every parse helper leads to parseDate, and the formatters return the input text unchanged when
 * it cannot be parsed. The day and hour differences are plain millisecond division.
 */
package com.synotor.baselibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。服务端与本地时间文本的格式为 "yyyy-MM-dd HH:mm:ss"（也接受只到分钟或只有日期的写法）。
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * The longest pattern is first because SimpleDateFormat.parse reads only a prefix; with the
     * date-only pattern first, a full timestamp would parse and lose its time.
     */
    private static final String[] PATTERNS = {DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    /**
     * 解析时间文本，"/" 与 "T" 分隔也可；无法解析时返回 null
     */
    public static Date parseDate(String time) {
        if (time == null) {
            return null;
        }
        // Slashes become dashes and every 'T' becomes a space, so ISO-style text with a T
        // separator can match the first two patterns.
        String text = time.trim().replace('/', '-').replace('T', ' ');
        // A new SimpleDateFormat is built for each attempt, so no formatter is shared between
        // threads.
        for (String pattern : PATTERNS) {
            try {
                // The first pattern that parses wins; text that ends at the minutes fails the
                // seconds pattern and is taken by the second one.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 从 start 到 end 的整天数
     */
    public static long calculateDifferentDay(Date start, Date end) {
        // Integer division truncates toward zero: 47 hours gives 1 day, and -47 hours gives -1.
        return (end.getTime() - start.getTime()) / DAY;
    }

    /**
     * 从 start 到 end 的整小时数
     */
    public static long calculateDifferentHour(Date start, Date end) {
        // The same truncation applies: 90 minutes gives 1 hour.
        return (end.getTime() - start.getTime()) / HOUR;
    }

    /**
     * 当前时间，"yyyy-MM-dd HH:mm:ss"
     */
    public static String getTime() {
        return datetime2String(new Date());
    }

    public static Date stringToDate(String time) {
        return parseDate(time);
    }

    public static Date String2Date(String time) {
        return parseDate(time);
    }

    public static Date String2DateTime(String time) {
        return parseDate(time);
    }

    public static String datetime2String(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    /**
     * 时间文本的日期部分，"yyyy-MM-dd"
     */
    public static String formatDate(String time) {
        Date date = parseDate(time);
        // Text that cannot be parsed, including null, is returned unchanged.
        return date == null ? time : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 时间文本的月日，"MM-dd"
     */
    public static String stringToMonthDay(String time) {
        Date date = parseDate(time);
        return date == null ? time : new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }
}
