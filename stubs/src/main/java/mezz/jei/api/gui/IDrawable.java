// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.gui.IDrawable (other mod's API; only what this mod calls).
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

public interface IDrawable
{
	int getWidth();

	int getHeight();

	default void draw(Minecraft minecraft)
	{
		draw(minecraft, 0, 0);
	}

	void draw(Minecraft minecraft, int xOffset, int yOffset);
}
