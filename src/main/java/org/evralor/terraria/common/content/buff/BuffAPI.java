package org.evralor.terraria.common.content.buff;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.buffs.IBuffAPI;
import org.evralor.terraria.api.entity.IBuffData;

/**
 * The mod's implementation of the buff API: buffs by id, applied to and read from each entity's
 * buff data.
 */
public class BuffAPI
		implements IBuffAPI
{
	@Override
	public BuffBase getBuff(ResourceLocation res)
	{
		return RegistriesTC.BUFFS().getValue(res);
	}

	@Override
	public void applyBuff(BuffBase buff, EntityLivingBase to, int time, int lvl)
	{
		// A null buff or entity is ignored rather than passed on.
		if(buff != null && to != null)
			IBuffData.get(to).applyBuff(buff, time, lvl);
	}

	@Override
	public boolean isBuffActive(BuffBase buff, EntityLivingBase entity)
	{
		// A null buff or entity counts as not active.
		return buff != null && entity != null && IBuffData.get(entity).isBuffActive(buff);
	}
}
