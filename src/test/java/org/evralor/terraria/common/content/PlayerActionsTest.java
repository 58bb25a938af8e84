/*
 * Feeds client packets to a server-side network handler to check what clicks do: placing a chest
 * and a door, opening them, digging only in creative mode, opening a crate when aimed at the air,
 * releasing a critter and talking to an NPC. join gives each player its own handler, a 7 by 7
 * marble floor and a view north and down, so the packets take the same server path as a connected
 * client's. Each test puts its player at a different x (0, 20 and -20), so the floors, which reach
 * 3 blocks each way, never overlap.
 */
package org.evralor.terraria.common.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock;
import net.minecraft.network.play.client.CPacketUseEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.blocks.CratesTC;
import org.evralor.terraria.init.blocks.furniture.ChestsTC;
import org.evralor.terraria.init.blocks.furniture.DoorsTC;
import org.evralor.terraria.init.items.CrittersTC;
import org.junit.jupiter.api.Test;

public class PlayerActionsTest
		extends ServerTest
{
	/** A player on the ground at x, z (y 65), looking at the block in front (north, down). */
	static EntityPlayerMP join(String name, int x, int z)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), name));
		// The handler's constructor binds it to the player, so later packets can be fed through
		// the player's handler field.
		new NetHandlerPlayServer(server, player);
		server.func_184103_al().func_181057_v().add(player);
		// The floor at y 64 spans x-3..x+3 and z-3..z+3. The player stands on it at y 65, and the
		// block two north, (x, 64, z-2), is floor too.
		for(int dx = -3; dx <= 3; ++dx)
			for(int dz = -3; dz <= 3; ++dz)
				world.func_175656_a(new BlockPos(x + dx, 64, z + dz), BlocksTC.MARBLE.func_176223_P());
		// Yaw 180 faces toward negative z, and pitch 45 looks down at the floor ahead.
		player.func_70012_b(x + 0.5D, 65D, z + 0.5D, 180F, 45F);
		return player;
	}

	/**
	 * Sums stack sizes over the main inventory and the coin inventory, so coins a crate puts in
	 * the coin slots count too.
	 */
	static int count(PlayerDataTC pd)
	{
		int n = 0;
		for(int i = 0; i < pd.playerInventory.func_70302_i_(); ++i)
			n += pd.playerInventory.func_70301_a(i).func_190916_E();
		for(int i = 0; i < pd.coinInventory.func_70302_i_(); ++i)
			n += pd.coinInventory.func_70301_a(i).func_190916_E();
		return n;
	}

	static void rightClick(EntityPlayerMP player, BlockPos pos, EnumFacing face)
	{
		// Every click sends the same hit point (0.5, 1, 0.5); the tests vary only the position and
		// the face.
		player.field_71135_a.func_184337_a(new CPacketPlayerTryUseItemOnBlock(pos, face, EnumHand.MAIN_HAND, 0.5F, 1F, 0.5F));
	}

	@Test
	public void rightClickPlacesBlocksAndOpensChestsAndDoors()
	{
		EntityPlayerMP player = join("Builder", 0, 0);
		BlockPos floor = new BlockPos(0, 64, -2);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_150898_a(ChestsTC.CHEST), 2));
		// Clicking the top of the floor at (0, 64, -2) should put the chest in the block above and
		// use one of the two chests.
		rightClick(player, floor, EnumFacing.UP);
		assertEquals(ChestsTC.CHEST, world.func_180495_p(floor.func_177984_a()).func_177230_c());
		assertEquals(1, player.func_184614_ca().func_190916_E());

		// Opening a chest replaces the player's open container, so a different container object
		// after the click shows the chest opened.
		Container before = player.field_71070_bA;
		rightClick(player, floor.func_177984_a(), EnumFacing.SOUTH);
		assertNotSame(before, player.field_71070_bA);
		assertNotNull(player.field_71070_bA);

		// A door stands two blocks high under a ceiling.
		BlockPos doorFloor = new BlockPos(2, 64, -2);
		// The ceiling is marble at y 67, three above the floor, so the door fills y 65 and 66
		// beneath it.
		world.func_175656_a(doorFloor.func_177981_b(3), BlocksTC.MARBLE.func_176223_P());
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_150898_a(DoorsTC.WOOD_DOOR)));
		rightClick(player, doorFloor, EnumFacing.UP);
		// The door's tile entity is read from its lower block, just above the floor.
		TileDoor door = (TileDoor) world.func_175625_s(doorFloor.func_177984_a());
		assertNotNull(door);
		// Clicking the south face of that lower block toggles the door open.
		rightClick(player, doorFloor.func_177984_a(), EnumFacing.SOUTH);
		assertTrue(door.isOpen.get());
	}

	@Test
	public void leftClickDigsOnlyInCreativeAndRightClickInTheAirOpensACrate()
	{
		EntityPlayerMP player = join("Digger", 20, 0);
		BlockPos block = new BlockPos(20, 64, -1);
		// In the player's starting game mode, the start-dig packet leaves the marble in place.
		player.field_71135_a.func_147345_a(new CPacketPlayerDigging(CPacketPlayerDigging.Action.START_DESTROY_BLOCK, block, EnumFacing.UP));
		assertEquals(BlocksTC.MARBLE, world.func_180495_p(block).func_177230_c());
		player.field_71134_c.func_73076_a(GameType.CREATIVE);
		// In creative mode, the same single packet clears the block.
		player.field_71135_a.func_147345_a(new CPacketPlayerDigging(CPacketPlayerDigging.Action.START_DESTROY_BLOCK, block, EnumFacing.UP));
		assertTrue(world.func_175623_d(block));
		player.field_71134_c.func_73076_a(GameType.SURVIVAL);

		PlayerDataTC pd = PlayerDataTC.get(player);
		// Pitch -90 looks straight up, so the use-item packet aims at the air rather than at a
		// block.
		player.func_70012_b(20.5D, 65D, 0.5D, 0F, -90F);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_150898_a(CratesTC.WOODEN_CRATE), 2));
		// A fixed seed makes the crate's loot roll repeatable.
		player.func_70681_au().setSeed(7L);
		int before = count(pd);
		player.field_71135_a.func_147346_a(new CPacketPlayerTryUseItem(EnumHand.MAIN_HAND));
		assertEquals(1, player.func_184614_ca().func_190916_E());
		// Only an increase is checked, since the amount of loot depends on the roll.
		assertTrue(count(pd) > before);
		// Looking at a block, the crate is placed instead.
		player.func_70012_b(20.5D, 65D, 0.5D, 180F, 45F);
		player.field_71135_a.func_147346_a(new CPacketPlayerTryUseItem(EnumHand.MAIN_HAND));
		// The count stays at one, so aiming at a block opened no second crate.
		assertEquals(1, player.func_184614_ca().func_190916_E());
	}

	@Test
	public void rightClickOnTheGroundReleasesACritterAndOnAnNpcTalksToIt()
	{
		EntityPlayerMP player = join("Talker", -20, 0);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(CrittersTC.BUNNY));
		rightClick(player, new BlockPos(-20, 64, -2), EnumFacing.UP);
		// The bunny appears at the centre of the clicked block's top: x = -20 + 0.5 = -19.5.
		assertEquals(1, world.func_175644_a(EntityBunny.class, e -> e.field_70165_t == -19.5D).size());
		// The single bunny item is used up, leaving the hand empty.
		assertTrue(player.func_184614_ca().func_190926_b());

		EntityNPC npc = EntityTypesTC.NPC.apply(world).withType(NPCsTC.MERCHANT);
		// The merchant stands at (-20.5, 65, -1.5), near the player at (-19.5, 65, 0.5).
		npc.func_70107_b(-20.5D, 65D, -1.5D);
		world.func_72838_d(npc);
		Container before = player.field_71070_bA;
		// An interact packet on the NPC should open a new container, just as clicking the chest
		// did.
		player.field_71135_a.func_147340_a(new CPacketUseEntity(npc, EnumHand.MAIN_HAND));
		assertNotSame(before, player.field_71070_bA);
	}
}
