/*
 * Starts one dedicated server in a temporary game directory for all the tests, and checks the
 * built-in wooden hammer recipe against it. The tests cover the recipe's inputs and output, how
 * consumeIngredients takes items from an inventory, the work bench requirement in the world, and
 * the packed ids of the wood tag's ingredient. Each test looks the recipe up by id, and all of
 * them share the one server.
 */
package org.evralor.terraria.api.crafting;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.zeitheron.hammercore.utils.inventory.InventoryDummy;

import net.minecraft.client.util.RecipeItemHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CraftingRegistryTest
{
	/**
	 * Static, so the directory exists before the BeforeAll start and is shared by every test.
	 */
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	// Built in by ItemWoodenHammer: 8 forest wood at a work bench.
	static final ResourceLocation HAMMER = new ResourceLocation("terraria", "hammers/wood");

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	@Test
	public void builtInRecipeHasItsInputsAndOutput()
	{
		Recipe r = CraftingRegistry.byId(HAMMER);
		assertNotNull(r);
		assertSame(ItemsTC.WOODEN_HAMMER, r.output.func_77973_b());
		assertEquals(1, r.items.length);
		assertEquals(8, r.items[0].count);
		// Forest wood matches while boreal wood does not, so the ingredient is narrower than wood
		// in general.
		assertTrue(r.items[0].ingr.test(BlocksTC.WOOD_FOREST.stack(1)));
		assertFalse(r.items[0].ingr.test(BlocksTC.WOOD_BOREAL.stack(1)));
		assertTrue(CraftingRegistry.findUses(BlocksTC.WOOD_FOREST.stack(1)).contains(r));
	}

	@Test
	public void craftingTakesTheIngredientsOnlyWhenAllArePresent()
	{
		Recipe r = CraftingRegistry.byId(HAMMER);
		List<ItemStack> out = new ArrayList<>();
		InventoryDummy inv = new InventoryDummy(4);
		inv.func_70299_a(0, BlocksTC.WOOD_FOREST.stack(5));
		inv.func_70299_a(2, BlocksTC.WOOD_FOREST.stack(2));
		// 5 + 2 = 7 forest wood is one short of the 8 needed, so nothing is taken and nothing is
		// output.
		assertFalse(r.consumeIngredients(inv, null, s -> true, out::add));
		assertEquals(5, inv.func_70301_a(0).func_190916_E());
		assertTrue(out.isEmpty());

		inv.func_70299_a(3, BlocksTC.WOOD_FOREST.stack(3));
		// With 3 more, 10 in all, the inputs are present, but a room check answering false still
		// refuses. The inventory stays whole for the next call, as the final count of 2 shows.
		assertFalse(r.consumeIngredients(inv, null, s -> false, out::add), "no room for the output");
		assertTrue(r.consumeIngredients(inv, null, s -> true, out::add));
		assertEquals(1, out.size());
		assertSame(ItemsTC.WOODEN_HAMMER, out.get(0).func_77973_b());
		int left = 0;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
			left += inv.func_70301_a(i).func_190916_E();
		// 10 placed minus 8 consumed leaves 2, wherever in the slots they remain.
		assertEquals(2, left);
	}

	@Test
	public void aWorkBenchRecipeNeedsAWorkBenchNearby()
	{
		WorldServer world = server.field_71305_c[0];
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "Crafter"));
		// The player stands at x 0.5, y 100, z 0.5, about two blocks from where the bench goes at
		// x 2.
		player.func_70107_b(0.5, 100, 0.5);
		PlayerDataTC data = PlayerDataTC.get(player);
		// The player's tick links its data to the world.
		data.update_start(player);
		Recipe r = CraftingRegistry.byId(HAMMER);
		assertFalse(r.canCraftInInventory(new CraftingContext(data)));
		// A bench without support below drops at once.
		world.func_175656_a(new BlockPos(2, 100, 0), BlocksTC.WORK_BENCH.func_176223_P());
		assertFalse(r.canCraftInInventory(new CraftingContext(data)));
		world.func_175656_a(new BlockPos(2, 99, 0), BlocksTC.STONE.func_176223_P());
		world.func_175656_a(new BlockPos(2, 100, 0), BlocksTC.WORK_BENCH.func_176223_P());
		// With stone at y 99 the bench stays in place, and the recipe now passes.
		assertTrue(r.canCraftInInventory(new CraftingContext(data)));
	}

	@Test
	public void aTagIngredientPacksTheItemsOfItsTag()
	{
		// The recipe book matches on the packed ids.
		assertTrue(TagsTC.Items.WOOD.rawIngredient().func_194139_b().contains(RecipeItemHelper.func_194113_b(BlocksTC.WOOD_FOREST.stack(1))));
		// The hammer is not wood, so its packed id is absent from the list.
		assertFalse(TagsTC.Items.WOOD.rawIngredient().func_194139_b().contains(RecipeItemHelper.func_194113_b(new ItemStack(ItemsTC.WOODEN_HAMMER))));
	}
}
