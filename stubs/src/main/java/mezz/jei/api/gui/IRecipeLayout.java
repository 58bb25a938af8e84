// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.gui.IRecipeLayout (other mod's API; only what this mod calls).
package mezz.jei.api.gui;

public interface IRecipeLayout
{
	IGuiItemStackGroup getItemStacks();
}
