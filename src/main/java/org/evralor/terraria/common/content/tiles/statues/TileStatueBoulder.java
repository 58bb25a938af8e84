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
	 * Cooldown in ticks added after each boulder. It is shared by every boulder statue.
	 */
	public static int spawnDelay$DEFAULT = 300;
	public int cooldown = 0;
	public boolean isSpawnDirty = false;
	
	@Override
	public void tick()
	{
		super.tick();
		if(cooldown > 0) cooldown--;
		// The request is cleared even if cooldown blocked the spawn, so a request made during
		// cooldown is dropped, not queued.
		if(isSpawnDirty)
		{
			spawn();
			isSpawnDirty = false;
		}
	}
	
	private void spawn()
	{
		if(cooldown < 1 && !world.isRemote)
		{
			EntityBoulder boulder = new EntityBoulder(world);
			// Centred on the block and 0.125 below its base.
			boulder.setPosition(pos.getX() + 0.5, pos.getY() - 0.125F, pos.getZ() + 0.5);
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
		// Cooldown is saved so a reload does not reset it.
		nbt.setInteger("Cooldown", cooldown);
		super.writeNBT(nbt);
	}
}
