/*
 * Copper hammer: 33-tick swing, damage 4, mining use time 23 (speed 300 / 23, about 13.0) and
 * hammer power 35. It is made on a pre-hardmode anvil from 10 copper bars and 3 wood.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;

public class ItemCopperHammer
		extends ItemTerrariaHammer
{
	public ItemCopperHammer()
	{
		super("copper", 33, 4F, 23F, 35F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		c.addPrehardmodeAnvilRecipe(stack(), BlocksTC.COPPER_BAR.stack(10), TagsTC.Items.WOOD.ingredient(3));
	}
}
