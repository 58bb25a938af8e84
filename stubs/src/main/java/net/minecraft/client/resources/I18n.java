// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n (host class; only what the mod calls).
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

// Formats from the translations it was given; an unknown key comes back as the key.
public class I18n
{
	private static final Map<String, String> translations = new HashMap<>();

	public static String func_135052_a(String key, Object... parameters)
	{
		String pattern = translations.getOrDefault(key, key);
		try
		{
			return String.format(pattern, parameters);
		} catch(IllegalFormatException e)
		{
			return "Format error: " + pattern;
		}
	}
}
