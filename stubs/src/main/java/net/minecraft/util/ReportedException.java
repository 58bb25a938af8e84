// Stand-in for Minecraft 1.12.2's net.minecraft.util.ReportedException (host class; only what the mod calls).
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException
{
	private final CrashReport report;

	public ReportedException(CrashReport report)
	{
		super(report.func_71501_a(), report.func_71505_b());
		this.report = report;
	}

	public CrashReport func_71575_a()
	{
		return report;
	}
}
