/*
 * Spawns fake scorpions of a random type just above the block, one per request, and tracks up to a
 * fixed number of them by entity id. tick() counts a cooldown down. When isSpawnDirty is set,
 * tick() clears it and calls spawn(), which frees the first stale slot and then fills a free slot
 * with a new scorpion. The limit and the slot ids are saved and restored through writeNBT and
 * readNBT in slot order. The cooldown and the request flag are not stored.
 */
package org.evralor.terraria.common.content.blocks.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityScorpion;
import org.evralor.terraria.common.content.items.consumables.critters.ItemScorpionCritter;

public class TileStatueScorpion
		extends TileLinkable
		implements ITickSlipPreventTile
{
	/**
	 * Slot count used whenever the limit is below 1. It is static, so changing it affects every
	 * instance built or loaded afterwards.
	 */
	public static int maxSlimeLimit$DEFAULT = 3;
	/**
	 * Ticks added to timeSinceCanSpawn per spawn, shared by all instances of this class.
	 */
	public static int slimeSpawnDelay$DEFAULT = 10;
	public int maxSlimeLimit = 3;
	/**
	 * One entity id per slot, with null marking a free slot. Its length is the clamped limit, so a
	 * limit of 0 still gives 3 slots.
	 */
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	/**
	 * A one-shot request that tick() clears before calling spawn(), so a request made while the
	 * cooldown is running is dropped, not retried.
	 */
	public boolean isSpawnDirty = false;
	
	public TileStatueScorpion(int maxSlimeLimitIn)
	{
		maxSlimeLimit = maxSlimeLimitIn;
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	public TileStatueScorpion()
	{
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		// The decrement runs before spawn(). A spawn raises the cooldown from 0 to 10, and on the
		// tenth tick after it, the value reaches 0 within that same tick and a spawn is allowed
		// again.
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
			// A slot is free when its id is null, when the lookup returns null, or when the entity
			// has field_70128_L set. Only the first free slot is cleared, even if the spawn below
			// is then refused.
			if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				spawnEntities[i] = null;
				break;
			}
		}
		// The second scan lands on the slot the first one just cleared, because the earlier slots
		// failed the same test a moment before.
		if(canSpawn && timeSinceCanSpawn < 1 && !field_145850_b.field_72995_K)
		{
			for(int i = 0; i < spawnEntities.length; ++i)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					// Each component is a difference of two floats in [0,1), giving a random
					// direction that is normalized and scaled to length 0.25. For example, (0.6,
					// -0.8) becomes (0.15, -0.2).
					Vec2D motion = new Vec2D(getRNG().nextFloat() - getRNG().nextFloat(), getRNG().nextFloat() - getRNG().nextFloat()).normalize().scale(0.25);
					
					EntityScorpion ent = new EntityScorpion(field_145850_b);
					ent.setType(ItemScorpionCritter.EnumScorpion.VALUES[getRNG().nextInt(ItemScorpionCritter.EnumScorpion.VALUES.length)]);
					ent.makeFake();
					ent.func_70634_a(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 0.5D);
					ent.field_70159_w = motion.x;
					// The vector's x and y feed field_70159_w and field_70179_y, while
					// field_70181_x gets a fixed 0.4.
					ent.field_70181_x = 0.4F;
					ent.field_70179_y = motion.y;
					TerrariaCraft.proxy.spawn(ent);
					// Storing the id keeps this scorpion counted toward the limit until it dies or
					// can no longer be found.
					spawnEntities[i] = ent.func_145782_y();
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
		// again gives 3 slots.
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
		// Entries are matched to slots by index. An entry without an ID key leaves its slot null,
		// which mirrors the empty compounds writeNBT writes for free slots.
		NBTTagList entityList = compound.func_150295_c("EntityIds", Constants.NBT.TAG_COMPOUND);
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
		// Writes the clamped limit, so reading it back gives an array of the same length.
		compound.func_74768_a("SpawnLimit", maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit);
		NBTTagList entityList = new NBTTagList();
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			// One compound per slot, even a null one, keeps list positions aligned with slot
			// indices.
			NBTTagCompound nbt = new NBTTagCompound();
			if(spawnEntities[ent] != null)
				nbt.func_74768_a("ID", spawnEntities[ent]);
			entityList.func_74742_a(nbt);
		}
		compound.func_74782_a("EntityIds", entityList);
		super.writeNBT(compound);
	}
	
}
