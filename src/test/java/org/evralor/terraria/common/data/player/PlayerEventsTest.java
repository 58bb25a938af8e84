/*
 * Checks how player data reacts to game events on the shared server. A fatal hit should split the
 * coins and leave a grave, and a respawn should keep the same data object. markDirty should lead
 * to sync packets, and key packets should trigger midair jumps and gravity flips. Players and
 * ticks come from PlayerPathsTest's static helpers, and key presses go straight to
 * PacketKeyState's server handler. Each test here joins its player at its own x (200, 240 or 280).
 */
package org.evralor.terraria.common.data.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.evralor.terraria.common.data.player.PlayerPathsTest.from;
import static org.evralor.terraria.common.data.player.PlayerPathsTest.join;
import static org.evralor.terraria.common.data.player.PlayerPathsTest.tick;

import com.zeitheron.hammercore.net.HCNet;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketClientStatus;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.items.ArtifactsTC;
import org.evralor.terraria.net.key.PacketKeyState;
import org.evralor.terraria.net.player.PacketSyncPlayerData;
import org.junit.jupiter.api.Test;

public class PlayerEventsTest
		extends ServerTest
{
	/**
	 * The press and the release are sent together, so the key is never left held for later ticks.
	 */
	static void press(EntityPlayerMP player, KeyMapTC.KeyButtonTC key)
	{
		new PacketKeyState(key.id(), true).executeOnServer2(from(player));
		new PacketKeyState(key.id(), false).executeOnServer2(from(player));
	}

	@Test
	public void aKilledPlayerDropsPartOfItsCoinsAndAGraveAndRespawns()
	{
		EntityPlayerMP player = join("Dying", 200, 0, 0F, ItemStack.field_190927_a);
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.coinInventory.func_70299_a(0, new ItemStack(ItemsTC.SILVER_COIN, 7));
		tick(1);
		// Damage far above any health kills the player in one hit.
		pd.health().damage(100000F, DamageSourcesTC.FALLING, true);
		// Of the 7 silver, 3 stay in the slot and 4 drop as a single item entity.
		assertEquals(3, pd.coinInventory.func_70301_a(0).func_190916_E());
		assertTrue(world.func_175644_a(EntityLargeItem.class, e -> e.func_92059_d().func_77973_b() == ItemsTC.SILVER_COIN && e.func_92059_d().func_190916_E() == 4).size() == 1);
		// The grave is an ammo entity whose stack records the cause of death.
		assertTrue(world.func_175644_a(EntityGeneralAmmo.class, e -> e.ammoStack.func_77978_p().func_74764_b("DeathCause")).size() == 1);

		// Gravity is inverted before the respawn to show that the respawn resets it on the kept
		// data.
		pd.inversedGravity = true;
		player.field_71135_a.func_147342_a(new CPacketClientStatus(CPacketClientStatus.State.PERFORM_RESPAWN));
		// The player list now holds a new player object for the same UUID.
		EntityPlayerMP respawned = server.func_184103_al().func_177451_a(player.func_110124_au());
		assertNotSame(player, respawned);
		assertSame(pd, PlayerDataTC.get(respawned));
		assertFalse(pd.inversedGravity);
	}

	@Test
	public void dirtyDataReachesThePlayerAndThoseTrackingIt()
	{
		EntityPlayerMP player = join("Synced", 240, 0, 0F, ItemStack.field_190927_a);
		tick(1);
		// Packets from the join tick are cleared, so only those caused by markDirty are checked.
		HCNet.INSTANCE.delivered.clear();
		PlayerDataTC.get(player).coinInventory.func_70299_a(1, new ItemStack(ItemsTC.GOLD_COIN, 2));
		PlayerDataTC.get(player).markDirty();
		tick(1);
		// Each delivered entry pairs a packet with its target. The packet sent to the player
		// itself is decoded the way a client would.
		PacketSyncPlayerData own = (PacketSyncPlayerData) HCNet.INSTANCE.delivered.stream().filter(p -> p[0] instanceof PacketSyncPlayerData && p[1] == player).findFirst().get()[0];
		PlayerDataTC client = new PlayerDataTC();
		client.deserializeNBT(own.transformedData);
		assertEquals(2, client.coinInventory.func_70301_a(1).func_190916_E());
		// The copy for players tracking this one names the player's UUID as remote.
		assertTrue(HCNet.INSTANCE.delivered.stream().anyMatch(p -> p[0] instanceof PacketSyncPlayerData && player.func_110124_au().toString().equals(((PacketSyncPlayerData) p[0]).remote)));
	}

	@Test
	public void jumpInTheAirSpendsAMidairJumpAndTheGravitationBuffLetsTheKeyFlipGravity()
	{
		EntityPlayerMP player = join("Jumper", 280, 0, 0F, ItemStack.field_190927_a);
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.artifactInventory.func_70299_a(0, new ItemStack(ArtifactsTC.CLOUD_IN_A_BOTTLE));
		// After three ticks with the cloud in a bottle equipped, one midair jump is available.
		tick(3);
		assertEquals(1, pd.jumpsInAirLeft);
		// A jump on the ground does not use it up.
		press(player, KeyMapTC.KeyButtonTC.JUMP);
		assertEquals(1, pd.jumpsInAirLeft);

		// The player is lifted to y 106, above the floor at 100, and set falling, so the next jump
		// happens in midair.
		player.func_70107_b(280.5D, 106D, 0.5D);
		player.field_70122_E = false;
		player.field_70181_x = -0.2D;
		press(player, KeyMapTC.KeyButtonTC.JUMP);
		assertEquals(0, pd.jumpsInAirLeft);
		// The midair jump turns the motion of -0.2 into an upward one above 0.5.
		assertTrue(player.field_70181_x > 0.5D);

		// Without the gravitation buff, the toggle key does nothing. With the buff, one press
		// flips gravity.
		press(player, KeyMapTC.KeyButtonTC.TOGGLE_GRAVITY);
		assertFalse(pd.inversedGravity);
		pd.activeBuffs().applyBuff(BuffsTC.GRAVITATION, 200, 1);
		press(player, KeyMapTC.KeyButtonTC.TOGGLE_GRAVITY);
		assertTrue(pd.inversedGravity);
	}
}
