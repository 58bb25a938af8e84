package org.evralor.terraria.asm.addons;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.script.ScriptException;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.mod.ITerrariaMod;

/**
 * Gathers the scripts of every loaded ITerrariaMod: the .js files under assets/<modid>/scripts/ of
 * its jar or folder, each compiled and registered with the adapter its annotation names.
 */
public class AddonLoader
{
	public static void gatherScripts()
	{
		for(ModContainer mc : Loader.instance().getActiveModList())
			if(mc.getMod() instanceof ITerrariaMod)
			{
				ITerrariaMod mod = (ITerrariaMod) mc.getMod();
				String folder = "assets/" + mc.getModId() + "/scripts/";
				Map<String, List<String>> scripts = new TreeMap<>();
				try
				{
					readScripts(mc.getSource(), folder, scripts);
				} catch(IOException e)
				{
					TerrariaCraft.LOG.error("Failed to read the addon scripts of {}", mc.getModId(), e);
				}
				scripts.forEach((path, code) ->
				{
					try
					{
						AddonScript script = new AddonScript(mod, path);
						script.compile(code);
						script.getAdapter().register(script);
					} catch(ScriptException e)
					{
						TerrariaCraft.LOG.error("Failed to load addon script {} of {}: {}", path, mc.getModId(), e.getMessage());
					}
				});
			}
	}
	
	private static void readScripts(File source, String folder, Map<String, List<String>> scripts) throws IOException
	{
		if(source.isDirectory())
		{
			Path dir = source.toPath().resolve(folder);
			if(!Files.isDirectory(dir))
				return;
			try(Stream<Path> files = Files.walk(dir))
			{
				for(Path p : files.filter(p -> p.toString().endsWith(".js")).collect(Collectors.toList()))
					scripts.put(folder + dir.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllLines(p));
			}
		} else if(source.isFile())
			try(ZipFile zip = new ZipFile(source))
			{
				for(ZipEntry e : Collections.list(zip.entries()))
					if(e.getName().startsWith(folder) && e.getName().endsWith(".js"))
						try(BufferedReader in = new BufferedReader(new InputStreamReader(zip.getInputStream(e), StandardCharsets.UTF_8)))
						{
							scripts.put(e.getName(), in.lines().collect(Collectors.toList()));
						}
			}
	}
}
