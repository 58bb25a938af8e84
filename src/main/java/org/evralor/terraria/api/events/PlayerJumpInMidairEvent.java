package org.evralor.terraria.api.events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/**
 * A player is about to use an extra jump in the air; cancelling keeps the jump from happening.
 */
@Cancelable
public class PlayerJumpInMidairEvent
		extends PlayerEvent
{
	/**
	 * Carries only the player; it does not say which extra jump this is.
	 */
	public PlayerJumpInMidairEvent(EntityPlayer player)
	{
		super(player);
	}
}
