// Stand-in for the library class com.zeitheron.hammercore.utils.java.OSArch (only what the mod uses).
package com.zeitheron.hammercore.utils.java;

import java.util.Locale;

public class OSArch
{
	public enum OSType
	{
		WINDOWS, MAC, LINUX, UNKNOWN
	}

	public static class Architecture
	{
		private final OSType type;
		private final boolean is64;

		public Architecture(OSType type, boolean is64)
		{
			this.type = type;
			this.is64 = is64;
		}

		public OSType getType()
		{
			return type;
		}
	}

	public static Architecture getArchitecture()
	{
		String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
		OSType t = os.contains("win") ? OSType.WINDOWS : os.contains("mac") ? OSType.MAC : os.contains("nux") || os.contains("nix") ? OSType.LINUX : OSType.UNKNOWN;
		return new Architecture(t, System.getProperty("os.arch", "").contains("64"));
	}
}
