/*
 * Builds a pressure plate for one entity class, paired with a filter that returns false for an
 * entity whose runtime class equals or extends any blacklisted class, and true otherwise.
 */
package org.evralor.terraria.common.content.blocks.mechanical;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;

public class BlockPressurePlateUseable<TYPE extends Entity>
		extends BlockTerrariaPressurePlate<TYPE>
{
	public final Predicate<Entity> predicate;
	public final Class<TYPE> entClass;
	
	public BlockPressurePlateUseable(Class<TYPE> entClassIn, Class<?>... blacklist)
	{
		this.entClass = entClassIn;
		// With an empty blacklist every entity passes.
		this.predicate = input ->
		{
			for(Class<?> e : blacklist)
				if(e.isAssignableFrom(input.getClass()))
					return false;
			return true;
		};
	}
	
	@Override
	public Class<TYPE> getEntityClass()
	{
		return entClass;
	}
	
	@Override
	public Predicate<Entity> getPredicate()
	{
		return predicate;
	}
}
