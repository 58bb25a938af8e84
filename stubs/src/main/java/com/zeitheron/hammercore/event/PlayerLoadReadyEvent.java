// Stand-in for the library class com.zeitheron.hammercore.event.PlayerLoadReadyEvent (only what the mod uses).
package com.zeitheron.hammercore.event;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when a joining player is ready to receive data. */
public class PlayerLoadReadyEvent
		extends Event
{
	public final EntityPlayerMP playerMP;

	public PlayerLoadReadyEvent(EntityPlayerMP playerMP)
	{
		this.playerMP = playerMP;
	}
}
