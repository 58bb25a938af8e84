/*
 * Wraps a Recipe for JEI, giving its ingredient lists, a hover tooltip and a small drawing in the
 * box x 138 to 149, y 0 to 12. getInputs builds one list of stacks per CountableIngredient.
 * drawInfo either draws a cycling predicate icon scaled into the box or falls back to the
 * depI/depA drawables that TCCategory assigns. getTooltipStrings returns text only while the mouse
 * is inside that same box.
 */
package org.evralor.terraria.compat.jei.crafting;

import com.zeitheron.hammercore.utils.ItemStackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.evralor.terraria.api.crafting.CountableIngredient;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.Recipe;

public class TCWrapper
		implements IRecipeWrapper
{
	Recipe recipe;
	private final List<String> tooltip;
	IDrawable depI, depA;

	public TCWrapper(Recipe recipe)
	{
		this.recipe = recipe;

		// tooltip holds the translated dependency split into lines, or null when there is no
		// predicate or no dependency; drawInfo uses it only to decide whether to draw depI/depA.
		if(this.recipe.predicate != null)
		{
			String dep = this.recipe.predicate.getDependency();

			if(dep == null)
				tooltip = null;
			else tooltip = Arrays.asList(I18n.func_135052_a(this.recipe.predicate.getDependency()).split("\n"));
		} else
			tooltip = null;
	}

	public List<List<ItemStack>> getInputs()
	{
		List<List<ItemStack>> inputs = new ArrayList<>();
		// One list per ingredient, in recipe order, so input i matches slot i+1 in
		// TCCategory.setRecipe.
		for(CountableIngredient ingredient : recipe.items)
		{
			List<ItemStack> stacks = new ArrayList<>();
			ingredient.addItems(stacks);
			inputs.add(stacks);
		}
		return inputs;
	}

	public List getOutputs()
	{
		return Arrays.asList(recipe.output);
	}

	@Override
	public void getIngredients(IIngredients ingredients)
	{
		List<List<ItemStack>> inputs = getInputs();

		if(recipe.predicate != null)
			inputs.add(recipe.predicate.getIcons());

		ingredients.setInputLists(VanillaTypes.ITEM, inputs);
		ingredients.setOutput(VanillaTypes.ITEM, recipe.output.func_77946_l());
	}

	@Override
	public List<String> getTooltipStrings(int mouseX, int mouseY)
	{
		String text = recipe.predicate != null ? recipe.predicate.getDependency() : null;
		if(text == null)
			return null;
		// Returns the dependency text split on newlines, without translation; a mouse at (140,5)
		// gets it, one at (149,5) gets null.
		return mouseX >= 138 && mouseY >= 0 && mouseX < 149 && mouseY < 12 ? Arrays.asList(text.split("\n")) : null;
	}

	@Override
	public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
	{
		ICraftingPredicate predicate = recipe.predicate;

		if(predicate != null)
		{
			NonNullList<ItemStack> stacks = predicate.getIcons();
			if(!stacks.isEmpty())
			{
				ItemStack stack = ItemStackUtil.cycleItemStack(stacks);

				if(!stack.func_190926_b())
				{
					GlStateManager.func_179094_E();
					GlStateManager.func_179109_b(138F, 0, 0);
					// Scaling a 16-pixel item by 0.6875 and 0.75 gives 11 by 12 pixels, the size
					// of the dependency box.
					GlStateManager.func_179152_a(0.6875F, 0.75F, 0.6875F);
					minecraft.func_175599_af().func_175042_a(stack, 0, 0);
					GlStateManager.func_179121_F();
					// Once an icon is drawn, the dependency drawables are skipped.
					return;
				}
			}
		}

		if(tooltip != null)
		{
			// depA is drawn while the mouse is in the box, otherwise depI; both are null checked
			// because only setRecipe assigns them.
			if(mouseX >= 138 && mouseY >= 0 && mouseX < 149 && mouseY < 12 && depA != null)
				depA.draw(minecraft, 138, 0);
			else if(depI != null) depI.draw(minecraft, 138, 0);
		}
	}
}
