/*
 * Builds stone rooms at separate spots in one server world and checks what
 * HouseValidator.defineHouseFromInside reports for them. house writes the shell as stone and the
 * inside as air, then puts a door in the east wall and a chair, a table and a torch on the floor;
 * each test then removes a block or picks a size that breaks one rule. The rooms sit at x = 0, 40,
 * 80, 120 and 160 at height 120, so their shells never overlap.
 */
package org.evralor.terraria.utils.home;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Blocks;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.init.BlocksTC;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class HouseValidatorTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	static World world;

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
		world = server.field_71305_c[0];
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	/**
	 * A stone box whose inside spans w x h x d blocks from o, with a door in the east wall and a
	 * chair, a table and a torch on the floor.
	 */
	static void house(BlockPos o, int w, int h, int d)
	{
		// The loops run from -1 up to the size inclusive, so the shell is one block thick around
		// the inside; for w = 4 they cover x = -1 to 4.
		for(int x = -1; x <= w; ++x)
			for(int y = -1; y <= h; ++y)
				for(int z = -1; z <= d; ++z)
				{
					boolean inside = x >= 0 && x < w && y >= 0 && y < h && z >= 0 && z < d;
					world.func_175656_a(o.func_177982_a(x, y, z), inside ? Blocks.field_150350_a.func_176223_P() : BlocksTC.STONE.func_176223_P());
				}
		// The door replaces the wall block at x = w, level with the inside's floor row.
		world.func_175656_a(o.func_177982_a(w, 0, 0), BlocksTC.WOOD_DOOR.func_176223_P());
		// The chair takes o itself, the table the far end of the first row along x, and the torch
		// the far corner along z.
		world.func_175656_a(o, BlocksTC.CHAIRS_WOOD_1.func_176223_P());
		world.func_175656_a(o.func_177982_a(w - 1, 0, 0), BlocksTC.TABLES_WOOD_1.func_176223_P());
		world.func_175656_a(o.func_177982_a(0, 0, d - 1), BlocksTC.TORCH.func_176223_P());
	}

	@Test
	public void aClosedFurnishedRoomIsAHouse()
	{
		BlockPos o = new BlockPos(0, 120, 0);
		house(o, 4, 3, 3);
		House h = HouseValidator.defineHouseFromInside(world, o.func_177982_a(1, 1, 1));
		assertTrue(h.isValid());
		// 4 x 3 x 3 = 36 inside blocks plus the door make 37.
		assertEquals(37, h.visited.size(), "the inside and the door");
		assertTrue(h.exits.contains(o.func_177982_a(4, 0, 0).func_177986_g()));
		assertEquals(1, h.chairs.size());
		assertEquals(1, h.tables.size());
		assertFalse(h.lights.isEmpty());
		// Started inside a wall, the scan moves one block up into the room.
		assertTrue(HouseValidator.defineHouseFromInside(world, o.func_177982_a(1, -1, 1)).isValid());
	}

	@Test
	public void aRoomWithoutLightIsNoHouse()
	{
		BlockPos o = new BlockPos(40, 120, 0);
		house(o, 4, 3, 3);
		// Removes the torch at (0, 0, 2), the only light house places for d = 3.
		world.func_175698_g(o.func_177982_a(0, 0, 2));
		House h = HouseValidator.defineHouseFromInside(world, o.func_177982_a(1, 1, 1));
		assertTrue(h.lights.isEmpty());
		assertFalse(h.isValid());
	}

	@Test
	public void tooSmallTooBigOrOpenRoomsAreNoHouses()
	{
		BlockPos small = new BlockPos(80, 120, 0);
		house(small, 2, 2, 2);
		assertFalse(HouseValidator.defineHouseFromInside(world, small.func_177982_a(1, 1, 1)).isValid(), "8 blocks inside, fewer than MIN_SIZE");

		BlockPos big = new BlockPos(160, 120, 0);
		house(big, 10, 8, 10);
		assertFalse(HouseValidator.defineHouseFromInside(world, big.func_177982_a(1, 1, 1)).isValid(), "800 blocks inside, more than MAX_SIZE");

		BlockPos open = new BlockPos(120, 120, 0);
		house(open, 4, 3, 3);
		// With h = 3 the roof row is y = 3, so this opens the roof above (2, 2, 1).
		world.func_175698_g(open.func_177982_a(2, 3, 1));
		assertFalse(HouseValidator.defineHouseFromInside(world, open.func_177982_a(1, 1, 1)).isValid(), "a hole in the roof lets the fill out");
	}
}
