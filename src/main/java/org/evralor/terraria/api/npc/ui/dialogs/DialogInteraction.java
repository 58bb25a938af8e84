package org.evralor.terraria.api.npc.ui.dialogs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

import org.evralor.terraria.api.npc.INPCInteractionBase;
import org.evralor.terraria.api.npc.ui.INPCInteractionGUI;
import org.evralor.terraria.api.npc.ui.NPCInteractionContainer;
import org.evralor.terraria.api.npc.ui.vending.VendingInteraction;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * A talk screen: a phrase from a dialog list and buttons for the named sub-interactions (a null
 * sub closes the screen), the shop and the happiness report.
 */
public class DialogInteraction
		implements INPCInteractionGUI
{
	public static final String VENDING = "shop";
	public static final String HAPPINESS = "happiness";

	protected final Supplier<DialogList> dialogs;
	protected final Map<String, INPCInteractionBase> subs = new LinkedHashMap<>();

	public DialogInteraction(Supplier<DialogList> dialogs)
	{
		this.dialogs = dialogs;
	}

	public DialogInteraction addSub(String name, @Nullable INPCInteractionBase interaction)
	{
		subs.put(name, interaction);
		return this;
	}

	public DialogInteraction addVending(VendingInteraction vending)
	{
		return addSub(VENDING, vending);
	}

	public DialogInteraction addHappiness(DialogInteraction happiness)
	{
		return addSub(HAPPINESS, happiness);
	}

	@Override
	public NBTTagCompound createDataOnServer(EntityPlayerMP player, EntityNPC npc)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("D", dialogs.get().createInstance(player, npc).serialize());
		NBTTagList options = new NBTTagList();
		for(String name : subs.keySet())
			options.func_74742_a(new NBTTagString(name));
		nbt.func_74782_a("Options", options);
		return nbt;
	}

	@Override
	public Container createContainer(EntityPlayer player, EntityNPC npc, NBTTagCompound data, @Nullable INPCInteractionBase parent)
	{
		return new NPCInteractionContainer(player, npc, this, data);
	}
}
