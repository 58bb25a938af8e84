/*
 * Drives the mod's server commands through the shared test server and checks what each prints or
 * changes: a block lookup, a tick-time report, the share of registry items a mod owns, a structure
 * export to an NBT file and a player-to-player teleport paid for with a potion. Every command goes
 * through run, which captures standard output for one call, so the checks match printed text
 * rather than return values. Blocks and players are all placed in dimension 0 of the same server,
 * which the tests share.
 */
package org.evralor.terraria.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.junit.jupiter.api.Test;

public class ServerCommandsTest
		extends ServerTest
{
	/**
	 * Swaps System.out for an in-memory stream, runs the command as the given sender, then returns
	 * everything printed during that call. The console is restored in finally, so a command that
	 * throws does not leave later output swallowed. In that case the exception propagates and no
	 * text is returned.
	 */
	static String run(ICommandSender sender, String command)
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			server.func_71187_D().func_71556_a(sender, command);
		} finally
		{
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	public void getStateMetaTellsTheBlockAtThePosition()
	{
		// Marble goes at (3, 70, -4). The command is given the same coordinates and should print
		// them before the block's name and meta, for example "= terraria:marble@0".
		server.func_71218_a(0).func_175656_a(new BlockPos(3, 70, -4), BlocksTC.MARBLE.func_176223_P());
		String out = run(server, "get_state_meta 3 70 -4");
		assertTrue(out.contains("3 70 -4: ") && out.contains("= terraria:marble@0"), out);
		// The console looks at no block.
		assertTrue(run(server, "get_state_meta").contains("commands.generic.player.unspecified"));
	}

	@Test
	public void getTpsRunsForgesTpsReport()
	{
		server.func_71190_q();
		String out = run(server, "tc server get tps");
		assertTrue(out.contains("Overall: mean tick time "), out);
	}

	@Test
	public void calcItemPercentageCountsTheModsItems()
	{
		// The expected figures are counted straight from the item registry, skipping entries with
		// no registry name, so they follow whatever items are loaded.
		long total = 0, own = 0;
		for(Item item : ForgeRegistries.ITEMS.getValuesCollection())
			if(item.getRegistryName() != null)
			{
				++total;
				if("terraria".equals(item.getRegistryName().func_110624_b()))
					++own;
			}
		String out = run(server, "calc_item_percentage terraria");
		// The percentage is rounded to two decimals. With 50 own items out of 400, 50 * 10000 /
		// 400 = 1250, which divided by 100 gives 12.5, so the line must read "terraria: 50 of 400
		// items (12.5%)".
		assertTrue(out.contains("terraria: " + own + " of " + total + " items (" + Math.round(own * 10000D / total) / 100D + "%)"), out);
		// Without a mod id, the command prints the overall total followed by a colon.
		assertTrue(run(server, "calc_item_percentage").contains(total + " items:"));
	}

	@Test
	public void exportStructWritesTheBoxAsNbt() throws Exception
	{
		WorldServer world = server.func_71218_a(0);
		// Marble and granite go at opposite corners of a 2x2x2 box. The other six cells are not
		// set.
		world.func_175656_a(new BlockPos(10, 80, 10), BlocksTC.MARBLE.func_176223_P());
		world.func_175656_a(new BlockPos(11, 81, 10), BlocksTC.GRANITE.func_176223_P());
		// Corners in any order; the name is cleaned to a file name.
		run(server, "export_struct 11 81 10 10 80 11 my/house");
		// The slash in my/house becomes an underscore, and the file is written under
		// exports/structures in the mod folder.
		File file = new File(TerrariaCraft.MOD_FOLDER, "exports/structures/my_house.nbt");
		NBTTagCompound nbt;
		try(FileInputStream in = new FileInputStream(file))
		{
			nbt = CompressedStreamTools.func_74796_a(in);
		}
		// Size is the box extent on each axis: 11 - 10 + 1 = 2, whichever corner is given first.
		int[] size = nbt.func_74759_k("Size");
		assertEquals(2, size[0]);
		assertEquals(2, size[1]);
		assertEquals(2, size[2]);
		NBTTagList palette = nbt.func_150295_c("Palette", 10);
		// One palette index per cell: 2 * 2 * 2 = 8.
		int[] blocks = nbt.func_74759_k("Blocks");
		assertEquals(8, blocks.length);
		// x fastest, then z, then y: index 0 is (10,80,10), index 5 is (11,81,10).
		assertEquals("terraria:marble", palette.func_150305_b(blocks[0]).func_74779_i("Name"));
		// With x fastest, then z, then y, cell (11, 81, 10) has index 1 + 2*0 + 4*1 = 5.
		assertEquals("terraria:granite", palette.func_150305_b(blocks[5]).func_74779_i("Name"));
		// Three palette entries mean marble, granite and one state shared by all six untouched
		// cells.
		assertEquals(3, palette.func_74745_c());

		// Three numbers instead of six coordinates and a name make the command print its usage
		// line.
		assertTrue(run(server, "export_struct 1 2 3").contains("/export_struct <x1>"));
	}

	@Test
	public void wormholeTakesThePlayerToAnotherUsingUpAPotion()
	{
		WorldServer world = server.func_71218_a(0);
		EntityPlayerMP from = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "From"));
		EntityPlayerMP to = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "To"));
		// Both players are only added to the player list, not spawned in the world, which is
		// enough for the command to find To by name.
		server.func_184103_al().func_181057_v().add(from);
		server.func_184103_al().func_181057_v().add(to);
		// To moves to (100, 70, -50), away from From's starting x of 0.
		to.func_70634_a(100, 70, -50);

		// Without a potion nothing happens.
		run(from, "wormhole To");
		// An x still at 0 shows the command refused to teleport without a potion.
		assertEquals(0D, from.field_70165_t);

		// Two wormhole potions go into slot 0 of the PlayerDataTC inventory. One use should leave
		// one.
		PlayerDataTC.get(from).playerInventory.func_70299_a(0, new ItemStack(PotionsTC.WORMHOLE_POTION, 2));
		run(from, "wormhole To");
		// From lands at To's x and z, and the stack drops from 2 to 1.
		assertEquals(100D, from.field_70165_t);
		assertEquals(-50D, from.field_70161_v);
		assertEquals(1, PlayerDataTC.get(from).playerInventory.func_70301_a(0).func_190916_E());

		// Oneself is no target; the potion stays.
		run(from, "wormhole From");
		assertEquals(1, PlayerDataTC.get(from).playerInventory.func_70301_a(0).func_190916_E());
	}
}
