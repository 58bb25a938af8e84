// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.IModPlugin (other mod's API; only what this mod calls).
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

public interface IModPlugin
{
	default void registerCategories(IRecipeCategoryRegistration registry)
	{
	}

	default void register(IModRegistry registry)
	{
	}

	default void onRuntimeAvailable(IJeiRuntime jeiRuntime)
	{
	}
}
