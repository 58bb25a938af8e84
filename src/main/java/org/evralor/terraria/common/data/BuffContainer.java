/*
 * Tracks one entity's active buffs, keeping each buff's largest applied duration alongside for
 * getEffect. apply adds or refreshes an entry; tick runs onTick and counts each buff down; remove
 * and clear fire onRemove. The owner and entity are passed in on every call, not stored. Buffs are
 * saved and read back by registry name.
 */
package org.evralor.terraria.common.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.entity.IBuffImmuneEntity;

/**
 * The active buffs of one living entity: applied, ticked down, removed and saved. Shared by the
 * player and the entity buff data.
 */
public class BuffContainer
{
	/**
	 * Keyed by buff, so there is at most one entry per buff; LinkedHashMap keeps application
	 * order.
	 */
	final Map<BuffBase, IBuffData.ActiveBuffData> active = new LinkedHashMap<>();
	/**
	 * The largest duration applied since the buff became active, used as the denominator in
	 * getEffect.
	 */
	final Map<BuffBase, Integer> initialTimes = new LinkedHashMap<>();

	public void apply(IBuffData owner, @Nullable EntityLivingBase entity, boolean player, BuffBase buff, int time, int lvl, @Nullable Entity source)
	{
		// Null buffs, non-positive times and buffs the owner is immune to are ignored without
		// effect.
		if(buff == null || time <= 0 || owner.isImmuneTo(buff))
			return;
		IBuffData.ActiveBuffData data = active.get(buff);
		UUID src = source != null ? source.func_110124_au() : null;
		if(data == null)
		{
			active.put(buff, new IBuffData.ActiveBuffData(buff, time, lvl, src));
			initialTimes.put(buff, time);
			// onApply fires only for a new entry and only with an entity; refreshes skip it.
			if(entity != null) buff.onApply(entity, owner, lvl, player);
		} else
		{
			// A re-application refreshes the longer time and the higher level.
			data.time = Math.max(data.time, time);
			data.lvl = Math.max(data.lvl, lvl);
			if(src != null) data.source = src;
			// Raising the initial time together with the time keeps getEffect at most 1. For
			// example, 100 left of 200, refreshed with 150, gives time 150, initial 200 and an
			// effect of 0.75.
			initialTimes.put(buff, Math.max(initialTimes.getOrDefault(buff, 0), time));
		}
	}

	public static boolean isCompletelyImmune(@Nullable EntityLivingBase entity, BuffBase buff)
	{
		return entity instanceof IBuffImmuneEntity && ((IBuffImmuneEntity) entity).isCompletelyImmuneToBuff(buff);
	}

	public boolean isActive(BuffBase buff)
	{
		return buff != null && active.containsKey(buff);
	}

	public int getTimeLeft(BuffBase buff)
	{
		IBuffData.ActiveBuffData d = active.get(buff);
		return d != null ? d.time : 0;
	}

	public IBuffData.ActiveBuffData get(BuffBase buff)
	{
		return active.get(buff);
	}

	/**
	 * The part of the applied duration that is still left, 0 when not active.
	 */
	public float getEffect(BuffBase buff)
	{
		IBuffData.ActiveBuffData d = active.get(buff);
		if(d == null) return 0F;
		int init = initialTimes.getOrDefault(buff, d.time);
		// A stored initial of 0 or less reads as full effect instead of dividing by zero.
		return init <= 0 ? 1F : Math.min(1F, d.time / (float) init);
	}

	public Collection<BuffBase> buffs()
	{
		// Returns a copy, so callers may remove buffs while iterating it.
		return new ArrayList<>(active.keySet());
	}

	/**
	 * Positive buffs first, then by time left, longest first.
	 */
	public List<BuffBase> sorted()
	{
		List<BuffBase> list = new ArrayList<>(active.keySet());
		// false sorts before true, so positive buffs come first; negating the time puts longer
		// times first.
		list.sort(Comparator.comparing((BuffBase b) -> !b.isPositive()).thenComparing(b -> -getTimeLeft(b)));
		return list;
	}

	public void remove(IBuffData owner, @Nullable EntityLivingBase entity, boolean player, BuffBase buff)
	{
		IBuffData.ActiveBuffData d = active.remove(buff);
		initialTimes.remove(buff);
		if(d != null && entity != null)
			buff.onRemove(entity, owner, d.lvl, player);
	}

	public void clear(IBuffData owner, @Nullable EntityLivingBase entity, boolean player)
	{
		// Iterates over a copy because remove changes active.
		for(BuffBase b : new ArrayList<>(active.keySet()))
			remove(owner, entity, player, b);
	}

	/**
	 * One tick: every buff acts, then loses a tick plus its own reduction unless it never expires.
	 */
	public void tick(IBuffData owner, @Nullable EntityLivingBase entity, boolean player)
	{
		// Iterates over a copy, since remove may run inside the loop.
		for(IBuffData.ActiveBuffData d : new ArrayList<>(active.values()))
		{
			if(entity != null)
				d.buff.onTick(entity, owner, d.lvl, player);
			if(!d.buff.doesNotExpire())
				d.time -= 1 + Math.max(0, d.buff.handleReduction(owner, d));
			// A buff is removed when it runs out or when the owner has become immune, and either
			// way onRemove fires.
			if(d.time <= 0 || owner.isImmuneTo(d.buff))
				remove(owner, entity, player, d.buff);
		}
	}

	public NBTTagList writeNBT()
	{
		NBTTagList list = new NBTTagList();
		for(IBuffData.ActiveBuffData d : active.values())
		{
			// Buffs with no registry name are skipped, since readNBT could not look them up again.
			if(d.buff.getRegistryName() == null) continue;
			NBTTagCompound t = new NBTTagCompound();
			t.func_74778_a("Buff", d.buff.getRegistryName().toString());
			t.func_74768_a("Time", d.time);
			t.func_74768_a("Initial", initialTimes.getOrDefault(d.buff, d.time));
			t.func_74768_a("Lvl", d.lvl);
			if(d.source != null) t.func_186854_a("Source", d.source);
			list.func_74742_a(t);
		}
		return list;
	}

	public void readNBT(NBTTagList list)
	{
		active.clear();
		initialTimes.clear();
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound t = list.func_150305_b(i);
			BuffBase buff = RegistriesTC.BUFFS().getValue(new ResourceLocation(t.func_74779_i("Buff")));
			// Names not found in the buff registry are skipped.
			if(buff == null) continue;
			UUID src = t.func_186855_b("Source") ? t.func_186857_a("Source") : null;
			active.put(buff, new IBuffData.ActiveBuffData(buff, t.func_74762_e("Time"), t.func_74762_e("Lvl"), src));
			// A missing Initial key reads as 0, which getEffect treats as full effect. onApply is
			// not called for buffs loaded here.
			initialTimes.put(buff, t.func_74762_e("Initial"));
		}
	}
}
