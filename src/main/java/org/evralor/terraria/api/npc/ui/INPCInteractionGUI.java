package org.evralor.terraria.api.npc.ui;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.api.npc.INPCInteractionBase;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * An interaction shown as a screen: the server builds its data and container, the data is sent to
 * the client which builds the same container from it.
 */
public interface INPCInteractionGUI
		extends INPCInteractionBase
{
	/**
	 * Called on the server only; the returned tag is all the client gets, so createContainer must
	 * rebuild the container from it alone, on either side.
	 */
	NBTTagCompound createDataOnServer(EntityPlayerMP player, EntityNPC npc);

	/**
	 * @param parent the interaction this one was opened from, or null.
	 */
	@Nullable
	Container createContainer(EntityPlayer player, EntityNPC npc, NBTTagCompound data, @Nullable INPCInteractionBase parent);
}
