// Stand-in for the library class com.zeitheron.hammercore.utils.HolidayTrigger (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.time.LocalDate;
import java.time.Month;

public class HolidayTrigger
{
	public static boolean isAprilFools()
	{
		LocalDate d = LocalDate.now();
		return d.getMonth() == Month.APRIL && d.getDayOfMonth() == 1;
	}
}
