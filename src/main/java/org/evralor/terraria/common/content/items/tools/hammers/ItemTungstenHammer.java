/*
 * Defines the tungsten hammer from fixed constructor values and adds its own anvil recipe after
 * the recipes the hammer base class registers.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;

public class ItemTungstenHammer
		extends ItemTerrariaHammer
{
	public ItemTungstenHammer()
	{
		super("tungsten", 28, 9F, 18F, 50F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		// Ten tungsten bars plus three items from the wood tag make one hammer.
		c.addPrehardmodeAnvilRecipe(stack(), BlocksTC.TUNGSTEN_BAR.stack(10), TagsTC.Items.WOOD.ingredient(3));
	}
}
