/*
 * Shows a first-run screen that lists optional client tweaks, each with a red or green toggle box,
 * and applies the chosen ones when the player accepts. Each toggle starts from its tweak's default
 * supplier and is flipped by clicking its box in the scrolling list. On accept, each toggle is
 * passed to its tweak's state consumer. The screen then writes the current tweak count to
 * setup.bin, refreshes the static PASS flag from that file and closes. Quitting shuts the game
 * down. hasAgreed treats setup as done only while the stored count equals the number of tweaks, so
 * adding or removing a tweak makes the check fail again.
 */
package org.evralor.terraria.client.secure;

import com.zeitheron.hammercore.client.utils.GLList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraftforge.common.ForgeModContainer;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.api.tooltip.StringTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.gui.api.GuiBaseMainBG;
import org.evralor.terraria.client.gui.mc.GuiScrollingListTC;
import org.evralor.terraria.utils.TranslationCategory;

@SideOnly(Side.CLIENT)
public class InitialTweaksAndWarnings
		extends GuiBaseMainBG
{
	/**
	 * Starts false and is replaced with a snapshot of hasAgreed each time $() runs.
	 */
	static BooleanSupplier PASS = () -> false;

	ITextComponent hovered;
	TweakList allTweaks;
	/**
	 * One toggle per Tweaks constant, indexed by position in VALUES; the list, the slot drawing
	 * and the accept handler all share this array.
	 */
	final boolean[] enableTweaks = new boolean[Tweaks.VALUES.length];
	/**
	 * Set by drawSlot while the list draws, then drawn after the buttons and cleared in the same
	 * frame.
	 */
	TooltipBody tooltip;

	{
		// Seeds each toggle from its tweak's default, so on a machine with 6 available processors
		// the multithread chunk tweak starts off and the other three start on.
		for(int i = 0; i < Tweaks.VALUES.length; ++i)
		{
			this.enableTweaks[i] = Tweaks.VALUES[i].optOut();
		}
	}

	GLList lst;
	double cpuRate;

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 202, this.field_146295_m - 21, I18n.func_135052_a("agreement.terraria:accept")));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 2, this.field_146295_m - 21, I18n.func_135052_a("menu.quit")));

		// The list is rebuilt from the new screen size on every init, such as a window resize, so
		// the selected row is carried over by hand.
		int sel = -1;
		if(allTweaks != null)
		{
			sel = allTweaks.selected;
		}
		// The list is the width minus 16 wide and runs from 12 pixels below the top to 22 above
		// the bottom, leaving room for the buttons placed at height minus 21.
		allTweaks = new TweakList(field_146297_k, field_146294_l - 16, field_146295_m - 22 - 12, 12, field_146295_m - 22, 8, field_146294_l, field_146295_m);
		allTweaks.selected = sel;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.hovered = null;

		// The background is drawn first, then the list, then the buttons through super, so buttons
		// and tooltips appear over the list.
		func_146276_q_();
		allTweaks.drawScreen(mouseX, mouseY, partialTicks);

		super.func_73863_a(mouseX, mouseY, partialTicks);

		if(this.hovered != null)
			this.func_175272_a(this.hovered, mouseX, mouseY);

		if(tooltip != null)
		{
			// The tooltip is centred vertically on the cursor and shifted 8 pixels right; clearing
			// the field afterwards means it shows only on frames where drawSlot sets it again.
			tooltip.refreshSize()
					.renderElement(mouseX + 8, mouseY - tooltip.getHeight() / 2F);

			tooltip = null;
		}
	}

	@Override
	public void func_146274_d()
			throws IOException
	{
		// Converts the raw LWJGL event position, counted in display pixels from the bottom-left,
		// to scaled GUI coordinates from the top-left; with display height 960 and GUI height 480,
		// a raw Y of 0 gives 480 - 0 - 1 = 479.
		int mouseX = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
		int mouseY = field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
		allTweaks.handleMouseInput(mouseX, mouseY);
		super.func_146274_d();
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
			throws IOException
	{
		// Only a hovered component with a click event is acted on, and only the OPEN_URL action
		// opens anything.
		if(this.hovered != null && this.hovered.func_150256_b().func_150235_h() != null)
		{
			ClickEvent ce = this.hovered.func_150256_b().func_150235_h();

			if(ce.func_150669_a() == ClickEvent.Action.OPEN_URL)
				try
				{
					// java.awt.Desktop is reached by reflection, and any Throwable, including a
					// bad URI, is caught and ignored so the click never fails.
					Class<?> desktopClass = Class.forName("java.awt.Desktop");
					Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
					desktopClass.getMethod("browse", URI.class).invoke(desktop, new URI(ce.func_150668_b()));
				} catch(Throwable err)
				{
				}
		}

		super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	protected void func_146284_a(GuiButton button)
			throws IOException
	{
		if(button.field_146127_k == 0)
		{
			// Every toggle is passed to its tweak. All four shown consumers act only on true, so a
			// tweak left off changes no settings.
			for(int i = 0; i < Tweaks.VALUES.length; ++i)
			{
				Tweaks.VALUES[i].setState(this.enableTweaks[i]);
			}

			File code = new File(TerrariaCraft.MOD_FOLDER, "setup.bin");
			try(DataOutputStream out = new DataOutputStream(new FileOutputStream(code)))
			{
				// Only the tweak count is written, not which tweaks were chosen; hasAgreed later
				// compares it against the current count.
				out.writeInt(Tweaks.VALUES.length);
			} catch(IOException ioe)
			{
				// A write failure is only logged, and the screen still closes below.
				ioe.printStackTrace();
			}

			// Reads back the file just written, so PASS reflects what was actually saved.
			$();
			this.field_146297_k.func_147108_a(null);
		}

		if(button.field_146127_k == 1)
		{
			// Quits the game without applying tweaks or writing setup.bin.
			this.field_146297_k.func_71400_g();
		}
	}

	public static void $()
	{
		// Stores a fixed answer, so later changes to setup.bin are not seen until $() is called
		// again.
		PASS = hasAgreed() ? () -> true : () -> false;
	}

	public static boolean hasAgreed()
	{
		File code = new File(TerrariaCraft.MOD_FOLDER, "setup.bin");
		// The saved setup only counts if it was made with the current number of tweaks
		if(code.isFile())
			try(DataInputStream in = new DataInputStream(new FileInputStream(code)))
			{
				return in.readInt() == Tweaks.VALUES.length;
			} catch(IOException e)
			{
				e.printStackTrace();
				// A file shorter than 4 bytes makes readInt throw EOFException, which counts as
				// not agreed.
				return false;
			}
		return false;
	}

	/**
	 * Each constant pairs a translation id with a consumer that applies the tweak and a supplier
	 * for the toggle's default.
	 */
	enum Tweaks
	{
		/**
		 * Turns on Forge's off-thread terrain setup; its toggle defaults on only when at least 8
		 * processors are available.
		 */
		FORGE_MULTITHREAD_CHUNK_RENDERING(InfoTC.id("forge_smt_chunks"), state ->
		{
			if(state)
			{
				Configuration config = ForgeModContainer.getConfig();
				// get creates the property with default false if it is absent. set(true), the
				// static field and config.save then make the change take effect and persist it.
				Property prop = config.get(Configuration.CATEGORY_CLIENT, "alwaysSetupTerrainOffThread", false,
						"Enable forge to queue all chunk updates to the Chunk Update thread. May increase FPS significantly, but may also cause weird rendering lag. Not recommended for computers without a significant number of cores available.");
				prop.set(true);
				ForgeModContainer.alwaysSetupTerrainOffThread = prop.getBoolean(false);
				prop.setLanguageKey("forge.configgui.alwaysSetupTerrainOffThread");
				config.save();

				try
				{
					// syncConfig is looked up as a declared method with access forced, then
					// invoked with true; a lookup or invoke failure is only logged.
					Method m = ForgeModContainer.class.getDeclaredMethod("syncConfig", boolean.class);
					m.setAccessible(true);
					m.invoke(null, true);
				} catch(ReflectiveOperationException e)
				{
					e.printStackTrace();
				}
			}
		}, () -> Runtime.getRuntime().availableProcessors() >= 8),
		/**
		 * Turns on Forge's selective resource reload through the same config and sync steps; its
		 * toggle defaults on everywhere.
		 */
		SELECTIVE_RESOURCE_LOADING(InfoTC.id("forge_sel_res_load"), state ->
		{
			if(state)
			{
				Configuration config = ForgeModContainer.getConfig();
				Property prop = config.get(Configuration.CATEGORY_CLIENT, "selectiveResourceReloadEnabled", false,
						"When enabled, makes specific reload tasks such as language changing quicker to run.");
				prop.set(true);
				ForgeModContainer.selectiveResourceReloadEnabled = prop.getBoolean(false);
				prop.setLanguageKey("forge.configgui.selectiveResourceReloadEnabled");
				config.save();

				try
				{
					Method m = ForgeModContainer.class.getDeclaredMethod("syncConfig", boolean.class);
					m.setAccessible(true);
					m.invoke(null, true);
				} catch(ReflectiveOperationException e)
				{
					e.printStackTrace();
				}
			}
		}, () -> true),
		/**
		 * Sets the vanilla render distance to 8 chunks and saves the options, then sets the
		 * CubicChunksConfig vertical view distance to 6 through the mod class loader. If that
		 * class or method is absent, the error is logged and the vanilla change stays.
		 */
		REDUCED_CC_RENDER_DISTANCE(InfoTC.id("lower_render_distance"), state ->
		{
			if(state)
			{
				GameSettings settings = Minecraft.func_71410_x().field_71474_y;
				settings.field_151451_c = 8;
				settings.func_74303_b();

				try
				{
					Class<?> cls = Loader.instance().getModClassLoader().loadClass("io.github.opencubicchunks.cubicchunks.core.CubicChunksConfig");
					cls.getDeclaredMethod("setVerticalViewDistance", int.class)
							.invoke(null, 6);
				} catch(ReflectiveOperationException e)
				{
					e.printStackTrace();
				}
			}
		}, () -> true),
		/**
		 * Writes 400 into the static maxGeneratedCubesPerTick field and calls sync; a missing
		 * class or member is only logged.
		 */
		REDUCED_CC_CUBE_GEN(InfoTC.id("reduce_cube_gen_amount"), state ->
		{
			if(state)
			{
				try
				{
					Class<?> cls = Loader.instance().getModClassLoader().loadClass("io.github.opencubicchunks.cubicchunks.core.CubicChunksConfig");
					cls.getDeclaredField("maxGeneratedCubesPerTick")
							.setInt(null, 400);
					cls.getDeclaredMethod("sync").invoke(null);
				} catch(ReflectiveOperationException e)
				{
					e.printStackTrace();
				}
			}
		}, () -> true),
		;

		/**
		 * Name and description keys share the itweaks category, differ by suffix, and are combined
		 * with each tweak's id.
		 */
		private static final TranslationCategory TWEAK_I18N = new TranslationCategory("itweaks");
		public static final TranslationCategory TWEAK_I18N_NAME = TWEAK_I18N.suffix("name");
		public static final TranslationCategory TWEAK_I18N_DESC = TWEAK_I18N.suffix("desc");

		final ResourceLocation i18n;
		final Consumer<Boolean> setState;
		final Supplier<Boolean> defaultOptimize;

		/**
		 * Cached values(), so indexes here line up with enableTweaks and the list slots.
		 */
		static final Tweaks[] VALUES = values();

		Tweaks(ResourceLocation i18n, Consumer<Boolean> setState, Supplier<Boolean> defaultOptimize)
		{
			this.i18n = i18n;
			this.setState = setState;
			this.defaultOptimize = defaultOptimize;
		}

		void setState(boolean state)
		{
			this.setState.accept(state);
		}

		/**
		 * Returns the default toggle state, asking the supplier again on every call.
		 */
		boolean optOut()
		{
			return this.defaultOptimize.get();
		}
	}

	/**
	 * Scrolling list with one 21-pixel row per tweak, reading and flipping the outer screen's
	 * toggles.
	 */
	class TweakList
			extends GuiScrollingListTC
	{
		public int selected = -1;

		public TweakList(Minecraft client, int width, int height, int top, int bottom, int left, int screenWidth, int screenHeight)
		{
			super(client, width, height, top, bottom, left, 21, screenWidth, screenHeight);
		}

		@Override
		protected int getSize()
		{
			return Tweaks.VALUES.length;
		}

		@Override
		protected void elementClicked(int index, boolean doubleClick, int relativeX, int relativeY)
		{
			// Only a click inside the 20 by 17 box at relative x 2 to 21 and y 0 to 16 flips the
			// toggle; a click anywhere on the row still selects it.
			if(relativeX >= 2 && relativeY >= 0 && relativeX < 22 && relativeY < 17)
			{
				// XOR with true inverts the toggle.
				InitialTweaksAndWarnings.this.enableTweaks[index] ^= true;
			}
			this.selected = index;
		}

		@Override
		protected boolean isSelected(int index)
		{
			return this.selected == index;
		}

		@Override
		protected void drawBackground()
		{
		}

		@Override
		protected void drawSlot(int slotIdx, int entryRight, int slotTop, int slotBuffer, Tessellator tess, boolean hover, int relativeX, int relativeY)
		{
			Minecraft mc = Minecraft.func_71410_x();
			// The name is drawn 40 pixels in and centred vertically; with slotHeight 21 and font
			// height 9, it lands at slotTop + 6.
			mc.field_71466_p.func_78276_b(Tweaks.TWEAK_I18N_NAME.toTranslatedText(Tweaks.VALUES[slotIdx].i18n), left + 40, slotTop + (slotHeight - mc.field_71466_p.field_78288_b) / 2, 0xFFFFFF);

			// Opaque ARGB green when enabled, opaque red when disabled.
			final int color = InitialTweaksAndWarnings.this.enableTweaks[slotIdx] ? 0xFF_00_FF_00 : 0xFF_FF_00_00;

			InitialTweaksAndWarnings.this.func_73733_a(left + 2, slotTop, left + 22, slotTop + 17, color, color);

			// Uses the same box bounds as elementClicked, so the tooltip appears exactly where a
			// click would toggle.
			if(relativeX >= 2 && relativeY >= 0 && relativeX < 22 && relativeY < 17)
			{
				TooltipBody tb = new TooltipBody();

				tb.append(new I18nTooltipElement(InitialTweaksAndWarnings.this.enableTweaks[slotIdx] ? "itweaks.enabled" : "itweaks.disabled"));
				// The empty element leaves a blank line between the state and the description.
				tb.append(new StringTooltipElement(""));
				tb.append(Tweaks.TWEAK_I18N_DESC.toTooltipElement(Tweaks.VALUES[slotIdx].i18n));

				InitialTweaksAndWarnings.this.tooltip = tb;
			}
		}
	}
}
