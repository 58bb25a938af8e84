// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.FMLClientHandler (host class; only what the mod calls).
package net.minecraftforge.fml.client;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.ResourceLocation;

public class FMLClientHandler
{
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();
	private static final Logger LOG = LogManager.getLogger("FML");

	private final Set<ResourceLocation> missingTextures = new LinkedHashSet<>();
	private final Map<ResourceLocation, String> brokenTextures = new LinkedHashMap<>();

	public static FMLClientHandler instance()
	{
		return INSTANCE;
	}

	/**
	 * Each texture is logged as soon as it is first reported, and a broken texture keeps only its
	 * first error. Forge instead collects them by domain and logs them together later.
	 */
	public synchronized void trackMissingTexture(ResourceLocation resourceLocation)
	{
		if(missingTextures.add(resourceLocation))
			LOG.error("Missing texture {}", resourceLocation);
	}

	public synchronized void trackBrokenTexture(ResourceLocation resourceLocation, String error)
	{
		if(!brokenTextures.containsKey(resourceLocation))
		{
			brokenTextures.put(resourceLocation, error);
			LOG.error("Broken texture {}: {}", resourceLocation, error);
		}
	}
}
