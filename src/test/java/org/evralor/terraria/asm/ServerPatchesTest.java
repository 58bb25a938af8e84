/*
 * Checks behaviour the mod adds to the server and loader, on the shared test server. New servers
 * default to the terraria world type, structure data is saved with the world, and a reload
 * replaces the tag manager. An old block name still resolves, and add-ons require terraria with
 * their own version. The held-item swap is refused, large stacks survive a packet buffer, and
 * styles keep a hex colour.
 */
package org.evralor.terraria.asm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.FMLModContainer;
import net.minecraftforge.fml.common.MetadataCollection;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.api.core.IServerTC;
import org.evralor.terraria.api.mod.ITerrariaMod;
import org.evralor.terraria.api.resource.IStyleTc;
import org.evralor.terraria.api.tags.TagAccessor;
import org.evralor.terraria.api.tags.TagManager;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.world.WorldTypeTerraria;
import org.junit.jupiter.api.Test;

public class ServerPatchesTest
		extends ServerTest
{
	static EntityPlayerMP join(String name)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, server.func_71218_a(0), new GameProfile(UUID.randomUUID(), name));
		server.func_184103_al().func_181057_v().add(player);
		return player;
	}

	@Test
	public void aNewServerMakesTerrariaWorlds() throws Exception
	{
		Properties props = new Properties();
		// The file read is the one in ServerTest's temporary game directory, so its level-type
		// belongs to this server.
		try(FileInputStream in = new FileInputStream(new File(gameDir, "server.properties")))
		{
			props.load(in);
		}
		assertEquals("terraria", props.getProperty("level-type"));
		assertTrue(server.func_71218_a(0).func_72912_H().func_76067_t() instanceof WorldTypeTerraria);
	}

	@Test
	public void theStructureDataIsSavedWithTheWorlds()
	{
		File world = server.func_71218_a(0).func_72860_G().func_75765_b();
		assertEquals(world, IServerTC.get(server).getWorldDirectory());
		File summary = new File(world, "terraria/big_structures/summary.dat");
		// Deleting the summary first means only the save called next can make the file exist;
		// delete's result is ignored because the file may be absent already.
		summary.delete();
		server.func_71267_a(true);
		assertTrue(summary.isFile());
	}

	@Test
	public void reloadingTheServerReloadsTheTags()
	{
		TagManager tags = TagAccessor.get(Side.SERVER);
		server.func_193031_aM();
		// assertNotSame compares identity: the reload must install a new TagManager rather than
		// keep the old one.
		assertNotSame(tags, TagAccessor.get(Side.SERVER));
	}

	@Test
	public void oldRegistryNamesFindTheRenamedEntries()
	{
		// dart_trap is looked up as an old name, and the registry must still answer it with the
		// current DART_TRAP block.
		ResourceLocation old = new ResourceLocation("terraria", "dart_trap");
		assertTrue(ForgeRegistries.BLOCKS.containsKey(old));
		assertSame(BlocksTC.DART_TRAP, ForgeRegistries.BLOCKS.getValue(old));
	}

	/**
	 * An empty type: implementing ITerrariaMod is its only feature, enough to make the container
	 * below treat it as an add-on.
	 */
	public static class Addon implements ITerrariaMod
	{
	}

	@Test
	public void addOnsLoadAfterTheModWithTheirOwnVersion()
	{
		// The descriptor declares only after:jei, so terraria in the requirements must come from
		// the loading code, and the bound metadata's ${version} placeholder must end up as 1.2.
		FMLModContainer addon = new FMLModContainer(Addon.class.getName(), gameDir, Map.of("modid", "addon", "version", "1.2", "dependencies", "after:jei"));
		MetadataCollection mcmodInfo = new MetadataCollection();
		ModMetadata meta = new ModMetadata();
		meta.modId = "addon";
		meta.version = "${version}";
		mcmodInfo.add(meta);
		addon.bindMetadata(mcmodInfo);
		assertTrue(addon.getDependencies().requirements.contains("terraria"));
		assertEquals("1.2", addon.getMetadata().version);
	}

	@Test
	public void theClientCannotSwapTheHeldItems()
	{
		EntityPlayerMP player = join("Alex");
		new NetHandlerPlayServer(server, player);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemsTC.COPPER_COIN, 5));
		// Five coins in the main hand make any swap visible: afterwards the main hand must still
		// hold five and the off hand nothing.
		new CPacketPlayerDigging(CPacketPlayerDigging.Action.SWAP_HELD_ITEMS, BlockPos.field_177992_a, EnumFacing.DOWN).func_148833_a(player.field_71135_a);
		assertEquals(5, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
		assertTrue(player.func_184586_b(EnumHand.OFF_HAND).func_190926_b());
	}

	@Test
	public void stacksOverAByteCrossTheWire() throws Exception
	{
		PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
		// A count of 999 does not fit in a byte; the empty stack written after it checks that the
		// large count does not shift the next read.
		buf.func_150788_a(new ItemStack(ItemsTC.COPPER_COIN, 999));
		buf.func_150788_a(ItemStack.field_190927_a);
		ItemStack read = buf.func_150791_c();
		assertSame(ItemsTC.COPPER_COIN, read.func_77973_b());
		assertEquals(999, read.func_190916_E());
		assertTrue(buf.func_150791_c().func_190926_b());
	}

	@Test
	public void stylesCarryHexColours()
	{
		Style style = ((IStyleTc) new Style()).setColor(0xFF8800);
		assertFalse(style.func_150229_g());
		// The expected code is the section sign, h, the six lowercase digits of 0xFF8800 and a
		// semicolon.
		assertEquals("\u00a7hff8800;", style.func_150218_j());
		// The style called child is built from the coloured one and must report 0xFF8800, as must
		// the result of func_150206_m on it; a new Style reports null.
		Style child = new Style().func_150221_a(style);
		assertEquals(0xFF8800, ((IStyleTc) child).getHexColor());
		assertEquals(0xFF8800, ((IStyleTc) child.func_150206_m()).getHexColor());
		assertEquals(null, ((IStyleTc) new Style()).getHexColor());
		assertEquals("Hi", TextFormatting.func_110646_a(style.func_150218_j() + "H\u00a7ai"));
	}
}
