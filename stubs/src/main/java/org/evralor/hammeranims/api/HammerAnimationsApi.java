// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.HammerAnimationsApi (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.EventBus;

import org.evralor.hammeranims.api.animation.AnimationContainer;
import org.evralor.hammeranims.api.animation.event.AnimationContainerParseEvent;
import org.evralor.hammeranims.api.geometry.GeometryContainer;
import org.evralor.hammeranims.api.geometry.event.RefreshStaleModelsEvent;
import org.evralor.hammeranims.api.utils.IResourceProvider;
import org.evralor.hammeranims.core.init.DefaultsHA;

public class HammerAnimationsApi
{
	/** Animation and geometry events (container parsed, models stale) are posted here. */
	public static final EventBus EVENT_BUS = new EventBus();

	static final List<AnimationContainer> ANIMATIONS = new ArrayList<>();
	static final List<GeometryContainer> GEOMETRY = new ArrayList<>();

	/** Containers register themselves when made; registering again changes nothing. */
	public static synchronized void register(AnimationContainer container)
	{
		if(!ANIMATIONS.contains(container))
			ANIMATIONS.add(container);
	}

	public static synchronized void register(GeometryContainer container)
	{
		if(!GEOMETRY.contains(container))
			GEOMETRY.add(container);
	}

	@Nullable
	public static synchronized AnimationContainer findContainer(ResourceLocation path)
	{
		for(AnimationContainer c : ANIMATIONS)
			if(Objects.equals(c.path, path))
				return c;
		return null;
	}

	/**
	 * Re-reads every animation and geometry file from the provider, then tells the listeners:
	 * one parse event per animation container (the built-in null container included) and one
	 * stale-models event.
	 */
	public static synchronized void reload(IResourceProvider provider)
	{
		DefaultsHA.init();
		for(AnimationContainer container : ANIMATIONS)
		{
			container.parse(provider);
			EVENT_BUS.post(new AnimationContainerParseEvent(container, provider));
		}
		for(GeometryContainer container : GEOMETRY)
			container.parse(provider);
		EVENT_BUS.post(new RefreshStaleModelsEvent());
	}
}
