/*
 * Turns timestamps and durations into display text: relative ages such as minutes or days ago,
 * absolute dates for older times, countdowns to a deadline, and clock-style h:m:s strings. Ages
 * are measured against the device clock at the moment of the call.
 */
package com.pelvivex.zigongapp.util;

import java.util.Date;

public class TimeUtil {
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * Months count as 31 days and years as 12 such months, so a year here is 372 days.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    public static String getTimeFormatText(Date date) {
        long diff;
        long count = 0;
        if (date == null) {
            return null;
        }
        // The largest unit the difference strictly exceeds wins and the count is truncated; for
        // example 90 minutes gives 1 hour, exactly 60 minutes gives 60 minutes, and a date in the
        // future gives the just-now text.
        diff = new Date().getTime() - date.getTime();
        if (diff > year) {
            count = (diff / year);
            return count + "年前";
        }
        if (diff > month) {
            count = (diff / month);
            return count + "个月前";
        }
        if (diff > day) {
            count = (diff / day);
            return count + "天前";
        }
        if (diff > hour) {
            count = (diff / hour);
            return count + "个小时前";
        }
        if (diff > minute) {
            count = (diff / minute);
            return count + "分钟前";
        }
        return "刚刚";
    }

    /**
     * Anything older than one day is shown as an absolute date through ActivityUtil.FORMAT_DATE.
     * Shorter spans are shown as relative text. A negative time gives null.
     */
    public static String getTimeFormatText2(long time) {
        long diff;
        long count = 0;
        if (time < 0) {
            return null;
        }
        diff = new Date().getTime() - time;
        if (diff > year) {
            return ActivityUtil.FORMAT_DATE.format(time);
        }
        if (diff > month) {
            return ActivityUtil.FORMAT_DATE.format(time);
        }
        if (diff > day) {
            return ActivityUtil.FORMAT_DATE.format(time);
        }
        // Under a day the output matches getTimeFormatText, for example 3.5 hours ago shows 3
        // hours.
        if (diff > hour) {
            count = (diff / hour);
            return count + "个小时前";
        }
        if (diff > minute) {
            count = (diff / minute);
            return count + "分钟前";
        }
        return "刚刚";
    }

    /**
     * Takes the milliseconds left and builds days, hours, minutes and seconds, leaving out zero
     * days, hours or minutes; 90061000 gives 1 day 1 hour 1 minute 1 second before the deadline,
     * and zero or less gives the closed text.
     */
    public static String formatDuration(long duration) {
        StringBuilder sb = new StringBuilder();
        if (duration > 0) {
            int days = (int) (duration / day);
            if (days > 0) {
                sb.append(days + "天");
            }
            long hourc = duration % day;
            int hours = (int) hourc / (int) hour;
            if (hours > 0) {
                sb.append(hours + "小时");
            }
            long minuteL = hourc % hour;
            int minutes = (int) minuteL / (int) minute;
            if (minutes > 0) {
                sb.append(minutes + "分钟");
            }
            long secondTime = minuteL % minute;
            int seconds = (int)secondTime / 1000;
            sb.append(seconds + "秒后截止");
        }else {
            sb.append("报名截止");
        }
        return sb.toString();
    }

    /**
     * Splits seconds into unpadded hours, minutes and seconds, so 3725 gives 1:2:5; the long
     * overload does the same.
     */
    public static String formate(int second) {
        int h;
        int minutes;
        int s;
        int temp;
        StringBuffer sb = new StringBuffer();
        h = second / 3600;
        temp = second % 3600;
        minutes = temp / 60;
        s = temp % 60;
        sb.append(h + ":" + minutes + ":" + s);
        return sb.toString();
    }
    public static String formate(long second) {
        long h;
        long minutes;
        long s;
        long temp;
        StringBuffer sb = new StringBuffer();
        h = second / 3600;
        temp = second % 3600;
        minutes = temp / 60;
        s = temp % 60;
        sb.append(h + ":" + minutes + ":" + s);
        return sb.toString();
    }

    /**
     * Gives mm:ss below one hour and hh:mm:ss above, padded by unitFormat: 125 gives 02:05, 3725
     * gives 01:02:05, zero or less gives 00:00, and more than 99 hours is capped at 99:59:59.
     */
    public static String secToTime(int time) {
        String timeStr = null;
        // These locals shadow the class constants, so here they hold counts, not milliseconds.
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero; other values, including negatives, are returned as they
     * are.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

}
