// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.OreIngredient (host class; only what the mod calls).
package net.minecraftforge.oredict;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

/**
 * Matches whatever is registered under an ore name, now or later.
 */
public class OreIngredient extends Ingredient
{
	private final List<ItemStack> ores;

	public OreIngredient(String ore)
	{
		super();
		ores = OreDictionary.getOres(ore);
	}

	@Override
	public ItemStack[] func_193365_a()
	{
		// Wildcard stacks stay unexpanded here; Forge lists their subitems.
		return ores.toArray(new ItemStack[0]);
	}

	@Override
	public boolean apply(@Nullable ItemStack input)
	{
		if(input == null)
			return false;
		for(ItemStack target : ores)
			if(OreDictionary.itemMatches(target, input, false))
				return true;
		return false;
	}

	@Override
	public boolean isSimple()
	{
		return false;
	}
}
