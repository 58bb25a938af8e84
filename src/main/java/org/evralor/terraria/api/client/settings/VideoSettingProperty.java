/*
 * Adds client video options to Minecraft's GameSettings.Options enum. Each instance creates its
 * own enum constant on construction, and subclasses supply the on/off state, the toggle action and
 * the tooltip lines. registerAll posts a RegisterVideoSettingsEvent so that listeners can add
 * properties. It then records them in a shared list and in a map keyed by enum constant, which
 * byOption reads later.
 */
package org.evralor.terraria.api.client.settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.EnumHelperClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.client.gui.HOOKVideoSettings;

@SideOnly(Side.CLIENT)
public abstract class VideoSettingProperty
{
	private static final List<VideoSettingProperty> ALL = new ArrayList<>();
	private static final List<VideoSettingProperty> ALL_VIEW = Collections.unmodifiableList(ALL);
	private static final Map<GameSettings.Options, VideoSettingProperty> MAP = new HashMap<>();

	private final GameSettings.Options mcOption;
	private final ResourceLocation id;
	String modName;

	public VideoSettingProperty(ResourceLocation id)
	{
		this.id = id;
		// The constant name is the namespace and the path in upper case, joined by an underscore:
		// id mymod:glow gives MYMOD_GLOW with translation key options.mymod:glow. The booleans
		// mark the option as not a slider and as a toggle.
		this.mcOption = EnumHelperClient.addOptions(id.func_110624_b().toUpperCase(Locale.ROOT) + "_" + id.func_110623_a().toUpperCase(Locale.ROOT), "options." + id, false, true);
	}

	public GameSettings.Options getOption()
	{
		return mcOption;
	}

	@Nullable
	public abstract Boolean getState();

	public abstract void toggle();

	public abstract void addTooltip(List<String> lines);

	/**
	 * Builds a property whose state, toggle and tooltip delegate to the given functions; like
	 * every instance, it adds its enum constant as soon as it is created.
	 */
	public static VideoSettingProperty simple(ResourceLocation id, Supplier<Boolean> state, Runnable toggle, Consumer<List<String>> tooltip)
	{
		return new VideoSettingProperty(id)
		{
			@Override
			@Nullable
			public Boolean getState()
			{
				return state.get();
			}

			@Override
			public void toggle()
			{
				toggle.run();
			}

			@Override
			public void addTooltip(List<String> desc)
			{
				tooltip.accept(desc);
			}
		};
	}

	public static List<VideoSettingProperty> registerAll()
	{
		List<VideoSettingProperty> properties = new ArrayList<>();
		// Only HOOKVideoSettings may trigger registration; any other caller gets an
		// IllegalStateException and nothing is posted or recorded.
		if(HOOKVideoSettings.getCaller() == HOOKVideoSettings.class)
		{
			MinecraftForge.EVENT_BUS.post(new RegisterVideoSettingsEvent(properties::add));
			ALL.addAll(properties);
			properties.forEach(p -> MAP.put(p.mcOption, p));
			return properties;
		} else
			throw new IllegalStateException("Calling from " + HOOKVideoSettings.getCaller() + " is not allowed.");
	}

	public static VideoSettingProperty byOption(GameSettings.Options mcOption)
	{
		return MAP.get(mcOption);
	}

	public static List<VideoSettingProperty> getAll()
	{
		return ALL_VIEW;
	}

	/**
	 * Resolves once and caches the result: it looks up the loaded mod by the id's namespace and
	 * falls back to the namespace string itself when no such mod is loaded.
	 */
	public String getModName()
	{
		if(modName == null)
		{
			ModContainer mc = Loader.instance().getIndexedModList().get(id.func_110624_b());
			if(mc != null)
				modName = mc.getName();
			else modName = id.func_110624_b();
		}

		return modName;
	}

	@SideOnly(Side.CLIENT)
	public static class RegisterVideoSettingsEvent
			extends Event
	{
		private final Consumer<VideoSettingProperty> register;

		public RegisterVideoSettingsEvent(Consumer<VideoSettingProperty> register)
		{
			this.register = register;
		}

		public void register(VideoSettingProperty prop)
		{
			register.accept(prop);
		}
	}
}
