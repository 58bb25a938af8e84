/*
 * Recipe that also exposes its counted ingredient inputs and can build an output ItemStack.
 */
package org.evralor.terraria.api.crafting.base;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.crafting.CountableIngredient;
import org.evralor.terraria.api.crafting.types.IRecipe;

public interface IRecipeWithItems
		extends IRecipe
{
	CountableIngredient[] getInputs();
	
	ItemStack createOutput();
}
