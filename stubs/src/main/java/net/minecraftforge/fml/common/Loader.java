// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.Loader (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.ForgeVersion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.discovery.ModCandidate;
import net.minecraftforge.fml.common.discovery.ModDiscoverer;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.server.command.ForgeCommand;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * Finds the {@link Mod} classes on the class path, builds them and sends them the lifecycle and
 * server events in order.
 */
public class Loader
{
	public static final String MC_VERSION = "1.12.2";
	private static final Logger LOG = LogManager.getLogger("FML");
	private static Loader instance;

	private final ModClassLoader modClassLoader;
	private final ASMDataTable asmData = new ASMDataTable();
	private final MetadataCollection metadata = new MetadataCollection();
	private final List<ModContainer> mods = new ArrayList<>();
	private final Map<String, ModContainer> namedMods = new LinkedHashMap<>();
	private final BiMap<ModContainer, Object> modObjects = HashBiMap.create();
	private ModContainer activeContainer;
	private File minecraftDir = new File(".");
	private File configDir = new File(minecraftDir, "config");

	public static Loader instance()
	{
		if(instance == null)
			instance = new Loader();
		return instance;
	}

	private Loader()
	{
		modClassLoader = new ModClassLoader(Loader.class.getClassLoader());
	}

	public static boolean isModLoaded(String modname)
	{
		return instance().namedMods.containsKey(modname);
	}

	public ModClassLoader getModClassLoader()
	{
		return modClassLoader;
	}

	public List<ModContainer> getModList()
	{
		return Collections.unmodifiableList(new ArrayList<>(mods));
	}

	public List<ModContainer> getActiveModList()
	{
		return getModList();
	}

	public Map<String, ModContainer> getIndexedModList()
	{
		return Collections.unmodifiableMap(new LinkedHashMap<>(namedMods));
	}

	public BiMap<ModContainer, Object> getModObjectList()
	{
		return ImmutableBiMap.copyOf(modObjects);
	}

	public ASMDataTable getASMDataTable()
	{
		return asmData;
	}

	public ModContainer activeModContainer()
	{
		return activeContainer;
	}

	public void setActiveModContainer(ModContainer container)
	{
		activeContainer = container;
	}

	public String getMCVersionString()
	{
		return "Minecraft " + MC_VERSION;
	}

	public File getConfigDir()
	{
		return configDir;
	}

	/** Sets the game directory; the configuration directory is its "config" folder. */
	public void setupGameDir(File gameDir)
	{
		minecraftDir = gameDir;
		configDir = new File(gameDir, "config");
		configDir.mkdirs();
	}

	private void addMod(ModContainer mc)
	{
		if(namedMods.containsKey(mc.getModId()))
			throw new LoaderException("Duplicate mod id " + mc.getModId());
		mods.add(mc);
		namedMods.put(mc.getModId(), mc);
	}

	private static ModMetadata meta(String modid, String name, String version)
	{
		ModMetadata md = new ModMetadata();
		md.modId = modid;
		md.name = name;
		md.version = version;
		return md;
	}

