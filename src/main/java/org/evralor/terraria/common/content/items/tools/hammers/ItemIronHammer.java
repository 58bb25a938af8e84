/*
 * Iron hammer: 30-tick swing, damage 7, mining use time 20 (speed 300 / 20 = 15) and hammer power
 * 40. It is made on a pre-hardmode anvil from 10 iron bars and 3 wood.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;

public class ItemIronHammer
		extends ItemTerrariaHammer
{
	public ItemIronHammer()
	{
		super("iron", 30, 7F, 20F, 40F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		c.addPrehardmodeAnvilRecipe(stack(), BlocksTC.IRON_BAR.stack(10), TagsTC.Items.WOOD.ingredient(3));
	}
}
