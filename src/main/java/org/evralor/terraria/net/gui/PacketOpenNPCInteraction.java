/*
 * The server sends an NPC's entity id, its interaction data and a window id to the talking
 * player's client. The client picks the interaction to open: the NPC type's default, or the
 * sub-interaction of the option chosen in that NPC's open dialog. It then builds the container
 * from the data and gives it the server's window id. It opens a vending or dialog screen to match,
 * and shows any dialog text sent with the data.
 */
package org.evralor.terraria.net.gui;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.npc.INPCInteractionBase;
import org.evralor.terraria.api.npc.ui.INPCInteractionGUI;
import org.evralor.terraria.api.npc.ui.NPCInteractionContainer;
import org.evralor.terraria.api.npc.ui.dialogs.DialogInteraction;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;
import org.evralor.terraria.client.gui.terra.GuiNPCDialog;
import org.evralor.terraria.client.gui.terra.GuiVending;
import org.evralor.terraria.common.container.ContainerNewInventory;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * Tells the talking player's client to open an NPC's interaction: the client builds the same
 * container from the server's data under the window id the server gave it.
 */
public class PacketOpenNPCInteraction
		implements IPacket
{
	int npc, windowId;
	NBTTagCompound data;

	public PacketOpenNPCInteraction(EntityNPC npc, NBTTagCompound data, int windowId)
	{
		this.npc = npc.func_145782_y();
		this.data = data;
		this.windowId = windowId;
	}

	public PacketOpenNPCInteraction()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("e", npc);
		nbt.func_74768_a("w", windowId);
		nbt.func_74782_a("d", data);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		npc = nbt.func_74762_e("e");
		windowId = nbt.func_74762_e("w");
		data = nbt.func_74775_l("d");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		if(player == null || mc.field_71441_e == null) return;
		Entity e = mc.field_71441_e.func_73045_a(npc);
		// The entity must be loaded on the client and be an NPC.
		if(!(e instanceof EntityNPC)) return;
		EntityNPC entity = (EntityNPC) e;
		// The server opens the type's interaction on a right click, else what the option pressed
		// on the open dialog names.
		INPCInteractionBase parent = null, interaction = entity.getNpcType().getInteraction();
		if(player.field_71070_bA instanceof NPCInteractionContainer)
		{
			NPCInteractionContainer open = (NPCInteractionContainer) player.field_71070_bA;
			// Only when this same NPC's dialog is open and an option was chosen does that option's
			// sub-interaction replace the default, with the dialog as parent.
			if(open.npc == entity && open.chosen != null && open.interaction instanceof DialogInteraction)
			{
				parent = open.interaction;
				interaction = ((DialogInteraction) parent).getSub(open.data, open.chosen);
			}
		}
		// Interactions that have no GUI open nothing.
		if(!(interaction instanceof INPCInteractionGUI)) return;
		Container ctr = ((INPCInteractionGUI) interaction).createContainer(player, entity, data, parent);
		if(ctr == null) return;
		// Using the server's window id lets later packets that compare it, such as
		// PacketChooseNPCOption, match this container.
		ctr.field_75152_c = windowId;
		if(ctr instanceof ContainerNewInventory)
			mc.func_147108_a(new GuiVending<>((ContainerNewInventory) ctr));
		else if(ctr instanceof NPCInteractionContainer && interaction instanceof DialogInteraction)
			mc.func_147108_a(new GuiNPCDialog((NPCInteractionContainer) ctr));
		// The container becomes the player's open container even when neither screen type applies.
		// The next dialog packet looks for it here.
		player.field_71070_bA = ctr;
		// A dialog sent along with the data has its text shown in chat right away.
		if(data.func_74764_b("D"))
		{
			DialogList.Instance dialog = DialogList.Instance.deserialize(data.func_74775_l("D"));
			if(dialog.text != null)
				player.func_146105_b(dialog.text, false);
		}
	}
}
