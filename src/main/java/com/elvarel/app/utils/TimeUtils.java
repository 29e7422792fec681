/*
 * Formats a count of seconds as clock text.
 */
package com.elvarel.app.utils;

public class TimeUtils {

    public static String getHms(long time, boolean needHour) {
        // Hours show when asked for or once time reaches 3600, e.g. 3725 gives 01:02:05; below
        // that, getMs is called with true, so the result is at least mm:ss.
        if (needHour || time >= 3600) {
            long hour = time / 3600;
            long minute = (time / 60) % 60;
            long second = time % 60;
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return getMs(time, true);
        }
    }

    public static String getMs(long time, boolean needHour) {
        long minute = (time / 60) % 60;
        long second = time % 60;
        String hms = String.format("%02d:%02d", minute, second);
        // Minutes wrap at 60, and without needHour a value under 60 prints only the seconds, e.g.
        // 42 gives 42.
        if (!needHour && time < 60) {
            hms = String.format("%02d", second);
        }
        return hms;
    }
}
