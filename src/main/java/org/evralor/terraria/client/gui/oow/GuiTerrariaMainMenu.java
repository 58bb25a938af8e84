/*
 * Replaces the title screen with a menu that shows the title art, a pulsing splash line, branding
 * and credit text, and a warning box for missing assets or an old OpenGL. The constructor picks
 * the splash once from a text resource plus two Forge events, with date overrides in between.
 * Initialisation adds buttons by demo or normal mode and computes the warning box geometry, which
 * drawing and clicking then read under a shared lock. Button ids chosen at initialisation are
 * dispatched in the action handler, and confirmation dialogs return to this screen through the
 * confirm callback by id 12 or 13.
 */
package org.evralor.terraria.client.gui.oow;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Runnables;
import com.zeitheron.hammercore.utils.base.EvtBus;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiButtonLanguage;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.client.gui.GuiLanguage;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiWinGame;
import net.minecraft.client.gui.GuiWorldSelection;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringUtils;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServerDemo;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.gui.NotificationModUpdateScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.GuiModList;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GLContext;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.events.client.ChooseSplashTextEvent;
import org.evralor.terraria.api.events.client.CollectSplashTextsEvent;
import org.evralor.terraria.api.tooltip.StringTooltipElement;
import org.evralor.terraria.api.tooltip.TextureTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.client.assets.MusicEventsTC;
import org.evralor.terraria.client.gui.TCBranding;
import org.evralor.terraria.client.gui.api.GuiBaseMainBG;
import org.evralor.terraria.client.gui.mc.buttons.GuiButtonModInfo;
import org.evralor.terraria.client.secure.PreloadingScreens;
import org.evralor.terraria.utils.java.ChronoHelper;

