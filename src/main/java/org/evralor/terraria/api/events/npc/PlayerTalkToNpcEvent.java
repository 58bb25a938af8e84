/*
 * Player event for talking to an NPC. Listeners call markHandled to flag that they dealt with it,
 * and nothing here can clear the flag.
 */
package org.evralor.terraria.api.events.npc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

public class PlayerTalkToNpcEvent
		extends PlayerEvent
{
	public final NPCType type;
	public final EntityNPC npc;
	/**
	 * Starts false; only markHandled changes it, and only to true.
	 */
	private boolean handled;
	
	public PlayerTalkToNpcEvent(EntityPlayer player, EntityNPC npc)
	{
		super(player);
		this.type = npc.getNpcType();
		this.npc = npc;
	}
	
	public boolean isHandled()
	{
		return handled;
	}
	
	public void markHandled()
	{
		this.handled = true;
	}
}
