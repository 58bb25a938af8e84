// Stand-in for Minecraft 1.12.2's net.minecraft.util.StringUtils (host class; only what the mod calls).
package net.minecraft.util;

public class StringUtils
{
	public static boolean func_151246_b(String s)
	{
		return s == null || s.isEmpty();
	}

	public static boolean isEmpty(String s)
	{
		return func_151246_b(s);
	}
}
