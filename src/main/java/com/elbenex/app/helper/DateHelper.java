/*
 * Converts date strings between the fixed PATTERNS by index, yields second or millisecond
 * timestamps, and runs a once-per-second countdown on the main looper. All parsing goes through
 * parse(), which folds '-' and 'T' into the slash form so one pattern accepts several separators.
 * The countdown needs setTimeStamp, and optionally setIDateTime, before doTimeStamp.
 */
package com.elbenex.app.helper;

import android.os.Handler;
import android.os.Looper;

import com.elbenex.app.listener.IDateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换、时间戳及秒级倒计时
 */
public class DateHelper {
    /** 格式类型 1..6; 解析时 '-' '/' 'T' 分隔不区分 */
    private static final String[] PATTERNS = {
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IDateTime iDateTime;
    /** 剩余秒数 */
    private long timeStamp;
    /**
     * Reports the current value first and then decrements, so 3725 seconds shows 01:02:05
     * immediately and the chain stops after reporting 00:00:00.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (iDateTime != null) {
                iDateTime.onDateTimeOut(String.format(Locale.ROOT, "%02d:%02d:%02d",
                        timeStamp / 3600, timeStamp / 60 % 60, timeStamp % 60));
            }
            if (timeStamp > 0) {
                timeStamp--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static SimpleDateFormat getSimpleDateFormat(int type) {
        // A new formatter each call, so no SimpleDateFormat instance is shared between callers.
        return new SimpleDateFormat(PATTERNS[type], Locale.CHINA);
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // Both pattern and input get '-' replaced by '/', and 'T' in the input becomes a
            // space, so dash and ISO-style text parse with a slash pattern.
            return new SimpleDateFormat(pattern.replace('-', '/'), Locale.CHINA)
                    .parse(date.trim().replace('-', '/').replace('T', ' '));
        } catch (ParseException e) {
            return null;
        }
    }

    /** 由格式from转为格式to; 无法解析时原样返回 */
    public static String DateTypeFormatting(String date, int from, int to) {
        Date d = parse(date, PATTERNS[from]);
        if (d == null) {
            // Unparseable input is returned unchanged and null becomes an empty string.
            return date == null ? "" : date;
        }
        return getSimpleDateFormat(to).format(d);
    }

    public static String DateFormatting(String date) {
        // Index 2 is the slash form with seconds; index 3 is dashes down to minutes.
        return DateTypeFormatting(date, 2, 3);
    }

    /** 当前时间(格式4) */
    public static String getDateTime() {
        return getSimpleDateFormat(4).format(new Date());
    }

    public static long getDateTimeLong() {
        return System.currentTimeMillis();
    }

    /** 秒级时间戳, 无法解析时为0 */
    public static long getTimeToStamp(String date, SimpleDateFormat format) {
        Date d = parse(date, format.toPattern());
        return d == null ? 0 : d.getTime() / 1000;
    }

    /** 毫秒时间戳(格式4) */
    public static long getTimeStamp(String date) throws ParseException {
        Date d = parse(date, PATTERNS[4]);
        // Unlike the other converters, failure here throws instead of returning 0.
        if (d == null) throw new ParseException(String.valueOf(date), 0);
        return d.getTime();
    }

    public static long getTimeStamp(String date, String pattern) {
        Date d = parse(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    public void setIDateTime(IDateTime iDateTime) {
        this.iDateTime = iDateTime;
    }

    public void setTimeStamp(long seconds) {
        timeStamp = seconds;
    }

    /** 开始倒计时, 每秒回调 "时:分:秒" */
    public void doTimeStamp() {
        // Cancelling first keeps only one tick chain running when called again.
        doCancel();
        handler.post(tick);
    }

    public void doCancel() {
        handler.removeCallbacks(tick);
    }
}
