/*
 * Copper axe: 30-tick swing, damage 3, mining use time 21 (speed 300 / 21, about 14.3) and axe
 * power 35. It is made on a pre-hardmode anvil from 9 copper bars and 3 wood.
 */
package org.evralor.terraria.common.content.items.tools.axes;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaAxe;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;

public class ItemCopperAxe
		extends ItemTerrariaAxe
{
	public ItemCopperAxe()
	{
		super("copper", 30, 3F, 21F, 35F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		c.addPrehardmodeAnvilRecipe(stack(), BlocksTC.COPPER_BAR.stack(9), TagsTC.Items.WOOD.ingredient(3));
	}
}
