package org.evralor.terraria.common.content.entity.creatures;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;

/**
 * A critter that can be golden and can be made fake by a statue; the fake flag is synced and saved.
 */
public abstract class EntityGoldenCritter<T extends AI<?>>
		extends EntityGolden<T>
		implements IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityGoldenCritter.class, DataSerializers.field_187198_h);
	
	/**
	 * Made by a statue: set on the server, synced to clients.
	 */
	public boolean fake;
	
	public EntityGoldenCritter(World worldIn)
	{
		super(worldIn);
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
		// Clients pick up the flag here when the synced value arrives.
		if(key == IS_FAKE)
			fake = field_70180_af.func_187225_a(IS_FAKE);
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		// Loading only ever sets the flag, never clears it.
		nbt.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// Goes through makeFake so the synced value matches the loaded one.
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
	
	/**
	 * One tick of a 60-tick idle animation countdown: when it may start, every 40 ticks it has a
	 * 1 in 6 chance to (re)start once it has run out.
	 */
	protected float tickIdle(float idle, boolean mayStart)
	{
		// A restart sets 60 and the same call subtracts one, so it returns 59. Otherwise each call
		// counts down by 1, never below 0.
		if(mayStart && field_70173_aa % 40 == 0 && idle <= 0 && field_70146_Z.nextInt(6) == 0)
			idle = 60F;
		return Math.max(0, idle - 1F);
	}
}
