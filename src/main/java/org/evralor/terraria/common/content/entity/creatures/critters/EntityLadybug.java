package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.LadybugAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;

/**
 * Ladybug critter: it crawls and now and then flies (AI_STYLE tells the clients which); it can be
 * golden.
 */
public class EntityLadybug
		extends EntityGolden<LadybugAI<EntityLadybug>>
		implements IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityLadybug.class, DataSerializers.field_187198_h);
	
	/**
	 * Made by a statue: set on the server, synced to clients.
	 */
	public boolean fake;
	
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
		field_70180_af.func_187214_a(IS_FAKE, false);
		field_70180_af.func_187214_a(AI_STYLE, 0);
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
