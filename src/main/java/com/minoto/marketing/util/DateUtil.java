/*
 * Static helpers that parse and format date strings and epoch milliseconds with SimpleDateFormat
 * patterns, and compare dates with each other or with the current day. Each call builds its own
 * formatter, so no formatter is shared between calls. Parsing helpers fall back to 0 or the
 * current time instead of throwing, and toDateString and isAfterDate build on parseTime.
 */
package com.minoto.marketing.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;

import com.minoto.marketing.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/***
 * 时间格式化工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * The first argument is the pattern and the second is the text; returns epoch milliseconds, or
     * 0 when the text does not match.
     */
    public static long parseTime(String time, String s) {
        long result = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(time, Locale.CHINESE);
        try {
            Date e = sdf.parse(s);
            result = e.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static CharSequence formatNow(CharSequence formatstr) {
        //用法:formatNow("yyyy-MM-dd HH:mm:ss");
        //desc="yyyy-MM-dd HH:mm:ss"
        return DateFormat.format(formatstr, System.currentTimeMillis());
    }

    public static CharSequence formatTime(String formatstr, long time) {
        //用法:formatTime("yyyy-MM-dd HH:mm:ss",time);
        SimpleDateFormat f = new SimpleDateFormat(formatstr, Locale.CHINESE);
        // Format.format accepts a Number and treats it as epoch milliseconds, so the long is boxed
        // and formatted directly.
        return f.format(time);
    }

    public static String formatDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        return sdf.format(date);
    }

    public static String getWeekDay(Context context, String date) {
        String temp = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // If the text does not parse, the calendar keeps the current time, so today's weekday is
        // returned.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(df.parse(date));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // Calendar numbers the days from 1 for Sunday to 7 for Saturday; exactly one branch
        // matches, so temp holds a single name.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            temp += context.getString(R.string.Sunday);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            temp += context.getString(R.string.Monday);

        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            temp += context.getString(R.string.Tuesday);

        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            temp += context.getString(R.string.Wednesday);

        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            temp += context.getString(R.string.Thursday);

        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            temp += context.getString(R.string.Friday);

        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            temp += context.getString(R.string.Saturday);

        }
        return temp;
    }

    /***
     * 将字符串中的每个半角空格替换为两个半角空格
     */
    public static String doubleSpaces(String content) {
        try {
            // The pattern is one literal space, so it needs no regex escaping; null content throws
            // inside the try, and null is returned.
            content = content.replaceAll(" ", "  ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /***
     * 时间日期格式化</p>
     * "09:30", 今天 <br>
     * "6月30日 14:15", 其他日期 <br></p>
     * <p/>
     * time 时间
     */
    public static String formatSmart(Date time) {
        String formatstr;
        // Today is judged by calendar day in the default time zone through isToday.
        if (isToday(new Date(time.getTime()))) { // 今天
            GregorianCalendar c = new GregorianCalendar();
            c.setTime(time);
            formatstr = "HH:mm";
        } else {
            formatstr = "M月d日 HH:mm";
        }
        return new SimpleDateFormat(formatstr, Locale.CHINA).format(time);
    }

    public static Date minusDays(Date time, int days) {
        // Works in whole seconds, so milliseconds are dropped: 1500 ms minus 0 days gives 1000 ms.
        // days*86400 is computed in int, so days must stay within about 24855 to avoid wrapping.
        // The passed Date is changed in place and also returned.
        time.setTime((time.getTime() / 1000 - days * 24 * 60 * 60) * 1000);
        return time;
    }

    public static String toDateString(String time) {
        String str = time;

        // Only text containing a space is treated as a full timestamp; other text and null come
        // back unchanged. The rebuilt parts are not zero-padded, so a month of 6 prints as 6, and
        // unparsable text becomes the date of epoch millisecond 0.
        if (str != null && str.trim().contains(" ")) {
            Date date = new Date(parseTime("yyyy-MM-dd HH:mm:ss", str));
            int day = date.getDate();
            int month = date.getMonth() + 1;
            int year = date.getYear() + 1900;
            str = year + "-" + month + "-" + day;
        }
        return str;
    }

    public static boolean isAfterDate(String time1, String time2) {
        String str1 = time1;
        String str2 = time2;


        // Only time1 decides whether both strings are padded to midnight, so both must have the
        // same form; the result is true only when time2 is strictly later, and false when time2
        // cannot be parsed.
        if (!str1.trim().contains(" ")) {
            str1 = str1 + " 00:00:00";
            str2 = str2 + " 00:00:00";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date1 = new Date(parseTime("yyyy-MM-dd HH:mm:ss", str1));
        Date date2 = null;
        boolean ret = false;
        try {
            date2 = dateFormat.parse(str2);
            ret = date2.after(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean isToday(Date date_y) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date_y);

        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DATE);

        Calendar c_env = Calendar.getInstance();
        c_env.setTime(new Date());

        int year_env = c_env.get(Calendar.YEAR);
        int month_env = c_env.get(Calendar.MONTH) + 1;
        int day_env = c_env.get(Calendar.DATE);

        // Compares year, month and day with the current moment in the default time zone; the time
        // of day is ignored.
        if (year == year_env && month == month_env && day == day_env) {
            return true;
        }

        return false;
    }

    public static String identity(String s) {
        return s;
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return sdf.format(date);
    }

    public static boolean isAfterNow(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date(System.currentTimeMillis());
        Date d = null;
        try {
            d = df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.after(now);
    }
}
