/*
 * Defines the wooden hammer from fixed constructor values and adds a plain crafting recipe after
 * the base class's recipes.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;

public class ItemWoodenHammer
		extends ItemTerrariaHammer
{
	public ItemWoodenHammer()
	{
		super("wood", 37, 2F, 29F, 25F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		// Eight forest wood craft one hammer.
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_FOREST.stack(8));
	}
}
