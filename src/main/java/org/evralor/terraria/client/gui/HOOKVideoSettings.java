/*
 * Adds the mod's video setting properties to the game's video settings screen, or to the
 * GuiPerformanceSettingsOF screen when that class can be loaded. addAllOptions, callable only from
 * ClientProxy, gathers the properties' options into customOptions and splices them into the static
 * Options arrays those screens read. When a screen opens, initGui swaps each button bound to one
 * of those options for a subclass that shows on/off state, toggles the property on click and,
 * after a long hover, fills toDrawTooltip. renderGui then draws and clears that tooltip.
 */
package org.evralor.terraria.client.gui;

import com.zeitheron.hammercore.client.utils.UtilsFX;
import com.zeitheron.hammercore.utils.ReflectionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiOptionsRowList;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.settings.VideoSettingProperty;
import org.evralor.terraria.client.ClientProxy;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class HOOKVideoSettings
{
	/**
	 * Cached Row fields holding a row's first and second button; found once by reflection and
	 * reused on later screens.
	 */
	static Field buttonA = null;
	static Field buttonB = null;
	
	/**
	 * Written by a hovered custom button while it draws and consumed by renderGui after the screen
	 * draw.
	 */
	public static final List<String> toDrawTooltip = new ArrayList<>();
	
	private static final List<GameSettings.Options> customOptions = new ArrayList<>();
	
	private static boolean OptifineInstalled = false;
	private static Class<?> GuiPerformanceSettingsOF;
	
	/**
	 * If the class cannot be loaded, any Throwable is swallowed, so the flag stays false and the
	 * class field null.
	 */
	static
	{
		try
		{
			GuiPerformanceSettingsOF = Class.forName("net.optifine.gui.GuiPerformanceSettingsOF");
			OptifineInstalled = true;
		} catch(Throwable err)
		{
		}
	}
	
	public static Class<?> getCaller()
	{
		try
		{
			// Frame 0 is getStackTrace, 1 is getCaller and 2 its caller, so 3 is the class that
			// called that method, here whoever called addAllOptions.
			return Class.forName(Thread.currentThread().getStackTrace()[3].getClassName());
		} catch(ClassNotFoundException e)
		{
			return null;
		}
	}
	
	public static void addAllOptions()
	{
		if(getCaller() != ClientProxy.class)
			throw new IllegalStateException("Calling from " + getCaller() + " is not allowed.");
		
		// Collects one option per entry returned by registerAll, in that order.
		VideoSettingProperty.registerAll().stream().map(VideoSettingProperty::getOption).forEach(customOptions::add);
		
		TerrariaCraft.LOG.info("Successfully registered " + customOptions.size() + " buttons in video settings.");
		
		if(OptifineInstalled)
		{
			List<Field> pipenis = Arrays.asList(GuiPerformanceSettingsOF.getDeclaredFields());
			pipenis.forEach(f ->
			{
				// Every static Options[] field of the screen class is extended, not just one.
				if(GameSettings.Options[].class.isAssignableFrom(f.getType()) && Modifier.isStatic(f.getModifiers()))
				{
					try
					{
						f.setAccessible(true);
						GameSettings.Options[] videoSettings = (GameSettings.Options[]) f.get(null);
						List<GameSettings.Options> got = new ArrayList<>(Arrays.asList(videoSettings));
						// Here the custom options go after all existing entries.
						got.addAll(customOptions);
						// Final static fields need ReflectionUtil; non-final ones are set
						// directly.
						if(Modifier.isFinal(f.getModifiers()))
							ReflectionUtil.setStaticFinalField(f, got.toArray(new GameSettings.Options[0]));
						else
							f.set(null, got.toArray(new GameSettings.Options[0]));
					} catch(IllegalArgumentException | IllegalAccessException e1)
					{
						e1.printStackTrace();
					}
				}
			});
		} else
		{
			List<Field> pipenis = Arrays.asList(GuiVideoSettings.class.getDeclaredFields());
			pipenis.forEach(f ->
			{
				if(GameSettings.Options[].class.isAssignableFrom(f.getType()) && Modifier.isStatic(f.getModifiers()))
				{
					try
					{
						f.setAccessible(true);
						GameSettings.Options[] videoSettings = (GameSettings.Options[]) f.get(null);
						List<GameSettings.Options> got = new ArrayList<>(Arrays.asList(videoSettings));
						// Each option is inserted just before USE_VBO, so their order is kept:
						// with customOptions A, B the tail becomes A, B, USE_VBO.
						customOptions.forEach(o -> got.add(got.indexOf(GameSettings.Options.USE_VBO), o));
						ReflectionUtil.setStaticFinalField(f, got.toArray(new GameSettings.Options[0]));
					} catch(IllegalArgumentException | IllegalAccessException e1)
					{
						e1.printStackTrace();
					}
				}
			});
		}
	}
	
	@SubscribeEvent
	public static void initGui(GuiScreenEvent.InitGuiEvent.Post e)
	{
		if(e.getGui() != null)
		{
			// On that screen the buttons sit directly in the button list, so matching ones are
			// replaced in place by index.
			if(GuiPerformanceSettingsOF != null && GuiPerformanceSettingsOF.isAssignableFrom(e.getGui().getClass()))
			{
				for(int i = 0; i < e.getButtonList().size(); ++i)
				{
					GuiButton btn = e.getButtonList().get(i);
					if(btn instanceof GuiOptionButton)
					{
						GuiOptionButton opts = (GuiOptionButton) btn;
						if(customOptions.contains(opts.func_146136_c()))
						{
							e.getButtonList().set(i, convert((GuiOptionButton) btn));
						}
					}
				}
			}
			
			if(e.getGui() instanceof GuiVideoSettings && !OptifineInstalled)
			{
				GuiVideoSettings settings = (GuiVideoSettings) e.getGui();
				GuiOptionsRowList options = settings.field_146501_h;
				for(int i = 0; i < options.field_148184_k.size(); ++i)
				{
					GuiOptionsRowList.Row prev = options.field_148184_k.get(i);
					
					// The two buttons must differ and be non-null so the identity check below
					// matches exactly one declared field.
					if(buttonA == null && prev.field_148323_b != null && prev.field_148323_b != prev.field_148324_c)
						for(Field f : GuiOptionsRowList.Row.class.getDeclaredFields())
							if(GuiButton.class.isAssignableFrom(f.getType()))
							{
								f.setAccessible(true);
								try
								{
									// A field is picked by holding the very same object as
									// field_148323_b, so it is found whatever it is named.
									if(f.get(prev) == prev.field_148323_b)
										buttonA = f;
								} catch(IllegalArgumentException | IllegalAccessException e1)
								{
									// this should
									// NOT happen!
									e1.printStackTrace();
								}
							}
					
					if(buttonB == null && prev.field_148324_c != null && prev.field_148323_b != prev.field_148324_c)
						for(Field f : GuiOptionsRowList.Row.class.getDeclaredFields())
							if(GuiButton.class.isAssignableFrom(f.getType()))
							{
								f.setAccessible(true);
								try
								{
									if(f.get(prev) == prev.field_148324_c)
										buttonB = f;
								} catch(IllegalArgumentException | IllegalAccessException e1)
								{
									// this should
									// NOT happen!
									e1.printStackTrace();
								}
							}
					
					// Only option buttons whose option was registered by addAllOptions are
					// replaced.
					if(buttonB != null && prev.field_148324_c instanceof GuiOptionButton && customOptions.contains(((GuiOptionButton) prev.field_148324_c).func_146136_c()))
						try
						{
							GuiOptionButton nbtn = convert((GuiOptionButton) prev.field_148324_c);
							// Final fields go through ReflectionUtil.setFinalField, whose false
							// result is only printed, leaving the old button in the row.
							if(Modifier.isFinal(buttonB.getModifiers()))
							{
								if(ReflectionUtil.setFinalField(buttonB, prev, nbtn))
								{
									// Done!
								} else
									System.out.println("Failed to override final value of " + buttonB.getName());
							} else if(!Modifier.isFinal(buttonB.getModifiers()))
								buttonB.set(prev, nbtn);
							else
								System.out.println("Failed to override final value of " + buttonB.getName());
						} catch(ReflectiveOperationException e1)
						{
							// Should also NOT
							// happen!
							e1.printStackTrace();
						}
					
					if(buttonA != null && prev.field_148323_b instanceof GuiOptionButton && customOptions.contains(((GuiOptionButton) prev.field_148323_b).func_146136_c()))
						try
						{
							GuiOptionButton nbtn = convert((GuiOptionButton) prev.field_148323_b);
							if(Modifier.isFinal(buttonA.getModifiers()))
							{
								if(ReflectionUtil.setFinalField(buttonA, prev, nbtn))
								{
									// Done!
								} else
									System.out.println("Failed to override final value of " + buttonA.getName());
							} else if(!Modifier.isFinal(buttonA.getModifiers()))
								buttonA.set(prev, nbtn);
							else
								System.out.println("Failed to override final value of " + buttonA.getName());
						} catch(ReflectiveOperationException e1)
						{
							// Should also NOT
							// happen!
							e1.printStackTrace();
						}
				}
			}
		}
	}
	
	private static GuiOptionButton convert(GuiOptionButton btn)
	{
		// Buttons whose option has no matching property are returned unchanged.
		final VideoSettingProperty prop = VideoSettingProperty.byOption(btn.func_146136_c());
		if(prop == null)
			return btn;
		
		// The replacement is built from the same option and four values read from the original
		// button.
		return new GuiOptionButton(btn.field_146127_k, btn.field_146128_h, btn.field_146129_i, btn.func_146136_c(), btn.field_146126_j)
		{
			// Time at which func_146115_a first returned true in the current run; reset to null
			// once it returns false.
			Long hoverTime;
			
			@Override
			public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
			{
				final VideoSettingProperty prop = VideoSettingProperty.byOption(func_146136_c());
				if(prop == null)
					return;
				
				Boolean state = prop.getState();
				// Label is the option's translated name plus, when the state is known, a green
				// options.on or red options.off text; a null state shows the name only.
				field_146126_j = I18n.func_135052_a(func_146136_c().func_74378_d(), new Object[0]) + (state != null ? ": " + (state ? TextFormatting.DARK_GREEN : TextFormatting.DARK_RED) + I18n.func_135052_a("options.o" + (state ? "n" : "ff"), new Object[0]) : "") + TextFormatting.RESET;
				super.func_191745_a(mc, mouseX, mouseY, partialTicks);
				
				// The tooltip is filled on the first draw at least 1500 ms after the run began and
				// refilled on each draw after that.
				if(func_146115_a())
				{
					if(hoverTime == null) hoverTime = System.currentTimeMillis();
					else if(System.currentTimeMillis() - hoverTime >= 1500L)
					{
						toDrawTooltip.clear();
						toDrawTooltip.add(prop.getModName() + ":");
						toDrawTooltip.add("");
						prop.addTooltip(toDrawTooltip);
					}
				} else
					hoverTime = null;
			}
			
			@Override
			public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
			{
				// The toggle follows the base result, and that result is passed back unchanged.
				boolean p = super.func_146116_c(mc, mouseX, mouseY);
				
				if(p)
				{
					VideoSettingProperty prop = VideoSettingProperty.byOption(func_146136_c());
					if(prop != null) prop.toggle();
				}
				
				return p;
			}
		};
	}
	
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void renderGui(GuiScreenEvent.DrawScreenEvent.Post e)
	{
		if(!toDrawTooltip.isEmpty())
		{
			FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
			int x = e.getMouseX();
			int y = e.getMouseY();
			// Moves the tooltip up so its lines end 6 units above the bottom bound; with bound
			// 240, line height 9 and 3 lines, y is capped at 207.
			if(y + fr.field_78288_b * toDrawTooltip.size() >= e.getGui().field_146295_m - 6) y = e.getGui().field_146295_m - 6 - fr.field_78288_b * toDrawTooltip.size();
			int mw = 0;
			for(String s : toDrawTooltip) mw = Math.max(mw, fr.func_78256_a(s));
			if(x + mw > e.getGui().field_146294_l - 16) x = e.getGui().field_146294_l - mw - 16;
			UtilsFX.drawCustomTooltip(e.getGui(), Minecraft.func_71410_x().func_175599_af(), fr, toDrawTooltip, x, y, TextFormatting.AQUA.func_175746_b());
			// Cleared after drawing, so the tooltip shows only in frames where a hovered button
			// filled it again.
			toDrawTooltip.clear();
		}
	}
}
