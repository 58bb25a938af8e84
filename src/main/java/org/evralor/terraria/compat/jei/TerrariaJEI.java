/*
 * JEI plugin that registers one crafting category, shows each Recipe through a TCWrapper and keeps
 * JEI's list matched to ApplyCraftingEvent. The constructor puts the instance on the Forge event
 * bus. Client-side events are passed to func_152344_a as a task that calls setRecipes. setRecipes
 * does nothing until onRuntimeAvailable swaps in a closure over JEI's recipe registry, so events
 * handled before then change nothing.
 */
package org.evralor.terraria.compat.jei;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.api.crafting.CraftingRegistry;
import org.evralor.terraria.api.crafting.Recipe;
import org.evralor.terraria.api.crafting.events.ApplyCraftingEvent;
import org.evralor.terraria.compat.jei.crafting.TCCategory;
import org.evralor.terraria.compat.jei.crafting.TCWrapper;

@JEIPlugin
public class TerrariaJEI
		implements IModPlugin
{
	public static final String PREF_CRAFTING = "terraria.crafting";
	/**
	 * Starts as a no-op because JEI's recipe registry does not exist yet; onRuntimeAvailable
	 * replaces it.
	 */
	Consumer<ApplyCraftingEvent> setRecipes = r ->
	{
	};

	public TerrariaJEI()
	{
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void applyCraft(ApplyCraftingEvent event)
	{
		// Server-side events are ignored; only the client holds a JEI list.
		if(event.getSide() == Side.CLIENT)
			Minecraft.func_71410_x().func_152344_a(() ->
					setRecipes.accept(event));
	}

	@Override
	public void onRuntimeAvailable(IJeiRuntime runtime)
	{
		IRecipeRegistry recipeRegistry = runtime.getRecipeRegistry();
		setRecipes = recipes ->
		{
			IRecipeCategory<TCWrapper> cat = recipeRegistry.getRecipeCategory(PREF_CRAFTING);
			// Unchecked cast: every wrapper in this category is assumed to be a TCWrapper, which
			// register makes true for Recipe objects.
			List<TCWrapper> wrappers = (List<TCWrapper>) recipeRegistry.getRecipeWrappers(cat);
			for(TCWrapper wrapper : wrappers)
				recipeRegistry.removeRecipe(wrapper, PREF_CRAFTING);
			// Each old wrapper is removed from the registry before the returned list is also
			// cleared, so the new set fully replaces the old one.
			wrappers.clear();
			// Elements that are not Recipe instances are dropped; each remaining recipe gets a
			// fresh wrapper.
			recipes.getRecipes().filter(Recipe.class::isInstance).map(r -> new TCWrapper((Recipe) r)).forEach(wrapper -> recipeRegistry.addRecipe(wrapper, PREF_CRAFTING));
		};
	}

	@Override
	public void register(IModRegistry registry)
	{
		registry.handleRecipes(Recipe.class, r -> new TCWrapper(r), PREF_CRAFTING);

		registry.addRecipes(CraftingRegistry.recipes().collect(Collectors.toList()), PREF_CRAFTING);
	}

	private static void addAllIf(NonNullList<ItemStack> master, NonNullList<ItemStack> added, Predicate<ItemStack> condition)
	{
		// Appends to master, in order, each stack of added that passes condition.
		added.stream().filter(condition).forEach(master::add);
	}

	private static boolean containsStack(ItemStack stack, NonNullList<ItemStack> list)
	{
		// True when some element of list passes both the func_190926_b check and func_77969_a
		// against stack.
		return list.stream().anyMatch(i -> !i.func_190926_b() && stack.func_77969_a(i));
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registry)
	{
		registry.addRecipeCategories(new TCCategory(registry.getJeiHelpers()));
	}
}
