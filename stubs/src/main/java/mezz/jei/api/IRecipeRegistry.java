// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.IRecipeRegistry (other mod's API; only what this mod calls).
package mezz.jei.api;

import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

public interface IRecipeRegistry
{
	@Nullable
	IRecipeCategory getRecipeCategory(String recipeCategoryUid);

	<T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> recipeCategory);

	void addRecipe(IRecipeWrapper recipe, String recipeCategoryUid);

	void removeRecipe(IRecipeWrapper recipe, String recipeCategoryUid);
}
