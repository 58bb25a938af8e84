// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.LanguageManager (host class; only what the mod calls).
package net.minecraft.client.resources;

public class LanguageManager
{
	private String currentLanguage = "en_us";

	public void func_135045_a(String code)
	{
		currentLanguage = code;
	}
}
