/*
 * Gold hammer: 27-tick swing, damage 10, mining use time 17 (speed 300 / 17, about 17.6) and
 * hammer power 55. It is made on a pre-hardmode anvil from 10 gold bars and 3 wood.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;

public class ItemGoldHammer
		extends ItemTerrariaHammer
{
	public ItemGoldHammer()
	{
		super("gold", 27, 10F, 17F, 55F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		c.addPrehardmodeAnvilRecipe(stack(), BlocksTC.GOLD_BAR.stack(10), TagsTC.Items.WOOD.ingredient(3));
	}
}
