package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.ai.behaviors.BirdAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGoldenKindCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBirdCritter;

/**
 * Bird critter of one of the kinds (the golden kind is golden); idle1 counts down a 60-tick idle animation.
 */
public class EntityBird
		extends EntityGoldenKindCritter<BirdAI<EntityBird>, ItemBirdCritter.EnumBird>
{
	public float idle1;
	
	public EntityBird(World worldIn)
	{
		super(worldIn);
	}
	
	public EntityBird(World worldIn, ItemBirdCritter.EnumBird type)
	{
		this(worldIn);
		// Replaces the random kind chosen during init, and sets the golden flag to match.
		setType(type);
	}
	
	@Override
	protected BirdAI<EntityBird> createAI()
	{
		// The AI is given DATA_DIRECTION, the value clients receive.
		return new BirdAI<>(this, DATA_DIRECTION);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	protected ItemBirdCritter.EnumBird[] kinds()
	{
		return ItemBirdCritter.EnumBird.VALUES;
	}
	
	@Override
	protected ItemBirdCritter.EnumBird goldenKind()
	{
		return ItemBirdCritter.EnumBird.GOLD;
	}
	
	@Override
	protected ItemBirdCritter.EnumBird randomKind(Random rng)
	{
		return ItemBirdCritter.EnumBird.randomSurface(rng);
	}
	
	public ResourceLocation getEntityTexture()
	{
		// The texture follows the synced kind, so clients draw the same bird as the server.
		return getType().texture.getTexture();
	}

	@Override
	public void func_70636_d()
	{
		// While resting on the ground, every 40 ticks a 1 in 6 chance of a 60-tick idle.
		idle1 = tickIdle(idle1, field_70122_E);
		super.func_70636_d();
	}
}
