/*
 * Uses the server and world inherited from ServerTest: it puts a MARBLE state at one position and
 * adds a player named Saver at a fixed point. It then stops the server with
 * ServerLaunchWrapper.stop and loads the overworld again. Finally it checks that the block and the
 * player's height are still there after the reload.
 */
package org.evralor.terraria.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.init.BlocksTC;
import org.junit.jupiter.api.Test;

public class SavedWorldTest extends ServerTest
{
	@Test
	public void aStoppedWorldLoadsAgainWithItsBlocksAndPlayers()
	{
		BlockPos pos = new BlockPos(40, 200, -40);
		world.func_175656_a(pos, BlocksTC.MARBLE.func_176223_P());
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Saver");
		EntityPlayerMP player = new EntityPlayerMP(server, world, profile);
		player.func_70107_b(40.5D, 201D, -39.5D);
		server.func_184103_al().func_72377_c(player);

		ServerLaunchWrapper.stop(server);
		server.loadOverworld();
		// The world is fetched again from the server after loadOverworld, so the checks below read
		// what the reload produced rather than the object held before the stop.
		world = server.func_71218_a(0);
		assertEquals(BlocksTC.MARBLE, world.func_180495_p(pos).func_177230_c());
		EntityPlayerMP back = new EntityPlayerMP(server, world, profile);
		assertNotNull(server.func_184103_al().func_72380_a(back));
		// back is a new object built from the same profile and never moved here, so a y of 201 can
		// only come from what was kept across the stop.
		assertEquals(201D, back.field_70163_u);
	}
}
