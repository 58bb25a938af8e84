/*
 * Starts one dedicated server whose server.properties asks for an expert world, then checks
 * content that depends on it: using the money trough, a King Slime's treasure bag, loot conditions
 * and a statue recipe. join builds a server-side player with a network handler, adds it to the
 * player list, puts one marble block under it and spawns it holding the given stack. tick repeats
 * func_72939_s the given number of times. Tests act as the client would by running packets on the
 * server side through a PacketContext. The server and world are created once by start and shared
 * by every test.
 */
package org.evralor.terraria.common.content.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zeitheron.hammercore.net.PacketContext;
import com.zeitheron.hammercore.utils.inventory.InventoryDummy;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.network.play.client.CPacketUseEntity;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.api.crafting.CraftingRegistry;
import org.evralor.terraria.api.crafting.Recipe;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.container.ContainerMoneyTrough;
import org.evralor.terraria.common.content.entity.bosses.KingSlime;
import org.evralor.terraria.common.content.entity.misc.EntityMoneyTrough;
import org.evralor.terraria.common.data.player.KeyMapTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.loot.TerraLootContext;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.blocks.StatuesTC;
import org.evralor.terraria.init.entities.BossEntityTypesTC;
import org.evralor.terraria.init.items.CrittersTC;
import org.evralor.terraria.net.key.PacketKeyState;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** In an expert world, as its creator chose it. */
public class ExpertAndTroughTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	static WorldServer world;

	@BeforeAll
	static void start() throws Exception
	{
		// The properties file has to be written before the server starts, because start reads it
		// at launch. The generator settings carry the expert flag.
		Files.write(new File(gameDir, "server.properties").toPath(), "generator-settings={\"expert\":true}\n".getBytes());
		server = ServerLaunchWrapper.start(gameDir);
		world = server.func_71218_a(0);
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	static EntityPlayerMP join(String name, double x, float pitch, ItemStack held)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), name));
		// The handler is expected to attach itself to the player, so later calls through
		// field_71135_a find it.
		new NetHandlerPlayServer(server, player);
		server.func_184103_al().func_181057_v().add(player);
		// The marble at y 119 sits right under the player's feet at y 120.
		world.func_175656_a(new BlockPos(x, 119, 0), BlocksTC.MARBLE.func_176223_P());
		// Pitch is passed through so a caller can aim. The boss test passes -90.
		player.func_70012_b(x, 120D, 0.5D, 180F, pitch);
		world.func_72838_d(player);
		player.func_184611_a(EnumHand.MAIN_HAND, held);
		return player;
	}

	static void tick(int ticks)
	{
		for(int i = 0; i < ticks; ++i)
			world.func_72939_s();
	}

	@Test
	public void theMoneyTroughUsedSummonsATroughThatOpensThePiggyBank()
	{
		EntityPlayerMP player = join("Saver", 0.5D, 0F, ItemsTC.MONEY_TROUGH.stack());
		PacketContext ctx = new PacketContext(Side.SERVER, server, player);
		// Pressing attack, waiting one tick and releasing acts like a click with the held trough.
		// The five further ticks give the summoned trough time to appear.
		new PacketKeyState(KeyMapTC.KeyButtonTC.ATTACK.id(), true).executeOnServer2(ctx);
		tick(1);
		new PacketKeyState(KeyMapTC.KeyButtonTC.ATTACK.id(), false).executeOnServer2(ctx);
		tick(5);
		List<EntityMoneyTrough> troughs = world.func_175644_a(EntityMoneyTrough.class, e -> true);
		assertEquals(1, troughs.size());
		// The player's data must hold the UUID of the one trough that was spawned, which links the
		// trough to this player.
		assertEquals(troughs.get(0).func_110124_au(), PlayerDataTC.get(player).activeTrough);
		// A use-entity packet through the player's own handler is expected to leave
		// ContainerMoneyTrough as the open container.
		player.field_71135_a.func_147340_a(new CPacketUseEntity(troughs.get(0), EnumHand.MAIN_HAND));
		assertInstanceOf(ContainerMoneyTrough.class, player.field_71070_bA);
	}

	@Test
	public void aKingSlimeKilledInAnExpertWorldDropsItsBagWhichOpens()
	{
		EntityPlayerMP player = join("Slayer", 40.5D, -90F, ItemStack.field_190927_a);
		// The slime is placed 5 blocks from the player along z, at the same x.
		KingSlime slime = BossEntityTypesTC.KING_SLIME.apply(world);
		slime.func_70107_b(40.5D, 120D, -4.5D);
		world.func_72838_d(slime);
		// A hit of 100000 kills the slime at once, so its drops are present without any ticking.
		EnumDamageType.MELEE.attackEntity(slime, player, 100000F);
		List<EntityItem> bags = world.func_175644_a(EntityItem.class, e -> e.func_92059_d().func_77973_b() == ItemsTC.TREASURE_BAG_KING_SLIME);
		// One for every player in the world.
		assertEquals(world.field_73010_i.size(), bags.size());
		// No solidifier may lie loose on the ground. In expert mode it is expected to come only
		// out of the bag, as the second half checks.
		assertTrue(world.func_175644_a(EntityItem.class, e -> e.func_92059_d().func_77973_b() == Item.func_150898_a(BlocksTC.SOLIDIFIER)).isEmpty());

		player.func_184611_a(EnumHand.MAIN_HAND, bags.get(0).func_92059_d());
		// Using the bag must replace it with its contents in the Terraria inventory, which is read
		// slot by slot from PlayerDataTC rather than from the vanilla inventory.
		player.field_71135_a.func_147346_a(new CPacketPlayerTryUseItem(EnumHand.MAIN_HAND));
		PlayerDataTC pd = PlayerDataTC.get(player);
		List<Item> carried = new ArrayList<>();
		for(int i = 0; i < pd.playerInventory.func_70302_i_(); ++i)
			carried.add(pd.playerInventory.func_70301_a(i).func_77973_b());
		assertFalse(carried.contains(ItemsTC.TREASURE_BAG_KING_SLIME));
		assertTrue(carried.contains(Item.func_150898_a(BlocksTC.SOLIDIFIER)));
	}

	@Test
	public void lootConditionsSeeTheWorldAsExpertButNotHardmode()
	{
		// The context reads its flags from the expert world set up in start. Nothing in these
		// tests enters hardmode.
		TerraLootContext ctx = new TerraLootContext().withWorldData(world);
		assertEquals(true, ctx.apply("expert"));
		assertEquals(false, ctx.apply("hardmode"));
	}

	@Test
	public void theSquirrelStatueIsCraftedWithSquirrelsButNotGoldenOnes()
	{
		Recipe statue = CraftingRegistry.findUses(CrittersTC.SQUIRREL.stack(1)).stream()
				.filter(r -> r.output.func_77973_b() == Item.func_150898_a(StatuesTC.STATUE_SQUIRREL)).findFirst().orElseThrow();
		// Slot 2 is the only thing that changes between the two checks. Red squirrels must count
		// toward the squirrel ingredient, and golden squirrels must not.
		InventoryDummy inv = new InventoryDummy(3);
		inv.func_70299_a(0, BlocksTC.STONE.stack(50));
		inv.func_70299_a(1, CrittersTC.SQUIRREL.stack(3));
		inv.func_70299_a(2, CrittersTC.RED_SQUIRREL.stack(2));
		assertTrue(statue.areIngredientsPresent(inv));
		inv.func_70299_a(2, CrittersTC.GOLDEN_SQUIRREL.stack(2));
		assertFalse(statue.areIngredientsPresent(inv));
	}
}
