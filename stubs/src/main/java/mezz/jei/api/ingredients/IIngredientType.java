// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.ingredients.IIngredientType (other mod's API; only what this mod calls).
package mezz.jei.api.ingredients;

public interface IIngredientType<T>
{
	Class<? extends T> getIngredientClass();
}
