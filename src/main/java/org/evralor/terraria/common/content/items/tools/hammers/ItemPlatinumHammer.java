/*
 * Defines the platinum hammer from fixed constructor values and adds its own anvil recipe after
 * the recipes the hammer base class registers.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;

public class ItemPlatinumHammer
		extends ItemTerrariaHammer
{
	public ItemPlatinumHammer()
	{
		super("platinum", 26, 11F, 16F, 59F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		// Ten platinum bars plus three items from the wood tag make one hammer.
		c.addPrehardmodeAnvilRecipe(stack(), BlocksTC.PLATINUM_BAR.stack(10), TagsTC.Items.WOOD.ingredient(3));
	}
}
