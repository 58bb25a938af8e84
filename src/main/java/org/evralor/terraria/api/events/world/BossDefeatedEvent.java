/*
 * Plain event that carries world data, a boss identifier string and a string set named group; it
 * has no behavior of its own.
 */
package org.evralor.terraria.api.events.world;

import java.util.Set;

import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class BossDefeatedEvent
		extends Event
{
	public final WorldDataTC data;
	public final String boss;
	public final Set<String> group;
	
	public BossDefeatedEvent(WorldDataTC data, String boss, Set<String> group)
	{
		this.data = data;
		this.boss = boss;
		this.group = group;
	}
}
