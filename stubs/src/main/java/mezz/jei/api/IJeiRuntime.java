// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.IJeiRuntime (other mod's API; only what this mod calls).
package mezz.jei.api;

public interface IJeiRuntime
{
	IRecipeRegistry getRecipeRegistry();
}
