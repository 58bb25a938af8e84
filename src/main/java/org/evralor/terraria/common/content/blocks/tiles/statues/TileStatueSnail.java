/*
 * Runs a slot and cooldown cycle without creating any entity. spawn() only frees a stale slot and,
 * when allowed, adds the delay to timeSinceCanSpawn. tick() counts the cooldown down and turns an
 * isSpawnDirty request into one spawn() call. The limit and slot ids are saved and restored
 * through NBT by slot index.
 */
package org.evralor.terraria.common.content.blocks.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.common.content.tiles.TileLinkable;

public class TileStatueSnail
		extends TileLinkable
		implements ITickSlipPreventTile
{
	
	/**
	 * Slot count used when the limit is below 1.
	 */
	public static int maxSlimeLimit$DEFAULT = 3;
	/**
	 * Ticks added to the cooldown each time spawn() passes its checks.
	 */
	public static int slimeSpawnDelay$DEFAULT = 10;
	public int maxSlimeLimit = 3;
	/**
	 * Slot ids, where null means free. In this class, only readNBT puts non-null ids here.
	 */
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	/**
	 * A one-shot request that tick() clears before calling spawn().
	 */
	public boolean isSpawnDirty = false;
	
	public TileStatueSnail(int maxSlimeLimitIn)
	{
		maxSlimeLimit = maxSlimeLimitIn;
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	public TileStatueSnail()
	{
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		// Counts down by one per tick and stops at 0.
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
			// Frees only the first slot whose id is null or unresolved, or whose entity has
			// field_70128_L set.
			if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				spawnEntities[i] = null;
				break;
			}
		}
		// All three must hold: a free slot was found, no cooldown is left, and field_72995_K is
		// false.
		if(canSpawn && timeSinceCanSpawn < 1 && !field_145850_b.field_72995_K)
		{
			for(int i = 0; i < spawnEntities.length; ++i)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					// With a delay of 10, later calls fail the check until ten ticks of countdown
					// have passed. The slot found here stays null.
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
		// A stored limit below 1 falls back to 3 slots, and any ids held before the load are
		// dropped.
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
		NBTTagList entityList = compound.func_150295_c("EntityIds", Constants.NBT.TAG_COMPOUND);
		// Slots are filled by list index, and entries without an ID key leave their slot null.
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			NBTTagCompound nbt = entityList.func_150305_b(ent);
			if(nbt.func_74764_b("ID"))
				spawnEntities[ent] = nbt.func_74762_e("ID");
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		// Writes the clamped limit so the array length survives a save and load.
		compound.func_74768_a("SpawnLimit", maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit);
		NBTTagList entityList = new NBTTagList();
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			// Writes one compound per slot, empty for a null slot, so indices line up on read.
			NBTTagCompound nbt = new NBTTagCompound();
			if(spawnEntities[ent] != null)
				nbt.func_74768_a("ID", spawnEntities[ent]);
			entityList.func_74742_a(nbt);
		}
		compound.func_74782_a("EntityIds", entityList);
		super.writeNBT(compound);
	}
	
}
