/*
 * Spawns blue slimes one block above the block's center on request, keeping at most a fixed number
 * of them counted by remembering their entity ids in slots. tick() counts a cooldown down. When
 * isSpawnDirty is set, tick() clears it and calls spawn(), which frees the first slot whose entity
 * is gone and fills a free slot with a new slime. The limit and slot ids are saved and restored by
 * slot index through writeNBT and readNBT.
 */
package org.evralor.terraria.common.content.blocks.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBlueSlime;

public class TileStatueSlime
		extends TileLinkable
		implements ITickSlipPreventTile
{
	
	/**
	 * Slot count used when the limit is below 1.
	 */
	public static int maxSlimeLimit$DEFAULT = 3;
	/**
	 * Cooldown in ticks added per spawn. It is static, so all instances of this class share it.
	 */
	public static int slimeSpawnDelay$DEFAULT = 10;
	public int maxSlimeLimit = 3;
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	
	/**
	 * A one-shot request that is cleared before spawn() runs, so a request made while the cooldown
	 * is above 0 is not kept for later.
	 */
	public boolean isSpawnDirty = false;
	
	public TileStatueSlime(int maxSlimeLimitIn)
	{
		maxSlimeLimit = maxSlimeLimitIn;
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	public TileStatueSlime()
	{
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		
		// Counts down by one per tick and stops at 0, before any spawn this tick is checked.
		if(timeSinceCanSpawn > 0)
			timeSinceCanSpawn--;
		
		if(isSpawnDirty)
		{
			isSpawnDirty = false;
			spawn();
		}
	}
	
	private void spawn()
	{
		boolean canSpawn = false;
		
		for(int i = 0; i < spawnEntities.length; ++i)
		{
			Integer entityId = spawnEntities[i];
			// A slot is free when its id is null, the lookup gives null, or the entity has
			// field_70128_L set. Only the first free slot is cleared, whether or not a spawn
			// follows.
			if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				spawnEntities[i] = null;
				break;
			}
		}
		
		// For example, a spawn sets timeSinceCanSpawn to 10. It reaches 0 on the tenth tick after,
		// which allows the next spawn.
		if(canSpawn && timeSinceCanSpawn < 1 && !field_145850_b.field_72995_K)
		{
			for(int i = 0; i < spawnEntities.length; ++i)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					EntityBlueSlime slime = new EntityBlueSlime(field_145850_b);
					slime.func_70634_a(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 0.5D);
					slime.setDropMoneyUponDeath(false);
					TerrariaCraft.proxy.spawn(slime);
					
					// Storing the id keeps this slime counted toward the limit until it dies or
					// can no longer be found.
					spawnEntities[i] = slime.func_145782_y();
					timeSinceCanSpawn += slimeSpawnDelay$DEFAULT;
					return;
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);
		maxSlimeLimit = compound.func_74762_e("SpawnLimit");
		// Rebuilding the array discards any ids held before the load, and a stored limit below 1
		// gives 3 slots.
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
		NBTTagList entityList = compound.func_150295_c("EntityIds", Constants.NBT.TAG_COMPOUND);
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			// Slots are filled by list index, and an entry without an ID key leaves its slot null.
			NBTTagCompound nbt = entityList.func_150305_b(ent);
			if(nbt.func_74764_b("ID"))
				spawnEntities[ent] = nbt.func_74762_e("ID");
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		// Stores the clamped limit so readNBT rebuilds an array of equal length. timeSinceCanSpawn
		// and isSpawnDirty are not written.
		compound.func_74768_a("SpawnLimit", maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit);
		NBTTagList entityList = new NBTTagList();
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			// One compound per slot, empty for a null slot, keeps list order equal to slot order.
			NBTTagCompound nbt = new NBTTagCompound();
			if(spawnEntities[ent] != null)
				nbt.func_74768_a("ID", spawnEntities[ent]);
			entityList.func_74742_a(nbt);
		}
		compound.func_74782_a("EntityIds", entityList);
		super.writeNBT(compound);
	}
	
}
