package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGoldenKindCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemSquirrelCritter;

/**
 * Squirrel critter of one of the kinds (the golden kind is golden).
 */
public class EntitySquirrel
		extends EntityGoldenKindCritter<PassiveAI, ItemSquirrelCritter.EnumSquirrel>
{
	/**
	 * 60-tick idle animation countdowns, started now and then while the critter stands still.
	 */
	public float idle1;
	
	public EntitySquirrel(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * Takes the kind up front; the type is set only after the plain constructor has run.
	 */
	public EntitySquirrel(World worldIn, ItemSquirrelCritter.EnumSquirrel type)
	{
		this(worldIn);
		setType(type);
	}
	
	@Override
	protected PassiveAI createAI()
	{
		// Squirrels pass 0.35 here, a little more than the bunny's 0.3.
		return new PassiveAI(this, DATA_DIRECTION, 0.35);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	protected ItemSquirrelCritter.EnumSquirrel[] kinds()
	{
		return ItemSquirrelCritter.EnumSquirrel.VALUES;
	}
	
	@Override
	protected ItemSquirrelCritter.EnumSquirrel goldenKind()
	{
		return ItemSquirrelCritter.EnumSquirrel.GOLD;
	}
	
	@Override
	protected ItemSquirrelCritter.EnumSquirrel randomKind(Random rng)
	{
		return ItemSquirrelCritter.EnumSquirrel.randomSurface(rng);
	}
	
	public ResourceLocation getEntityTexture()
	{
		return getType().texture.getTexture();
	}

	@Override
	public void func_70636_d()
	{
		// Nearly still: every 40 ticks the idle timer has a 1 in 6 chance to start; moving cancels it.
		boolean still = Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F;
		// Under a walk amount of 0.06 (0.15 / 2.5) the squirrel counts as still; otherwise the
		// timer drops to 0.
		idle1 = still ? tickIdle(idle1, true) : 0;
		super.func_70636_d();
	}
}
