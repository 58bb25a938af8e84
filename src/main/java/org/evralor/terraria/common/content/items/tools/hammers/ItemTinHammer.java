/*
 * Defines the tin hammer from fixed constructor values and adds its own anvil recipe after the
 * recipes the hammer base class registers.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;

public class ItemTinHammer
		extends ItemTerrariaHammer
{
	public ItemTinHammer()
	{
		super("tin", 31, 5F, 21F, 35F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		// Ten tin bars plus three items from the wood tag make one hammer.
		c.addPrehardmodeAnvilRecipe(stack(), BlocksTC.TIN_BAR.stack(10), TagsTC.Items.WOOD.ingredient(3));
	}
}
