/*
 * Lead hammer: 29-tick swing, damage 7, mining use time 19 (speed 300 / 19, about 15.8) and hammer
 * power 43. It is made on a pre-hardmode anvil from 10 lead bars and 3 wood.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;

public class ItemLeadHammer
		extends ItemTerrariaHammer
{
	public ItemLeadHammer()
	{
		super("lead", 29, 7F, 19F, 43F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		c.addPrehardmodeAnvilRecipe(stack(), BlocksTC.LEAD_BAR.stack(10), TagsTC.Items.WOOD.ingredient(3));
	}
}
