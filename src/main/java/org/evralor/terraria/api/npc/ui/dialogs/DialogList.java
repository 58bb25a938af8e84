package org.evralor.terraria.api.npc.ui.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.api.events.npc.CreateDialogListEvent;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * The phrases an NPC may say to a player; one of them is picked at random each time.
 */
public class DialogList
{
	/**
	 * Shared by all lists.
	 */
	private static final Random RANDOM = new Random();

	protected final List<ITextComponent> phrases = new ArrayList<>();
	protected final List<DialogCreator> creators = new ArrayList<>();
	protected String retryOption;

	/**
	 * Adds phrases that depend on the player and the NPC; runs for every new instance.
	 */
	public DialogList onCreate(DialogCreator creator)
	{
		// Creators run only when an instance is made; the phrases they add go to that instance,
		// not to this list.
		creators.add(creator);
		return this;
	}

	/**
	 * Offers the option of this name again next to the phrase, to get another one.
	 */
	public DialogList withSelfRetry(String option)
	{
		this.retryOption = option;
		return this;
	}

	public DialogList add(ITextComponent phrase)
	{
		phrases.add(phrase);
		return this;
	}

	public DialogList addTranslate(String key, Object... args)
	{
		return add(new TextComponentTranslation(key, args));
	}

	public DialogList addRaw(String phrase)
	{
		return add(new TextComponentString(phrase));
	}

	public void clear()
	{
		// Removes only the fixed phrases; creators and the retry option stay.
		phrases.clear();
	}

	/**
	 * Gathers the phrases for this player and NPC and picks one of them.
	 */
	public Instance createInstance(EntityPlayer player, EntityNPC npc)
	{
		// A fresh list for each instance, so creators and event listeners add to it without
		// changing the shared phrases; its own creators list stays empty.
		DialogList list = new DialogList();
		list.phrases.addAll(phrases);
		list.retryOption = retryOption;
		PlayerDataTC data = PlayerDataTC.get(player);
		for(DialogCreator c : creators)
			c.create(list, data, npc);
		// Creators still run with a null NPC; only the event is skipped.
		if(npc != null)
			MinecraftForge.EVENT_BUS.post(new CreateDialogListEvent(player, npc, list));
		// An empty list gives no text rather than an error.
		ITextComponent chosen = list.phrases.isEmpty() ? null : list.phrases.get(RANDOM.nextInt(list.phrases.size()));
		return new Instance(chosen, list.retryOption);
	}

	@FunctionalInterface
	public interface DialogCreator
	{
		void create(DialogList list, PlayerDataTC player, EntityNPC npc);
	}

	/**
	 * One picked phrase, as sent to the client.
	 */
	public static class Instance
	{
		@Nullable
		public final ITextComponent text;
		@Nullable
		public final String retryOption;

		public Instance(@Nullable ITextComponent text, @Nullable String retryOption)
		{
			this.text = text;
			this.retryOption = retryOption;
		}

		public NBTTagCompound serialize()
		{
			NBTTagCompound nbt = new NBTTagCompound();
			// Null fields are left out and read back as null.
			if(text != null)
				nbt.func_74778_a("Text", ITextComponent.Serializer.func_150696_a(text));
			if(retryOption != null)
				nbt.func_74778_a("Retry", retryOption);
			return nbt;
		}

		public static Instance deserialize(NBTTagCompound nbt)
		{
			ITextComponent text = nbt.func_74764_b("Text") ? ITextComponent.Serializer.func_150699_a(nbt.func_74779_i("Text")) : null;
			return new Instance(text, nbt.func_74764_b("Retry") ? nbt.func_74779_i("Retry") : null);
		}
	}
}
