/*
 * Hands every buff operation to one BuffContainer, passing this part, the resolved living entity
 * and false wherever the call takes them. Immunity is a static check on the entity alone. Ticking
 * reaches this part through EntityDataTC's update because it implements ITickable, and the buffs
 * are saved as a list under "Buffs".
 */
package org.evralor.terraria.common.data.entity.impl;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.common.data.BuffContainer;
import org.evralor.terraria.common.data.entity.BaseEntityDataTC;
import org.evralor.terraria.common.data.entity.EntityDataTC;

/**
 * The active buffs and debuffs of a living non-player entity.
 */
public class EntityBuffData
		extends BaseEntityDataTC
		implements IBuffData, ITickable
{
	final BuffContainer buffs = new BuffContainer();

	public EntityBuffData(EntityDataTC data)
	{
		super(data);
	}

	EntityLivingBase living()
	{
		// Yields null when the part has no owner data or the weak reference has been cleared, so
		// BuffContainer calls can receive a null entity.
		Entity entity = data != null ? data.entity.get() : null;
		return entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
	}

	@Override
	public void applyBuff(BuffBase buff, int time, int lvl)
	{
		applyBuffBy(buff, time, lvl, null);
	}

	@Override
	public void applyBuffBy(BuffBase buff, int time, int lvl, @Nullable Entity source)
	{
		buffs.apply(this, living(), false, buff, time, lvl, source);
	}

	@Override
	public boolean isBuffActive(BuffBase buff)
	{
		return buffs.isActive(buff);
	}

	@Override
	public boolean isImmuneTo(BuffBase buff)
	{
		return BuffContainer.isCompletelyImmune(living(), buff);
	}

	@Override
	public int getTimeLeftFor(BuffBase buff)
	{
		return buffs.getTimeLeft(buff);
	}

	@Override
	public Collection<BuffBase> activeBuffs()
	{
		return buffs.buffs();
	}

	@Override
	public void removeBuff(BuffBase buff)
	{
		buffs.remove(this, living(), false, buff);
	}

	@Override
	public void clearAllBuffs()
	{
		buffs.clear(this, living(), false);
	}

	@Override
	public void func_73660_a()
	{
		buffs.tick(this, living(), false);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("Buffs", buffs.writeNBT());
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Reads only compound entries; a missing or differently typed "Buffs" entry gives an empty
		// list.
		buffs.readNBT(nbt.func_150295_c("Buffs", Constants.NBT.TAG_COMPOUND));
	}
}
