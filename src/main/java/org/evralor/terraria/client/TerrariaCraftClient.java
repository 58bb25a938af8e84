/*
 * Keeps a table of debug key actions, rewrites the F3 overlay text and draws the money-lost lines
 * on the game-over screen. init fills DEBUG_KEYS, which the accessor methods read. addF3Info edits
 * the left overlay list only while renderF3 is set, then clears the flag, so each setting of the
 * flag yields one edit. drawGui draws only over GuiTerrariaGameOver screens.
 */
package org.evralor.terraria.client;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameType;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.world.Wind;
import org.evralor.terraria.client.debug.DebugKey;
import org.evralor.terraria.client.debug.DebugKeyCopyBlockState;
import org.evralor.terraria.client.debug.DebugKeyCopyPlayerPos;
import org.evralor.terraria.client.fx.core.FXGroupRenderer;
import org.evralor.terraria.client.gui.mc.GuiTerrariaGameOver;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.player.impl.PlayerAttackData;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.utils.Time;
import org.evralor.terraria.utils.Translator;

@Mod.EventBusSubscriber(Side.CLIENT)
public class TerrariaCraftClient
{
	/**
	 * Maps key codes to debug actions. Registering the same code again replaces the earlier
	 * action, and looking up an unregistered code returns null.
	 */
	private static final Int2ObjectMap<DebugKey> DEBUG_KEYS = new Int2ObjectOpenHashMap<>();

	public static boolean renderF3;

	public static void init()
	{
		registerF3Key(Keyboard.KEY_C, new DebugKeyCopyPlayerPos());
		registerF3Key(Keyboard.KEY_I, new DebugKeyCopyBlockState());
	}

	public static void registerF3Key(int glKey, DebugKey key)
	{
		DEBUG_KEYS.put(glKey, key);
	}

	public static Stream<DebugKey> allDebugF3Keys()
	{
		return DEBUG_KEYS.values().stream();
	}

	public static DebugKey getDebugF3Key(int auxKey)
	{
		return DEBUG_KEYS.get(auxKey);
	}

	/**
	 * LOW priority runs this after normal-priority handlers, so it can edit lines they have added.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void addF3Info(RenderGameOverlayEvent.Text event)
	{
		if(renderF3)
		{
			ArrayList<String> left = event.getLeft();

			boolean showFull = false;

			Minecraft mc = Minecraft.func_71410_x();

			PlayerControllerMP player = mc.field_71442_b;
			// Full details appear only in creative or spectator game types; other modes get
			// trimmed output.
			if(player != null && (player.func_178889_l() == GameType.CREATIVE || player.func_178889_l() == GameType.SPECTATOR))
				showFull = true;

			PlayerDataTC pd = PlayerDataTC.getClientPlayerData();

			// The "Biome: Terraria" line is replaced by the biome name and layer in full mode.
			// Otherwise it is removed, which also happens when pd.biome is null.
			int i = left.indexOf("Biome: Terraria");
			if(i >= 0 && mc.field_71439_g != null)
			{
				TerrariaBiome biome = pd.biome;
				if(biome != null && showFull)
				{
					left.set(i, "Biome: " + I18n.func_135052_a(biome.getBiomeTranslationKey()) + " (" + pd.playerWorldLayer.name().toLowerCase(Locale.ENGLISH) + ")");
					left.add(i + 1, "Mini-biomes: [" + pd.miniBiomes.stream()
							.map(b -> I18n.func_135052_a(b.getBiomeTranslationKey()))
							.collect(Collectors.joining(", ")) + "]");
				} else left.remove(i);
			}

			// Outside full mode, position, block, chunk, light, difficulty and target lines are
			// dropped.
			if(!showFull) left.removeIf(str ->
					str.startsWith("XYZ:")
							|| str.startsWith("Block:")
							|| str.startsWith("Chunk:")
							|| str.startsWith("Light:")
							|| str.startsWith("Local Difficulty:")
							|| str.startsWith("Looking at:")
			);

			String prefix = "[" + TextFormatting.GREEN + "TerrariaCraft" + TextFormatting.RESET + "]";

			int idx = -1;
			// Searches the lower half of the list from the end for a "For help" line and inserts
			// after it; with 10 lines, j runs from 9 to 6. If no such line is found, lines are
			// appended at the end.
			for(int j = left.size() - 1; j > left.size() / 2; j--)
				if(Objects.toString(left.get(j)).startsWith("For help"))
				{
					idx = j + 1;
					break;
				}
			if(idx < 0) idx = left.size();

			WorldDataTC wd = WorldDataTC.getClientWorldData();
			// Every insert uses the same idx, so the lines show in reverse order: FX first, then
			// SPerf, fishing power, Time and Wind.
			if(showFull)
			{
				Wind.WindVector wv = Wind.getClientWind();
				// Wind speed is multiplied by 50, so 0.3 shows as 15.000; the value is 0 when
				// there is no world data.
				left.add(idx, prefix + " Wind XZ: " + df.format(wv.x) + ", " + df.format(wv.z) + "; MPH: " + df.format(wd != null ? wd.wind.windSpeedCurrent * 50 : 0));
				left.add(idx, prefix + " Time: " + new Time(mc.field_71441_e.func_72820_D()).toString12());

				PlayerAttackData pda = pd.attack();

				if(pda.isFishingBobberOut())
					left.add(idx, prefix + " Effective Fishing Power: " + Math.round(pda.fishingBobberPower * 100) + "%");
			}
			if(wd != null)
				left.add(idx, prefix + " SPerf: " + (int) (wd.tickTime * 100) / 100D + " ms / " + (int) (Math.min(wd.tickTime == 0 ? 20 : 1000D / wd.tickTime, 20) * 100) / 100D + " TPS");

			left.add(idx, prefix + " FX: " + FXGroupRenderer.INSTANCE.getReportedFXCount());

			// Clearing the flag means another edit happens only after renderF3 is set again.
			renderF3 = false;
		}
	}

	/**
	 * The format always keeps at least one integer digit and exactly three decimals.
	 */
	private static final DecimalFormat df = new DecimalFormat("#0.000");

	@SubscribeEvent
	public static void drawGui(GuiScreenEvent.DrawScreenEvent e)
	{
		if(e.getGui() instanceof GuiTerrariaGameOver)
		{
			GuiTerrariaGameOver g = (GuiTerrariaGameOver) e.getGui();
			Minecraft mc = g.field_146297_k;

			float scale = 1.2F;

			int remy = 52;
			String[] lines = new String[] { Translator.tooltip("dropped"), ClientMoneyDrop.getLost() };
			// When nothing was lost, the header line is blanked as well, so both lines draw empty.
			if(lines[1].isEmpty()) lines[0] = "";

			for(int i = 0; i < lines.length; i++)
			{
				GL11.glPushMatrix(); // Push matrix
				String ln = lines[i];
				// x is field_146294_l minus the scaled text width, halved; with 400 and a text
				// width of 100, the line starts at 140.
				GL11.glTranslated((e.getGui().field_146294_l - mc.field_71466_p.func_78256_a(ln) * scale) / 2F, e.getGui().field_146295_m - remy, 0); // Move
				GL11.glScaled(scale, scale, 1);
				// The row offset i times 12 applies inside the scaled space, so rows sit 14.4
				// apart on screen.
				mc.field_71466_p.func_175065_a(ln, 0, i * 12, 0xFFFFFF, true);
				GL11.glPopMatrix(); // Pop matrix
			}
		}
	}
}
