/*
 * A client reports an option it pressed in an NPC dialog, together with its window id. The server
 * checks both against the sender's open dialog container. It then opens the sub-interaction the
 * option maps to, or closes the container when there is none.
 */
package org.evralor.terraria.net.gui;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.api.npc.INPCInteractionBase;
import org.evralor.terraria.api.npc.ui.NPCInteractionContainer;
import org.evralor.terraria.api.npc.ui.dialogs.DialogInteraction;

/**
 * An option pressed on an NPC's dialog screen: the server opens what it names for the player, or
 * closes the screen for an option with nothing behind it.
 */
public class PacketChooseNPCOption
		implements IPacket
{
	String option;
	int windowId;

	public PacketChooseNPCOption(String option, int windowId)
	{
		this.option = option;
		this.windowId = windowId;
	}

	public PacketChooseNPCOption()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("o", option);
		nbt.func_74768_a("w", windowId);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		option = nbt.func_74779_i("o");
		windowId = nbt.func_74762_e("w");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		if(player == null || !(player.field_71070_bA instanceof NPCInteractionContainer)) return;
		NPCInteractionContainer ctr = (NPCInteractionContainer) player.field_71070_bA;
		// The request is ignored unless the window id matches the open container, that container
		// holds a dialog, and the dialog currently offers the option. An option from a stale or
		// different screen therefore does nothing.
		if(ctr.field_75152_c != windowId || !(ctr.interaction instanceof DialogInteraction) || !DialogInteraction.getOptions(ctr.data).contains(option)) return;
		INPCInteractionBase sub = ((DialogInteraction) ctr.interaction).getSub(ctr.data, option);
		// With no sub-interaction behind the option, the player's open container is closed.
		if(sub == null) player.func_71128_l();
		else ctr.npc.openInteraction(player, sub);
	}
}
