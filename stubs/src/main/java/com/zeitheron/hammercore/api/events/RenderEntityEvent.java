// Stand-in for the library class com.zeitheron.hammercore.api.events.RenderEntityEvent (only what the mod uses).
package com.zeitheron.hammercore.api.events;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when an entity is drawn (once enabled). */
public class RenderEntityEvent
		extends Event
{
	private static boolean enabled;
	private final Entity entity;
	private final double x, y, z;
	private final float yaw, partialTicks;

	public RenderEntityEvent(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		this.entity = entity;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.partialTicks = partialTicks;
	}

	public static void enable()
	{
		enabled = true;
	}

	public Entity getEntity()
	{
		return entity;
	}
}
