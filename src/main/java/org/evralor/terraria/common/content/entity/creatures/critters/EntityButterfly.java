/*
 * Builds a butterfly critter whose kind is one of the butterfly item's enum values. The
 * golden-kind critter base chooses that kind through kinds, goldenKind and randomKind, and the
 * texture is read off it. Movement comes from a ButterflyAI that shares the base class's
 * DATA_DIRECTION parameter.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.ai.behaviors.ButterflyAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGoldenKindCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemButterflyCritter;

/**
 * Butterfly critter of one of the kinds (the golden kind is golden); it flies, so gravity is off.
 */
public class EntityButterfly
		extends EntityGoldenKindCritter<ButterflyAI<EntityButterfly>, ItemButterflyCritter.EnumButterfly>
{
	public EntityButterfly(World worldIn)
	{
		super(worldIn);
		// This is done in the one-argument constructor so the typed constructor, which chains
		// here, gets it as well.
		func_189654_d(true);
	}
	
	public EntityButterfly(World worldIn, ItemButterflyCritter.EnumButterfly type)
	{
		this(worldIn);
		setType(type);
	}
	
	@Override
	protected ButterflyAI<EntityButterfly> createAI()
	{
		return new ButterflyAI<>(this, DATA_DIRECTION);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	protected ItemButterflyCritter.EnumButterfly[] kinds()
	{
		return ItemButterflyCritter.EnumButterfly.VALUES;
	}
	
	@Override
	protected ItemButterflyCritter.EnumButterfly goldenKind()
	{
		return ItemButterflyCritter.EnumButterfly.GOLD;
	}
	
	@Override
	protected ItemButterflyCritter.EnumButterfly randomKind(Random rng)
	{
		return ItemButterflyCritter.EnumButterfly.randomSurface(rng);
	}
	
	public ResourceLocation getEntityTexture()
	{
		// The texture is looked up from the current kind on each call, so setting a new kind
		// changes the look with no other step.
		return getType().texture.getTexture();
	}
}
