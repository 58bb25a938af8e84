/*
 * Maps ResourceLocations to files under .cache in TerrariaCraftAPI.GAME_DIR and reads and writes
 * raw bytes there. getCachePath builds each path once and remembers it in a static map, and
 * dumpCache, hasCache and readCache all resolve through it. The subify helpers build prefixed
 * locations.
 */
package org.evralor.terraria.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.core.TerrariaCraftAPI;

public class IOCache
{
    private static final Map<ResourceLocation, Path> CACHED_PATHS = new HashMap<>();

    public static ResourceLocation subify(String root, ResourceLocation sub)
    {
        // Keeps sub's func_110624_b() part and prefixes root and '/' to its func_110623_a() part;
        // root "models" with a part "foo" gives "models/foo".
        return new ResourceLocation(sub.func_110624_b(), root + '/' + sub.func_110623_a());
    }

    public static ResourceLocation subify(String root, ResourceLocation sub, String suf)
    {
        // Same as above, then appends suf: "foo" with ".json" gives "models/foo.json".
        return new ResourceLocation(sub.func_110624_b(), root + '/' + sub.func_110623_a() + suf);
    }

    public static Path getCachePath(ResourceLocation path)
    {
        // The path is GAME_DIR/.cache/<func_110624_b()>/<func_110623_a()>, computed once per
        // location and never removed from the map.
        return CACHED_PATHS.computeIfAbsent(path, p -> TerrariaCraftAPI.GAME_DIR.toPath().resolve(".cache").resolve(p.func_110624_b()).resolve(p.func_110623_a()));
    }

    public static boolean dumpCache(ResourceLocation path, byte[] cache)
    {
        try
        {
            Path p = getCachePath(path);
            // Parent folders are created first so the write can succeed on a fresh cache; an
            // existing file is overwritten.
            Files.createDirectories(p.getParent());
            Files.write(p, cache);
            return true;
        } catch(IOException e)
        {
            e.printStackTrace();
        }
        // Returns false only after an IOException, which is printed.
        return false;
    }

    public static boolean hasCache(ResourceLocation path)
    {
        return getCachePath(path).toFile().isFile();
    }

    public static byte[] readCache(ResourceLocation path)
    {
        try
        {
            // Returns null both when the file is missing and when reading fails, so callers can't
            // tell the two apart.
            return hasCache(path) ? Files.readAllBytes(getCachePath(path)) : null;
        } catch(IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
