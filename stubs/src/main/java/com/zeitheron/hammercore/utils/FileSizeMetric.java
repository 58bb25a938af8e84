// Stand-in for the library class com.zeitheron.hammercore.utils.FileSizeMetric (only what the mod uses).
package com.zeitheron.hammercore.utils;

public enum FileSizeMetric
{
	B, KB, MB, GB, TB;

	/** A byte count in the largest unit that keeps it at 1 or more, e.g. "1.5 MB". */
	public static String toMaxSize(long bytes)
	{
		double v = bytes;
		int i = 0;
		while(Math.abs(v) >= 1024 && i < values().length - 1)
		{
			v /= 1024;
			++i;
		}
		return (i == 0 ? Long.toString(bytes) : String.format(java.util.Locale.ROOT, "%.2f", v)) + " " + values()[i].name();
	}
}
