/*
 * Keeps per-entity state for living entities other than players as a map from class to
 * BaseEntityDataTC parts. Parts are built on their first getData call and saved as a list under
 * "Datas". Loading rebuilds the map, keyed by each loaded part's runtime class. get prefers the
 * attached capability and falls back to a weak map keyed by entity when no capability is present.
 * The livingUpdate handler ticks every part that implements ITickable once per living update.
 */
package org.evralor.terraria.common.data.entity;

import com.zeitheron.hammercore.utils.base.Cast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.terraria.InfoTC;

/**
 * Per-entity state of living non-player entities: a map of pluggable BaseEntityDataTC parts,
 * ticked with the entity.
 */
@Mod.EventBusSubscriber
public class EntityDataTC
		implements INBTSerializable<NBTTagCompound>, ITickable
{
	/**
	 * Weakly keyed, so fallback data goes away once its entity is collected. get locks on this map
	 * because WeakHashMap is not thread-safe.
	 */
	private static final Map<Entity, EntityDataTC> FALLBACK = new WeakHashMap<>();

	/**
	 * Weak, so this data does not keep its entity alive; parts reading it get null once the
	 * reference is cleared.
	 */
	public final WeakReference<Entity> entity;
	final Map<Class, BaseEntityDataTC> datas = new HashMap<>();

	public EntityDataTC(Entity entity)
	{
		this.entity = new WeakReference<>(entity);
	}

	public <T extends BaseEntityDataTC> T getData(Class<T> type)
	{
		// Built lazily: the first call for a type creates and stores the part, and later calls
		// return that same instance.
		if(datas.containsKey(type))
			return type.cast(datas.get(type));
		T d = BaseEntityDataTC.create(type, this);
		datas.put(type, d);
		return d;
	}

	@Override
	public void func_73660_a()
	{
		// Iterates over a snapshot, so a part that adds another part through getData while ticking
		// does not disturb iteration over the HashMap.
		for(BaseEntityDataTC data : datas.values().toArray(new BaseEntityDataTC[0]))
			if(data instanceof ITickable)
				((ITickable) data).func_73660_a();
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		NBTTagList list = new NBTTagList();
		for(BaseEntityDataTC data : datas.values())
			if(data != null)
				list.func_74742_a(data.serializeNBT());
		nbt.func_74782_a("Datas", list);
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		// Cleared first, so parts missing from the saved list are dropped rather than kept from
		// before.
		datas.clear();
		NBTTagList list = nbt.func_150295_c("Datas", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			BaseEntityDataTC data = BaseEntityDataTC.createAndLoadFromNBT(list.func_150305_b(i), this);
			if(data != null)
				datas.put(data.getClass(), data);
		}
	}

	public static EntityDataTC get(Entity entity)
	{
		// CAPABILITY_DATA stays null until Forge injects it, hence the null check before querying
		// the entity.
		EntityDataTC d = CAPABILITY_DATA != null && entity.hasCapability(CAPABILITY_DATA, null) ? entity.getCapability(CAPABILITY_DATA, null) : null;
		if(d == null)
			synchronized(FALLBACK)
			{
				d = FALLBACK.computeIfAbsent(entity, EntityDataTC::new);
			}
		return d;
	}

	@CapabilityInject(EntityDataTC.class)
	public static final Capability<EntityDataTC> CAPABILITY_DATA = null;

	@SubscribeEvent
	public static void capAttach(AttachCapabilitiesEvent<Entity> e)
	{
		Entity ent = e.getObject();
		// Players are excluded here and in livingUpdate, so get for a player lands in the fallback
		// map unless something else supplies the capability.
		if(ent instanceof EntityLivingBase && !(ent instanceof EntityPlayer))
			e.addCapability(InfoTC.id("entity_data"), new EntityDataProviderTC(ent));
	}

	@SubscribeEvent
	public static void livingUpdate(LivingEvent.LivingUpdateEvent e)
	{
		EntityLivingBase ent = e.getEntityLiving();
		if(!(ent instanceof EntityPlayer))
			get(ent).func_73660_a();
	}

	public static class EntityDataProviderTC
			implements ICapabilityProvider, INBTSerializable<NBTTagCompound>
	{
		public final EntityDataTC data;

		public EntityDataProviderTC(Entity entity)
		{
			data = new EntityDataTC(entity);
		}

		@Override
		public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
		{
			// The facing is ignored, so every side answers the same.
			return capability == CAPABILITY_DATA;
		}

		@Nullable
		@Override
		public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
		{
			return capability == CAPABILITY_DATA ? Cast.cast(data) : null;
		}

		@Override
		public NBTTagCompound serializeNBT()
		{
			return data.serializeNBT();
		}

		@Override
		public void deserializeNBT(NBTTagCompound nbt)
		{
			data.deserializeNBT(nbt);
		}
	}
}
