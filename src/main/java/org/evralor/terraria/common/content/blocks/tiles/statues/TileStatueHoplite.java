/*
 * Tracks a fixed set of entity-id slots and a spawn cooldown for this statue and saves both to
 * NBT. Another caller sets isSpawnDirty, and tick() counts the cooldown down, consumes the flag
 * and calls spawn(). spawn() clears the first stale slot and, on the server once the cooldown is
 * over, adds the delay when a free slot exists.
 */
package org.evralor.terraria.common.content.blocks.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.common.content.tiles.TileLinkable;

public class TileStatueHoplite
		extends TileLinkable
		implements ITickSlipPreventTile
{

	/**
	 * Slot count used whenever the limit is below 1.
	 */
	public static int maxSlimeLimit$DEFAULT = 3;
	public static int slimeSpawnDelay$DEFAULT = 10;
	
	public int maxSlimeLimit = 3;
	/**
	 * One entry per tracked entity; null marks a free slot.
	 */
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	public boolean isSpawnDirty = false;
	
	public TileStatueHoplite(int maxSlimeLimitIn)
	{
		maxSlimeLimit = maxSlimeLimitIn;
		// A limit of 0 or less still yields three slots, while maxSlimeLimit keeps the value
		// passed in.
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	public TileStatueHoplite()
	{
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		// The decrement runs before spawn(), so an added delay of 10 blocks the next attempt for
		// 10 ticks.
		if(timeSinceCanSpawn > 0)
		{
			--timeSinceCanSpawn;
		}
		if(isSpawnDirty)
		{
			// The flag is cleared before the attempt, so a request made during the cooldown is not
			// retried later.
			isSpawnDirty = false;
			spawn();
		}
	}
	
	private void spawn()
	{
		boolean canSpawn = false;
		// A slot is stale when it is null, its id finds no entity, or that entity is marked dead;
		// only the first one is cleared.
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
			for(int i = 0; i < spawnEntities.length; ++i)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					timeSinceCanSpawn += slimeSpawnDelay$DEFAULT;
					break;
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);
		// A missing SpawnLimit reads as 0, which the next line turns into three slots.
		maxSlimeLimit = compound.func_74762_e("SpawnLimit");
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
		NBTTagList entityList = compound.func_150295_c("EntityIds", Constants.NBT.TAG_COMPOUND);
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			NBTTagCompound nbt = entityList.func_150305_b(ent);
			// Entries without an ID leave their slot null, so spawn() treats that slot as free.
			if(nbt.func_74764_b("ID"))
			{
				spawnEntities[ent] = nbt.func_74762_e("ID");
			}
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		// The stored limit is always at least 1.
		compound.func_74768_a("SpawnLimit", maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit);
		NBTTagList entityList = new NBTTagList();
		// One compound is written per slot, left empty for a null slot, so list positions line up
		// with slot indexes for readNBT.
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			if(spawnEntities[ent] != null)
			{
				nbt.func_74768_a("ID", spawnEntities[ent]);
			}
			entityList.func_74742_a(nbt);
		}
		compound.func_74782_a("EntityIds", entityList);
		super.writeNBT(compound);
	}
}
