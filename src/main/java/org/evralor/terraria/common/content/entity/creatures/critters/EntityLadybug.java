/*
 * Defines the ladybug critter, driven by a LadybugAI that gets the shared direction parameter and
 * this class's own synced AI_STYLE integer. Natural spawns go through createNatural, which rolls
 * the golden flag; the texture follows that flag.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.entity.ai.behaviors.LadybugAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGoldenCritter;

/**
 * Ladybug critter: it crawls and now and then flies (AI_STYLE tells the clients which); it can be
 * golden.
 */
public class EntityLadybug
		extends EntityGoldenCritter<LadybugAI<EntityLadybug>>
{
	/**
	 * Handed to the AI together with DATA_DIRECTION; its value is 0 until something sets it.
	 */
	private static final DataParameter<Integer> AI_STYLE = EntityDataManager.func_187226_a(EntityLadybug.class, DataSerializers.field_187192_b);
	
	static final ResourceLocation texture = InfoTC.tx("entity/creatures/ladybug.png");
	static final ResourceLocation textureGold = InfoTC.tx("entity/creatures/gold/ladybug.png");
	
	public EntityLadybug(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * A ladybug that spawned by itself; one in 150 is golden.
	 */
	public static EntityLadybug createNatural(World world)
	{
		EntityLadybug bug = new EntityLadybug(world);
		// nextInt(150) gives 0 to 149, so exactly one value of the 150 makes the bug golden; the
		// plain constructor rolls nothing.
		bug.setGolden(world.field_73012_v.nextInt(150) == 0);
		return bug;
	}
	
	@Override
	protected LadybugAI<EntityLadybug> createAI()
	{
		return new LadybugAI<>(this, DATA_DIRECTION, AI_STYLE);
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
		// Registered after the superclass's parameters so the AI finds a value of 0 on its first
		// tick.
		field_70180_af.func_187214_a(AI_STYLE, 0);
	}
	
	public ResourceLocation getEntityTexture()
	{
		return isGolden() ? textureGold : texture;
	}
}
