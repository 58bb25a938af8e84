/*
 * Follows player input along its server path, from key, click and GUI packets to the world: sword
 * hits while attack is held, bomb throws, mining with and without a pickaxe, hammer hits on
 * platforms, fishing and crafting at a station. join, also used by PlayerEventsTest, builds a
 * player with its own network handler and a marble floor, spawns it and hands it the stack. from,
 * attackKey and tick wrap the packet context, the attack key and world ticks. The tests use x
 * values 0 to 200 spaced at least 40 apart, so one test's floor never reaches another's.
 */
package org.evralor.terraria.common.data.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zeitheron.hammercore.net.PacketContext;
import com.zeitheron.hammercore.raytracer.RayTracer;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.common.content.blocks.furniture.BlockPlatform;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;
import org.evralor.terraria.common.content.entity.projectile.EntityFishingBobber;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.common.data.world.DataEvents;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;
import org.evralor.terraria.init.items.CrittersTC;
import org.evralor.terraria.net.gui.PacketCraftRecipe;
import org.evralor.terraria.net.gui.PacketGrabItem;
import org.evralor.terraria.net.key.PacketKeyState;
import org.evralor.terraria.net.world.harvest.PacketLeftClickAir;
import org.junit.jupiter.api.Test;

public class PlayerPathsTest
		extends ServerTest
{
	/** A player in the world on marble at x, z (y 101), facing north at the pitch, holding the stack. */
	static EntityPlayerMP join(String name, int x, int z, float pitch, ItemStack held)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), name));
		// The handler's constructor binds it to the player, so packets can be fed through the
		// player's handler field.
		new NetHandlerPlayServer(server, player);
		server.func_184103_al().func_181057_v().add(player);
		// The floor at y 100 runs from x-4 to x+4 and from 12 north to 4 south of z, leaving room
		// ahead for targets and water.
		for(int dx = -4; dx <= 4; ++dx)
			for(int dz = -12; dz <= 4; ++dz)
				world.func_175656_a(new BlockPos(x + dx, 100, z + dz), BlocksTC.MARBLE.func_176223_P());
		player.func_70012_b(x + 0.5D, 101D, z + 0.5D, 180F, pitch);
		player.func_70034_d(180F);
		// Unlike PlayerActionsTest's join, this one spawns the player in the world, so world ticks
		// update it.
		world.func_72838_d(player);
		player.func_184611_a(EnumHand.MAIN_HAND, held);
		return player;
	}

	static PacketContext from(EntityPlayerMP player)
	{
		// A server-side context with this player as the sender, which is what the packets' server
		// handlers receive.
		return new PacketContext(Side.SERVER, server, player);
	}

	static void attackKey(EntityPlayerMP player, boolean down)
	{
		// This only sets the key state. The tests see the attack's effects after the following
		// world ticks.
		new PacketKeyState(KeyMapTC.KeyButtonTC.ATTACK.id(), down).executeOnServer2(from(player));
	}

	static void tick(int ticks)
	{
		for(int i = 0; i < ticks; ++i)
			world.func_72939_s();
	}

	@Test
	public void holdingAttackASwordHurtsWhatThePlayerLooksAtOncePerCooldown()
	{
		EntityPlayerMP player = join("Fighter", 0, 0, 0F, ItemsTC.COPPER_SHORTSWORD.stack());
		EntityZombie zombie = HostileEntityTypesTC.ZOMBIE.apply(world);
		// The zombie stands one block north of the player, directly in front of it.
		zombie.func_70107_b(0.5D, 101D, -1.5D);
		world.func_72838_d(zombie);
		float full = zombie.func_110143_aJ();
		attackKey(player, true);
		tick(1);
		float hit = zombie.func_110143_aJ();
		// One tick with attack held is enough for a hit.
		assertTrue(hit < full);
		// Held through the cooldown (13 at 60 Hz) and beyond, with the zombie kept in front: one hit.
		for(int i = 0; i < 20; ++i)
		{
			// The zombie is put back every tick so it stays in front of the player the whole time.
			zombie.func_70107_b(0.5D, 101D, -1.5D);
			tick(1);
		}
		assertEquals(hit, zombie.func_110143_aJ());
		// Releasing the key and pressing it again starts a new swing, which should hit once more.
		attackKey(player, false);
		tick(1);
		zombie.func_70107_b(0.5D, 101D, -1.5D);
		attackKey(player, true);
		tick(1);
		assertTrue(zombie.func_110143_aJ() < hit);
	}

	@Test
	public void aBombThrownWithTheAttackKeyExplodes()
	{
		// Pitch 90 looks straight down at the floor.
		EntityPlayerMP player = join("Thrower", 40, 0, 90F, new ItemStack(ItemsTC.BOMB, 3));
		attackKey(player, true);
		tick(1);
		attackKey(player, false);
		// The throw takes one of the three bombs.
		assertEquals(2, PlayerDataTC.get(player).getSelectedItem().func_190916_E());
		// 80 ticks give the bomb time to explode, which should clear the floor block under the
		// player at (40, 100, 0).
		tick(80);
		assertTrue(world.func_175623_d(new BlockPos(40, 100, 0)));
	}

	@Test
	public void aPickaxeMinesTheBlockThePlayerLooksAtAndABareHandDoesNot()
	{
		EntityPlayerMP player = join("Miner", 80, 0, 60F, ItemStack.field_190927_a);
		// Pitch 60 aims at the floor ahead. A ray trace finds the block, so the check does not
		// depend on the exact angle.
		BlockPos block = RayTracer.retrace(player).func_178782_a();
		// Forty ticks of left clicks in the air with an empty hand still leave the marble.
		for(int i = 0; i < 40; ++i)
		{
			tick(1);
			new PacketLeftClickAir().executeOnServer2(from(player));
		}
		assertEquals(BlocksTC.MARBLE, world.func_180495_p(block).func_177230_c());

		player.func_184611_a(EnumHand.MAIN_HAND, ItemsTC.COPPER_PICKAXE.stack());
		// The loop stops once the block is gone, or after 40 tries.
		for(int i = 0; i < 40 && !world.func_175623_d(block); ++i)
		{
			tick(1);
			new PacketLeftClickAir().executeOnServer2(from(player));
		}
		tick(1);
		assertTrue(world.func_175623_d(block));
	}

	@Test
	public void aHammerHitReshapesAPlatformInsteadOfBreakingIt()
	{
		EntityPlayerMP player = join("Builder", 200, 0, 60F, ItemsTC.WOODEN_HAMMER.stack());
		BlockPos block = new BlockPos(200, 101, -2);
		world.func_175656_a(block, BlocksTC.WOOD_PLATFORM.func_176223_P());
		// handleHit is called directly, as if the held hammer struck the platform.
		DataEvents.handleHit(player, world, block, null, false);
		// Each hit changes the platform's type in place: first to BOTTOM, then to STAIR.
		assertEquals(BlockPlatform.EnumPlatformType.BOTTOM, world.func_180495_p(block).func_177229_b(BlockPlatform.TYPE));
		DataEvents.handleHit(player, world, block, null, false);
		assertEquals(BlockPlatform.EnumPlatformType.STAIR, world.func_180495_p(block).func_177229_b(BlockPlatform.TYPE));
	}

	@Test
	public void aCastBobberStaysInTheWaterAndCatches()
	{
		EntityPlayerMP player = join("Fisher", 120, 0, 20F, new ItemStack(ItemsTC.WOOD_FISHING_POLE));
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.playerInventory.func_70299_a(5, new ItemStack(CrittersTC.FIREFLY, 5));
		// Water replaces the floor from z -12 to -4, the part ahead of the player where the cast
		// at pitch 20 lands.
		for(int dx = -4; dx <= 4; ++dx)
			for(int dz = -12; dz <= -4; ++dz)
				world.func_175656_a(new BlockPos(120 + dx, 100, dz), FluidsTC.WATER.getBlock().func_176223_P());
		attackKey(player, true);
		tick(1);
		attackKey(player, false);
		// The bobber is found by the id kept in the attack data.
		EntityFishingBobber bobber = (EntityFishingBobber) world.func_73045_a(pd.attack().fishingBobberId);
		// The loop waits up to 3000 ticks for a bite.
		for(int i = 0; i < 3000 && !bobber.isFishOnHook(); ++i)
			tick(1);
		assertFalse(bobber.field_70128_L);
		assertTrue(bobber.isFishOnHook());
		// Counting item entities before and after the reel-in press shows that the catch was
		// dropped.
		int items = world.func_175644_a(EntityLargeItem.class, e -> true).size();
		attackKey(player, true);
		tick(1);
		attackKey(player, false);
		assertTrue(world.func_175644_a(EntityLargeItem.class, e -> true).size() > items);
	}

	@Test
	public void aRecipeCraftedAtItsStationTakesItsIngredientsAndPutsItsResultOnTheCursor()
	{
		EntityPlayerMP player = join("Crafter", 160, 0, 0F, ItemStack.field_190927_a);
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.playerInventory.func_70299_a(3, BlocksTC.WOOD_FOREST.stack(10));
		tick(1);
		// The wood hammer recipe is requested first with no station nearby.
		PacketCraftRecipe hammer = new PacketCraftRecipe().fill(new ResourceLocation("terraria", "hammers/wood"));
		hammer.executeOnServer2(from(player));
		// Without a station nothing is crafted, and the cursor stays empty.
		assertTrue(PacketGrabItem.getCursor(pd).func_190926_b());

		// A work bench two blocks east of the player serves as the station.
		world.func_175656_a(new BlockPos(162, 101, 0), BlocksTC.WORK_BENCH.func_176223_P());
		hammer.executeOnServer2(from(player));
		assertEquals(ItemsTC.WOODEN_HAMMER, PacketGrabItem.getCursor(pd).func_77973_b());
		// The hammer used 8 of the 10 wood in slot 3.
		assertEquals(2, pd.playerInventory.func_70301_a(3).func_190916_E());
		// The cursor is taken: the next hammer has nowhere to go.
		pd.playerInventory.func_70299_a(4, BlocksTC.WOOD_FOREST.stack(8));
		hammer.executeOnServer2(from(player));
		// The 8 new wood in slot 4 are untouched.
		assertEquals(8, pd.playerInventory.func_70301_a(4).func_190916_E());
	}
}
