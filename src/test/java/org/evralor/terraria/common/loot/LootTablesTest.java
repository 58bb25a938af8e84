/*
 * Exercises loot tables through the ways players reach them, using the server and world fields
 * inherited from ServerTest. join creates a player, adds it to the server's player list and places
 * it. carried gathers every non-empty stack from the player's main, ammo and coin inventories as
 * PlayerDataTC holds them, and itemsOf flattens a table's categories into the set of items it can
 * give. The tests use crates and an oyster held in hand, a chest given a table, repeated drops
 * from the worms can table, and the extractinator fed silt or dirt.
 */
package org.evralor.terraria.common.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.items.CrittersTC;
import org.evralor.terraria.init.items.FoodTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.junit.jupiter.api.Test;

public class LootTablesTest
		extends ServerTest
{
	/**
	 * The new player is added directly to the list the player list returns and placed at (0.5, y,
	 * 0.5), so y alone picks the height.
	 */
	static EntityPlayerMP join(String name, double y)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), name));
		server.func_184103_al().func_181057_v().add(player);
		player.func_70634_a(0.5, y, 0.5);
		return player;
	}

	static List<ItemStack> carried(EntityPlayerMP player)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		List<ItemStack> all = new ArrayList<>();
		// Only these three inventories are searched, and empty slots are skipped.
		for(IInventory inv : new IInventory[] { pd.playerInventory, pd.ammoInventory, pd.coinInventory })
			for(int i = 0; i < inv.func_70302_i_(); ++i)
				if(!inv.func_70301_a(i).func_190926_b())
					all.add(inv.func_70301_a(i));
		return all;
	}

	/**
	 * An item listed in several categories or stacks ends up as one set entry.
	 */
	static Set<Item> itemsOf(TerraLootTable table)
	{
		Set<Item> items = new HashSet<>();
		for(TerraLootCategory c : table.categories)
			for(TerraLootStack s : c)
				items.add(s.item);
		return items;
	}

	@Test
	public void cratesAndGrabBagsOpenedByAPlayerGiveItemsOfTheirTable()
	{
		EntityPlayerMP player = join("Angler", 200);
		ItemStack crates = new ItemStack(BlocksTC.WOODEN_CRATE, 5);
		player.func_184611_a(EnumHand.MAIN_HAND, crates);
		// One use per crate, five in all; the held stack must be empty afterwards.
		for(int i = 0; i < 5; ++i)
			crates.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertTrue(crates.func_190926_b());
		List<ItemStack> got = carried(player);
		assertFalse(got.isEmpty());
		Set<Item> table = itemsOf(TerraLootManager.getTableById(TerraLootManager.WOODEN_CRATE));
		// A hundred silver coins given join into a gold one.
		table.add(ItemsTC.GOLD_COIN);
		for(ItemStack s : got)
			assertTrue(table.contains(s.func_77973_b()), s.toString());

		// A second player, so the oyster's items are not mixed with the crate loot.
		EntityPlayerMP diver = join("Diver", 200);
		ItemStack oyster = new ItemStack(ItemsTC.OYSTER);
		diver.func_184611_a(EnumHand.MAIN_HAND, oyster);
		oyster.func_77973_b().func_77659_a(world, diver, EnumHand.MAIN_HAND);
		assertTrue(oyster.func_190926_b());
		// Only checks that a shucked oyster is among the items; other items are allowed.
		assertTrue(carried(diver).stream().anyMatch(s -> s.func_77973_b() == FoodTC.SHUCKED_OYSTER));
	}

	@Test
	public void aChestPlacedWithATableFillsOnceWhenOpened()
	{
		BlockPos pos = new BlockPos(8, 70, 8);
		// As the underground chests pass places a surface chest.
		world.func_175656_a(pos, BlocksTC.CHEST.func_176223_P());
		TileChest tc = (TileChest) world.func_175625_s(pos);
		// The chest fills from SURFACE_CHEST on its first use, and lootTable reading null
		// afterwards marks it as spent.
		tc.lootTable = TerraLootManager.SURFACE_CHEST;

		EntityPlayerMP player = join("Explorer", 71);
		BlocksTC.CHEST.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		assertNull(tc.lootTable);
		int filled = 0;
		for(int i = 0; i < tc.inventory.func_70302_i_(); ++i)
			if(!tc.inventory.func_70301_a(i).func_190926_b())
				++filled;
		assertTrue(filled > 0);

		// Empties the chest and opens it again: with the table cleared, nothing refills, so slot 0
		// stays empty.
		tc.inventory.func_174888_l();
		BlocksTC.CHEST.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		assertTrue(tc.inventory.func_70301_a(0).func_190926_b());
	}

	@Test
	public void anAmountRangeGivesItsMaximumToo()
	{
		// The worms can gives "5-9" worms: 9 among two hundred rolls.
		TerraLootTable table = TerraLootManager.getTableById(TerraLootManager.WORMS_CAN);
		int most = 0;
		// Two hundred rolls make the top of the range very likely to appear; the test fails if 9
		// never comes up, and also if any roll gives more than 9.
		for(int i = 0; i < 200; ++i)
		{
			List<ItemStack> stacks = new ArrayList<>();
			// Each roll starts from an empty list, a new context and a new random.
			table.drop(stacks, new TerraLootContext(), new ImprovedRandom());
			for(ItemStack s : stacks)
				if(s.func_77973_b() == CrittersTC.WORM)
					most = Math.max(most, s.func_190916_E());
		}
		assertEquals(9, most);
	}

	@Test
	public void theExtractinatorTurnsSiltIntoItems()
	{
		BlockPos pos = new BlockPos(-8, 70, -8);
		world.func_175656_a(pos, BlocksTC.EXTRACTINATOR.func_176223_P());
		EntityPlayerMP player = join("Miner", 71);
		ItemStack silt = new ItemStack(BlocksTC.SILT, 3);
		player.func_184611_a(EnumHand.MAIN_HAND, silt);
		// One use per silt block, three in all; the silt stack must be empty afterwards.
		for(int i = 0; i < 3; ++i)
			BlocksTC.EXTRACTINATOR.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		assertTrue(silt.func_190926_b());
		assertFalse(carried(player).isEmpty());

		// Dirt is bound to no table: it stays in the hand.
		ItemStack dirt = new ItemStack(BlocksTC.DIRT, 2);
		player.func_184611_a(EnumHand.MAIN_HAND, dirt);
		BlocksTC.EXTRACTINATOR.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		// The dirt stack still holds both blocks.
		assertEquals(2, dirt.func_190916_E());
	}
}
