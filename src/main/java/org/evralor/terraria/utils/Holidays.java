/*
 * Answers date checks against the current system time, using one shared Calendar that getCalendar
 * resets before each use.
 */
package org.evralor.terraria.utils;

import java.util.Calendar;

public class Holidays
{
    static final Calendar calendar = Calendar.getInstance();

    /**
     * Returns the shared instance, so a caller's changes to it last only until the next call.
     */
    public static Calendar getCalendar()
    {
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    public static boolean isHalloween()
    {
        Calendar calendar = getCalendar();
        // True from October 10 through November 1: Oct 9 is false, Oct 31 true, Nov 2 false.
        return calendar.get(Calendar.MONTH) == Calendar.OCTOBER && calendar.get(Calendar.DAY_OF_MONTH) >= 10
                || calendar.get(Calendar.MONTH) == Calendar.NOVEMBER && calendar.get(Calendar.DAY_OF_MONTH) == 1;
    }

    public static boolean isChristmas()
    {
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.MONTH) == Calendar.DECEMBER;
    }
}
