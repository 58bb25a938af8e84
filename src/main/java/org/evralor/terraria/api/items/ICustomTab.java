package org.evralor.terraria.api.items;

import net.minecraft.creativetab.CreativeTabs;

/**
 * An item that chooses its own creative tab.
 */
public interface ICustomTab
{
	/**
	 * The creative tab the item is listed in.
	 */
	CreativeTabs getTab();
}
