/*
 * Starts a client once in a temporary game directory and drives it through input lines and frames
 * sent via Main. The tests run in the order their Order annotations set because they share this
 * one client: the first two begin from menus, the second joins a new world through the world
 * creation screen, and the JourneyMap and Lux tests run in that world. Each test checks one
 * module: keyboard lighting on the controls screen, JEI recipe wrappers, the events JourneyMap
 * fired, and Lux's lights.
 */
package org.evralor.terraria.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import java.awt.Color;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import journeymap.client.api.event.ClientEvent;
import journeymap.client.api.event.DisplayUpdateEvent;
import journeymap.client.api.impl.ClientAPI;
import mezz.jei.Internal;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.main.Main;
import net.minecraft.util.math.Vec3d;

import org.evralor.lux.client.ClientLightManager;
import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId;
import org.evralor.terraria.api.core.Lighting;
import org.evralor.terraria.api.crafting.CraftingRegistry;
import org.evralor.terraria.client.gui.oow.GuiCreateNewWorld;
import org.evralor.terraria.compat.jei.TerrariaJEI;
import org.evralor.terraria.compat.jei.crafting.TCCategory;
import org.evralor.terraria.compat.lux.ColoredLux;
import org.evralor.terraria.compat.lux.LuxCompat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** The compat modules on the client start: in the main menu first, then in a joined world. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class CompatClientTest
{
	@TempDir
	static File gameDir;
	static Minecraft mc;

	@BeforeAll
	static void start()
	{
		mc = Main.start(gameDir, "Tester");
		// Two clicks at fixed screen points before any test; what they hit depends on the menu
		// layout at start.
		click(100, 128);
		click(100, 225);
	}

	@AfterAll
	static void stop()
	{
		mc.func_71405_e();
	}

	/**
	 * Moves the mouse, presses button 0 and draws two frames, so the press is handled before the
	 * next step.
	 */
	static void click(int x, int y)
	{
		Main.input(mc, "MOUSE " + x + " " + y);
		Main.input(mc, "BUTTON0");
		Main.frame(mc);
		Main.frame(mc);
	}

	static void joinWorld()
	{
		// Opens the world creation screen with a null parent, clicks into it, sends a back key and
		// typed input, then clicks again; the coordinates are tied to that screen's layout.
		mc.func_147108_a(new GuiCreateNewWorld(null));
		click(310, 42);
		// Each input line gets its own frame, so it is handled before the next one is sent.
		for(String line : new String[] { "BACK 24", "TYPE 1" })
		{
			Main.input(mc, line);
			Main.frame(mc);
		}
		click(280, 220);
	}

	@Test
	@Order(1)
	public void theControlsScreenLightsTheMovementKeysOnTheKeyboard() throws InterruptedException
	{
		assertInstanceOf(LuxCompat.class, ColoredLux.jar.getInstance());
		mc.func_147108_a(new GuiControls(mc.field_71462_r, mc.field_71474_y));
		Main.frame(mc);
		int[] w = null;
		// Polls the colour shown on the W key every 10 ms for at most 200 tries, about two
		// seconds, and stops once its red part is non-zero.
		for(int i = 0; i < 200 && (w == null || w[0] == 0); i++)
		{
			Thread.sleep(10);
			w = CueSDK.icueInstance.getShownColors().get(CorsairLedId.CLK_W);
		}
		assertNotNull(w);
		// W must show a grey with equal, non-zero red, green and blue, while P must stay dark with
		// a sum of 0.
		assertTrue(w[0] > 0 && w[0] == w[1] && w[1] == w[2], w[0] + "," + w[1] + "," + w[2]);
		int[] p = CueSDK.icueInstance.getShownColors().get(CorsairLedId.CLK_P);
		assertEquals(0, p[0] + p[1] + p[2]);
		// Closes the screen, so the next test starts without it.
		mc.func_147108_a(null);
	}

	@Test
	@Order(2)
	public void jeiRunsThePluginAtLoadAndTakesTheRecipesTheServerSends()
	{
		IRecipeRegistry registry = Internal.getRuntime().getRecipeRegistry();
		IRecipeCategory<?> category = registry.getRecipeCategory(TerrariaJEI.PREF_CRAFTING);
		assertInstanceOf(TCCategory.class, category);
		// Before the join the category exists but holds no recipes; after it, the wrapper count
		// must equal the CraftingRegistry recipe count, which must be above 0.
		assertTrue(registry.getRecipeWrappers(category).isEmpty());

		joinWorld();
		// One more frame after the join before the counts are read.
		Main.frame(mc);
		long recipes = CraftingRegistry.recipes().count();
		assertTrue(recipes > 0);
		assertEquals(recipes, registry.getRecipeWrappers(category).size());
	}

	@Test
	@Order(3)
	public void journeyMapInitialisesThePluginAndHandsItOnlyTheDisplayUpdates()
	{
		List<ClientEvent> events = ClientAPI.INSTANCE.getFiredEvents();
		// Exactly one event, a display update for dimension 0; the whole list is printed if the
		// count differs.
		assertEquals(1, events.size(), events.toString());
		assertInstanceOf(DisplayUpdateEvent.class, events.get(0));
		assertEquals(0, events.get(0).dimension);
	}

	@Test
	@Order(4)
	public void luxTakesTheLightsOfTheFrame()
	{
		// A red light of radius 6 at (1, 70, 2), with 60000 passed as its last argument.
		Lighting.addLight(mc.field_71441_e, new Vec3d(1, 70, 2), Color.RED, 6F, 60000L);
		Main.frame(mc);
		List<ColoredLight> red = ClientLightManager.getLights().stream().filter(l -> l.x == 1 && l.y == 70 && l.z == 2).collect(Collectors.toList());
		assertEquals(1, red.size(), ClientLightManager.getLights().toString());
		// The radius must lie in (5, 6], so it may come out slightly below the 6 given but never
		// above it; the colour must be nearly full red with no green or blue.
		assertTrue(red.get(0).radius > 5F && red.get(0).radius <= 6F);
		assertTrue(red.get(0).r > 0.99F && red.get(0).g == 0F && red.get(0).b == 0F);
	}
}
