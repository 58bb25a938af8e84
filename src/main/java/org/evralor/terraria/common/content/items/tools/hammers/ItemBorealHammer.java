/*
 * Boreal hammer: 37-tick swing, damage 4, mining use time 28 (speed 300 / 28, about 10.7) and
 * hammer power 25. It is crafted through addCraftingRecipe from 8 boreal wood.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;

public class ItemBorealHammer
		extends ItemTerrariaHammer
{
	public ItemBorealHammer()
	{
		super("boreal", 37, 4F, 28F, 25F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_BOREAL.stack(8));
	}
}
