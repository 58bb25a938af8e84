/*
 * Formats a positive millisecond span with one decimal place: minutes below one hour, otherwise
 * hours. Zero or negative input gives an empty string.
 */
package org.evralor.terraria.utils.java;

import java.util.concurrent.TimeUnit;

public class ChronoHelper
{
    private static final long ONE_HOUR = TimeUnit.HOURS.toMillis(1);

    public static String playtimeFromMs(long ms)
    {
        if(ms > 0L)
        {
            if(ms < ONE_HOUR)
            {
                // Six-second units are tenths of a minute, truncated: 90000 ms gives 15, shown as
                // 1.5 minutes.
                long minutesByTen = ms / 1000L / 6L;
                return minutesByTen / 10.0 + " minutes";
            }
            // 360-second units are tenths of an hour: 5400000 ms gives 15, so 1.5 hours.
            long hoursByTen = ms / 1000L / 60L / 6L;
            return hoursByTen / 10.0 + " hours";
        }
        return "";
    }
}
