/*
 * Covers the per-cube wire store and how it behaves in a live server. WiresTC.setup runs once,
 * after the server has started and before any test reads the WiresTC wire ids. The first two tests
 * work on the wires() store of a CubeDataTC built with null: they check the stack order of wires
 * at one block, an NBT round trip, and that registering a stack under an id already in use throws.
 * The third test builds a lever next to a lamp post in the server's world and lays a red wire
 * through the lever, the post's foot and the block above it. It flips the lever and runs one
 * server tick before reading the post's top.
 */
package org.evralor.terraria.common.data.world.wires;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.common.content.blocks.furniture.BlockLampPost;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.cube.impl.CubeWireData;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.internal.WiresTC;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The wires a cube holds, and the signal a network of them carries in the server's cubic world.
 */
public class WireDataTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
		WiresTC.setup();
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	@Test
	public void wiresArePushedAndPoppedNewestFirst()
	{
		// A cube data object built with null is enough here, since only its wire store is used.
		CubeWireData wires = new CubeDataTC(null).wires();
		BlockPos pos = new BlockPos(17, -1, 33);
		// Each new colour returns true; a second red wire on the same block and the unknown id
		// 1000 return false.
		assertTrue(wires.pushWire(pos, WiresTC.RED_WIRE_ID));
		assertTrue(wires.pushWire(pos, WiresTC.BLUE_WIRE_ID));
		assertFalse(wires.pushWire(pos, WiresTC.RED_WIRE_ID), "one wire of a colour per block");
		assertFalse(wires.pushWire(pos, 1000), "an unregistered wire");
		// (17, -1, 33) is read back at (1, 15, 1), which matches each coordinate reduced modulo 16
		// with -1 wrapping to 15.
		assertTrue(wires.getBundle(new BlockPos(1, 15, 1)).has(WiresTC.BLUE_WIRE_ID), "positions are local to the cube");
		// Pops come out in the reverse of push order, blue then red, and -1 once the block holds
		// no wire.
		assertEquals(WiresTC.BLUE_WIRE_ID, wires.popWire(pos));
		assertEquals(WiresTC.RED_WIRE_ID, wires.popWire(pos));
		assertEquals(-1, wires.popWire(pos));
		assertFalse(wires.isWirePresent(pos));
		// size returns 0 once the last wire is popped.
		assertEquals(0, wires.size());
	}

	@Test
	public void wiresSurviveSavingAndAWireIdIsRegisteredOnce()
	{
		CubeWireData wires = new CubeDataTC(null).wires();
		wires.pushWire(new BlockPos(3, 4, 5), WiresTC.GREEN_WIRE_ID);
		NBTTagCompound nbt = new NBTTagCompound();
		wires.writeToNBT(nbt);
		CubeWireData loaded = new CubeDataTC(null).wires();
		loaded.readFromNBT(nbt);
		assertTrue(loaded.getBundle(new BlockPos(3, 4, 5)).has(WiresTC.GREEN_WIRE_ID));
		assertEquals(1, loaded.size());

		// Registering a wire stack under the red id, which WiresTC already uses, throws
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), WiresTC.RED_WIRE_ID, 0));
	}

	@Test
	public void aLeverWiredToALampPostsFootTogglesItsTopOnce()
	{
		WorldServer world = server.func_71218_a(0);
		BlockPos lever = new BlockPos(4, 70, 4), foot = lever.func_177974_f();
		world.func_175656_a(lever.func_177977_b(), BlocksTC.STONE.func_176223_P());
		world.func_175656_a(foot.func_177977_b(), BlocksTC.STONE.func_176223_P());
		world.func_175656_a(lever, BlocksTC.LEVER.func_176223_P());
		world.func_175656_a(foot, BlocksTC.LAMP_POST.func_176223_P());
		// The post's placement hook is called by hand with a null placer and an empty stack after
		// the block is set, so the post goes through its own placement step.
		BlocksTC.LAMP_POST.func_180633_a(world, foot, world.func_180495_p(foot), null, ItemStack.field_190927_a);
		// The wire runs along the foot and the centre: the top is toggled once.
		for(BlockPos p : new BlockPos[] { lever, foot, foot.func_177984_a() })
			WorldWireManager.getCube(world, p).pushWire(p, WiresTC.RED_WIRE_ID);
		// Activates the lever with a null player, the main hand and the up face; one server tick
		// runs before the top's state is read.
		BlocksTC.LEVER.func_180639_a(world, lever, world.func_180495_p(lever), null, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		server.func_71190_q();
		assertEquals(BlockLampPost.EnumPostPart.TOP_OFF, world.func_180495_p(foot.func_177981_b(2)).func_177229_b(BlockLampPost.POST_PART));
	}
}
