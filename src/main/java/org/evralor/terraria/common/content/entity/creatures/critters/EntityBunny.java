package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGoldenKindCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBunnyCritter;

/**
 * Bunny critter of one of the variants (the golden variant is golden).
 */
public class EntityBunny
		extends EntityGoldenKindCritter<PassiveAI, ItemBunnyCritter.EnumBunny>
{
	/**
	 * 60-tick idle animation countdowns, started now and then while the critter stands still.
	 */
	public float idle1, idle2, idle3;
	
	public EntityBunny(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * Takes the variant up front; the type is set only after the plain constructor has built the
	 * entity.
	 */
	public EntityBunny(World worldIn, ItemBunnyCritter.EnumBunny type)
	{
		this(worldIn);
		setType(type);
	}
	
	@Override
	protected PassiveAI createAI()
	{
		// Bunnies pass 0.3 here, squirrels 0.35 and turtles 0.15.
		return new PassiveAI(this, DATA_DIRECTION, 0.3);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	protected ItemBunnyCritter.EnumBunny[] kinds()
	{
		return ItemBunnyCritter.EnumBunny.VALUES;
	}
	
	@Override
	protected ItemBunnyCritter.EnumBunny goldenKind()
	{
		return ItemBunnyCritter.EnumBunny.GOLD;
	}
	
	@Override
	protected ItemBunnyCritter.EnumBunny randomKind(Random rng)
	{
		return ItemBunnyCritter.EnumBunny.randomSurface(rng);
	}
	
	public ResourceLocation getEntityTexture()
	{
		return getType().texture.getTexture();
	}

	/**
	 * The critter item of this bunny's variant.
	 */
	public ItemStack asStack()
	{
		// The stack follows getType(), so it always matches the variant the texture shows.
		return getType().stack();
	}

	@Override
	public void func_70636_d()
	{
		// Nearly still: every 40 ticks each idle timer has a 1 in 6 chance to start; moving cancels them.
		boolean still = Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F;
		// With the 2.5 scale, the walk amount must stay under 0.06 (0.15 / 2.5) to count as still.
		idle1 = still ? tickIdle(idle1, true) : 0;
		idle2 = still ? tickIdle(idle2, true) : 0;
		idle3 = still ? tickIdle(idle3, true) : 0;
		super.func_70636_d();
	}
}
