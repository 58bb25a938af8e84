package org.evralor.terraria.api.crafting.types;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.api.crafting.RecipeManager;
import org.evralor.terraria.api.crafting.base.IRecipeDataMap;

/**
 * A kind of recipe: it reads its recipes from NBT and indexes them in a data map per manager.
 */
public abstract class RecipeType
		extends IForgeRegistryEntry.Impl<RecipeType>
{
	public abstract IRecipe deserialize(NBTTagCompound nbt);

	/**
	 * Each manager gets a map of its own, so one type is indexed separately per manager.
	 */
	public abstract IRecipeDataMap<?> createDataMap(RecipeManager manager);
}
