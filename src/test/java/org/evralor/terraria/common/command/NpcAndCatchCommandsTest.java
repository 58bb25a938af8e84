/*
 * Runs the mod's tc commands on the shared test server and reads their answers from standard
 * output. run swaps System.out while a command executes, and join builds players whose chat prints
 * there too and who pass every permission check. The tests cover summoning NPCs, teleporting to
 * them, unlocking NPC types, NPC setup at init and the dryad's blessing on nearby players. They
 * also cover the catch command's outcomes in water, in lava and where there is no fluid, plus its
 * argument errors.
 */
package org.evralor.terraria.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.content.entity.hostile.EntityGhost;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.junit.jupiter.api.Test;

public class NpcAndCatchCommandsTest
		extends ServerTest
{
	static String run(ICommandSender sender, String command)
	{
		// Restored in finally, so a failing command can't leave output redirected for later tests.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on, so each println lands in the buffer before toString reads it.
		System.setOut(new PrintStream(out, true));
		try
		{
			server.func_71187_D().func_71556_a(sender, command);
		} finally
		{
			System.setOut(console);
		}
		// Everything printed during the command, including chat sent to join's players, comes back
		// as one string.
		return out.toString();
	}

	static EntityPlayerMP join(String name, double x, double y, double z)
	{
		// An operator, whose chat is printed like the console's answers.
		EntityPlayerMP player = new EntityPlayerMP(server, server.func_71218_a(0), new GameProfile(UUID.randomUUID(), name))
		{
			@Override
			public void func_145747_a(ITextComponent component)
			{
				// Chat goes to System.out, where run captures it.
				System.out.println(component.func_150260_c());
			}

			@Override
			public boolean func_70003_b(int permLevel, String commandName)
			{
				// Every permission check passes, as it would for an operator.
				return true;
			}
		};
		// Created only for its side effect on the player; the handler itself is not kept.
		new NetHandlerPlayServer(server, player);
		// Added to the player list so commands that look players up can find this one.
		server.func_184103_al().func_181057_v().add(player);
		player.func_70634_a(x, y, z);
		return player;
	}

	@Test
	public void summonPutsTheNpcInTheWorldAndTpFindsIt()
	{
		EntityPlayerMP host = join("Host", 5.5, 70, 5.5);
		EntityPlayerMP visitor = join("Visitor", -40, 80, 40);
		WorldNPCDataTC npcs = WorldDataTC.get(server).getNPCs();
		assertTrue(run(host, "tc npc summon merchant").contains("Summoned "));
		// Scans the loaded entities for the first NPC of the merchant type.
		EntityNPC npc = server.func_71218_a(0).field_72996_f.stream().filter(e -> e instanceof EntityNPC).map(e -> (EntityNPC) e).filter(n -> n.getNpcType() == NPCsTC.MERCHANT).findFirst().orElse(null);
		assertNotNull(npc);
		// The NPC appears at the host's x of 5.5.
		assertEquals(5.5D, npc.field_70165_t);
		assertTrue(npcs.unlockedNpcs.contains(NPCsTC.MERCHANT));
		assertEquals(npc.func_110124_au(), npcs.getNPC(NPCsTC.MERCHANT).identifier);

		// Until the NPC has ticked once its position is unknown.
		assertTrue(run(visitor, "tc npc tp merchant").contains("NPC not found in world."));
		// One server tick records the NPC's last known position.
		server.func_71190_q();
		Vec3d last = npcs.getNPC(NPCsTC.MERCHANT).lastKnownPosition;
		assertNotNull(last);
		run(visitor, "tc npc tp terraria:merchant");
		// Only x and z are compared with the recorded position.
		assertEquals(last.field_72450_a, visitor.field_70165_t);
		assertEquals(last.field_72449_c, visitor.field_70161_v);
		// The console has no body to teleport.
		assertTrue(run(server, "tc npc tp merchant").contains("commands.generic.player.unspecified"));
	}

	@Test
	public void theDryadBlessesThePlayersNearHerButNotTheEnemies()
	{
		EntityPlayerMP camper = join("Camper", 60.5, 70, 60.5);
		// Spawned into the world explicitly, since join only registers the player in the player
		// list.
		world.func_72838_d(camper);
		assertTrue(run(camper, "tc npc summon dryad").contains("Summoned "));
		EntityGhost ghost = new EntityGhost(world);
		// Two blocks from the camper along x and two blocks higher.
		ghost.func_70107_b(62.5, 72, 60.5);
		world.func_72838_d(ghost);
		// One tick lets the dryad hand out her blessing.
		server.func_71190_q();
		assertTrue(PlayerDataTC.get(camper).activeBuffs().isBuffActive(BuffsTC.DRYAD_BLESSING));
		// The ghost is about as close as the camper, yet it gets no blessing.
		assertFalse(IBuffData.get(ghost).isBuffActive(BuffsTC.DRYAD_BLESSING));
	}

	@Test
	public void unlockRecordsTheTypeOnceAndUnknownTypesAreRefused()
	{
		WorldNPCDataTC npcs = WorldDataTC.get(server).getNPCs();
		assertFalse(npcs.unlockedNpcs.contains(NPCsTC.NURSE));
		assertTrue(run(server, "tc npc unlock nurse").contains("Unlocked nurse"));
		assertTrue(npcs.unlockedNpcs.contains(NPCsTC.NURSE));
		// The namespaced id names the same type, so the second unlock is answered as a repeat.
		assertTrue(run(server, "tc npc unlock terraria:nurse").contains("terraria:nurse is already unlocked"));
		// The guide is unlocked in every new world.
		assertTrue(run(server, "tc npc unlock guide").contains("guide is already unlocked"));

		int entities = server.func_71218_a(0).field_72996_f.size();
		assertTrue(run(server, "tc npc unlock nope").contains("Unknown NPC type: nope"));
		assertTrue(run(server, "tc npc summon terraria:nope").contains("Unknown NPC type: terraria:nope"));
		assertTrue(run(server, "tc npc summon").contains("Missing NPC type as first argument."));
		// The failed unlock and summon commands add no entities.
		assertEquals(entities, server.func_71218_a(0).field_72996_f.size());
	}

	@Test
	public void npcTypesAreSetUpByTheirNpcOnInit()
	{
		assertEquals(NPCType.PreferenceLevel.LIKES, NPCsTC.MERCHANT.biomes.get(BiomesTC.FOREST, EnumLayer.SURFACE));
		assertEquals(NPCType.PreferenceLevel.DISLIKES, NPCsTC.MERCHANT.biomes.get(BiomesTC.DESERT, EnumLayer.UNDERGROUND));
		assertNotNull(NPCsTC.MERCHANT.getInteraction());
	}

	@Test
	public void catchWithNoPowerFishesOnlyJunkFromWaterAndNothingFromLava()
	{
		EntityPlayerMP angler = join("Angler", 20, 61, 20);
		// A fixed seed makes the random catch results repeat from run to run.
		angler.func_70681_au().setSeed(7L);
		// A single water block makes a pond of size 1, as the output reports.
		server.func_71218_a(0).func_175656_a(new BlockPos(20, 60, 20), FluidsTC.WATER.getBlock().func_176223_P());
		server.func_71218_a(0).func_175656_a(new BlockPos(30, 60, 30), FluidsTC.LAVA.getBlock().func_176223_P());

		String out = run(angler, "tc server catch 20 60 20 10");
		assertTrue(out.contains("Pond Size: 1, Fishing Power: 0.0%"), out);
		// With 0% fishing power, every one of the 10 attempts yields junk.
		assertTrue(out.contains("10 fishing attempts: 0 broke, 0 fish, 0 crates, 10 junk, 0 nothing."), out);
		PlayerDataTC pd = PlayerDataTC.get(angler);
		int junk = 0;
		for(IInventory inv : new IInventory[] { pd.playerInventory, pd.ammoInventory })
			for(int i = 0; i < inv.func_70302_i_(); ++i)
			{
				ItemStack s = inv.func_70301_a(i);
				if(s.func_77973_b() == ItemsTC.OLD_SHOE_JUNK || s.func_77973_b() == ItemsTC.SEAWEED_JUNK || s.func_77973_b() == ItemsTC.TIN_CAN_JUNK)
					junk += s.func_190916_E();
			}
		// Junk in both the main and ammo inventories is summed, and it matches the 10 reported.
		assertEquals(10, junk);

		out = run(angler, "tc server catch 30 60 30 10");
		// Lava gives nothing on all 10 attempts.
		assertTrue(out.contains("0 broke, 0 fish, 0 crates, 0 junk, 10 nothing."), out);

		// The block next to the water holds no fluid.
		assertTrue(run(angler, "tc server catch 21 60 20").contains("No fluid present, unable to fish in nothing!"));
		assertTrue(run(angler, "tc server catch 20 60").contains("Missing mandatory <x> <y> <z> argument."));
		// An attempt count of 0 is rejected as too small.
		assertTrue(run(angler, "tc server catch 20 60 20 0").contains("commands.generic.num.tooSmall"));
		// The console is not a player, so catch refuses to run for it.
		assertTrue(run(server, "tc server catch 20 60 20").contains("commands.generic.player.unspecified"));
	}
}
