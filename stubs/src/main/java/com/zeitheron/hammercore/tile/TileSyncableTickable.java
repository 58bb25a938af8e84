// Stand-in for the library class com.zeitheron.hammercore.tile.TileSyncableTickable (only what the mod uses).
package com.zeitheron.hammercore.tile;

import net.minecraft.util.ITickable;

public class TileSyncableTickable
		extends TileSyncable
		implements ITickable
{
	public int ticksExisted;

	@Override
	public void func_73660_a()
	{
		tick();
		++ticksExisted;
	}

	public void tick()
	{
	}

	/** True on every rate-th tick of this tile. */
	public boolean atTickRate(int rate)
	{
		return rate <= 1 || ticksExisted % rate == 0;
	}
}
