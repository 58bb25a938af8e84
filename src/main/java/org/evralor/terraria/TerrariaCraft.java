/*
 * Boots the mod through Forge's load lifecycle and offers a few shared static helpers. Forge
 * builds the single instance and then calls the annotated handlers in phase order. construct
 * prepares the folder, config and compatibility modules; preInit and init register content,
 * capabilities and data types; postInit and loadComplete finish the proxy. Each phase handler
 * records its progress in PHASE, and construct, preInit and init each hand off to the harvested
 * TerraModule list after their own work. Server handlers start and stop the data loader, crafting
 * registry, commands and ticker around each server run, while the helpers read classpath tables
 * and derive day and night values from a world's celestial angle.
 */
package org.evralor.terraria;

import com.zeitheron.hammercore.HammerCore;
import com.zeitheron.hammercore.internal.ap.AnnotationProcessorRegistry;
import com.zeitheron.hammercore.utils.CommonMessages;
import com.zeitheron.hammercore.utils.ReflectionUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.crash.CrashReport;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLFingerprintViolationEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.evralor.musiclayer.api.vanilla.SoundCategoryFactory;
import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.annotation.InternalTileId;
import org.evralor.terraria.api.buffs.IBuffAPI;
import org.evralor.terraria.api.client.fx.GoreManager;
import org.evralor.terraria.api.crafting.CraftingRegistry;
import org.evralor.terraria.api.entity.reg.EntityCounter;
import org.evralor.terraria.api.enums.EnumModLoadPhase;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.resource.MetadataRepository;
import org.evralor.terraria.api.tags.TagAccessor;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.asm.ASMHarvester;
import org.evralor.terraria.asm.addons.AddonLoader;
import org.evralor.terraria.asm.dev.InternalItemIdBindings;
import org.evralor.terraria.common.CommonProxy;
import org.evralor.terraria.common.command.CommandCalculateItemPercentage;
import org.evralor.terraria.common.command.CommandDebug;
import org.evralor.terraria.common.command.CommandExportStruct;
import org.evralor.terraria.common.command.CommandGetStateMeta;
import org.evralor.terraria.common.command.CommandTC;
import org.evralor.terraria.common.command.CommandWormhole;
import org.evralor.terraria.common.config.RemoteConfigs;
import org.evralor.terraria.common.config.TerrariaConfigs;
import org.evralor.terraria.common.content.buff.BuffAPI;
import org.evralor.terraria.common.content.items.grab_bags.ItemHerbBag;
import org.evralor.terraria.common.content.tiles.TileGlowingLinkable;
import org.evralor.terraria.common.content.tiles.TileRenderableGlowingLinkable;
import org.evralor.terraria.common.content.tiles.TileRenderableLinkable;
import org.evralor.terraria.common.content.tiles.TileUnique;
import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.common.data.Tbiome;
import org.evralor.terraria.common.data.entity.BaseEntityDataTC;
import org.evralor.terraria.common.data.entity.EntityDataTC;
import org.evralor.terraria.common.data.entity.impl.EntityBuffData;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.impl.PlayerAchievementData;
import org.evralor.terraria.common.data.player.impl.PlayerAnimationData;
import org.evralor.terraria.common.data.player.impl.PlayerAttackData;
import org.evralor.terraria.common.data.player.impl.PlayerBannerData;
import org.evralor.terraria.common.data.player.impl.PlayerBuffData;
import org.evralor.terraria.common.data.player.impl.PlayerCooldownData;
import org.evralor.terraria.common.data.player.impl.PlayerDyeData;
import org.evralor.terraria.common.data.player.impl.PlayerFountainData;
import org.evralor.terraria.common.data.player.impl.PlayerHealthData;
import org.evralor.terraria.common.data.player.impl.PlayerKillData;
import org.evralor.terraria.common.data.player.impl.PlayerLuckData;
import org.evralor.terraria.common.data.player.impl.PlayerManaData;
import org.evralor.terraria.common.data.player.impl.PlayerMinionData;
import org.evralor.terraria.common.data.player.impl.PlayerMobSpawnData;
import org.evralor.terraria.common.data.player.impl.PlayerReachData;
import org.evralor.terraria.common.data.player.impl.PlayerVanityData;
import org.evralor.terraria.common.data.server.ServerTickerTC;
import org.evralor.terraria.common.data.world.cube.BaseCubeDataTC;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.cube.impl.CubeAltarData;
import org.evralor.terraria.common.data.world.cube.impl.CubeFluidData;
import org.evralor.terraria.common.data.world.cube.impl.CubeWireData;
import org.evralor.terraria.common.data.world.world.BaseWorldDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.compat.TerraModule;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.ArmorTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.MoneyTC;
import org.evralor.terraria.init.RefactorsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.evralor.terraria.init.internal.FishingTC;
import org.evralor.terraria.init.internal.LightSourcesTC;
import org.evralor.terraria.init.internal.ReflectorsTC;
import org.evralor.terraria.init.internal.WiresTC;
import org.evralor.terraria.init.items.CrittersTC;
import org.evralor.terraria.utils.ColorRarity;
import org.evralor.terraria.utils.CurseForgeTC;
import org.evralor.terraria.utils.forge.CapabilityStorage;
import org.evralor.terraria.utils.math.noise.Noise;
import org.evralor.terraria.world.WorldTypeTerraria;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.surface.WorldProviderSurfaceTC;