	/**
	 * Scans the class path directories (the build's own classes) and the injected files, then
	 * builds each {@link Mod} found and sends it {@link FMLConstructionEvent}.
	 */
	public void loadMods(List<String> injectedModContainers)
	{
		LOG.debug("Building injected Mod Containers {}", injectedModContainers);
		addMod(new DummyModContainer(meta("minecraft", "Minecraft", MC_VERSION), null));
		addMod(new DummyModContainer(meta("mcp", "Minecraft Coder Pack", "9.42"), null));
		addMod(new DummyModContainer(meta("FML", "Forge Mod Loader", ForgeVersion.getVersion()), null));
		addMod(new DummyModContainer(meta("forge", "Minecraft Forge", ForgeVersion.getVersion()), null));

		// HammerCore, the library mod this mod depends on, is loaded before it.
		try
		{
			Class.forName("com.zeitheron.hammercore.HammerCore", true, modClassLoader);
		} catch(ClassNotFoundException e)
		{
			LOG.debug("HammerCore is not present");
		}

		List<File> roots = new ArrayList<>();
		for(String entry : System.getProperty("java.class.path", "").split(File.pathSeparator))
			if(!entry.isEmpty() && new File(entry).isDirectory())
				roots.add(new File(entry));
		for(String injected : injectedModContainers)
			roots.add(new File(injected));
		roots.addAll(modClassLoader.getSources());

		ModDiscoverer discoverer = new ModDiscoverer(asmData);
		List<FMLModContainer> found = new ArrayList<>();
		for(File root : roots)
		{
			try
			{
				modClassLoader.addFile(root);
				ModCandidate candidate = discoverer.scan(root);
				for(ASMDataTable.ASMData data : asmData.getAll(Mod.class.getName()))
					if(data.getCandidate() == candidate)
					{
						FMLModContainer mc = new FMLModContainer(data.getClassName(), root, data.getAnnotationInfo());
						mc.bindMetadata(metadata);
						candidate.addContainedMod(mc);
						found.add(mc);
					}
			} catch(IOException e)
			{
				throw new LoaderException(e);
			}
		}
		found.forEach(this::addMod);
		// the mods a found mod requires are stand-ins on this class path: they count as present
		for(FMLModContainer mc : found)
			for(String req : mc.getDependencies().requirements)
			{
				int at = req.indexOf('@');
				String id = at < 0 ? req : req.substring(0, at);
				if(!namedMods.containsKey(id))
					addMod(new DummyModContainer(meta(id, id, at < 0 ? "" : req.substring(at + 1)), null));
			}

		// the host's own registries exist before any mod asks for them
		ForgeRegistries.BLOCKS.getRegistrySuperType();
		// and hold the vanilla blocks and items (air first, the registries' default)
		net.minecraft.init.Blocks.field_150350_a.getRegistryName();
		net.minecraft.init.Items.field_190931_a.getRegistryName();
		CapabilityManager.INSTANCE.injectCapabilities(asmData);
		for(FMLModContainer mc : found)
		{
			setActiveModContainer(mc);
			try
			{
				modObjects.put(mc, mc.constructMod(modClassLoader, asmData, FMLLaunchHandler.side()));
			} catch(ReflectiveOperationException e)
			{
				throw new LoaderException(e);
			}
			mc.handleEvent(new FMLConstructionEvent(modClassLoader, asmData));
		}
		setActiveModContainer(null);
		LOG.debug("Mod signature data");
		LOG.debug(" \tMissing Signatures:");
		for(ModContainer mc : mods)
			LOG.debug("\t\t{}\t{}\t{}", mc.getModId(), mc.getName(), mc.getVersion());
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.NewRegistry());
	}

	private void sendToMods(FMLEvent event)
	{
		for(ModContainer mc : mods)
			if(mc instanceof FMLModContainer)
			{
				setActiveModContainer(mc);
				if(event instanceof FMLPreInitializationEvent)
					((FMLPreInitializationEvent) event).applyModContainer(mc);
				((FMLModContainer) mc).handleEvent(event);
			}
		setActiveModContainer(null);
	}

	/** Pre-initialization, then every registry's {@link RegistryEvent.Register}. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void preinitializeMods()
	{
		sendToMods(new FMLPreInitializationEvent(asmData, configDir));
		for(ForgeRegistry<?> reg : RegistryManager.ACTIVE.getRegistries())
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register(reg.getRegistryName(), reg));
	}

	public void initializeMods()
	{
		sendToMods(new FMLInitializationEvent());
		sendToMods(new FMLPostInitializationEvent());
		sendToMods(new FMLLoadCompleteEvent());
		// HammerAnimations, a mod this one depends on, then loads its animations from the mods' assets.
		HammerAnimationsApi.reload(path ->
		{
			try(InputStream in = modClassLoader.getResourceAsStream("assets/" + path.func_110624_b() + "/" + path.func_110623_a()))
			{
				return in == null ? Optional.empty() : Optional.of(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch(IOException e)
			{
				return Optional.empty();
			}
		});
	}

	public boolean serverAboutToStart(MinecraftServer server)
	{
		sendToMods(new FMLServerAboutToStartEvent(server));
		return true;
	}

	public boolean serverStarting(MinecraftServer server)
	{
		// Forge's own container registers its server command.
		new FMLServerStartingEvent(server).registerServerCommand(new ForgeCommand());
		sendToMods(new FMLServerStartingEvent(server));
		return true;
	}

	public void serverStarted(MinecraftServer server)
	{
		sendToMods(new FMLServerStartedEvent(server));
	}

	public void serverStopping(MinecraftServer server)
	{
		sendToMods(new FMLServerStoppingEvent(server));
	}

	public void serverStopped(MinecraftServer server)
	{
		sendToMods(new FMLServerStoppedEvent(server));
	}
}
