/*
 * World event that carries WorldDataTC for a server world.
 */
package org.evralor.terraria.api.events.world;

import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.WorldEvent;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class WorldSetupEvent
		extends WorldEvent
{
	public final WorldDataTC data;
	
	public WorldSetupEvent(WorldServer world, WorldDataTC data)
	{
		super(world);
		this.data = data;
	}
	
	@Override
	public WorldServer getWorld()
	{
		// The constructor accepts only a WorldServer, so this narrowing cast succeeds for this
		// event.
		return (WorldServer) super.getWorld();
	}
}