/**
 * The required-after entries make Forge refuse to load without those mods and load them first,
 * while the plain after entries only order loading when those mods are present. A jar whose
 * signature does not match the fingerprint makes Forge fire the event handled by
 * certificateViolated.
 */
@Mod(modid = "terraria", name = "TerrariaCraft", version = "12.6.2", dependencies =
		"required-after:forge@[14.23.5.2847,);"
				+ "required-after:hammercore@[12.2.50,);"
				+ "required-after:musiclayer@[12.2.22,12.3);"
				+ "required-after:cubicchunks@[0.0.1208.0,);"
				+ "required-after:hammeranims@[12.2.25.1,);"
				+ "after:mccue@[12.4.10,);"
				+ "after:lux@[12.6.33,)",
		certificateFingerprint = "9f5e2a811a8332a842b34f6967b7db0ac4f24856",
		updateJSON = "https://api.modrinth.com/updates/O2DV3Jdh/forge_updates.json",
		useMetadata = false)
public class TerrariaCraft
{
	/**
	 * Moves forward once per lifecycle handler, from INSTANTIATED in the constructor to
	 * LOAD_COMPLETE, so getPhase lets other code check how far loading has got; server handlers
	 * leave it unchanged.
	 */
	private static EnumModLoadPhase PHASE = EnumModLoadPhase.UNSTARTED;
	
	/**
	 * Null until preInit creates it.
	 */
	public static WorldType TERRARIA_WORLD_TYPE;
	
	@Mod.Instance("terraria")
	public static TerrariaCraft instance;
	
	/**
	 * Created and registered with the biome registry in preInit, so it is null before then.
	 */
	public static Tbiome biome;
	
	/**
	 * Forge injects the client or server proxy class here by side before any event handler runs;
	 * construct registers it on the event bus and every later phase calls into it.
	 */
	@SidedProxy(modId = "terraria", serverSide = "org.evralor.terraria.common.CommonProxy", clientSide = "org.evralor.terraria.client.ClientProxy")
	public static CommonProxy proxy;
	
	/**
	 * Set in construct, together with MOD_FOLDER, before TerrariaConfigs.reload reads it.
	 */
	public static File CONFIG_FILE;
	
	public static File MOD_FOLDER;
	public static final Logger LOG = LogManager.getLogger("TerrariaCraft");
	
	/**
	 * Both categories are created in construct, so they are null during construction of the
	 * instance.
	 */
	public static SoundCategory TERRARIA_MUSIC;
	public static SoundCategory TERRARIA_AMBIENCE;
	
	/**
	 * Filled once in construct from the ASM scan; construct, preInit and init then call the
	 * matching TerraModule method on every entry, in list order.
	 */
	private static final List<TerraModule> modules = new ArrayList<>();
	private static EntityCounter entityCounter;
	
