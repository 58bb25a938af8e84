/*
 * Caches deserialized metadata per resource location, reading each resource from the same path
 * with a .tc suffix through the last provider given. A reload is driven by the animation parse
 * event. It clears the cache, swaps the provider, freezes and reloads the bounding box generator,
 * then lets the proxy and biomes refresh.
 */
package org.evralor.terraria.api.resource;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.animation.event.AnimationContainerParseEvent;
import org.evralor.hammeranims.api.utils.IResourceProvider;
import org.evralor.hammeranims.core.init.DefaultsHA;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;

public class MetadataRepository
{
	public static final String SUFFIX = ".tc";
	private static final ConcurrentHashMap<ResourceLocation, DeserializedMetadata> METADATA = new ConcurrentHashMap<>();
	private static IResourceProvider resources;
	private static final BoundingBoxGenerator BOX_GENERATOR = BoundingBoxGenerator.getInstance();

	static
	{
		HammerAnimationsApi.EVENT_BUS.register(MetadataRepository.class);
	}

	public static DeserializedMetadata get(ResourceLocation location)
	{
		// Before the first reload there is no provider. An uncached empty immutable metadata is
		// returned, yielding only defaults.
		if(resources == null)
			return new DeserializedMetadata(ImmutableMap.of());

		// Location terraria:blocks/foo reads terraria:blocks/foo.tc. A missing file is parsed as
		// "{}".
		return METADATA.computeIfAbsent(location,
				rl -> DeserializedMetadata.read(resources.readAsString(new ResourceLocation(rl.func_110624_b(), rl.func_110623_a() + SUFFIX)).orElse("{}"))
		);
	}

	/**
	 * Empty; calling it initialises the class and so runs the event bus registration above.
	 */
	public static void init()
	{
	}

	@SubscribeEvent
	public static void reload(AnimationContainerParseEvent e)
	{
		// Only the event for the null animation container triggers a reload; other containers are
		// ignored.
		if(e.container != DefaultsHA.NULL_ANIMATION)
			return;

		TerrariaCraft.LOG.info("Reloading metadata providers.");
		METADATA.clear();
		resources = e.provider;
		// Freeze must precede reload, since reload does nothing until frozen; later freeze calls
		// return at once.
		BOX_GENERATOR.freeze();
		BOX_GENERATOR.reload(e.provider);
		TerrariaCraft.proxy.reloadResources(e.provider);

		for(TerrariaBiome biome : RegistriesTC.BIOMES())
		{
			biome.resetData();
			biome.getWeather().getWaterColor(EnumLayer.SURFACE);
		}
	}
}
