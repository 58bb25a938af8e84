package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveWormAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;

/**
 * Worm critter; comes out of rocks and dirt piles and after rain, and can be golden.
 */
public class EntityWorm
		extends EntityGolden<PassiveWormAI>
		implements IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityWorm.class, DataSerializers.field_187198_h);
	
	/**
	 * Made by a statue: set on the server, synced to clients.
	 */
	public boolean fake;
	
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
		return isGolden() ? textureGold : texture;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(IS_FAKE, false);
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
