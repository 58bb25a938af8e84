/*
 * Builds the world-creation screen: it randomizes a name and seed at construction, lays out two
 * text fields and five rows of option buttons on init, and turns the choices into a world launch
 * in createWorld. Each option button's callback writes a selected index (which the same row's
 * selection supplier reads back to highlight it) and usually updates the shared worldgenSettings,
 * after which updatePreview swaps the preview layer textures. Hover callbacks and text-field hover
 * write currentHint, which each draw pass shows under the options and then clears.
 * recreateFromExistingWorld must run before init, because init copies worldName and worldSeed into
 * the fields.
 */
package org.evralor.terraria.client.gui.oow;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UV;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.io.IOException;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.WorldInfo;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.gui.IVanillaCreateWorldGui;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.client.gui.api.GuiBaseMainBG;
import org.evralor.terraria.client.gui.mc.buttons.GuiButton;
import org.evralor.terraria.client.gui.mc.buttons.GuiButtonSpriteAndBg;
import org.evralor.terraria.client.util.WorldNameGenerator;
import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.common.data.world.world.WorldSettingsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;

public class GuiCreateNewWorld
		extends GuiBaseMainBG
		implements IVanillaCreateWorldGui
{
	/**
	 * Set by the first createWorld call so that later Enter presses or clicks cannot launch a
	 * second world.
	 */
	private boolean alreadyGenerated;
	public boolean disposed = false;
	private final WorldSettingsTC worldgenSettings = new WorldSettingsTC();
	private final GuiScreen parentScreen;
	private GuiTextField worldNameField;
	private GuiTextField worldSeedField;
	/**
	 * Folder name derived from the world name by calcSaveDirName, recomputed at init and after
	 * every key press.
	 */
	private String saveDirName;
	private GameType gameMode = GameType.SURVIVAL;
	private String worldSeed;
	private String worldName;

	protected int mouseX;
	protected int mouseY;

	protected int xSize = 300;
	protected int ySize = 198;

	protected int guiLeft;
	protected int guiTop;

	protected String currentHint;

	/**
	 * Row indexes mirrored by the selection suppliers: size 0 small, 1 medium, 2 large; difficulty
	 * 0 creative to 3 master; evil 0 random, 1 corruption, 2 crimson; game mode and cheats 0 or 1.
	 */
	protected int selectedWorldSize = 1;
	protected int selectedDifficulty = 1;
	protected int selectedEvil = 0;
	protected int selectedMcGameMode = 0;
	protected int selectedMcCheats = 0;

	/**
	 * Names matched case-insensitively by getUncollidingSaveDirName and wrapped in underscores,
	 * e.g. "con" becomes "_con_".
	 */
	private static final String[] DISALLOWED_FILENAMES = new String[] {"CON", "COM", "PRN", "AUX", "CLOCK$", "NUL", "COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9", "LPT1", "LPT2", "LPT3", "LPT4", "LPT5", "LPT6", "LPT7", "LPT8", "LPT9"};

	protected ResourceLocation previewBorder = InfoTC.tx("gui/new_world/preview_border.png");
	protected ResourceLocation previewBackground;
	protected ResourceLocation previewDifficulty;
	protected ResourceLocation previewEvil;
	protected ResourceLocation previewSize;

	public GuiCreateNewWorld(GuiScreen parent)
	{
		this.parentScreen = parent;
		randomizeWorldName();
		randomizeSeed();
		updatePreview();
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		worldNameField.func_146178_a();
		worldSeedField.func_146178_a();
	}

	protected String i18nKey(String key)
	{
		return "gui.terraria:new_world/" + key;
	}

	@Override
	public void func_73866_w_()
	{
		// Centers the panel; the extra 20 in the vertical case leaves room for the Back/Create row
		// below it, e.g. height 260 gives guiTop (260 - 198 - 20) / 2 = 21.
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize - 20) / 2;

		Keyboard.enableRepeatEvents(true);
		field_146292_n.clear();

		// Two bottom buttons each 146 wide, the second starting at guiLeft + 154 to leave an
		// 8-pixel gap.
		int trw = xSize / 2 - 4;
		int trpy = guiTop + ySize + 3;

		// Back is added first and Create second, so Create sits at list index 1, which the key
		// handler relies on to enable or disable it.
		func_189646_b(new GuiButton(1, guiLeft, trpy, trw, 20, I18n.func_135052_a("gui.back")).withCallback(() -> field_146297_k.func_147108_a(parentScreen)).withSound(SoundsTC.MENU_CLOSE.sound));
		func_189646_b(new GuiButton(0, guiLeft + xSize / 2 + 4, trpy, trw, 20, I18n.func_135052_a("selectWorld.create")).withCallback(this::createWorld).withSound(SoundsTC.MENU_TICK.sound));

		int wPad = xSize - 4;
		int rowY = guiTop + 3;
		// 300 - 42 - 30 = 228 pixels, leaving room for the randomize button on the left and the
		// preview in the top-right corner.
		int txtWid = xSize - 42 - 30;

		func_189646_b(new GuiButtonSpriteAndBg(-1, guiLeft + 2, rowY - 1, 20, 20, new UV(InfoTC.tx("gui/new_world/randomize_world_name.png"), 0, 0, 256, 256)).withSound(SoundsTC.MENU_TICK.sound).withCallback(this::randomizeWorldName).withHover(hint(i18nKey("name.randomize"))));
		worldNameField = new GuiTextField(9, this.field_146289_q, guiLeft + 2 + 23, rowY, txtWid, 18);
		// Background drawing is turned off on both fields; the draw pass paints its own
		// translucent box behind each one instead.
		worldNameField.func_146195_b(false);
		worldNameField.func_146203_f(128);
		worldNameField.func_146180_a(worldName);
		worldNameField.func_146185_a(false);
		rowY += 22;

		func_189646_b(new GuiButtonSpriteAndBg(-1, guiLeft + 2, rowY - 1, 20, 20, new UV(InfoTC.tx("gui/new_world/randomize_seed.png"), 0, 0, 256, 256)).withSound(SoundsTC.MENU_TICK.sound).withCallback(this::randomizeSeed).withHover(hint(i18nKey("seed.randomize"))));
		worldSeedField = new GuiTextField(10, this.field_146289_q, guiLeft + 2 + 23, rowY, txtWid, 18);
		// Limits input to 20 characters, the length of the most negative long, so any long seed
		// can be typed.
		worldSeedField.func_146203_f("-9223372036854775808".length());
		worldSeedField.func_146180_a(worldSeed);
		worldSeedField.func_146185_a(false);
		rowY += 24;

		String[] modes = { "small", "medium", "large" };
		// Each row splits 296 pixels evenly, e.g. 98 per size button (96 drawn) or 74 per
		// difficulty button; the labels start with two spaces to clear the icon drawn on the left.
		int mw = wPad / modes.length;

		for(int i = 0; i < modes.length; ++i)
		{
			String mode = modes[i];
			int xOff = mw * i;
			String l = "  " + I18n.func_135052_a(i18nKey("world_size/" + mode + ".name"));
			func_189646_b(new ButtonWithIconToLeft(-1, guiLeft + 4 + xOff, rowY, mw - 2, l, InfoTC.tx("gui/new_world/size_" + mode + ".png")).withSound(SoundsTC.MENU_TICK.sound).withCallback(selectWorldSize(mode, i)::run).withHover(hint(i18nKey("world_size/" + mode))).renderAsHovered(selection(0, i)));
		}

		rowY += 24;
		modes = new String[] { "creative", "classic", "expert", "master" };
		mw = wPad / modes.length;

		for(int i = 0; i < modes.length; ++i)
		{
			String mode = modes[i];
			int xOff = mw * i;
			String l = "  " + I18n.func_135052_a(i18nKey("modes/" + mode + ".name"));
			func_189646_b(new ButtonWithIconToLeft(-1, guiLeft + 4 + xOff, rowY, mw - 2, l, InfoTC.tx("gui/new_world/difficulty_" + mode + ".png")).withSound(SoundsTC.MENU_TICK.sound).withCallback(selectGameMode(mode, i)::run).withHover(hint(i18nKey("modes/" + mode))).renderAsHovered(selection(1, i)));
		}

		rowY += 24;
		modes = new String[] { "random", "corruption", "crimson" };
		mw = wPad / modes.length;

		for(int i = 0; i < modes.length; ++i)
		{
			String mode = modes[i];
			int xOff = mw * i;
			String l = "  " + I18n.func_135052_a(i18nKey("evil/" + mode + ".name"));
			func_189646_b(new ButtonWithIconToLeft(-1, guiLeft + 4 + xOff, rowY, mw - 2, l, InfoTC.tx("gui/new_world/evil_" + mode + ".png")).withSound(SoundsTC.MENU_TICK.sound).withCallback(selectWorldEvil(mode, i)::run).withHover(hint(i18nKey("evil/" + mode))).renderAsHovered(selection(2, i)));
		}

		rowY += 24;
		modes = new String[] { "survival", "creative" };
		mw = wPad / modes.length;

		for(int i = 0; i < modes.length; ++i)
		{
			String mode = modes[i];
			int xOff = mw * i;
			String l = "  " + I18n.func_135052_a(i18nKey("mcgm/" + mode + ".name"));
			func_189646_b(new ButtonWithIconToLeft(-1, guiLeft + 4 + xOff, rowY, mw - 2, l, InfoTC.tx("gui/new_world/mcgm_" + mode + ".png")).withSound(SoundsTC.MENU_TICK.sound).withCallback(selectMcGameMode(mode, i)::run).withHover(hint(i18nKey("mcgm/" + mode))).renderAsHovered(selection(3, i)));
		}

		rowY += 24;
		modes = new String[] { "disabled", "enabled" };
		mw = wPad / modes.length;

		for(int i = 0; i < modes.length; ++i)
		{
			String mode = modes[i];
			int xOff = mw * i;
			String l = "  " + I18n.func_135052_a(i18nKey("cheats/" + mode + ".name"));
			func_189646_b(new ButtonWithIconToLeft(-1, guiLeft + 4 + xOff, rowY, mw - 2, l, InfoTC.tx("gui/new_world/cheats_" + mode + ".png")).withSound(SoundsTC.MENU_TICK.sound).withCallback(selectMcCheats(i)::run).withHover(hint(i18nKey("cheats/" + mode))).renderAsHovered(selection(4, i)));
		}

		// Computed after the name field exists so the folder name matches the prefilled random or
		// copied name.
		calcSaveDirName();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.mouseX = mouseX;
		this.mouseY = mouseY;

		// Solid black fill over the whole screen before the background layer is drawn with alpha
		// testing switched off.
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0xFF000000, 0xFF000000);

		GlStateManager.func_179118_c();
		draw25D(mouseX, mouseY, partialTicks);
		GlStateManager.func_179141_d();

		func_73733_a(guiLeft, guiTop, guiLeft + xSize, guiTop + ySize, 0x55000000, 0x77000000);
		func_73733_a(worldNameField.field_146209_f - 1, worldNameField.field_146210_g - 1, worldNameField.field_146209_f + worldNameField.field_146218_h + 1, worldNameField.field_146210_g + worldNameField.field_146219_i + 1, 0x55000000, 0x77000000);
		func_73733_a(worldSeedField.field_146209_f - 1, worldSeedField.field_146210_g - 1, worldSeedField.field_146209_f + worldSeedField.field_146218_h + 1, worldSeedField.field_146210_g + worldSeedField.field_146219_i + 1, 0x55000000, 0x77000000);
		// Fields are drawn shifted 3 right and 6 down, then the shift is undone so the buttons
		// drawn later are not offset.
		GlStateManager.func_179109_b(3, 6, 0);
		worldNameField.func_146194_f();
		worldSeedField.func_146194_f();
		GlStateManager.func_179109_b(-3, -6, 0);
		if(hovering(worldNameField, mouseX, mouseY)) currentHint = "gui.terraria:new_world/name";
		if(hovering(worldSeedField, mouseX, mouseY)) currentHint = "gui.terraria:new_world/seed";

		// Separators sit at guiTop + 46 and every 24 pixels after, 3 pixels above each option row
		// (rows start at guiTop + 49, 73, 97, 121, 145); the last one closes the cheats row.
		func_73733_a(guiLeft, guiTop + 46, guiLeft + xSize, guiTop + 47, 0x55AAAAFF, 0x55AAAAFF);
		func_73733_a(guiLeft, guiTop + 46 + 24, guiLeft + xSize, guiTop + 47 + 24, 0x55AAAAFF, 0x55AAAAFF);
		func_73733_a(guiLeft, guiTop + 46 + 48, guiLeft + xSize, guiTop + 47 + 48, 0x55AAAAFF, 0x55AAAAFF);
		func_73733_a(guiLeft, guiTop + 46 + 72, guiLeft + xSize, guiTop + 47 + 72, 0x55AAAAFF, 0x55AAAAFF);
		func_73733_a(guiLeft, guiTop + 46 + 96, guiLeft + xSize, guiTop + 47 + 96, 0x55AAAAFF, 0x55AAAAFF);
		func_73733_a(guiLeft, guiTop + 46 + 120, guiLeft + xSize, guiTop + 47 + 120, 0x55AAAAFF, 0x55AAAAFF);

		GlStateManager.func_179131_c(1, 1, 1, 1);
		GlStateManager.func_179094_E();
		// Half scale turns the 84-pixel preview into 42 pixels, placed 2 pixels in from the right
		// edge (256 + 42 = 298 of 300).
		GlStateManager.func_179109_b(guiLeft + xSize - 44, guiTop + 2, 0);
		GlStateManager.func_179139_a(0.5, 0.5, 0.5);
		drawPreview(0, 0);
		GlStateManager.func_179121_F();

		// With nothing hovered, the general description key is shown instead.
		if(currentHint == null) currentHint = "gui.terraria:new_world/text";
		String l = I18n.func_135052_a(currentHint);
		// Hint text starts 6 pixels below the last separator and wraps to the panel width minus
		// 12.
		int yOff = guiTop + 47 + 120 + 6;
		for(String ln : field_146289_q.func_78271_c(l, xSize - 12))
		{
			func_73732_a(field_146289_q, ln, guiLeft + (6 + xSize) / 2, yOff, -1);
			yOff += field_146289_q.field_78288_b;
		}
		// Cleared before the buttons draw, so a key stored after this point is what the next
		// frame's text shows.
		currentHint = null;

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	protected Runnable hint(String key)
	{
		return () -> currentHint = key;
	}

	protected void randomizeWorldName()
	{
		// A fresh Random each call; the field is only updated once init has created it, since the
		// constructor calls this first.
		worldName = WorldNameGenerator.generateWorldName(new Random());
		if(worldNameField != null)
			worldNameField.func_146180_a(worldName);
	}

	protected void randomizeSeed()
	{
		worldSeed = Long.toString(new Random().nextLong());
		if(worldSeedField != null)
			worldSeedField.func_146180_a(worldSeed);
	}

	protected Runnable selectWorldSize(String size, int idx)
	{
		return () -> {
			selectedWorldSize = idx;
			// An unknown size id falls back to medium.
			worldgenSettings.setWorldSize(WorldSize.byId("terraria:" + size, WorldSize.MEDIUM));
			updatePreview();
		};
	}

	protected Runnable selectGameMode(String mode, int idx)
	{
		return () -> {
			selectedDifficulty = idx;
			// Exactly one flag is set per mode and "classic" clears all three.
			worldgenSettings.setJourney("creative".equals(mode));
			worldgenSettings.setMaster("master".equals(mode));
			worldgenSettings.setExpert("expert".equals(mode));
			updatePreview();
		};
	}

	protected Runnable selectWorldEvil(String evil, int idx)
	{
		return () -> {
			selectedEvil = idx;
			// "random" is resolved like the others; updatePreview treats a null evil as random.
			worldgenSettings.setEvil(WorldBiomeType.curseById(InfoTC.id(evil)));
			updatePreview();
		};
	}

	protected Runnable selectMcGameMode(String gamemode, int idx)
	{
		return () -> {
			selectedMcGameMode = idx;
			// The button strings "survival" and "creative" are looked up as game type names.
			gameMode = GameType.func_77142_a(gamemode);
			TerrariaCraft.LOG.info("Selected game type {}", gameMode.func_77149_b());
		};
	}

	protected Runnable selectMcCheats(int idx)
	{
		// Only the index is stored; createWorld reads it to decide whether commands are enabled.
		return () -> {
			selectedMcCheats = idx;
		};
	}

	/**
	 * Returns a live check for the button's highlight, evaluated at draw time so it follows later
	 * selections; an unknown type never highlights.
	 */
	protected BooleanSupplier selection(int type, int idx)
	{
		switch(type)
		{
			case 0:
				return () -> idx == selectedWorldSize;
			case 1:
				return () -> idx == selectedDifficulty;
			case 2:
				return () -> idx == selectedEvil;
			case 3:
				return () -> idx == selectedMcGameMode;
			case 4:
				return () -> idx == selectedMcCheats;
		}
		return () -> false;
	}

	protected void updatePreview()
	{
		WorldBiomeTypeCurse evil = worldgenSettings.getEvilRaw();
		String evilStr = "random";
		String modid = "terraria";
		// A null evil keeps "random" under the terraria namespace, so the random preview texture
		// is used.
		if(evil != null)
		{
			evilStr = evil.id.func_110623_a();
			modid = evil.id.func_110624_b();
		}

		previewEvil = new ResourceLocation(modid, "textures/gui/new_world/preview_evil_" + evilStr + ".png");

		WorldSize size = worldgenSettings.getWorldSize();

		ResourceLocation id = size.getId();
		// The size texture uses the size id's own namespace and path, e.g. "preview_size_"
		// followed by the id path.
		previewSize = new ResourceLocation(id.func_110624_b(), "textures/gui/new_world/preview_size_" + id.func_110623_a() + ".png");

		String bg = "normal";
		String diff = "classic";

		// Checks run journey, expert, master in order, so master overrides expert; journey only
		// changes the difficulty layer and keeps the normal background.
		if(worldgenSettings.isJourney())
			diff = "creative";
		if(worldgenSettings.isExpert())
		{
			bg = "expert";
			diff = "expert";
		}
		if(worldgenSettings.isMaster())
		{
			bg = "master";
			diff = "master";
		}
		previewDifficulty = InfoTC.tx("gui/new_world/preview_diff_" + diff + ".png");
		previewBackground = InfoTC.tx("gui/new_world/preview_bg_" + bg + ".png");
	}

	private void drawPreview(int x, int y)
	{
		// Layers draw back to front inside a 3-pixel inset at 76 by 76, with the 84 by 84 border
		// last on top.
		UtilsFX.bindTexture(previewBackground);
		RenderUtil.drawFullTexturedModalRect(x + 3, y + 3, 76, 76);

		UtilsFX.bindTexture(previewEvil);
		RenderUtil.drawFullTexturedModalRect(x + 3, y + 3, 76, 76);

		UtilsFX.bindTexture(previewSize);
		RenderUtil.drawFullTexturedModalRect(x + 3, y + 3, 76, 76);

		UtilsFX.bindTexture(previewDifficulty);
		RenderUtil.drawFullTexturedModalRect(x + 3, y + 3, 76, 76);

		UtilsFX.bindTexture(previewBorder);
		RenderUtil.drawFullTexturedModalRect(x, y, 84, 84);
	}

	private void calcSaveDirName()
	{
		// Trimmed name with each illegal file character replaced by "_"; an empty result becomes
		// "World" before collision checks.
		saveDirName = worldNameField.func_146179_b().trim();

		for(char c0 : ChatAllowedCharacters.field_71567_b)
			saveDirName = saveDirName.replace(c0, '_');

		if(StringUtils.isEmpty(saveDirName))
			saveDirName = "World";

		saveDirName = getUncollidingSaveDirName(this.field_146297_k.func_71359_d(), saveDirName);
	}

	public static String getUncollidingSaveDirName(ISaveFormat saveLoader, String name)
	{
		// Dots, slashes and double quotes also become underscores, so "my.world" turns into
		// "my_world".
		name = name.replaceAll("[\\./\"]", "_");

		for(String s : DISALLOWED_FILENAMES)
			if(name.equalsIgnoreCase(s))
				name = "_" + name + "_";

		// Appends "-" while the save format still returns info for that name, e.g. "World" then
		// "World-" then "World--".
		while(saveLoader.func_75803_c(name) != null)
			name = name + "-";

		return name;
	}

	@Override
	public void func_146281_b()
	{
		// Turns off the key repeat that init switched on.
		Keyboard.enableRepeatEvents(false);
	}

	public void createWorld()
	{
		if(alreadyGenerated) return;
		alreadyGenerated = true;
		// Seed rules: empty text keeps this random value, a non-zero number is used as typed, "0"
		// keeps the random value, and other text uses its hash, e.g. "abc" gives 96354.
		long i = (new Random()).nextLong();
		String s = worldSeedField.func_146179_b();

		if(!StringUtils.isEmpty(s))
			try
			{
				long j = Long.parseLong(s);

				if(j != 0L) i = j;
			} catch(NumberFormatException var7)
			{
				i = (long) s.hashCode();
			}

		// Structures enabled and hardcore off, using the mod's world type.
		WorldSettings settings = new WorldSettings(i, gameMode, true, false, TerrariaCraft.TERRARIA_WORLD_TYPE);
		// The worldgen settings travel as the generator options string, which
		// recreateFromExistingWorld parses back with the WorldSettingsTC constructor.
		settings.func_82750_a(worldgenSettings.toString());

		if(selectedMcCheats > 0)
			settings.func_77166_b();

		// Flag set before the integrated server starts so it is already in place when the new
		// world loads.
		DataLoaderTC.SERVER_WORLDGEN_IS_NEW = true;

		// Launches with the collision-free folder name and the trimmed typed name as the display
		// name.
		this.field_146297_k.func_71371_a(this.saveDirName, worldNameField.func_146179_b().trim(), settings);
	}

	protected void func_73869_a(char typedChar, int keyCode)
	{
		// Only the focused field gets the key, and its text is copied back to worldName or
		// worldSeed.
		if(worldNameField.func_146206_l())
		{
			worldNameField.func_146201_a(typedChar, keyCode);
			worldName = this.worldNameField.func_146179_b();
		} else if(worldSeedField.func_146206_l())
		{
			worldSeedField.func_146201_a(typedChar, keyCode);
			worldSeed = this.worldSeedField.func_146179_b();
		}

		// Key codes 28 and 156 are Enter and keypad Enter, and both create the world.
		if((keyCode == 28 || keyCode == 156) && !this.worldNameField.func_146179_b().isEmpty()) createWorld();
		// After any key, Create is enabled only while the name is non-empty, and the folder name
		// is recomputed from the current text.
		field_146292_n.get(1).field_146124_l = !this.worldNameField.func_146179_b().isEmpty();
		calcSaveDirName();
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// Buttons handle the click first; then each field updates its focus from the click
		// position.
		super.func_73864_a(mouseX, mouseY, mouseButton);
		worldNameField.func_146192_a(mouseX, mouseY, mouseButton);
		worldSeedField.func_146192_a(mouseX, mouseY, mouseButton);
	}

	protected boolean hovering(GuiTextField f, int mouseX, int mouseY)
	{
		// Half-open box: the left and top edges count as inside, the right and bottom edges do
		// not.
		return mouseX >= f.field_146209_f && mouseX < f.field_146209_f + f.field_146218_h && mouseY >= f.field_146210_g && mouseY < f.field_146210_g + f.field_146219_i;
	}

	private WorldInfo original;

	public void recreateFromExistingWorld(final WorldInfo original)
	{
		this.original = original;
		// Name becomes the translated "copy of" text for the old world name, and the seed is its
		// numeric seed as text.
		this.worldName = I18n.func_135052_a("selectWorld.newWorld.copyOf", original.func_76065_j());
		this.worldSeed = original.func_76063_b() + "";

		WorldSettingsTC worldgen = new WorldSettingsTC(original.func_82571_y());
		// Parses the old world's generator options and copies them into the live settings so the
		// copy keeps its size, difficulty and evil.
		worldgen.copyTo(worldgenSettings);

		// Maps settings back to row indexes with the same priorities updatePreview uses: master
		// over expert over journey; any non-crimson evil counts as corruption.
		selectedWorldSize = worldgen.getWorldSize() == WorldSize.LARGE ? 2 : (worldgen.getWorldSize() == WorldSize.SMALL ? 0 : 1);
		selectedDifficulty = worldgen.isMaster() ? 3 : (worldgen.isExpert() ? 2 : (worldgen.isJourney() ? 0 : 1));
		selectedEvil = worldgen.getEvilRaw() == null ? 0 : (worldgen.getEvilRaw() == BiomeTypesTC.CRIMSON ? 2 : 1);
		// Any game type other than creative highlights survival, but gameMode keeps the original
		// type.
		selectedMcGameMode = original.func_76077_q() == GameType.CREATIVE ? 1 : 0;
		selectedMcCheats = original.func_76086_u() ? 1 : 0;
		gameMode = original.func_76077_q();

		updatePreview();
	}

	@Override
	@Nullable
	public WorldInfo getOriginal()
	{
		return original;
	}

	public GuiScreen getParentScreen()
	{
		return parentScreen;
	}

	protected static class ButtonWithIconToLeft
			extends GuiButton
	{
		protected final ResourceLocation icon;

		/**
		 * Height is fixed at 20 regardless of the caller's layout.
		 */
		public ButtonWithIconToLeft(int buttonId, int x, int y, int widthIn, String buttonText, ResourceLocation icon)
		{
			super(buttonId, x, y, widthIn, 20, buttonText);
			this.icon = icon;
		}

		@Override
		public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color)
		{
			// Shifts the label 1 pixel right of where the base button would place it.
			super.func_73732_a(fontRendererIn, text, x + 1, y, color);
		}

		@Override
		public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
		{
			super.func_191745_a(mc, mouseX, mouseY, partialTicks);
			if(this.field_146125_m)
			{
				// Icon is fully opaque while hovered and at 0.9 alpha otherwise, drawn only for
				// visible buttons.
				GlStateManager.func_179131_c(1, 1, 1, this.field_146123_n ? 1 : 0.9F);
				UtilsFX.bindTexture(icon);
				// For the fixed height of 20 the icon is 16 by 16, placed 1 pixel from the left
				// edge and centered vertically with a 2-pixel margin.
				float d = this.field_146121_g / 1.25F;
				RenderUtil.drawFullTexturedModalRect(this.field_146128_h + 1, this.field_146129_i + (this.field_146121_g - d) / 2F, d, d);
			}
		}
	}
}
