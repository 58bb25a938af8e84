/*
 * JEI category for the crafting UID that draws the background and places item slots for each
 * TCWrapper. The constructor cuts all drawables from fixed regions of the GUI textures. setRecipe
 * puts the output in slot 0 and the inputs in slots 1 onward, in rows of eight on a 17-pixel grid.
 * It also hands the wrapper the two 11 by 12 dependency drawables that the wrapper's drawInfo
 * needs.
 */
package org.evralor.terraria.compat.jei.crafting;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.compat.jei.TerrariaJEI;

public class TCCategory
		implements IRecipeCategory<TCWrapper>
{
	public static final ResourceLocation GUI_LOCATION = new ResourceLocation("terraria", "textures/gui/gui_t_inventory.png");

	IDrawable background, slotsmall, slotbig, dependency, dependencyActive, iconX16, iconX64;
	IGuiHelper guiHelper;

	public TCCategory(IJeiHelpers jeiHelpers)
	{
		guiHelper = jeiHelpers.getGuiHelper();
		background = guiHelper.createDrawable(new ResourceLocation("terraria", "textures/gui/gui_jei_inventory.png"), 4, 4, 176, 36);
		dependency = guiHelper.createDrawable(GUI_LOCATION, 18, 166, 11, 12);
		dependencyActive = guiHelper.createDrawable(GUI_LOCATION, 29, 166, 11, 12);
		slotbig = guiHelper.createDrawable(GUI_LOCATION, 0, 184, 26, 26);
		slotsmall = guiHelper.createDrawable(GUI_LOCATION, 0, 166, 18, 18);
		iconX16 = guiHelper.createDrawable(GUI_LOCATION, 107, 167, 16, 16);
		// The category icon binds the whole logo.png and draws it at 16 by 16 pixels, rather than
		// cutting a region from GUI_LOCATION.
		iconX64 = new IDrawable()
		{
			@Override
			public int getWidth()
			{
				return 16;
			}

			@Override
			public int getHeight()
			{
				return 16;
			}

			@Override
			public void draw(Minecraft minecraft, int xOffset, int yOffset)
			{
				UtilsFX.bindTexture("terraria", "logo.png");
				RenderUtil.drawFullTexturedModalRect(xOffset, yOffset, 16, 16);
			}
		};
	}

	@Override
	public String getUid()
	{
		return TerrariaJEI.PREF_CRAFTING;
	}

	@Override
	public String getTitle()
	{
		return I18n.func_135052_a("jei.terraria.supercrafting");
	}

	@Override
	public IDrawable getBackground()
	{
		return background;
	}

	@Override
	public void drawExtras(Minecraft mc)
	{
		// Draws the 26-pixel slot frame behind the output slot set up at (149,5).
		slotbig.draw(mc, 145, 1);
	}

	@Override
	public void setRecipe(IRecipeLayout layout, TCWrapper wrapper, IIngredients ingredients)
	{
		// The wrapper cannot build these itself, so they are set here; until setRecipe runs,
		// drawInfo skips drawing them because they are null.
		wrapper.depI = dependency;
		wrapper.depA = dependencyActive;
		IGuiItemStackGroup group = layout.getItemStacks();

		group.init(0, false, 149, 5);
		group.set(0, wrapper.recipe.output);

		List<List<ItemStack>> inputs = wrapper.getInputs();

		int perRow = 8;
		// Row count is ceil(n/8): ten inputs give two rows, and input 9 lands at x 1, y 1, slot
		// 10, position (22,17).
		for(int y = 0; y < (int) Math.ceil((double) inputs.size() / (double) perRow); ++y)
			for(int x = 0; x < perRow; ++x)
			{
				int i = x + y * perRow;
				// Ends the whole layout at the first empty place in a partly filled last row.
				if(i >= inputs.size())
					return;
				// Slot ids are shifted by one because id 0 is the output.
				group.init(i + 1, true, x * 17 + 5, y * 17);
				group.set(i + 1, inputs.get(i));
			}
	}

	@Override
	public IDrawable getIcon()
	{
		return iconX64;
	}

	@Override
	public String getModName()
	{
		return "Terraria Craft";
	}
}
