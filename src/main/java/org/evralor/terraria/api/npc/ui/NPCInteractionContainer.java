package org.evralor.terraria.api.npc.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * The container behind an NPC screen; it holds the interaction's data and stays valid while the
 * player is near the living NPC.
 */
public class NPCInteractionContainer
		extends Container
		implements INPCInteractionScreen
{
	public final EntityPlayer player;
	public final EntityNPC npc;
	public final INPCInteractionGUI interaction;
	public final NBTTagCompound data;
	/**
	 * The option last pressed on the client; the interaction the server opens for it replaces
	 * this one.
	 */
	public String chosen;

	public NPCInteractionContainer(EntityPlayer player, EntityNPC npc, INPCInteractionGUI interaction, NBTTagCompound data)
	{
		this.player = player;
		this.npc = npc;
		this.interaction = interaction;
		this.data = data;
	}

	@Override
	public EntityNPC getNPC()
	{
		return npc;
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		// The screen closes once the NPC is gone or dead, or once the player is 8 blocks or more
		// away (64 is 8 squared).
		return npc != null && npc.func_70089_S() && playerIn.func_70068_e(npc) < 64D;
	}
}
