// Stand-in for the library class com.zeitheron.hammercore.api.events.EntityItemHurtEvent (only what the mod uses).
package com.zeitheron.hammercore.api.events;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when an item entity is hurt (once enabled); cancelling keeps it unharmed. */
@Cancelable
public class EntityItemHurtEvent
		extends Event
{
	private static boolean enabled;
	private final EntityItem entityItem;
	private final DamageSource source;
	private final float amount;

	public EntityItemHurtEvent(EntityItem entityItem, DamageSource source, float amount)
	{
		this.entityItem = entityItem;
		this.source = source;
		this.amount = amount;
	}

	public static void enable()
	{
		enabled = true;
	}

	public static boolean isEnabled()
	{
		return enabled;
	}

	public EntityItem getEntityItem()
	{
		return entityItem;
	}
}
