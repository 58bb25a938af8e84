// Stand-in for Minecraft 1.12.2's net.minecraft.crash.CrashReport (host class; only what the mod calls).
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ReportedException;

public class CrashReport
{
	private final String description;
	private final Throwable cause;
	private final List<CrashReportCategory> categories = new ArrayList<>();

	/**
	 * Unlike Minecraft, no system details category is gathered here; only description and cause
	 * are kept.
	 */
	public CrashReport(String description, Throwable cause)
	{
		this.description = description;
		this.cause = cause;
	}

	public static CrashReport func_85055_a(Throwable cause, String description)
	{
		if(cause instanceof ReportedException)
			return ((ReportedException) cause).func_71575_a();
		return new CrashReport(description, cause);
	}

	public String func_71501_a()
	{
		return description;
	}

	public Throwable func_71505_b()
	{
		return cause;
	}

	public CrashReportCategory func_85058_a(String name)
	{
		CrashReportCategory c = new CrashReportCategory(this, name);
		categories.add(c);
		return c;
	}
}
