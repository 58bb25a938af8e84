/*
 * Models a day clock where a tick is a "part", 20 ticks make a minute and 60 minutes an hour, so
 * 24 hours span DAY_TICKS = 28800. The world-time constructor adds DAY_TIME_SHIFT before
 * splitting: world time 0 becomes 9900 ticks, which gives 08:15 with part 0.
 */
package org.evralor.terraria.utils;

public class Time
{
	public static final long DAY_TIME_SHIFT = 9900L;
	public static final int DAY_TICKS = 28800;

	public int hour;
	public int minute;
	public int part;

	public Time(int hour, int minute)
	{
		this.hour = hour;
		this.minute = minute;
	}

	public Time(int hour, int minute, int part)
	{
		this.hour = hour;
		this.minute = minute;
		this.part = part;
	}

	public Time(long worldTime)
	{
		set(worldTime + DAY_TIME_SHIFT);
	}

	public Time()
	{
	}

	public Time set(long worldTime)
	{
		long second = worldTime / 20L;
		part = (int) (worldTime % 20L);
		minute = (int) (second % 60L);
		// Hours wrap every 24, so world times one full day apart give the same clock.
		hour = (int) (second / 60L % 24L);
		return this;
	}

	public Meridiem getMeridiem()
	{
		return hour >= 12 ? Meridiem.PM : Meridiem.AM;
	}

	public int getHour12()
	{
		// Maps 0 to 12 and 13–23 to 1–11, so 00:30 shows as 12:30 AM.
		if(hour == 0) return 12;
		return hour > 12 ? hour - 12 : hour;
	}

	public boolean isBetween(Time from, Time to)
	{
		long dlt = toDayLocalTicks();
		// The range is half-open and does not wrap past midnight: when from is later than to, the
		// result is false for every time.
		return dlt >= from.toDayLocalTicks() && dlt < to.toDayLocalTicks();
	}

	public enum Meridiem
	{
		AM,
		PM;
	}

	public int toDayLocalTicks()
	{
		return part + minute * 20 + hour * 20 * 60;
	}

	public String toString12()
	{
		int h = getHour12();
		return (h < 10 ? "0" : "") + h + ":" + (minute < 10 ? "0" : "") + minute + " " + getMeridiem().name();
	}

	public String toString24()
	{
		return (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute;
	}
}
