/*
 * Defines the sluggy critter as a base creature with 5 health, whose crawling comes from a
 * PassiveWormAI given the shared DATA_DIRECTION parameter and the argument 1.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveWormAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;

/**
 * Sluggy, a small jungle slug that crawls like a worm.
 */
public class EntitySluggy
		extends EntityBaseCreature<PassiveWormAI>
{
	public EntitySluggy(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected PassiveWormAI createAI()
	{
		return new PassiveWormAI(this, DATA_DIRECTION, 1);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
}
