// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.IJeiHelpers (other mod's API; only what this mod calls).
package mezz.jei.api;

public interface IJeiHelpers
{
	IGuiHelper getGuiHelper();
}
