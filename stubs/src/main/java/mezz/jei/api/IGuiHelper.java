// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.IGuiHelper (other mod's API; only what this mod calls).
package mezz.jei.api;

import mezz.jei.api.gui.IDrawable;

import net.minecraft.util.ResourceLocation;

public interface IGuiHelper
{
	IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height);
}
