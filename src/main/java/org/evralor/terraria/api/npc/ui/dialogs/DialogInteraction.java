package org.evralor.terraria.api.npc.ui.dialogs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.common.util.Constants;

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
	/**
	 * Option names of the shop and happiness subs; they are also the names sent to the client.
	 */
	public static final String VENDING = "shop";
	public static final String HAPPINESS = "happiness";

	protected final Supplier<DialogList> dialogs;
	/**
	 * Keeps the order subs were added in, which is the order of the buttons; adding a name again
	 * replaces its interaction but keeps its place.
	 */
	protected final Map<String, INPCInteractionBase> subs = new LinkedHashMap<>();

	public DialogInteraction(Supplier<DialogList> dialogs)
	{
		this.dialogs = dialogs;
	}

	public DialogInteraction addSub(String name, @Nullable INPCInteractionBase interaction)
	{
		// A null interaction is still listed as an option.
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
		// The phrase is picked on the server, so both sides show the same one.
		nbt.func_74782_a("D", dialogs.get().createInstance(player, npc).serialize());
		NBTTagList options = new NBTTagList();
		for(String name : subs.keySet())
			options.func_74742_a(new NBTTagString(name));
		nbt.func_74782_a("Options", options);
		return nbt;
	}

	/**
	 * The options the dialog's screen offers: the subs in the order they were added, then the
	 * phrase's retry option.
	 */
	public static List<String> getOptions(NBTTagCompound data)
	{
		List<String> options = new ArrayList<>();
		NBTTagList list = data.func_150295_c("Options", Constants.NBT.TAG_STRING);
		for(int i = 0; i < list.func_74745_c(); ++i)
			options.add(list.func_150307_f(i));
		String retry = DialogList.Instance.deserialize(data.func_74775_l("D")).retryOption;
		// The retry option is added only if no sub already has that name.
		if(retry != null && !options.contains(retry))
			options.add(retry);
		return options;
	}

	/**
	 * What an option opens: the dialog again for its retry option, else the sub of that name
	 * (null closes the screen).
	 */
	@Nullable
	public INPCInteractionBase getSub(NBTTagCompound data, String option)
	{
		// Checked before the subs, so a sub with the retry option's name is never reached; option
		// must not be null.
		if(option.equals(DialogList.Instance.deserialize(data.func_74775_l("D")).retryOption))
			return this;
		return subs.get(option);
	}

	@Override
	public Container createContainer(EntityPlayer player, EntityNPC npc, NBTTagCompound data, @Nullable INPCInteractionBase parent)
	{
		// The parent is not used.
		return new NPCInteractionContainer(player, npc, this, data);
	}
}
