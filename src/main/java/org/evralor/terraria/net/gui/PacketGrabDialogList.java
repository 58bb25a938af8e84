package org.evralor.terraria.net.gui;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.npc.ui.NPCInteractionContainer;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;

/**
 * Sends an NPC's reply, a dialog instance under "D", to the talking player: it replaces the
 * dialog of the open NPC screen and is shown to the player.
 */
public class PacketGrabDialogList
		implements IPacket
{
	NBTTagCompound tag;

	public PacketGrabDialogList(NBTTagCompound tag)
	{
		this.tag = tag;
	}

	public PacketGrabDialogList()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("t", tag);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		tag = nbt.func_74775_l("t");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// Needs a local player and a dialog under "D"; other tags are ignored.
		if(mc.field_71439_g == null || !tag.func_74764_b("D")) return;
		// The open screen's data is updated only when it is an NPC screen. The text below is shown
		// either way.
		if(mc.field_71439_g.field_71070_bA instanceof NPCInteractionContainer)
			((NPCInteractionContainer) mc.field_71439_g.field_71070_bA).data.func_74782_a("D", tag.func_74775_l("D"));
		DialogList.Instance dialog = DialogList.Instance.deserialize(tag.func_74775_l("D"));
		// A dialog without text updates the screen silently; with text it goes to chat, not the
		// hotbar.
		if(dialog.text != null)
			mc.field_71439_g.func_146105_b(dialog.text, false);
	}
}
