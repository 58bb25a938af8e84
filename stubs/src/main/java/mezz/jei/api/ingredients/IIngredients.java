// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.ingredients.IIngredients (other mod's API; only what this mod calls).
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients
{
	<T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> input);

	<T> void setOutput(IIngredientType<T> ingredientType, T output);
}
