// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n (host class; only what the mod calls).
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

// Formats the en_us translations of the class path's language files; an unknown key comes back as the key.
public class I18n
{
	public static String func_135052_a(String key, Object... parameters)
	{
		String pattern = net.minecraft.util.text.translation.I18n.func_74838_a(key);
		try
		{
			return String.format(pattern, parameters);
		} catch(IllegalFormatException e)
		{
			return "Format error: " + pattern;
		}
	}
}
