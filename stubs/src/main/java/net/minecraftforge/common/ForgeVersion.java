// Stand-in for Forge 1.12.2's net.minecraftforge.common.ForgeVersion (host class; only what the mod calls).
package net.minecraftforge.common;

public class ForgeVersion
{
	public static final int majorVersion = 14;
	public static final int minorVersion = 23;
	public static final int revisionVersion = 5;
	public static final int buildVersion = 2847;

	public static String getVersion()
	{
		return majorVersion + "." + minorVersion + "." + revisionVersion + "." + buildVersion;
	}
}
