// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.recipe.IRecipeWrapperFactory (other mod's API; only what this mod calls).
package mezz.jei.api.recipe;

@FunctionalInterface
public interface IRecipeWrapperFactory<T>
{
	IRecipeWrapper getRecipeWrapper(T recipe);
}
