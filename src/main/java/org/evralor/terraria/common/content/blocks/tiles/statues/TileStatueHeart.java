/*
 * Keeps a fixed set of slots holding the entity ids of heart items this statue has dropped. When a
 * spawn request is pending and the cooldown has run out, it drops a new heart into a free slot.
 * Another caller sets isSpawnDirty, and tick() counts the cooldown down, consumes the flag and
 * calls spawn(). spawn() frees the first stale slot and, on the server only, fills it and adds the
 * delay. readNBT and writeNBT save and restore the limit and the slots by index.
 */
package org.evralor.terraria.common.content.blocks.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.init.ItemsTC;

public class TileStatueHeart
		extends TileLinkable
		implements ITickSlipPreventTile
{
	/**
	 * Slot count used whenever the limit is below 1.
	 */
	public static int maxHeartLimit$DEFAULT = 3;
	/**
	 * Ticks added to the cooldown after each heart is dropped.
	 */
	public static int heartSpawnDelay$DEFAULT = 60;
	
	public int maxHeartLimit = 3;
	/**
	 * One entry per allowed heart; null marks a free slot.
	 */
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	public boolean isSpawnDirty = false;
	
	public TileStatueHeart(int maxHeartLimitIn)
	{
		maxHeartLimit = maxHeartLimitIn;
		// A limit of 0 or less still yields three slots, while maxHeartLimit keeps the value
		// passed in.
		spawnEntities = new Integer[maxHeartLimit < 1 ? maxHeartLimit$DEFAULT : maxHeartLimit];
	}
	
	public TileStatueHeart()
	{
		spawnEntities = new Integer[maxHeartLimit < 1 ? maxHeartLimit$DEFAULT : maxHeartLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		// The decrement runs before spawn(), so after a drop adds 60 the next drop can happen no
		// sooner than 60 ticks later.
		if(timeSinceCanSpawn > 0)
		{
			--timeSinceCanSpawn;
		}
		if(isSpawnDirty)
		{
			// The flag is cleared before the attempt, so one request gives at most one attempt,
			// and a request made during the cooldown is dropped rather than retried.
			isSpawnDirty = false;
			spawn();
		}
	}
	
	private void spawn()
	{
		boolean canSpawn = false;
		// A slot is stale when it is null, its id no longer finds an entity, or that entity is
		// marked dead; only the first such slot is cleared before the loop stops.
		for(int i = 0; i < spawnEntities.length; ++i)
		{
			Integer entityId = spawnEntities[i];
			if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				spawnEntities[i] = null;
				break;
			}
		}
		if(canSpawn && timeSinceCanSpawn < 1 && !field_145850_b.field_72995_K)
		{
			// This lands on the same first free slot, because every slot before it was just found
			// alive.
			for(int i = 0; i < spawnEntities.length; ++i)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					EntityLargeItem ei = new EntityLargeItem(field_145850_b, field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.75, field_174879_c.func_177952_p() + 0.5, new ItemStack(ItemsTC.HEART));
					spawnEntities[i] = ei.func_145782_y();
					// timeSinceCanSpawn is below 1 here, so after this addition it is at most 60.
					timeSinceCanSpawn += heartSpawnDelay$DEFAULT;
					TerrariaCraft.proxy.spawn(ei);
					break;
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		super.readNBT(nbt);
		// A missing SpawnLimit reads as 0, which the next line turns into three slots.
		maxHeartLimit = nbt.func_74762_e("SpawnLimit");
		spawnEntities = new Integer[maxHeartLimit < 1 ? maxHeartLimit$DEFAULT : maxHeartLimit];
		NBTTagList entityList = nbt.func_150295_c("EntityIds", Constants.NBT.TAG_COMPOUND);
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			NBTTagCompound tag = entityList.func_150305_b(ent);
			// Entries without an ID leave their slot null, so spawn() treats that slot as free.
			if(tag.func_74764_b("ID"))
			{
				spawnEntities[ent] = tag.func_74762_e("ID");
			}
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		// The stored limit is always at least 1, so reading it back never needs the fallback.
		nbt.func_74768_a("SpawnLimit", maxHeartLimit < 1 ? maxHeartLimit$DEFAULT : maxHeartLimit);
		NBTTagList entityList = new NBTTagList();
		// One compound is written per slot, left empty for a null slot, so list positions match
		// slot indexes when readNBT reads them back.
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			NBTTagCompound tag = new NBTTagCompound();
			if(spawnEntities[ent] != null)
			{
				tag.func_74768_a("ID", spawnEntities[ent]);
			}
			entityList.func_74742_a(tag);
		}
		nbt.func_74782_a("EntityIds", entityList);
		super.writeNBT(nbt);
	}
}
