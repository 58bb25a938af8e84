package org.evralor.terraria.api.npc.ui.vending;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.events.npc.CreateVendingListEvent;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * The goods an NPC sells, each with its price in copper coins.
 */
public class VendorInventory
{
	protected final List<Entry> entries = new ArrayList<>();
	protected final List<VendorCreator> creators = new ArrayList<>();
	/** The player the stock is being gathered for, while creators run. */
	protected PlayerDataTC player;

	/**
	 * Sold at the item's own value.
	 */
	public VendorInventory add(ItemStack stack)
	{
		return add(stack, Economy.getBuyValue(stack));
	}

	public VendorInventory add(ItemStack stack, int value)
	{
		if(!stack.func_190926_b())
			entries.add(new Entry(stack.func_77946_l(), Math.max(0, value)));
		return this;
	}

	/**
	 * Adds the pylon of the biome the player stands in, when such an item is registered.
	 */
	public VendorInventory addPylon()
	{
		if(player != null && player.biome != null && player.biome.getRegistryName() != null)
		{
			Item pylon = ForgeRegistries.ITEMS.getValue(InfoTC.id("pylons/" + player.biome.getRegistryName().func_110623_a()));
			if(pylon != null)
				add(new ItemStack(pylon));
		}
		return this;
	}

	public VendorInventory onCreate(VendorCreator creator)
	{
		creators.add(creator);
		return this;
	}

	public List<Entry> getEntries()
	{
		return entries;
	}

	/**
	 * The stock for this player and NPC: the fixed goods, then what the creators and event
	 * listeners add.
	 */
	public VendorInventory createInstance(EntityPlayer player, EntityNPC npc)
	{
		VendorInventory inv = new VendorInventory();
		inv.entries.addAll(entries);
		inv.player = PlayerDataTC.get(player);
		for(VendorCreator c : creators)
			c.create(inv, inv.player, npc);
		if(npc != null)
			MinecraftForge.EVENT_BUS.post(new CreateVendingListEvent(player, npc, inv));
		inv.player = null;
		return inv;
	}

	public NBTTagList serialize()
	{
		NBTTagList list = new NBTTagList();
		for(Entry e : entries)
		{
			NBTTagCompound tag = e.stack.func_77955_b(new NBTTagCompound());
			tag.func_74768_a("Price", e.price);
			list.func_74742_a(tag);
		}
		return list;
	}

	public static VendorInventory deserialize(NBTTagList list)
	{
		VendorInventory inv = new VendorInventory();
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			inv.add(new ItemStack(tag), tag.func_74762_e("Price"));
		}
		return inv;
	}

	@FunctionalInterface
	public interface VendorCreator
	{
		void create(VendorInventory inventory, PlayerDataTC player, EntityNPC npc);
	}

	public static class Entry
	{
		public final ItemStack stack;
		public final int price;

		public Entry(ItemStack stack, int price)
		{
			this.stack = stack;
			this.price = price;
		}
	}
}
