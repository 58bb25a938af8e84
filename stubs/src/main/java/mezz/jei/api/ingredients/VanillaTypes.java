// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.ingredients.VanillaTypes (other mod's API; only what this mod calls).
package mezz.jei.api.ingredients;

import net.minecraft.item.ItemStack;

public final class VanillaTypes
{
	public static final IIngredientType<ItemStack> ITEM = () -> ItemStack.class;

	private VanillaTypes()
	{
	}
}
