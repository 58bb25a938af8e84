/*
 * Forge event that hands listeners a side and a supplier of recipe streams. getRecipes invokes the
 * supplier on every call, and a Stream can be traversed only once, so call it again for each pass.
 */
package org.evralor.terraria.api.crafting.events;

import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.api.crafting.types.IRecipe;

public class ApplyCraftingEvent
		extends Event
{
	final Supplier<Stream<IRecipe>> recipes;
	final Side side;
	
	public ApplyCraftingEvent(Side side, Supplier<Stream<IRecipe>> recipes)
	{
		this.side = side;
		this.recipes = recipes;
	}
	
	public Supplier<Stream<IRecipe>> getRecipesProvider()
	{
		return recipes;
	}
	
	public Stream<IRecipe> getRecipes()
	{
		return recipes.get();
	}
	
	public Side getSide()
	{
		return side;
	}
}
