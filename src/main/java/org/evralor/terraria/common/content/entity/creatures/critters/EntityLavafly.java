/*
 * Defines the lavafly, a critter built with the same constructor call as the butterfly. A
 * FireflyAI moves it and holds the isLit flag, which getEntityTexture reads to pick the lit or
 * unlit image.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.entity.ai.behaviors.FireflyAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;

/**
 * The underworld's firefly: it flies and blinks like one.
 */
public class EntityLavafly
		extends EntityBaseCreature<FireflyAI>
{
	final static ResourceLocation texture = InfoTC.tx("entity/creatures/lavafly_0.png");
	final static ResourceLocation textureLit = InfoTC.tx("entity/creatures/lavafly_1.png");
	
	public EntityLavafly(World worldIn)
	{
		super(worldIn);
		func_189654_d(true);
	}
	
	@Override
	protected FireflyAI createAI()
	{
		return new FireflyAI(this, DATA_DIRECTION);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public float func_70047_e()
	{
		// Half of field_70131_O; for a value of 0.5 this returns 0.25.
		return field_70131_O / 2F;
	}
	
	public ResourceLocation getEntityTexture()
	{
		// Read from the AI on every call, so the image follows the blink with no extra state here.
		return ai.isLit ? textureLit : texture;
	}
}
