/*
 * Player event posted with an NPC and its DialogList so listeners can add phrases. The NPC type is
 * read once, when the event is constructed.
 */
package org.evralor.terraria.api.events.npc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

public class CreateDialogListEvent
		extends PlayerEvent
{
	public final NPCType type;
	public final EntityNPC npc;
	public final DialogList inventory;
	
	public CreateDialogListEvent(EntityPlayer player, EntityNPC npc, DialogList inventory)
	{
		super(player);
		// npc must not be null, because its type is read here.
		this.type = npc.getNpcType();
		this.npc = npc;
		this.inventory = inventory;
	}
	
	public void add(String phrase)
	{
		// Passes the phrase to DialogList.addRaw unchanged.
		inventory.addRaw(phrase);
	}
}
