// Stand-in for the library class com.zeitheron.hammercore.api.lighting.ColoredLightManager (only what the mod uses).
package com.zeitheron.hammercore.api.lighting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.zeitheron.hammercore.HammerCore;

import net.minecraft.entity.player.EntityPlayer;

/** Gathers the coloured lights of a frame from the registered generators. */
public class ColoredLightManager
{
	private static final List<ILightGenerator> GENERATORS = new ArrayList<>();
	/** How many lights the last gathering produced. */
	public static int LAST_LIGHTS;

	@FunctionalInterface
	public interface ILightGenerator
	{
		Stream<ColoredLight> generate(float partialTicks);
	}

	public static void addGenerator(ILightGenerator generator)
	{
		GENERATORS.add(generator);
	}

	/** The lights of a frame, from every generator. */
	public static Stream<ColoredLight> generate(float partialTicks)
	{
		List<ColoredLight> lights = GENERATORS.stream().flatMap(g -> g.generate(partialTicks)).filter(Objects::nonNull).collect(Collectors.toList());
		LAST_LIGHTS = lights.size();
		return lights.stream();
	}

	/** Coloured lighting needs a client with shaders; none here. */
	public static boolean isColoredLightActive()
	{
		return false;
	}

	public static EntityPlayer getClientPlayer()
	{
		return HammerCore.renderProxy.getClientPlayer();
	}
}
