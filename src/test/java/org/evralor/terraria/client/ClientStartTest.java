/*
 * Boots one client in a temporary game directory and, in BeforeAll, drives it through the start
 * screens and world creation by feeding input lines to Main and rendering frames. All tests share
 * that client and its joined world. click moves the mouse, presses button 0 and renders two
 * frames; type sends one line and renders one frame; frameTextures records which textures a single
 * frame binds. The tests cover the world's type and seed, the inventory screen, the HUD bars, a
 * key reaching the integrated server, a slime's renderer, asset-reading failures and native struct
 * sizes.
 */
package org.evralor.terraria.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.CompletionException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiWorldSelection;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.assets.cfs.CFS;
import org.evralor.terraria.client.assets.cfs.CFS.EncHeader;
import org.evralor.terraria.client.assets.cfs.base.IDataProvider;
import org.evralor.terraria.client.assets.cfs.url.URLDirectory;
import org.evralor.terraria.client.gui.oow.GuiCreateNewWorld;
import org.evralor.terraria.client.gui.oow.GuiTerrariaMainMenu;
import org.evralor.terraria.client.gui.terra.GuiNewInventory;
import org.evralor.terraria.client.natives.xinput.XInputCapabilities;
import org.evralor.terraria.client.natives.xinput.XInputVibration;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderGreenSlime;
import org.evralor.terraria.client.secure.InitialTweaksAndWarnings;
import org.evralor.terraria.client.secure.OfficialConfirmation;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityGreenSlime;
import org.evralor.terraria.common.data.player.KeyMapTC.KeyButtonTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client start as its command runs it: the agreement and main menu, then a world of the mod's type created from the menu and joined. */
public class ClientStartTest
{
	@TempDir
	static File gameDir;
	static Minecraft mc;

	@BeforeAll
	static void start()
	{
		mc = Main.start(gameDir, "Tester");
		// Each screen is asserted before the next click, so a wrong coordinate fails at the step
		// it breaks.
		assertInstanceOf(OfficialConfirmation.class, mc.field_71462_r);
		click(100, 128);
		assertInstanceOf(InitialTweaksAndWarnings.class, mc.field_71462_r);
		click(100, 225);
		assertInstanceOf(GuiTerrariaMainMenu.class, mc.field_71462_r);
		click(200, 115);
		assertInstanceOf(GuiWorldSelection.class, mc.field_71462_r);
		// the client patches are not woven here (ClientLaunchTest's start has the mod's screen replace the host's)
		mc.func_147108_a(new GuiCreateNewWorld(mc.field_71462_r));
		// These clicks and typed lines are tied to the create-world screen's layout; their result
		// is checked only through the world's type and seed 1 in the first test.
		click(310, 42);
		type("BACK 24");
		type("TYPE 1");
		click(280, 220);
		// No screen open means the world was created and joined.
		assertNull(mc.field_71462_r);
	}

	static void type(String line)
	{
		Main.input(mc, line);
		Main.frame(mc);
	}

	@AfterAll
	static void stop()
	{
		mc.func_71405_e();
	}

	static void click(int x, int y)
	{
		Main.input(mc, "MOUSE " + x + " " + y);
		Main.input(mc, "BUTTON0");
		Main.frame(mc);
		Main.frame(mc);
	}

	static Set<ResourceLocation> frameTextures()
	{
		Set<ResourceLocation> bound = mc.func_110434_K().boundTextures;
		// Clears the set the texture manager fills, so after one frame it holds only that frame's
		// bindings. The returned set is the live one, so a later frame or clear changes it.
		bound.clear();
		Main.frame(mc);
		return bound;
	}

	@Test
	public void theWorldCreatedFromTheMenuIsATerrariaWorldWithTheTypedSeed()
	{
		WorldInfo info = mc.func_71401_C().func_71218_a(0).func_72912_H();
		assertEquals(TerrariaCraft.TERRARIA_WORLD_TYPE, info.func_76067_t());
		assertEquals(1L, info.func_76063_b());
	}

	@Test
	public void theInventoryOpensOnItsKeyDrawsAndClosesOnEscape()
	{
		Main.input(mc, "E");
		Main.frame(mc);
		assertInstanceOf(GuiNewInventory.class, mc.field_71462_r);
		// A non-empty set shows that the opened screen drew something.
		assertFalse(frameTextures().isEmpty());
		Main.input(mc, "ESCAPE");
		Main.frame(mc);
		assertNull(mc.field_71462_r);
	}

	@Test
	public void theHudDrawsTheHealthAndManaBars()
	{
		Set<ResourceLocation> bound = frameTextures();
		// Index 0 of the client player's health texture must be bound; on failure the message
		// lists every texture that was bound.
		assertTrue(bound.contains(PlayerDataTC.getClientPlayerData().health().getTexture(0)), bound.toString());
		assertTrue(bound.contains(new ResourceLocation("terraria", "textures/gui/ui/mana.png")), bound.toString());
	}

	@Test
	public void aKeyBindingReachesThePlayerOnTheServer()
	{
		EntityPlayerMP self = mc.func_71401_C().func_184103_al().func_177451_a(mc.field_71439_g.func_110124_au());
		Main.input(mc, "H");
		Main.frame(mc);
		// The press shows on the server's player after one frame and is gone after the next.
		assertTrue(PlayerDataTC.get(self).keyboard.isPressed(KeyButtonTC.ACTIVATE_HEALING));
		Main.frame(mc);
		assertFalse(PlayerDataTC.get(self).keyboard.isPressed(KeyButtonTC.ACTIVATE_HEALING));
	}

	@Test
	public void aSlimeNearThePlayerIsDrawnByItsRenderer()
	{
		WorldServer world = mc.func_71401_C().func_71218_a(0);
		EntityGreenSlime slime = new EntityGreenSlime(world);
		slime.func_70012_b(mc.field_71439_g.field_70165_t + 2, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v, 0F, 0F);
		// Added through the server's scheduled tasks, so the spawn happens on the server thread.
		mc.func_71401_C().func_152344_a(() -> world.func_72838_d(slime));
		RenderGreenSlime render = (RenderGreenSlime) mc.func_175598_ae().<EntityGreenSlime> func_78713_a(slime);
		// The slime counts as drawn only if a frame binds its renderer's texture.
		assertTrue(frameTextures().contains(render.texture));
		assertEquals(world, slime.field_70170_p);
	}

	@Test
	public void aMissingAssetHeaderFailsAsAnIOException(@TempDir File dir)
	{
		// The directory is empty, so there is no header to read.
		assertThrows(IOException.class, () -> CFS.readHeader(URLDirectory.create(dir.toURI().toString()).subDirectory("assets.rpt").asProvider()));
	}

	@Test
	public void aMissingAssetPartFailsTheDecodeInsteadOfRetrying(@TempDir File dir)
	{
		IDataProvider meta = URLDirectory.create(dir.toURI().toString()).subDirectory("assets.rpt").asProvider();
		// The header names parts that the empty directory lacks. The ten-second limit turns a
		// retry loop into a test failure instead of a hang.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertThrows(CompletionException.class, () -> CFS.decode(new EncHeader("", "parts", 1, 1L, null), read -> {}, meta)));
	}

	@Test
	public void theVibrationStructHasXInputsTwoWordLayout()
	{
		// Sizes in bytes: two 16-bit words make 4 for the vibration struct, and the capabilities
		// struct totals 20.
		assertEquals(4, new XInputVibration().size());
		assertEquals(20, new XInputCapabilities().size());
	}
}
