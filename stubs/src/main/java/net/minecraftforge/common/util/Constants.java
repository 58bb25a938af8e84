// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.Constants (host class; only what the mod calls).
package net.minecraftforge.common.util;

public class Constants
{
	/** The NBT tag type ids. */
	public static class NBT
	{
		public static final int TAG_LONG = 4;
		public static final int TAG_STRING = 8;
		public static final int TAG_LIST = 9;
		public static final int TAG_COMPOUND = 10;
	}
}
