/*
 * Formats a millisecond duration as zero-padded HH:MM:SS; hours are not wrapped, so they can
 * exceed two digits. For example, 3,725,000 ms gives 3725 s, 62 min and 1 h, which formats as
 * "01:02:05".
 */
package org.evralor.terraria.utils;

public class TimeMeasureUtil
{

	public static String millisToHours(long millis)
	{
		String r = "";

		long seconds = millis / 1000;
		long minutes = seconds / 60;
		long hours = minutes / 60;

		if(hours == 0)
			r = "00:";
		else
		{
			StringBuilder h = new StringBuilder("" + hours);
			while(h.length() < 2)
				h.insert(0, 0);
			r = h + ":";
		}

		if(minutes == 0)
			r += "00:";
		else
		{
			StringBuilder h = new StringBuilder("" + minutes % 60);
			while(h.length() < 2)
				h.insert(0, 0);
			r += h + ":";
		}

		if(seconds == 0)
			r += "00";
		else
		{
			StringBuilder h = new StringBuilder("" + seconds % 60);
			while(h.length() < 2)
				h.insert(0, 0);
			r += h;
		}

		return r;
	}

}
