/*
 * Defines the grasshopper critter, which moves in hops driven by a SlimeAI. The AI's jump timer
 * lives in a synced integer parameter, and the texture switches between the plain and gold images
 * by the base class's golden flag.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.SlimeAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGoldenCritter;

/**
 * Grasshopper critter: it gets around in hops, away from players; it can be golden.
 */
public class EntityGrasshopper
		extends EntityGoldenCritter<SlimeAI>
{
	/**
	 * Synced integer handed to the SlimeAI as its jump timer; it is registered with a start value
	 * in the data-init override below.
	 */
	private static final DataParameter<Integer> TICKS_BEFORE_JUMP = EntityDataManager.func_187226_a(EntityGrasshopper.class, DataSerializers.field_187192_b);
	
	static final ResourceLocation texture = InfoTC.tx("entity/creatures/grasshopper.png");
	static final ResourceLocation textureGold = InfoTC.tx("entity/creatures/gold/grasshopper.png");
	
	public EntityGrasshopper(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected SlimeAI createAI()
	{
		// The AI is built with this class's own timer key rather than the slime's, and
		// setJumpTimerMax is chained on before it is returned.
		return new SlimeAI(this, TICKS_BEFORE_JUMP, true, true, 0.5D).setJumpTimerMax(30);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Registered after the superclass's parameters; 10 is the timer's value before the AI
		// first changes it.
		field_70180_af.func_187214_a(TICKS_BEFORE_JUMP, 10);
	}
	
	public ResourceLocation getEntityTexture()
	{
		return isGolden() ? textureGold : texture;
	}
}
