package org.evralor.terraria.api.items.tabs;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.tooltip.TooltipBody;

/**
 * One cell of a tab: an item or a group of items.
 */
public interface ITabElement
{
	/**
	 * The item the cell stands for (shown, looked up in recipes, priced).
	 */
	ItemStack tabElementItem();

	@SideOnly(Side.CLIENT)
	void renderTabElement(int x, int y);

	@SideOnly(Side.CLIENT)
	TooltipBody createTabElementTooltip();

	/**
	 * Called on a click. A group toggles open or closed, a single item is handed to the player.
	 */
	void onTabElementClick(ITabContext context);
}
