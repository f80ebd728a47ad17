package com.minoto.marketing.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateFormatUtil {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 按格式格式化毫秒时间 */
    public static String formatTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** 服务器时间(yyyy-MM-dd HH:mm:ss)去掉秒：yyyy-MM-dd HH:mm；无法解析时原样返回 */
    public static String formatTime(String time) {
        long millis = parseTime(DEFAULT_PATTERN, time);
        return millis == 0 ? (time == null ? "" : time) : formatTime("yyyy-MM-dd HH:mm", millis);
    }

    /** 服务器时间只取日期：yyyy-MM-dd；无法解析时原样返回 */
    public static String formatDate(String time) {
        long millis = parseTime(DEFAULT_PATTERN, time);
        return millis == 0 ? (time == null ? "" : time) : formatTime("yyyy-MM-dd", millis);
    }

    /** 按格式解析为毫秒，无法解析时为0 */
    public static long parseTime(String pattern, String time) {
        if (time == null) return 0;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
