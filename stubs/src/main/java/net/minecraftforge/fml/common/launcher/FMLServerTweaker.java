// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.launcher.FMLServerTweaker (host launcher): FML's coremod part of a dedicated server's launch.
package net.minecraftforge.fml.common.launcher;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class FMLServerTweaker implements ITweaker
{
	private File gameDir;

	@Override
	public void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile)
	{
		this.gameDir = gameDir.getAbsoluteFile();
	}

	/**
	 * The coremods, found as FML finds them (a jar's FMLCorePlugin manifest attribute, the
	 * fml.coreMods.load property), each constructed inside the loader after its transformer
	 * exclusions, its transformers registered and its data injected.
	 */
	@Override
	public void injectIntoClassLoader(LaunchClassLoader classLoader)
	{
		// Forge also scans the mods directory, sorts coremods by SortingIndex and runs their setup
		// classes; here only the loader's source jars and the property are read.
		Map<String, File> coreMods = new LinkedHashMap<>();
		for(URL source : classLoader.getSources())
			try
			{
				File file = new File(source.toURI());
				if(file.isFile() && file.getName().endsWith(".jar"))
					try(JarFile jar = new JarFile(file))
					{
						Manifest manifest = jar.getManifest();
						String plugin = manifest == null ? null : manifest.getMainAttributes().getValue("FMLCorePlugin");
						if(plugin != null)
							coreMods.put(plugin, file);
					}
			} catch(URISyntaxException | IOException e)
			{
				throw new IllegalStateException("Cannot read " + source, e);
			}
		for(String name : System.getProperty("fml.coreMods.load", "").split(","))
			if(!name.trim().isEmpty())
				coreMods.putIfAbsent(name.trim(), null);
		for(Map.Entry<String, File> coreMod : coreMods.entrySet())
			try
			{
				classLoader.addTransformerExclusion(coreMod.getKey());
				Class<?> cls = Class.forName(coreMod.getKey(), false, classLoader);
				IFMLLoadingPlugin.TransformerExclusions exclusions = cls.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
				if(exclusions != null)
					for(String exclusion : exclusions.value())
						classLoader.addTransformerExclusion(exclusion);
				IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) cls.getDeclaredConstructor().newInstance();
				String[] transformers = plugin.getASMTransformerClass();
				if(transformers != null)
					for(String transformer : transformers)
						classLoader.registerTransformer(transformer);
				Map<String, Object> data = new HashMap<>();
				data.put("mcLocation", gameDir);
				data.put("coremodLocation", coreMod.getValue());
				plugin.injectData(data);
			} catch(ReflectiveOperationException e)
			{
				throw new IllegalStateException("Cannot load coremod " + coreMod.getKey(), e);
			}
	}

	@Override
	public String getLaunchTarget()
	{
		// Forge's server tweaker returns net.minecraft.server.MinecraftServer here.
		return "net.minecraftforge.fml.relauncher.ServerLaunchWrapper";
	}

	@Override
	public String[] getLaunchArguments()
	{
		return new String[] { gameDir.getPath() };
	}
}
