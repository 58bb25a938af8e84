/*
 * Drops mana star items as EntityLargeItem entities three quarters of a block above the block's
 * center, and tracks up to a fixed number of them by entity id. tick() counts a cooldown down and
 * turns an isSpawnDirty request into a spawn() call. spawn() is public here, so callers can also
 * invoke it directly without the flag. The limit and slot ids are saved and restored through NBT
 * by slot index.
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

public class TileStatueStar
		extends TileLinkable
		implements ITickSlipPreventTile
{
	/**
	 * Slot count used when the star limit is below 1.
	 */
	public static int maxStarLimit$DEFAULT = 3;
	/**
	 * Cooldown added per star. A spawn raises it from 0 to 20, and spawn() is refused until twenty
	 * tick() calls bring it back to 0.
	 */
	public static int starSpawnDelay$DEFAULT = 20;
	
	public int maxStarLimit = 3;
	/**
	 * Entity id per slot, where null means free. The length is the clamped limit.
	 */
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	/**
	 * A one-shot request that tick() clears before spawn() runs, so requests made during the
	 * cooldown are dropped.
	 */
	public boolean isSpawnDirty = false;
	
	public TileStatueStar(int maxStarLimitIn)
	{
		maxStarLimit = maxStarLimitIn;
		spawnEntities = new Integer[maxStarLimit < 1 ? maxStarLimit$DEFAULT : maxStarLimit];
	}
	
	public TileStatueStar()
	{
		spawnEntities = new Integer[maxStarLimit < 1 ? maxStarLimit$DEFAULT : maxStarLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		
		if(timeSinceCanSpawn > 0)
			--timeSinceCanSpawn;
		
		if(isSpawnDirty)
		{
			isSpawnDirty = false;
			spawn();
		}
	}
	
	public void spawn()
	{
		boolean canSpawn = false;
		
		for(int i = 0; i < spawnEntities.length; ++i)
		{
			Integer entityId = spawnEntities[i];
			// A slot is free when its id is null, the lookup returns null, or the entity has
			// field_70128_L set. Only the first free slot is cleared, whether or not a star
			// follows.
			if(entityId == null || this.field_145850_b.func_73045_a(entityId) == null || this.field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				spawnEntities[i] = null;
				break;
			}
		}
		
		// Needs a free slot, no cooldown left, and field_72995_K false. The scan below then finds
		// the slot just cleared.
		if(canSpawn && timeSinceCanSpawn < 1 && !this.field_145850_b.field_72995_K)
		{
			for(int i = 0; i < spawnEntities.length; ++i)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || this.field_145850_b.func_73045_a(entityId) == null || this.field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					EntityLargeItem ei = new EntityLargeItem(this.field_145850_b, this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.75D, this.field_174879_c.func_177952_p() + 0.5D, new ItemStack(ItemsTC.MANA_STAR));
					// The id is read before the proxy spawn call, so the value stored is the one
					// the entity holds right after construction.
					spawnEntities[i] = ei.func_145782_y();
					
					timeSinceCanSpawn += starSpawnDelay$DEFAULT;
					TerrariaCraft.proxy.spawn(ei);
					return;
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);
		maxStarLimit = compound.func_74762_e("SpawnLimit");
		// Rebuilding the array drops ids held before the load, and a stored limit below 1 gives 3
		// slots.
		spawnEntities = new Integer[maxStarLimit < 1 ? maxStarLimit$DEFAULT : maxStarLimit];
		// Entries map to slots by index, and one without an ID key leaves its slot null.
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
		// Writes the clamped limit and one compound per slot, empty for a null slot, so readNBT
		// restores the same layout.
		compound.func_74768_a("SpawnLimit", maxStarLimit < 1 ? maxStarLimit$DEFAULT : maxStarLimit);
		NBTTagList entityList = new NBTTagList();
		for(int ent = 0; ent < spawnEntities.length; ++ent)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			if(spawnEntities[ent] != null)
				nbt.func_74768_a("ID", spawnEntities[ent]);
			entityList.func_74742_a(nbt);
		}
		compound.func_74782_a("EntityIds", entityList);
		super.writeNBT(compound);
	}
	
}
