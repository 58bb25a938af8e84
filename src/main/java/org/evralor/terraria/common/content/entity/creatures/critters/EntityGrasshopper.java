package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.SlimeAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;

/**
 * Grasshopper critter: it gets around in hops, away from players; it can be golden.
 */
public class EntityGrasshopper
		extends EntityGolden<SlimeAI>
		implements IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityGrasshopper.class, DataSerializers.field_187198_h);
	
	/**
	 * Made by a statue: set on the server, synced to clients.
	 */
	public boolean fake;
	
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
		field_70180_af.func_187214_a(IS_FAKE, false);
		field_70180_af.func_187214_a(TICKS_BEFORE_JUMP, 10);
	}
	
	public ResourceLocation getEntityTexture()
	{
		return isGolden() ? textureGold : texture;
	}

	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		if(key == IS_FAKE)
			fake = field_70180_af.func_187225_a(IS_FAKE);
		super.func_184206_a(key);
	}

	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		if(nbt.func_74767_n("Fake"))
			makeFake();
	}

	@Override
	public void makeFake()
	{
		fake = true;
		field_70180_af.func_187227_b(IS_FAKE, true);
	}
	
	@Override
	public boolean isFake()
	{
		return fake;
	}
}
