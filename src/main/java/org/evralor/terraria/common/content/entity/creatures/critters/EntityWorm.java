/*
 * Defines the worm critter, which moves with a PassiveWormAI, has 5 health and draws the gold or
 * plain worm texture according to its base class's golden flag.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveWormAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGoldenCritter;

/**
 * Worm critter; comes out of rocks and dirt piles and after rain, and can be golden.
 */
public class EntityWorm
		extends EntityGoldenCritter<PassiveWormAI>
{
	static final ResourceLocation texture = InfoTC.tx("entity/creatures/worm.png");
	static final ResourceLocation textureGold = InfoTC.tx("entity/creatures/gold/worm.png");
	
	public EntityWorm(World worldIn)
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
	
	public ResourceLocation getEntityTexture()
	{
		// Checked on every call, so a change to the golden flag shows in the next frame's texture.
		return isGolden() ? textureGold : texture;
	}
}