	/**
	 * Runs before every event handler, so the buff API provider and the two annotation processors
	 * are already in place when construct starts.
	 */
	public TerrariaCraft()
	{
		PHASE = EnumModLoadPhase.INSTANTIATED;
		
		entityCounter = new EntityCounter(this);
		
		IBuffAPI.BuffAPIProvider.buffApi = new BuffAPI();
		
		CommonMessages.printMessageOnIllegalRedistribution(TerrariaCraft.class, LOG, "TerrariaCraft", "https://terramod.example");
		
		AnnotationProcessorRegistry.register(InternalItemId.class, new InternalItemId.AP());
		AnnotationProcessorRegistry.register(InternalTileId.class, new InternalTileId.AP());
	}
	
	@Mod.EventHandler
	public void certificateViolated(FMLFingerprintViolationEvent e)
	{
		// A version string containing VERSION skips the check entirely, so nothing is recorded or
		// logged.
		if(InfoTC.getVersion().contains("VERSION"))
			return;
		
		// Versions containing idev record the bad certificate and abort loading with a crash
		// report; any other version only logs a warning and records it, letting the game continue.
		if(InfoTC.getVersion().contains("idev"))
		{
			HammerCore.invalidCertificates.put("terraria", "https://support.example");
			throw new ReportedException(new CrashReport("TerrariaCraft fingerprint violated! This distribution of the mod may be infected/modified. Cannot run! Please download from official site: https://terramod.example/ and try again.", new RuntimeException()));
		} else
		{
			LOG.warn("*****************************");
			LOG.warn("WARNING: Somebody has been tampering with TerrariaCraft jar!");
			LOG.warn("It is highly recommended that you redownload mod from https://terramod.example/ !");
			LOG.warn("*****************************");
			HammerCore.invalidCertificates.put("terraria", "https://terramod.example/");
		}
	}
	
