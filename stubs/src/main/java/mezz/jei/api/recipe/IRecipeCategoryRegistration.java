// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.recipe.IRecipeCategoryRegistration (other mod's API; only what this mod calls).
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration
{
	void addRecipeCategories(IRecipeCategory... recipeCategories);

	IJeiHelpers getJeiHelpers();
}
