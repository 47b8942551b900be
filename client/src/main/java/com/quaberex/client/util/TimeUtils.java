/*
 * Supplies the current time and formats it as a 14-digit yyyyMMddHHmmss string, the timestamp used
 * in request signing.
 */
package com.quaberex.client.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * <p>时间格式转换工具类</p>
 *
 */
public class TimeUtils
{
    public static final String DATE_PATTERN_READABLE = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN_SHORT = "yyyyMMddHHmmss";

    private TimeUtils()
    {
    }

    /**
     * 格式化时间戳, 格式为: yyyyMMddHHmmss
     *
     * @param timestamp 待格式化的时间戳
     * @return 返回格式为yyyyMMddHHmmss的字符串
     */
    public static String formatTimestampShort(Timestamp timestamp)
    {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe;
        // it uses the JVM default time zone and drops the milliseconds.
        DateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_SHORT);
        return dateFormat.format(timestamp.getTime());
    }


    /**
     * 返回当前时间的时间戳
     *
     * @return 当前时间的时间戳
     */
    public static Timestamp getCurrentTime()
    {
        return new Timestamp(System.currentTimeMillis());
    }
}
