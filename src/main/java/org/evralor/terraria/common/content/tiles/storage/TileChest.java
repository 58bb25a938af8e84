/*
 * Holds a 40-slot inventory, an optional loot table id and the lid animation state. On the server,
 * opening the GUI rolls the loot table once into the chest's own inventory and adds the player to
 * users. Each tick, users are pruned and whether any remain is written to the synced opened flag,
 * toward which both sides ease lidAngle. Subclasses change only the inventory that getInventory
 * shows a player.
 */
package org.evralor.terraria.common.content.tiles.storage;

import com.zeitheron.hammercore.net.props.NetPropertyBool;
import com.zeitheron.hammercore.tile.TileSyncableTickable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.client.gui.api.inventory.BigDummyInventory;
import org.evralor.terraria.client.gui.terra.GuiMoneyTrough;
import org.evralor.terraria.common.container.ContainerMoneyTrough;
import org.evralor.terraria.common.loot.TerraLootContext;
import org.evralor.terraria.common.loot.TerraLootManager;
import org.evralor.terraria.common.loot.TerraLootTable;
import org.evralor.terraria.utils.ImprovedRandom;

/**
 * A 40-slot chest. A loot table, when set, fills it the first time someone opens it. The lid is
 * open while any player has it open.
 */
public class TileChest
		extends TileSyncableTickable
{
	public static final int SIZE = 40;
	
	public final BigDummyInventory inventory = new BigDummyInventory(SIZE);
	/**
	 * Null once rolled or when none was set. It is saved only while non-null, so a chest that was
	 * already filled does not roll again after loading.
	 */
	public ResourceLocation lootTable;
	public final NetPropertyBool opened = new NetPropertyBool(this);
	/**
	 * Both stay in 0 to 1; prevLidAngle holds the previous tick's value for interpolation.
	 */
	public float lidAngle, prevLidAngle;
	/**
	 * Server-side list of players with the GUI open; each player is added at most once.
	 */
	protected final List<EntityPlayer> users = new ArrayList<>();
	
	public TileChest withLootTable(ResourceLocation table)
	{
		lootTable = table;
		return this;
	}
	
	/**
	 * Rolls the loot table into the free slots and clears it, so it rolls once.
	 */
	public void fillWithLoot(@Nullable EntityPlayer player)
	{
		// Rolls only on the server with a world set; with no table id there is nothing to do.
		if(lootTable == null || field_145850_b == null || field_145850_b.field_72995_K) return;
		TerraLootTable table = TerraLootManager.getTableById(lootTable);
		// Cleared before the lookup, so an id with no matching table is also dropped and never
		// retried.
		lootTable = null;
		if(table == null) return;
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		TerraLootContext ctx = new TerraLootContext().withWorldData(field_145850_b);
		if(player != null) ctx.withPlayer(player);
		table.drop(stacks, ctx, new ImprovedRandom(field_145850_b.field_73012_v));
		int slot = 0;
		for(ItemStack stack : stacks)
		{
			while(slot < inventory.func_70302_i_() && !inventory.func_70301_a(slot).func_190926_b()) ++slot;
			// Loot stacks left over once every slot is full are discarded.
			if(slot >= inventory.func_70302_i_()) break;
			inventory.func_70299_a(slot++, stack);
		}
		sendChangesToNearby();
	}
	
	public float getOpenProgress(float partialTicks)
	{
		// Linear blend for rendering: a previous angle of 0.2, a current angle of 0.3 and
		// partialTicks of 0.5 give 0.25.
		return prevLidAngle + (lidAngle - prevLidAngle) * partialTicks;
	}
	
	@Override
	public void tick()
	{
		super.tick();
		prevLidAngle = lidAngle;
		if(!field_145850_b.field_72995_K)
		{
			users.removeIf(p -> p.field_70128_L || p.field_70170_p != field_145850_b || p.field_71070_bA == p.field_71069_bz || p.func_174818_b(field_174879_c) > 64);
			// Writes only on a change, so the synced property is not set again every tick.
			if(opened.get() != !users.isEmpty()) opened.set(!users.isEmpty());
		}
		// Moves 0.1 per tick, clamped to 0 to 1, so a full open or close takes ten ticks.
		if(opened.get()) lidAngle = Math.min(1F, lidAngle + .1F);
		else lidAngle = Math.max(0F, lidAngle - .1F);
	}
	
	@Override
	public boolean hasGui()
	{
		return true;
	}
	
	/**
	 * The inventory the player sees on opening; the loot table only ever fills the chest's own.
	 */
	protected BigDummyInventory getInventory(EntityPlayer player)
	{
		return inventory;
	}
	
	@Override
	public Object getServerGuiElement(EntityPlayer player)
	{
		BigDummyInventory shown = getInventory(player);
		// Loot rolls only when the chest's own inventory is shown; a subclass returning a
		// per-player inventory never triggers it.
		if(shown == inventory) fillWithLoot(player);
		if(!users.contains(player)) users.add(player);
		return new ContainerMoneyTrough(player, shown);
	}
	
	@Override
	public Object getClientGuiElement(EntityPlayer player)
	{
		return new GuiMoneyTrough(new ContainerMoneyTrough(player, getInventory(player)));
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("Items", inventory.writeToNBT(new NBTTagCompound()));
		if(lootTable != null) nbt.func_74778_a("LootTable", lootTable.toString());
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		inventory.readFromNBT(nbt.func_74775_l("Items"));
		lootTable = nbt.func_74764_b("LootTable") ? new ResourceLocation(nbt.func_74779_i("LootTable")) : null;
	}
}
