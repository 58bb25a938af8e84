// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.GuiModList (host class; only what the mod calls).
package net.minecraftforge.fml.client;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * The list of loaded mods, opened from a parent screen.
 */
public class GuiModList extends GuiScreen
{
	private final GuiScreen mainMenu;
	private final List<ModContainer> mods;

	public GuiModList(GuiScreen mainMenu)
	{
		this.mainMenu = mainMenu;
		this.mods = Loader.instance().getModList();
	}

	public GuiScreen getParent()
	{
		return mainMenu;
	}
}