	@Mod.EventHandler
	public void construct(FMLConstructionEvent e)
	{
		// mkdir creates only the last directory level and its result is ignored, so a missing game
		// directory leaves MOD_FOLDER absent without an error here.
		MOD_FOLDER = new File(proxy.getGameDirectory(), "terraria");
		if(!MOD_FOLDER.exists()) MOD_FOLDER.mkdir();
		
		CONFIG_FILE = new File(MOD_FOLDER, "ModConfigs.cfg");
		RemoteConfigs.REMOTE_CONFIG_FILE = new File(MOD_FOLDER, "RemoteConfigs - DO NOT TOUCH.cfg");
		// Config is loaded before noise, metadata, modules and the proxy's construct, so all of
		// them see the configured values.
		TerrariaConfigs.reload(CONFIG_FILE);
		
		Noise.registerNoises();
		MetadataRepository.init();
		
		// Compatibility modules are harvested here and only constructed at the end of this
		// handler, after the proxy, sound categories, gore and reflectors are set up.
		modules.addAll(ASMHarvester.harvestCompats(e.getASMHarvestedData()));
		
		MinecraftForge.EVENT_BUS.register(proxy);
		proxy.construct();
		
		TERRARIA_MUSIC = SoundCategoryFactory.create("TERRARIA_MUSIC", "terraria.music");
		TERRARIA_AMBIENCE = SoundCategoryFactory.create("TERRARIA_AMBIENCE", "terraria.ambience");
		
		GoreManager.enableGoreForMod("terraria");
		
		ReflectorsTC.init();
		
		modules.forEach(TerraModule::construct);
		
		PHASE = EnumModLoadPhase.CONSTRUCTED;
	}
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent e)
	{
		TERRARIA_WORLD_TYPE = new WorldTypeTerraria();
		
		// Content registration follows: items, critters and armor, then fluids before blocks, with
		// fluid mixes set up only after blocks exist; biome types and tags come after all of that.
		HammerCore.registerKernelsForMod("terraria");
		
		AddonLoader.gatherScripts();
		ItemsTC.init();
		CrittersTC.init();
		ArmorTC.init();
		FluidsTC.init();
		BlocksTC.init();
		FluidsTC.initMixes();
		SoundsTC.init();
		ColorRarity.init();
		
		BiomeTypesTC.init();
		TagsTC.init();
		
		// Shared tile entity classes are registered under fixed ids. Renaming an id breaks
		// loading of tile entities saved under the old name.
		TileEntity.func_190560_a("terraria:tilerenderablelinkable", TileRenderableLinkable.class);
		TileEntity.func_190560_a("terraria:glowinglinkable", TileGlowingLinkable.class);
		TileEntity.func_190560_a("terraria:renderableglowinglinkable", TileRenderableGlowingLinkable.class);
		TileEntity.func_190560_a("terraria:tileunique", TileUnique.class);
		
		biome = new Tbiome();
		biome.setRegistryName("terraria", "terraria");
		ForgeRegistries.BIOMES.register(biome);
		
		DataSerializersTC.init();
		
		FishingTC.init();
		
		modules.forEach(TerraModule::preInit);
		
		proxy.preInitCommon();
		proxy.preInit();
		
		// Each default factory builds its capability with a null owner, and all three share one
		// CapabilityStorage type.
		CapabilityManager.INSTANCE.register(EntityDataTC.class, new CapabilityStorage<>(), () -> new EntityDataTC(null));
		CapabilityManager.INSTANCE.register(WorldDataTC.class, new CapabilityStorage<>(), () -> new WorldDataTC(null));
		CapabilityManager.INSTANCE.register(CubeDataTC.class, new CapabilityStorage<>(), () -> new CubeDataTC(null));
		
		// The item id bindings run after every items, blocks and module preInit call above, so the
		// annotated ids can resolve against content that already exists.
		CubeGenPass.register(e.getAsmData());
		InternalItemId.AP.bind();
		InternalItemIdBindings.init();
		
		// The economy is set up last in preInit with the event itself.
		MoneyTC.initEconomy(e);
		
		PHASE = EnumModLoadPhase.PRE_INITIALIZED;
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent e)
	{
		// The mod instance injected by Forge is passed so the GUI handler is tied to this mod's
		// id.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiManager());
		proxy.init();
		NPCType.init();
		
		RefactorsTC.init();
		
		// Replace the overworld's provider class with the Terraria surface provider
		try
		{
			// Looks up a field of DimensionType by its type, Class, and overwrites it on the
			// OVERWORLD constant even though it is final. Any failure, Error included, is only
			// printed, and loading continues with the overworld provider unchanged.
			Field wldProvider = ReflectionUtil.getField(DimensionType.class, Class.class);
			ReflectionUtil.setFinalField(wldProvider, DimensionType.OVERWORLD, WorldProviderSurfaceTC.class);
			LOG.info("World provider swapped.");
		} catch(Throwable er)
		{
			er.printStackTrace();
		}
		
		// Each string key names one data slot in its own registry, so "buffs" here and in
		// BaseEntityDataTC below do not clash.
		BasePlayerDataTC.register("buffs", PlayerBuffData.class, PlayerBuffData::new);
		BasePlayerDataTC.register("achievements", PlayerAchievementData.class, PlayerAchievementData::new);
		BasePlayerDataTC.register("mana", PlayerManaData.class, PlayerManaData::new);
		BasePlayerDataTC.register("health", PlayerHealthData.class, PlayerHealthData::new);
		BasePlayerDataTC.register("mobspawn", PlayerMobSpawnData.class, PlayerMobSpawnData::new);
		BasePlayerDataTC.register("reach", PlayerReachData.class, PlayerReachData::new);
		BasePlayerDataTC.register("dyes", PlayerDyeData.class, PlayerDyeData::new);
		BasePlayerDataTC.register("vanity", PlayerVanityData.class, PlayerVanityData::new);
		BasePlayerDataTC.register("cooldown", PlayerCooldownData.class, PlayerCooldownData::new);
		BasePlayerDataTC.register("attack", PlayerAttackData.class, PlayerAttackData::new);
		BasePlayerDataTC.register("kills", PlayerKillData.class, PlayerKillData::new);
		BasePlayerDataTC.register("minions", PlayerMinionData.class, PlayerMinionData::new);
		BasePlayerDataTC.register("banners", PlayerBannerData.class, PlayerBannerData::new);
		BasePlayerDataTC.register("animations", PlayerAnimationData.class, PlayerAnimationData::new);
		BasePlayerDataTC.register("luck", PlayerLuckData.class, PlayerLuckData::new);
		BasePlayerDataTC.register("fountains", PlayerFountainData.class, PlayerFountainData::new);
		
		BaseCubeDataTC.register("wires", CubeWireData.class, CubeWireData::new);
		BaseCubeDataTC.register("altars", CubeAltarData.class, CubeAltarData::new);
		BaseCubeDataTC.register("fluids", CubeFluidData.class, CubeFluidData::new);
		
		BaseWorldDataTC.register("houses", WorldNPCDataTC.class, WorldNPCDataTC::new);
		
		BaseEntityDataTC.register("buffs", EntityBuffData.class, EntityBuffData::new);
		
		// The herb bag pool holds the seven herb items followed by the item forms of the seven
		// matching crop blocks, fourteen entries in all when nothing else has added to DROPS.
		ItemHerbBag.DROPS.add(ItemsTC.DAYBLOOM);
		ItemHerbBag.DROPS.add(ItemsTC.MOONGLOW);
		ItemHerbBag.DROPS.add(ItemsTC.BLINKROOT);
		ItemHerbBag.DROPS.add(ItemsTC.DEATHWEED);
		ItemHerbBag.DROPS.add(ItemsTC.WATERLEAF);
		ItemHerbBag.DROPS.add(ItemsTC.FIREBLOSSOM);
		ItemHerbBag.DROPS.add(ItemsTC.SHIVERTHORN);
		
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.DAYBLOOM_CROP));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.MOONGLOW_CROP));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.BLINKROOT_CROP));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.DEATHWEED_CROP));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.WATERLEAF_CROP));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.FIREBLOSSOM_CROP));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.SHIVERTHORN_CROP));
		
		// Calls $ on every registered world biome type after all content and data types above are
		// registered.
		WorldBiomeType.TYPES.forEach(WorldBiomeType::$);
		
		LightSourcesTC.init();
		
		// Modules receive init last, after light sources and every registry above are set up.
		modules.forEach(TerraModule::init);
		
		PHASE = EnumModLoadPhase.INITIALIZED;
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent e)
	{
		proxy.postInit();
		AchievementsTC.init();
		WiresTC.setup();
		CurseForgeTC.getDownloads();
		
		PHASE = EnumModLoadPhase.POST_INITIALIZED;
	}
	
	@Mod.EventHandler
	public void loadComplete(FMLLoadCompleteEvent e)
	{
		proxy.finishLoad();
		
		PHASE = EnumModLoadPhase.LOAD_COMPLETE;
	}
	
	@Mod.EventHandler
	public void serverAboutToStart(FMLServerAboutToStartEvent e)
	{
		// The data loader and tag accessor get the server before it starts, ahead of the crafting
		// registry, commands and ticker in serverStarting.
		DataLoaderTC.serverStart(e.getServer());
		
		TagAccessor.serverStart(e);
	}
	
	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent e)
	{
		CraftingRegistry.serverStart(e.getServer());
		e.registerServerCommand(new CommandTC());
		e.registerServerCommand(new CommandExportStruct());
		e.registerServerCommand(new CommandGetStateMeta());
		e.registerServerCommand(new CommandCalculateItemPercentage());
		
		// The debug command is registered only in a development environment, while the other five
		// commands are always available.
		if(InfoTC.isDevEnv())
			e.registerServerCommand(new CommandDebug());
		
		e.registerServerCommand(new CommandWormhole());
		
		ServerTickerTC.serverStart(e.getServer());
	}
	
	@Mod.EventHandler
	public void serverStarted(FMLServerStartedEvent e)
	{
		// Reads the server from DataLoaderTC.server rather than from the event, so that field must
		// already be set when this runs; dimension 0's world data supplies the curse and hardmode
		// flag passed on.
		WorldDataTC wd = WorldDataTC.get(DataLoaderTC.server.func_71218_a(0));
		DataLoaderTC.extractIcon(wd.getCurse(), wd.hardmode);
	}
	
	@Mod.EventHandler
	public void serverStopping(FMLServerStoppingEvent e)
	{
		// The data loader stops before the ticker while the server is still running, and
		// serverStopped later lets the loader finish once it has shut down.
		DataLoaderTC.serverStop();
		
		ServerTickerTC.serverStop();
	}
	
	@Mod.EventHandler
	public void serverStopped(FMLServerStoppedEvent e)
	{
		DataLoaderTC.serverStopped();
	}
	
	public static EnumModLoadPhase getPhase()
	{
		return PHASE;
	}
	
	/**
	 * Builds the path from the location's namespace and path, so "terraria:loot/x" becomes
	 * "assets/terraria/tables/loot/x.json"; each access is logged at info level.
	 */
	public static InputStream getTableStream(ResourceLocation table)
	{
		String path = "assets/" + table.func_110624_b() + "/tables/" + table.func_110623_a() + ".json";
		TerrariaCraft.LOG.info("ACCESS " + path);
		return getResource(path);
	}
	
	/**
	 * A leading slash is added when missing so Class.getResourceAsStream resolves from the
	 * classpath root rather than relative to this class's package; it returns null when no such
	 * resource exists.
	 */
	public static InputStream getResource(String path)
	{
		if(!path.startsWith("/")) path = '/' + path;
		return TerrariaCraft.class.getResourceAsStream(path);
	}
	
	/**
	 * Returns 0 for a null world. The angle is folded into 0..π, and the result is 150 × (0.25 −
	 * cos(angle / 1.2)). At angle 0 that is 150 × (0.25 − 1) = −112.5; at π/2 it is 150 × (0.25 −
	 * 0.259), about −1.3; at π it is 150 × (0.25 + 0.866), about 167.4.
	 */
	public static float getDayLight(World world)
	{
		if(world == null)
			return 0F;
		float multiplicator = 1.5F;
		float displacement = 1.2F;
		float car = world.func_72929_e(1F);
		if(car > Math.PI) car = (float) (Math.PI * 2 - car);
		return 100F * multiplicator * (1F - MathHelper.func_76134_b(car / displacement) - .75F);
	}
	
	public static boolean isNearingNight(World world)
	{
		// The 57.2957… factor is 180/π, turning the angle from radians into degrees before
		// comparing with the two bounds; for example 180 is true and 30 is false.
		float celestial = (float) (world.func_72929_e(1F) * 57.29577951308232);
		return celestial > 66.44F && celestial < 293.49F;
	}
	
	public static boolean isDaytime(World world)
	{
		// True outside the band from 101.69 to 258.24 degrees, so 45 or 300 count as daytime and
		// 180 does not. It overlaps isNearingNight between 66.44 and 101.69 and between 258.24 and
		// 293.49.
		float celestial = (float) (world.func_72929_e(1F) * 57.29577951308232);
		return celestial < 101.69F || celestial > 258.24F;
	}
	
	/**
	 * Maps degrees onto 0..1 in three bands: 90..270 gives (angle − 90) / 180, so 180 gives 0.5;
	 * above 270 up to 360 gives (angle − 270) / 180, so 300 gives about 0.167; 0..90 gives 0.5 +
	 * angle / 180, so 45 gives 0.75. The value climbs to 1.0 at 270, then starts again from 0 just
	 * past it.
	 */
	public static float getDayNightProgression(World world)
	{
		float angle = (float) (world.func_72929_e(1F) * 57.29577951308232);
		
		if(angle >= 90 && angle <= 270)
		{
			angle -= 90;
			return angle / 180F;
		} else if(angle > 270 && angle <= 360)
			return (angle - 270) / 180F;
		else if(angle >= 0 && angle < 90)
			return .5F + angle / 180F;
		// Reached only for an angle outside 0..360, such as a negative or NaN result.
		return 0F;
	}
	
	/**
	 * Holds the counter built in the constructor from this instance, so it is set before any event
	 * handler runs.
	 */
	public static EntityCounter getEntityCounter()
	{
		return entityCounter;
	}
}
