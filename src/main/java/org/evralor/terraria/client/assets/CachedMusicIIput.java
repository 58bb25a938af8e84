/*
 * Keeps sound file bytes in memory, keyed by resource location, and fills each entry on first use
 * through the game's resource manager. createInput maps a location to its .ogg file under sounds/
 * and returns an input that serves every open from the cached array. resetCache empties the map so
 * that entries are loaded again.
 */
package org.evralor.terraria.client.assets;

import com.zeitheron.hammercore.lib.zlib.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.musiclayer.api.IInput;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.annotation.ApiDescription;

@SideOnly(Side.CLIENT)
@ApiDescription("This class is used to store music files in memory to avoid accessing slow persistent storage. Reloading textures also resets this cache to allow resource packs to hotswap music.")
public class CachedMusicIIput
{
	/**
	 * A concurrent map, so computeIfAbsent runs the load at most once per key even when several
	 * threads ask at the same time.
	 */
	private static final Map<ResourceLocation, byte[]> CACHE = new ConcurrentHashMap<>();
	
	/**
	 * A failed load returns an empty array, and that empty array is cached like any other result
	 * until the next reset.
	 */
	protected static byte[] loadData(ResourceLocation path)
	{
		try(InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(path).func_110527_b())
		{
			byte[] data = IOUtils.pipeOut(in);
			TerrariaCraft.LOG.info("Load music from {} into the cache.", path);
			return data;
		} catch(IOException e)
		{
			TerrariaCraft.LOG.error("Failed to load music from {} into the cache.", path, e);
			return new byte[0];
		}
	}
	
	protected static byte[] getData(ResourceLocation path)
	{
		return CACHE.computeIfAbsent(path, CachedMusicIIput::loadData);
	}
	
	public static IInput createInput(ResourceLocation path)
	{
		// Keeps func_110624_b() and turns a path such as music/day into sounds/music/day.ogg.
		ResourceLocation path2 = new ResourceLocation(path.func_110624_b(), "sounds/" + path.func_110623_a() + ".ogg");
		
		// The bytes are fetched each time the input is opened, not when it is created. Every open
		// wraps the same shared array in a new stream, and an empty array, meaning a failed load,
		// is reported as FileNotFoundException.
		return () -> {
			byte[] bd = getData(path2);
			if(bd.length == 0) throw new FileNotFoundException(path2.toString());
			return new ByteArrayInputStream(bd);
		};
	}
	
	public static void resetCache()
	{
		TerrariaCraft.LOG.info("Performing reset of memory music cache. Dumping {} entries.", CACHE.size());
		// After clearing, the next getData for any location reads the resource manager again.
		CACHE.clear();
	}
}
