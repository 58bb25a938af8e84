// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.translation.I18n (host class; only what the mod calls).
package net.minecraft.util.text.translation;

public class I18n
{
	public static String func_74838_a(String key)
	{
		return LanguageMap.func_74808_a().func_74805_b(key);
	}

	public static boolean func_94522_b(String key)
	{
		return LanguageMap.func_74808_a().func_94520_b(key);
	}
}
