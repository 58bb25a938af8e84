/*
 * Lets this statue release penguins, each tracked by entity id in a fixed set of slots and spaced
 * apart by a cooldown. Another caller sets isSpawnDirty, and tick() counts the cooldown down,
 * consumes the flag and calls spawn(). spawn() frees the first stale slot and, on the server only,
 * places a penguin above the block with a random sideways hop. It then records the penguin's id in
 * that slot and adds the delay. readNBT and writeNBT save and restore the limit and the slots by
 * index.
 */
package org.evralor.terraria.common.content.blocks.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityPenguin;

public class TileStatuePenguin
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
	 * One entry per allowed penguin; null marks a free slot.
	 */
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	public boolean isSpawnDirty = false;
	
	public TileStatuePenguin(int maxSlimeLimitIn)
	{
		maxSlimeLimit = maxSlimeLimitIn;
		// A limit of 0 or less still yields three slots, while maxSlimeLimit keeps the value
		// passed in.
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	public TileStatuePenguin()
	{
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		// The decrement runs before spawn(), so after a release adds 10 the next one can follow no
		// sooner than 10 ticks later.
		if(timeSinceCanSpawn > 0)
		{
			--timeSinceCanSpawn;
		}
		if(isSpawnDirty)
		{
			// The flag is cleared before the attempt, so a request made during the cooldown is
			// dropped rather than retried.
			isSpawnDirty = false;
			spawn();
		}
	}
	
	private void spawn()
	{
		boolean canSpawn = false;
		// A slot is stale when it is null, its id finds no entity, or that entity is marked dead;
		// only the first such slot is cleared.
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
					// Each axis is a difference of two random floats in [-1, 1]; normalizing and
					// scaling gives a horizontal speed of 0.25, e.g. (0.3, -0.4) becomes (0.6,
					// -0.8) and then (0.15, -0.2).
					Vec2D motion = new Vec2D(getRNG().nextFloat() - getRNG().nextFloat(), getRNG().nextFloat() - getRNG().nextFloat()).normalize().scale(0.25D);
					EntityPenguin ent = new EntityPenguin(field_145850_b);
					ent.makeFake();
					// Placed at the block's horizontal centre, one block above its base.
					ent.func_70634_a(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 0.5D);
					ent.field_70159_w = motion.x;
					// The upward push is the same on every release; only the horizontal direction
					// varies.
					ent.field_70181_x = 0.4F;
					ent.field_70179_y = motion.y;
					TerrariaCraft.proxy.spawn(ent);
					// The id is read after the spawn call and stored in the same slot the loop
					// found free.
					spawnEntities[i] = ent.func_145782_y();
					{
						timeSinceCanSpawn += slimeSpawnDelay$DEFAULT;
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);
		maxSlimeLimit = compound.func_74762_e("SpawnLimit");
		// A missing SpawnLimit reads as 0, which turns into three slots here.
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
		// One compound is written per slot, left empty for a null slot, so list positions match
		// slot indexes for readNBT.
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
