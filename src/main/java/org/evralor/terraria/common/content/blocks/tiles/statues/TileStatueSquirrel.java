/*
 * Spawns fake squirrels just above the block, one per request, with a random horizontal push, and
 * tracks up to a fixed number of them by entity id. tick() counts a cooldown down. When
 * isSpawnDirty is set, tick() clears it and calls spawn(), which frees the first stale slot and
 * then fills a free slot with a new squirrel. The limit and slot ids are saved and restored
 * through writeNBT and readNBT in slot order. The cooldown and the request flag are not stored.
 */
package org.evralor.terraria.common.content.blocks.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.entity.creatures.critters.EntitySquirrel;
import org.evralor.terraria.common.content.items.consumables.critters.ItemSquirrelCritter;

public class TileStatueSquirrel
		extends TileLinkable
		implements ITickSlipPreventTile
{
	
	/**
	 * Slot count used whenever the limit is below 1. It is static, so it applies to every instance
	 * created or loaded later.
	 */
	public static int maxSlimeLimit$DEFAULT = 3;
	/**
	 * Ticks added to timeSinceCanSpawn per spawn, shared by all instances of this class.
	 */
	public static int slimeSpawnDelay$DEFAULT = 10;
	public int maxSlimeLimit = 3;
	/**
	 * Entity id per slot, where null is free. The length is the clamped limit, not maxSlimeLimit
	 * itself.
	 */
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	/**
	 * When true, the next tick() clears it and calls spawn() once. A request refused by the
	 * cooldown is lost.
	 */
	public boolean isSpawnDirty = false;
	
	public TileStatueSquirrel(int maxSlimeLimitIn)
	{
		maxSlimeLimit = maxSlimeLimitIn;
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	public TileStatueSquirrel()
	{
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		// The decrement comes before spawn(). A spawn sets 10, and ten ticks later the value is 0
		// and spawning is allowed again.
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
			// A slot is free when its id is null, nothing is found for the id, or the entity has
			// field_70128_L set. Only the first such slot is cleared, even if no spawn follows.
			if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				spawnEntities[i] = null;
				break;
			}
		}
		// The scan below finds the same slot just cleared, because earlier slots failed this test
		// a moment ago.
		if(canSpawn && timeSinceCanSpawn < 1 && !field_145850_b.field_72995_K)
		{
			for(int i = 0; i < spawnEntities.length; ++i)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					// Two differences of floats in [0,1) give a random direction that is
					// normalized and scaled to 0.25. For example, (-0.6, 0.8) becomes (-0.15,
					// 0.2).
					Vec2D motion = new Vec2D(getRNG().nextFloat() - getRNG().nextFloat(), getRNG().nextFloat() - getRNG().nextFloat()).normalize().scale(0.25);
					
					// nextInt(3) returns 0, 1 or 2, so about one squirrel in three is RED and the
					// rest are NORMAL.
					EntitySquirrel ent = new EntitySquirrel(field_145850_b, getRNG().nextInt(3) == 0 ? ItemSquirrelCritter.EnumSquirrel.RED : ItemSquirrelCritter.EnumSquirrel.NORMAL);
					ent.makeFake();
					ent.func_70634_a(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 0.5D);
					// The vector's x and y go to field_70159_w and field_70179_y, and
					// field_70181_x gets a fixed 0.4.
					ent.field_70159_w = motion.x;
					ent.field_70181_x = 0.4F;
					ent.field_70179_y = motion.y;
					TerrariaCraft.proxy.spawn(ent);
					// Storing the id keeps this squirrel counted toward the limit until it dies or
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
		// Rebuilding the array drops previously held ids, and a stored limit below 1 gives 3
		// slots.
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];
		// Entries are matched to slots by index, and an entry without an ID key leaves the slot
		// null.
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
		// Writes the clamped limit so readNBT rebuilds an array of the same length.
		compound.func_74768_a("SpawnLimit", maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit);
		NBTTagList entityList = new NBTTagList();
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			// One compound per slot, empty for null, keeps list positions equal to slot indices.
			NBTTagCompound nbt = new NBTTagCompound();
			if(spawnEntities[ent] != null)
				nbt.func_74768_a("ID", spawnEntities[ent]);
			entityList.func_74742_a(nbt);
		}
		compound.func_74782_a("EntityIds", entityList);
		super.writeNBT(compound);
	}
	
}
