/*
 * Defines the rich mahogany hammer from fixed constructor values and adds a plain crafting recipe
 * after the base class's recipes.
 */
package org.evralor.terraria.common.content.items.tools.hammers;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.init.BlocksTC;

public class ItemRichMahoganyHammer
		extends ItemTerrariaHammer
{
	public ItemRichMahoganyHammer()
	{
		super("rich_mahogany", 37, 4F, 28F, 25F);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		// Eight rich mahogany wood craft one hammer, with no station required.
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_RICH_MAHOGANY.stack(8));
	}
}
