package org.evralor.terraria.api.crafting.types;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.RegistriesTC;

/**
 * A recipe of any type; its type (by "FactoryId") rebuilds it from NBT.
 */
public interface IRecipe
{
	ResourceLocation getId();

	RecipeType getType();

	/**
	 * Runs once the recipe is complete, before it is used.
	 */
	void setup();

	NBTTagCompound serialize();

	/**
	 * The recipe's NBT with the id of its type, as read back by deserializeRecipe.
	 */
	static NBTTagCompound serializeRecipe(IRecipe recipe)
	{
		NBTTagCompound nbt = recipe.serialize();
		// The type id is written into the recipe's own NBT, so serialize must not use the key
		// "FactoryId" itself.
		nbt.func_74778_a("FactoryId", Objects.toString(RegistriesTC.RECIPE_TYPES().getKey(recipe.getType())));
		return nbt;
	}

	/**
	 * @return the recipe, or null when its type is unknown.
	 */
	@Nullable
	static IRecipe deserializeRecipe(NBTTagCompound nbt)
	{
		// NBT without a type id gives null, just as an unknown id does.
		if(!nbt.func_74764_b("FactoryId"))
			return null;
		RecipeType type = RegistriesTC.RECIPE_TYPES().getValue(new ResourceLocation(nbt.func_74779_i("FactoryId")));
		return type != null ? type.deserialize(nbt) : null;
	}
}
