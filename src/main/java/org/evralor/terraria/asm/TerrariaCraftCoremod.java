/*
 * A Forge loading plugin that, on construction, boots Mixin and MixinExtras, registers two mixin
 * configs and a script adapter. injectData records the game directory and reads
 * terraria/dev_addons.txt. Each listed addon directory is built by running its addon script with
 * "dev build", and the jar it reports is kept for addAllDevAddonFiles. The build's stdout is
 * logged. Stderr lines wrapped in braces or brackets are parsed into result maps, and all other
 * stderr lines are logged as errors.
 */
package org.evralor.terraria.asm;

import com.google.common.base.Suppliers;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.evralor.fastboot.FastBootSubsystem;
import org.evralor.terraria.asm.addons.ScriptTypeAdapter;
import org.evralor.terraria.asm.addons.adapters.ScriptItemMaterialAdapter;

@IFMLLoadingPlugin.MCVersion("1.12.2")
@IFMLLoadingPlugin.Name("TerrariaCraft Coremod")
@IFMLLoadingPlugin.TransformerExclusions({"org.evralor.terraria.client.secure."})
public class TerrariaCraftCoremod
		implements IFMLLoadingPlugin
{
	public static final Logger LOG = LogManager.getLogger("TerrariaCraft [PLUGIN]");
	
	// Read once at class load from the terrariacraft.launch_benchmark system property, defaulting
	// to false.
	public static final boolean doLaunchBenchmark = Boolean.parseBoolean(System.getProperty("terrariacraft.launch_benchmark", "false"));
	
	// Null until injectData runs.
	private static File mcDir;
	
	
	// Evaluated on first use and cached. A missing refmap resource means development mode, and any
	// error counts as not in development.
	public static final BooleanSupplier IN_DEV = Suppliers.memoize(() ->
	{
		try(InputStream mixindata = getResourceAsStream("/mixins.terraria.refmap.json"))
		{
			return mixindata == null;
		} catch(Exception e)
		{
			return false;
		}
	})::get;
	
	public TerrariaCraftCoremod()
	{
		// Mixin must be bootstrapped before configurations are added.
		MixinBootstrap.init();
		
		Mixins.addConfiguration("mixins.terraria.json");
		Mixins.addConfiguration("mixins.terraria.init.json");
		
		MixinExtrasBootstrap.init();
		
		ScriptTypeAdapter.register(new ScriptItemMaterialAdapter());
	}
	
	public static InputStream getResourceAsStream(String path)
	{
		return TerrariaCraftCoremod.class.getResourceAsStream(path);
	}
	
	@Override
	public String[] getASMTransformerClass()
	{
		// No class transformers are supplied.
		return new String[0];
	}
	
	@Override
	public String getModContainerClass()
	{
		return null;
	}
	
	@Nullable
	@Override
	public String getSetupClass()
	{
		return null;
	}
	
	@Override
	public void injectData(Map<String, Object> data)
	{
		File dir = (File) data.get("mcLocation");
		mcDir = dir;
		File terraria = new File(dir, "terraria");
		// Dev addons are read only if the terraria directory exists or can be created.
		if(terraria.isDirectory() || terraria.mkdirs())
		{
			File dev_addons = new File(terraria, "dev_addons.txt");
			if(dev_addons.isFile())
			{
				try
				{
					List<String> paths = Files.readAllLines(dev_addons.toPath());
					for(String path : paths)
					{
						// Only exactly empty lines are skipped. Whitespace-only lines reach the
						// directory check and are logged as missing.
						if(path.isEmpty() || path.trim().startsWith("#"))
							continue;
						
						File d = new File(path);
						
						if(!d.isDirectory())
						{
							LOG.error("Failed to locate directory {}; Skipping.", d.getAbsolutePath());
							continue;
						}
						
						LOG.info("Enabling addon development for {}!", d.getAbsolutePath());
						
						try
						{
							// join blocks until the build process exits and both of its streams
							// are drained.
							ProcResult res = process(d).join();
							String addonName = res.values.get("project.name");
							// Keys were lowercased while parsing, so a "{JAR:...}" line also
							// supplies this path.
							File modFile = res.values.containsKey("jar") ? new File(res.values.get("jar")) : null;
							if(modFile != null && modFile.isFile())
							{
								LOG.info("Attaching project " + addonName);
								allDevAddons.add(modFile);
							} else
								LOG.error("Failed to attach project from location " + d.getAbsolutePath() + "! It is going to get ignored.");
						} catch(IOException ioe)
						{
							ioe.printStackTrace();
						}
					}
				} catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	// Filled in the order the addons appear in the file.
	private static final List<File> allDevAddons = new ArrayList<>();
	
	public static void addAllDevAddonFiles(Consumer<File> handler)
	{
		allDevAddons.forEach(handler);
	}
	
	@Override
	public String getAccessTransformerClass()
	{
		return null;
	}
	
	public static CompletableFuture<ProcResult> process(File dir)
			throws IOException
	{
		String exe = "addon";
		if(System.getProperty("os.name").toLowerCase(Locale.ROOT).contains("windows"))
			exe += ".bat";
		
		// The given environment array leaves the script only JAVA_HOME, pointing at the running
		// JVM. The addon directory is the working directory.
		Process proc = Runtime.getRuntime().exec(new String[] { dir.getAbsolutePath() + File.separator + exe, "dev", "build" }, new String[] { "JAVA_HOME=" + System.getProperty("java.home") }, dir);
		Map<String, String> data = new HashMap<>();
		Map<String, List<String>> arrData = new HashMap<>();
		
		Function<String, List<String>> compute = k -> new ArrayList<>();
		
		// Reading stdout and stderr on separate tasks keeps either pipe from filling while the
		// process is awaited.
		return FastBootSubsystem.runAllTasksInParallel(() ->
		{
			try(Scanner in = new Scanner(proc.getInputStream()))
			{
				while(in.hasNextLine())
					LOG.info(in.nextLine());
			}
		}, () ->
		{
			// stderr carries "{key:value}" and "[key:value]" result lines besides regular errors
			try(Scanner in = new Scanner(proc.getErrorStream()))
			{
				while(in.hasNextLine())
				{
					String ln = in.nextLine();
					if(ln.startsWith("{") && ln.endsWith("}") && ln.contains(":"))
					{
						// Split with a limit of 2, so "{jar:C:\a.jar}" gives key "jar" and value
						// "C:\a.jar", keeping later colons in the value.
						String[] args = ln.substring(1, ln.length() - 1).split(":", 2);
						data.put(args[0].toLowerCase(Locale.ROOT), args[1]);
					} else if(ln.startsWith("[") && ln.endsWith("]") && ln.contains(":"))
					{
						String[] args = ln.substring(1, ln.length() - 1).split(":", 2);
						// Repeated keys collect their values in line order. Unlike braced keys,
						// these are not lowercased.
						arrData.computeIfAbsent(args[0], compute).add(args[1]);
					} else LOG.error(ln);
				}
			}
		}, () ->
		{
			try
			{
				proc.waitFor();
			} catch(InterruptedException e)
			{
				// Wrapping the interruption makes the joined future fail.
				throw new CompletionException(e);
			}
		}).thenApply(__ -> new ProcResult(Collections.unmodifiableMap(data), Collections.unmodifiableMap(arrData)));
	}
	
	public static File getMcDir()
	{
		return mcDir;
	}
	
	public static class ProcResult
	{
		/**
		 * Maps are built from braced stderr lines with lowercased keys. Arrays are built from
		 * bracketed lines. Both are unmodifiable views.
		 */
		final Map<String, String> values;
		final Map<String, List<String>> arrays;
		
		public ProcResult(Map<String, String> values, Map<String, List<String>> arrays)
		{
			this.values = values;
			this.arrays = arrays;
		}
	}
}
