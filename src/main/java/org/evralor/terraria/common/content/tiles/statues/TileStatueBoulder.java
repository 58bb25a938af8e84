/*
 * Statue tile that spawns an EntityBoulder when isSpawnDirty is set, limited by a cooldown. Each
 * tick first lowers cooldown by one, then, if a spawn was flagged, tries once and clears the flag
 * whether or not anything spawned. cooldown is saved under Cooldown.
 */
package org.evralor.terraria.common.content.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.entity.misc.EntityBoulder;
import org.evralor.terraria.common.content.tiles.TileLinkable;

public class TileStatueBoulder
		extends TileLinkable
		implements ITickSlipPreventTile
{
	/**
	 * Shared mutable default that is added to cooldown after each spawn.
	 */
	public static int spawnDelay$DEFAULT = 300;
	public int cooldown = 0;
	public boolean isSpawnDirty = false;
	
	@Override
	public void tick()
	{
		super.tick();
		if(cooldown > 0) cooldown--;
		if(isSpawnDirty)
		{
			spawn();
			isSpawnDirty = false;
		}
	}
	
	private void spawn()
	{
		// Skipped while cooldown is positive or field_72995_K is set; tick still clears the flag,
		// so a blocked request is dropped, not retried.
		if(cooldown < 1 && !field_145850_b.field_72995_K)
		{
			EntityBoulder boulder = new EntityBoulder(field_145850_b);
			// Centered on the block horizontally and 0.125 below its base.
			boulder.setPosition(field_174879_c.getX() + 0.5, field_174879_c.getY() - 0.125F, field_174879_c.getZ() + 0.5);
			cooldown += spawnDelay$DEFAULT;
			TerrariaCraft.proxy.spawn(boulder);
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		super.readNBT(nbt);
		cooldown = nbt.getInteger("Cooldown");
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		nbt.setInteger("Cooldown", cooldown);
		super.writeNBT(nbt);
	}
}