public class GuiTerrariaMainMenu
		extends GuiBaseMainBG
{
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Random value fixed at construction; below 0.0001, about one menu in ten thousand, the title
	 * is drawn from rearranged texture pieces.
	 */
	private final float minceraftRoll;
	/**
	 * Line chosen once in the constructor and then only rendered; public, so other code can
	 * replace it.
	 */
	public TooltipLine splashText;
	private GuiButton buttonResetDemo;
	/**
	 * Guards the warning text and rectangle, which initialisation writes and the mouse handler
	 * reads.
	 */
	private final Object threadLock = new Object();
	/**
	 * Starts as the second warning line; it is drawn only once initialisation sets a non-empty
	 * first line.
	 */
	public static final String MORE_INFO_TEXT = "Please click " + TextFormatting.UNDERLINE + "here" + TextFormatting.RESET + " for more information.";
	private int openGLWarning2Width;
	private int openGLWarning1Width;
	/**
	 * Corners of the clickable warning area: centred horizontally on the wider warning line and
	 * ending at the top of the first button.
	 */
	private int openGLWarningX1;
	private int openGLWarningY1;
	private int openGLWarningX2;
	private int openGLWarningY2;
	private String openGLWarning1;
	private String openGLWarning2;
	private String openGLWarningLink;
	private static final ResourceLocation SPLASH_TEXTS = new ResourceLocation("texts/splashes.txt");
	private static final ResourceLocation MINECRAFT_TITLE_TEXTURES = new ResourceLocation("textures/gui/title/minecraft.png");
	private static final ResourceLocation MINECRAFT_EDITION_TEXTURES = InfoTC.tx("gui/edition.png");
	private int widthCopyright;
	private int widthCopyrightRest;
	private GuiButton modButton;
	private NotificationModUpdateScreen modUpdateNotification;
	/**
	 * Bounds of the title art, refreshed every frame while drawing and tested on mouse clicks.
	 */
	final Rectangle tmpRect = new Rectangle();
	GuiButtonModInfo modInfo;
	
	public GuiTerrariaMainMenu()
	{
		openGLWarning2 = MORE_INFO_TEXT;
		// Fallback shown when reading the splash resource fails or no candidate is collected.
		splashText = new StringTooltipElement("missingno").asLine();
		IResource resource = null;
		
		try
		{
			List<Supplier<TooltipLine>> list = Lists.newArrayList();
			CollectSplashTextsEvent collectEvent = new CollectSplashTextsEvent(list);
			// Opens the splash list through the resource manager, so a resource pack can supply
			// it; a missing file throws IOException and keeps the fallback.
			resource = Minecraft.func_71410_x().func_110442_L().func_110536_a(SPLASH_TEXTS);
			BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(resource.func_110527_b(), StandardCharsets.UTF_8));
			String s;
			while((s = bufferedreader.readLine()) != null)
			{
				s = s.trim();
				// Skip blank lines and the one line excluded by its hash
				if(!s.isEmpty() && s.hashCode() != 125780783)
					collectEvent.add(s);
			}
			// Posted after the file lines are added, so handlers see those entries and can add
			// their own before the random pick.
			EvtBus.postSafe(MinecraftForge.EVENT_BUS, collectEvent);
			
			// A supplier is called only for the chosen entry; with three candidates nextInt(3)
			// picks index 0, 1 or 2.
			if(!list.isEmpty())
				splashText = list.get(RNG.nextInt(list.size())).get();
		}
		catch(IOException ioexception)
		{
		}
		finally
		{
			// Runs on both success and failure; closeQuietly ignores a null resource when opening
			// failed.
			IOUtils.closeQuietly(resource);
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		
		// Field 2 is Calendar.MONTH, which counts from 0, hence the +1; field 5 is DAY_OF_MONTH,
		// so these branches match 24 December, 1 January and 31 October.
		if(calendar.get(2) + 1 == 12 && calendar.get(5) == 24)
			splashText = new StringTooltipElement("Merry X-mas!").withShadow(true).setColor(0xFFFFFF00).asLine();
		else if(calendar.get(2) + 1 == 1 && calendar.get(5) == 1)
			splashText = new StringTooltipElement("Happy new year!").withShadow(true).setColor(0xFFFFFF00).asLine();
		else if(calendar.get(2) + 1 == 10 && calendar.get(5) == 31)
			splashText = new StringTooltipElement("OOoooOOOoooo! Spooky!").withShadow(true).setColor(0xFFFFFF00).asLine();
		
		// Posted after the date checks, so a handler that sets a custom splash overrides both the
		// random and the holiday line.
		ChooseSplashTextEvent chooseEvent = new ChooseSplashTextEvent();
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, chooseEvent);
		if(chooseEvent.isCustomSplash()) splashText = chooseEvent.getSplash();
		
		// Must run before drawing, because the draw scales and centres the splash by its width and
		// height.
		splashText.refreshSize();
		
		minceraftRoll = RNG.nextFloat();
		openGLWarning1 = "";
	}
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode)
			throws IOException
	{
	}
	
	@Override
	public void func_73866_w_()
	{
		// Opening the asset only tests that it exists; try-with-resources closes it at once and
		// any IOException counts as missing.
		boolean resourcesFound = false;
		try(IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(InfoTC.id("sounds.json")))
		{
			resourcesFound = true;
		}
		catch(IOException e)
		{
			resourcesFound = false;
		}
		
		if(!resourcesFound)
		{
			openGLWarning1 = "Unable to download TerrariaCraft Resources";
			openGLWarning2 = TextFormatting.UNDERLINE + "Please download them manually!";
			openGLWarningLink = "https://modsite.example/assets/releases/tag/v" + InfoTC.getAssetBranch();
		}
		
		// Checked after the asset test, so an old-OpenGL message replaces the missing-assets text
		// and link when both apply.
		if(!GLContext.getCapabilities().OpenGL20 && !OpenGlHelper.func_153193_b())
		{
			openGLWarning1 = I18n.func_135052_a("title.oldgl1");
			openGLWarning2 = I18n.func_135052_a("title.oldgl2");
			openGLWarningLink = "https://help.mojang.com/customer/portal/articles/325948?ref=game";
		}
		
		widthCopyright = field_146289_q.func_78256_a("Minecraft Copyright Mojang AB. Do not distribute!");
		widthCopyrightRest = field_146294_l - widthCopyright - 2;
		int spacing = 24;
		// On a 240-high screen this is 108: the first two buttons sit at 108 and 132, mod info at
		// 156, options and quit at 180.
		int buttonY = field_146295_m / 4 + 48;
		if(field_146297_k.func_71355_q()) addDemoButtons(buttonY, spacing);
		else addSingleplayerMultiplayerButtons(buttonY, spacing);
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, buttonY + 72, 98, 20, I18n.func_135052_a("menu.options")));
		field_146292_n.add(new GuiButton(4, field_146294_l / 2 + 2, buttonY + 72, 98, 20, I18n.func_135052_a("menu.quit")));
		field_146292_n.add(new GuiButtonLanguage(5, field_146294_l / 2 - 124, buttonY + 72));
		field_146292_n.add(modInfo = new GuiButtonModInfo(20, field_146294_l / 2 - 124, buttonY + 48));
		modInfo.field_146124_l = true;
		// Written under the same lock the click handler takes, so a click never sees half-updated
		// warning bounds.
		synchronized(threadLock)
		{
			openGLWarning1Width = field_146289_q.func_78256_a(openGLWarning1);
			openGLWarning2Width = field_146289_q.func_78256_a(openGLWarning2);
			int maxWidth = Math.max(openGLWarning1Width, openGLWarning2Width);
			openGLWarningX1 = (field_146294_l - maxWidth) / 2;
			// Index 0 is the first button added (singleplayer or play demo), so the warning box
			// occupies the 24 pixels above it.
			openGLWarningY1 = field_146292_n.get(0).field_146129_i - 24;
			openGLWarningX2 = openGLWarningX1 + maxWidth;
			openGLWarningY2 = openGLWarningY1 + 24;
		}
		
		field_146297_k.func_181537_a(false);
		// Passes the mods button so the update notification is positioned against it; the overlay
		// is recreated on every initialisation.
		modUpdateNotification = init(this, modButton);
	}
	
	/**
	 * Builds the update overlay, sizes it to the menu's current width and height, then initialises
	 * it; drawing calls it after the buttons.
	 */
	public static NotificationModUpdateScreen init(GuiTerrariaMainMenu guiMainMenu, GuiButton modButton)
	{
		NotificationModUpdateScreen notificationModUpdateScreen = new NotificationModUpdateScreen(modButton);
		notificationModUpdateScreen.func_183500_a(guiMainMenu.field_146294_l, guiMainMenu.field_146295_m);
		notificationModUpdateScreen.func_73866_w_();
		return notificationModUpdateScreen;
	}
	
	private void addSingleplayerMultiplayerButtons(int yPos, int spacing)
	{
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, yPos, I18n.func_135052_a("menu.singleplayer")));
		field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, yPos + spacing * 1, I18n.func_135052_a("menu.multiplayer")));
		field_146292_n.add(modButton = new GuiButton(6, field_146294_l / 2 - 100, yPos + spacing * 2, I18n.func_135052_a("fml.menu.mods")));
	}
	
	private void addDemoButtons(int yPos, int spacing)
	{
		field_146292_n.add(new GuiButton(11, field_146294_l / 2 - 100, yPos, I18n.func_135052_a("menu.playdemo")));
		buttonResetDemo = func_189646_b(new GuiButton(12, field_146294_l / 2 - 100, yPos + spacing * 1, I18n.func_135052_a("menu.resetdemo")));
		ISaveFormat saveFormat = field_146297_k.func_71359_d();
		WorldInfo worldInfo = saveFormat.func_75803_c("Demo_World");
		// With no saved demo world there is nothing to reset, so the reset button stays visible
		// but disabled.
		if(worldInfo == null) buttonResetDemo.field_146124_l = false;
	}
	
	/**
	 * Dispatches on button id; each id matches at most one branch, so the separate ifs act like a
	 * switch.
	 */
	protected void func_146284_a(GuiButton button)
			throws IOException
	{
		if(button.field_146127_k == 0)
			field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
		
		if(button.field_146127_k == 5)
			field_146297_k.func_147108_a(new GuiLanguage(this, field_146297_k.field_71474_y, field_146297_k.func_135016_M()));
		
		if(button.field_146127_k == 1)
			field_146297_k.func_147108_a(new GuiWorldSelection(this));
		
		if(button.field_146127_k == 2)
			field_146297_k.func_147108_a(new GuiMultiplayer(this));
		
		if(button.field_146127_k == 4)
			field_146297_k.func_71400_g();
		
		if(button.field_146127_k == 6)
			field_146297_k.func_147108_a(new GuiModList(this));
		
		if(button.field_146127_k == 11)
			field_146297_k.func_71371_a("Demo_World", "Demo_World", WorldServerDemo.field_73071_a);
		
		if(button.field_146127_k == 12)
		{
			ISaveFormat saveFormat = field_146297_k.func_71359_d();
			WorldInfo worldInfo = saveFormat.func_75803_c("Demo_World");
			if(worldInfo != null)
				field_146297_k.func_147108_a(new GuiYesNo(this, I18n.func_135052_a("selectWorld.deleteQuestion"), "'" + worldInfo.func_76065_j() + "' " + I18n.func_135052_a("selectWorld.deleteWarning"), I18n.func_135052_a("selectWorld.deleteButton"), I18n.func_135052_a("gui.cancel"), 12));
		}
		
		if(button.field_146127_k == 20)
		{
			try
			{
				// Desktop is reached by reflection and any Throwable is logged, so a platform
				// without browser support only logs an error.
				Class<?> desktopClass = Class.forName("java.awt.Desktop");
				Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
				desktopClass.getMethod("browse", URI.class).invoke(desktop, new URI("https://modsite.example"));
			}
			catch(Throwable throwable)
			{
				LOGGER.error("Couldn't open link", throwable);
			}
		}
	}
	
	@Override
	public void func_73878_a(boolean result, int id)
	{
		// Deletion flushes the save format before removing the demo world, then shows this menu
		// again; a no answer to dialog 12 only returns.
		if(result && id == 12)
		{
			ISaveFormat saveFormat = field_146297_k.func_71359_d();
			saveFormat.func_75800_d();
			saveFormat.func_75802_e("Demo_World");
			field_146297_k.func_147108_a(this);
		}
		else if(id == 12) field_146297_k.func_147108_a(this);
		else if(id == 13)
		{
			if(result)
			{
				try
				{
					Class<?> desktopClass = Class.forName("java.awt.Desktop");
					Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
					desktopClass.getMethod("browse", URI.class).invoke(desktop, new URI(openGLWarningLink));
				}
				catch(Throwable throwable)
				{
					LOGGER.error("Couldn't open link", throwable);
				}
			}
			field_146297_k.func_147108_a(this);
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		ScaledResolution scaledResolution = new ScaledResolution(field_146297_k);
		float scaledWidth = scaledResolution.func_78326_a();
		float scaledHeight = scaledResolution.func_78328_b();
		// Converts raw LWJGL mouse coordinates to scaled GUI units as floats; raw x 400 on an
		// 854-wide display scaled to 427 gives 200.0.
		float mouseXF = Mouse.getX() * scaledWidth / field_146297_k.field_71443_c;
		// LWJGL counts y from the bottom, so it is flipped: raw y 100 on a 480-high display scaled
		// to 240 gives 240 - 50 - 1 = 189.
		float mouseYF = scaledHeight - Mouse.getY() * scaledHeight / field_146297_k.field_71440_d - 1.0F;
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0xFF000000, 0xFF000000);
		GlStateManager.func_179118_c();
		draw25D(mouseX, mouseY, partialTicks);
		GlStateManager.func_179141_d();
		
		int titleWidth = 274;
		// The title is 274 wide, so subtracting half of it, 137, centres it.
		int titleX = field_146294_l / 2 - 137;
		int titleY = 30;
		field_146297_k.func_110434_K().func_110577_a(MINECRAFT_TITLE_TEXTURES);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		
		// Clicking the title area switches to legacy music
		tmpRect.setBounds(titleX, titleY, titleWidth, 51);
		
		// The rare layout draws the left half as four texture slices in a changed order; the right
		// half is the same in both branches.
		if(minceraftRoll < 0.0001)
		{
			func_73729_b(titleX + 0, 30, 0, 0, 99, 44);
			func_73729_b(titleX + 99, 30, 129, 0, 27, 44);
			func_73729_b(titleX + 99 + 26, 30, 126, 0, 3, 44);
			func_73729_b(titleX + 99 + 26 + 3, 30, 99, 0, 26, 44);
			func_73729_b(titleX + 155, 30, 0, 45, 155, 44);
		}
		else
		{
			func_73729_b(titleX + 0, 30, 0, 0, 155, 44);
			func_73729_b(titleX + 155, 30, 0, 45, 155, 44);
		}
		
		field_146297_k.func_110434_K().func_110577_a(MINECRAFT_EDITION_TEXTURES);
		func_146110_a(titleX + 88 - 15, 67, 0.0F, 0.0F, 127, 14, 128.0F, 16.0F);
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(field_146294_l / 2 + 90, 70.0F, 0.0F);
		GlStateManager.func_179114_b(-20.0F, 0.0F, 0.0F, 1.0F);
		// The sine completes one cycle every 1000 ms and its absolute value is scaled by 0.1, so
		// the size pulses between 1.7 and 1.8.
		float scale = 1.8F - MathHelper.func_76135_e(MathHelper.func_76126_a(Minecraft.func_71386_F() % 1000L / 1000.0F * ((float) Math.PI * 2F)) * 0.1F);
		
		float sw = splashText.getWidth();
		// Wider splashes shrink: a 68-pixel splash gives 100 / (68 + 32) = 1.0, a 168-pixel one
		// halves the pulsing scale.
		scale = scale * 100.0F / (sw + 32.0F);
		GlStateManager.func_179152_a(scale, scale, scale);
		
		// Drawn centred on the translated and rotated origin, so the splash pivots around its own
		// middle.
		splashText.renderElement(-sw / 2, -splashText.getHeight() / 2);
		GlStateManager.func_179121_F();
		
		List<String> brandings = TCBranding.getBrandings();
		// Line i sits 10 + i * (font height + 1) pixels above the bottom; a null or empty branding
		// is skipped but keeps its slot.
		for(int brandingLine = 0; brandingLine < brandings.size(); ++brandingLine)
		{
			String branding = brandings.get(brandingLine);
			if(!Strings.isNullOrEmpty(branding))
			{
				func_73731_b(field_146289_q, branding, 2, field_146295_m - (10 + brandingLine * (field_146289_q.field_78288_b + 1)), 16777215);
			}
		}
		
		int shift = 0;
		
		func_73731_b(field_146289_q, "Minecraft Copyright Mojang AB. Do not distribute!", widthCopyrightRest, field_146295_m - 10 - field_146289_q.field_78288_b * shift++, -1);
		
		{
			String line = "TerrariaCraft made by Example Team.";
			func_73731_b(field_146289_q, line, field_146294_l - field_146289_q.func_78256_a(line) - 2, field_146295_m - 10 - field_146289_q.field_78288_b * shift++, -1);
		}
		
		if(PreloadingScreens.hasTotalPlayTime())
		{
			String line = "Playtime on record: " + ChronoHelper.playtimeFromMs(PreloadingScreens.getTotalPlayTime()) + ".";
			func_73731_b(field_146289_q, line, field_146294_l - field_146289_q.func_78256_a(line) - 2, field_146295_m - 10 - field_146289_q.field_78288_b * shift++, -1);
		}
		
		if(mouseX > widthCopyrightRest && mouseX < widthCopyrightRest + widthCopyright && mouseY > field_146295_m - 10 && mouseY < field_146295_m && Mouse.isInsideWindow())
			func_73734_a(widthCopyrightRest, field_146295_m - 1, widthCopyrightRest + widthCopyright, field_146295_m, 0xFFFFFFFF);
		
		if(openGLWarning1 != null && !openGLWarning1.isEmpty())
		{
			// Translucent dark box behind the warning, padded by 2 pixels on three sides.
			func_73734_a(openGLWarningX1 - 2, openGLWarningY1 - 2, openGLWarningX2 + 2, openGLWarningY2 - 1, 0x55200000);
			func_73731_b(field_146289_q, openGLWarning1, openGLWarningX1, openGLWarningY1, -1);
			func_73731_b(field_146289_q, openGLWarning2, (field_146294_l - openGLWarning2Width) / 2, field_146292_n.get(0).field_146129_i - 12, -1);
		}
		
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// Drawn after the superclass draws the buttons, so the notification sits on top of them.
		modUpdateNotification.func_73863_a(mouseX, mouseY, partialTicks);
		
		// Hover test over the mod-info button's rectangle; the tooltip is centred over the float
		// cursor position, 12 pixels above it.
		if(mouseX >= modInfo.field_146128_h && mouseY >= modInfo.field_146129_i && mouseX < modInfo.field_146128_h + modInfo.field_146120_f && mouseY < modInfo.field_146129_i + modInfo.field_146121_g)
		{
			TooltipBody body = new TooltipBody();
			body.append(new TextureTooltipElement(InfoTC.tx("icon.png"), 9.0F, 9.0F, 0.0, 0.0, 1.0, 1.0).append(new StringTooltipElement(" Website")));
			body.renderElement(mouseXF - (body.getWidth() - 2) / 2, mouseYF - body.getHeight() - 12);
		}
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
			throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		// Button clicks are handled first by the superclass; the warning link check then runs
		// under the lock that guards the warning fields.
		synchronized(threadLock)
		{
			if(!openGLWarning1.isEmpty() && !StringUtils.func_151246_b(openGLWarningLink) && mouseX >= openGLWarningX1 && mouseX <= openGLWarningX2 && mouseY >= openGLWarningY1 && mouseY <= openGLWarningY2)
			{
				GuiConfirmOpenLink confirmScreen = new GuiConfirmOpenLink(this, openGLWarningLink, 13, true);
				confirmScreen.func_146358_g();
				field_146297_k.func_147108_a(confirmScreen);
			}
		}
		
		if(mouseX > widthCopyrightRest && mouseX < widthCopyrightRest + widthCopyright && mouseY > field_146295_m - 10 && mouseY < field_146295_m)
		{
			field_146297_k.func_147108_a(new GuiWinGame(false, Runnables.doNothing()));
		}
		
		// Uses the title rectangle set by the last draw; before the first draw it is empty and
		// contains no point.
		if(tmpRect.contains(mouseX, mouseY))
		{
			MusicEventsTC.setLegacyMusic();
		}
	}
	
	/**
	 * Overridden with an empty body, so closing this menu runs no cleanup of its own.
	 */
	@Override
	public void func_146281_b()
	{
	}
}
