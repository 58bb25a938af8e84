// Stand-in for Forge 1.12.2's net.minecraftforge.client.EnumHelperClient (host class; only what the mod calls).
package net.minecraftforge.client;

import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.common.util.EnumHelper;

public class EnumHelperClient extends EnumHelper
{
	public static GameSettings.Options addOptions(String name, String langName, boolean isSlider, boolean isToggle)
	{
		return addEnum(GameSettings.Options.class, name, new Class<?>[] {String.class, boolean.class, boolean.class}, langName, isSlider, isToggle);
	}
}
