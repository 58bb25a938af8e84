package org.evralor.terraria.api.entity;

import java.util.Collection;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.common.data.entity.EntityDataTC;
import org.evralor.terraria.common.data.entity.impl.EntityBuffData;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * The buffs and debuffs active on a living entity.
 */
public interface IBuffData
{
	/**
	 * The buffs of the entity: a player's are kept in its player data, any other entity's in its
	 * entity data.
	 */
	static IBuffData get(EntityLivingBase entity)
	{
		// Players are checked first; their buffs are read from player data, never from entity
		// data.
		if(entity instanceof EntityPlayer)
			return PlayerDataTC.get((EntityPlayer) entity).activeBuffs();
		return EntityDataTC.get(entity).getData(EntityBuffData.class);
	}

	void applyBuff(BuffBase buff, int time, int lvl);

	/**
	 * Applies the buff as caused by the source (a debuff inflicted by an attacker).
	 */
	void applyBuffBy(BuffBase buff, int time, int lvl, @Nullable Entity source);

	boolean isBuffActive(BuffBase buff);

	/**
	 * Whether the entity shrugs the buff off (it stays without effect).
	 */
	boolean isImmuneTo(BuffBase buff);

	/**
	 * @return the ticks left, 0 when the buff is not active.
	 */
	int getTimeLeftFor(BuffBase buff);

	Collection<BuffBase> activeBuffs();

	void removeBuff(BuffBase buff);

	void clearAllBuffs();

	/**
	 * One active buff.
	 */
	class ActiveBuffData
	{
		public final BuffBase buff;
		public int time;
		public int lvl;
		@Nullable
		public UUID source;

		public ActiveBuffData(BuffBase buff, int time, int lvl, @Nullable UUID source)
		{
			this.buff = buff;
			this.time = time;
			this.lvl = lvl;
			this.source = source;
		}
	}
}
