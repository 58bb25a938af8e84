// Stand-in for Minecraft 1.12.2's net.minecraft.util.ChatAllowedCharacters (host class; only what the mod calls).
package net.minecraft.util;

public class ChatAllowedCharacters
{
	public static final char[] field_71567_b = { '/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '"', ':' };

	public static boolean func_71566_a(char c)
	{
		return c != 167 && c >= ' ' && c != 127;
	}
}
