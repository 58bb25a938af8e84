// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.IModRegistry (other mod's API; only what this mod calls).
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.recipe.IRecipeWrapperFactory;

public interface IModRegistry
{
	IJeiHelpers getJeiHelpers();

	<T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid);

	void addRecipes(Collection<?> recipes, String recipeCategoryUid);
}
