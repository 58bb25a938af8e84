/*
 * Client-side proxy for the mod: it hooks resource packs, models, renderers, shaders, music
 * players, colored lights and input into the game during the loader's construct, preInit, init and
 * postInit phases, which the caller runs in that order. Each START client tick refreshes shared
 * static and instance state: tick count, render distance, focus flag, biome-processed
 * sky/fog/water colors and the confused-movement swap. The color getters and the world tint
 * handler read that state, plus the blood moon, eclipse and graveyard phasers, to produce the
 * final colors. Timed client lights queued by addLight sit in a static list that a light generator
 * ages, shrinks and drops once they expire.
 */
package org.evralor.terraria.client;

import com.google.common.base.Predicates;
import com.google.common.collect.BiMap;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.api.events.PostRenderChunkEvent;
import com.zeitheron.hammercore.api.events.WorldTintEvent;
import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;
import com.zeitheron.hammercore.cfg.file1132.Configuration;
import com.zeitheron.hammercore.client.HammerCoreClient;
import com.zeitheron.hammercore.client.model.HasNoModel;
import com.zeitheron.hammercore.client.particle.api.ParticleList;
import com.zeitheron.hammercore.lib.zlib.io.IOUtils;
import com.zeitheron.hammercore.lib.zlib.tuple.ThreeTuple;
import com.zeitheron.hammercore.proxy.RenderProxy_Client;
import com.zeitheron.hammercore.utils.ReflectionUtil;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.geometry.model.RenderData;
import org.evralor.hammeranims.api.utils.IResourceProvider;
import org.evralor.musiclayer.api.MusicPlayer;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.IBlockInheritItemParticle;
import org.evralor.terraria.api.blocks.IStateMapBlock;
import org.evralor.terraria.api.blocks.ITintedBlock;
import org.evralor.terraria.api.client.input.InputDeviceManager;
import org.evralor.terraria.api.client.input.logical.movement.MovementInputReversed;
import org.evralor.terraria.api.client.settings.VideoSettingProperty;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.items.IPerspectiveModelItem;
import org.evralor.terraria.api.tooltip.TooltipFonts;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.data.IPlayerTC;
import org.evralor.terraria.asm.LaunchTimeBenchmark;
import org.evralor.terraria.client.assets.BuiltInResourcePack;
import org.evralor.terraria.client.assets.CachedMusicIIput;
import org.evralor.terraria.client.assets.MusicEventsTC;
import org.evralor.terraria.client.assets.TerrariaResourcePack;
import org.evralor.terraria.client.cursor.CursorMetadataSection;
import org.evralor.terraria.client.cursor.CursorRegistry;
import org.evralor.terraria.client.cursor.CursorsTC;
import org.evralor.terraria.client.gui.HOOKVideoSettings;
import org.evralor.terraria.client.gui.api.widget.WidgetCollectEvent;
import org.evralor.terraria.client.gui.widgets.WidgetCreativeMenu;
import org.evralor.terraria.client.model.ModelRepositoryTC;
import org.evralor.terraria.client.model.baked.BakedEmptyModel;
import org.evralor.terraria.client.model.baked.BakedOverridableModel;
import org.evralor.terraria.client.model.baked.BakedSlabModel;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.client.render.item.ItemGelColor;
import org.evralor.terraria.client.render.td.I3DAuxRender;
import org.evralor.terraria.client.render.td.I3DSpelunker;
import org.evralor.terraria.client.render.td.base.Element3DAPI;
import org.evralor.terraria.client.render.tile.TESRChest;
import org.evralor.terraria.client.render.tile.TESRDoor;
import org.evralor.terraria.client.render.tile.TESRPressurePlate;
import org.evralor.terraria.client.render.tile.boss_tiles.TESRCrimsonHeart;
import org.evralor.terraria.client.render.world.RenderHandlerTerrariaSky;
import org.evralor.terraria.client.secure.PreloadingScreens;
import org.evralor.terraria.client.shaders.impl.GLSLDistortionShader;
import org.evralor.terraria.client.shaders.impl.GLSLFXNoLight;
import org.evralor.terraria.client.shaders.impl.GLSLGUITint;
import org.evralor.terraria.client.shaders.impl.GLSLSpelunker;
import org.evralor.terraria.client.shaders.impl.GLSLTranslucentEntity;
import org.evralor.terraria.client.sprite.wings.WingMetadataSection;
import org.evralor.terraria.client.util.BloodMoonPhaser;
import org.evralor.terraria.client.util.GraveyardPhaser;
import org.evralor.terraria.client.util.SolarEclipsePhaser;
import org.evralor.terraria.common.CommonProxy;
import org.evralor.terraria.common.command.CommandTCClient;
import org.evralor.terraria.common.config.TerrariaConfigs;
import org.evralor.terraria.common.content.biome.api.BiomeWeather;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.items.dye.ItemDyeBase;
import org.evralor.terraria.common.content.tiles.TilePressurePlate;
import org.evralor.terraria.common.content.tiles.boss_tiles.TileCrimsonHeart;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.player.impl.PlayerBuffData;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.CodecsTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.net.player.PacketSyncPlayerData;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.util.PacketSendClientData;
import org.evralor.terraria.utils.Java;
import org.evralor.terraria.utils.forge.SoundProvider;
import org.evralor.terraria.utils.math.Vector4;

@SideOnly(Side.CLIENT)
public class ClientProxy
        extends CommonProxy
{
	/**
	 * Counts START-phase client ticks since launch; clientTick increments it.
	 */
	public static int ticks;
	/**
	 * Mirrors the window's Display.isActive() as of the last client tick.
	 */
	public static boolean gameFocused;
	/**
	 * Squared render distance in blocks, one chunk wider than the setting; with 12 chunks it holds
	 * (12*16+16)^2 = 43264, so callers can compare against squared distances without a square
	 * root.
	 */
	public static int renderDistanceBlocks;
	
	/**
	 * Background music and ambience players; they stay null until preInit creates them.
	 */
	public static MusicPlayer BG_MUSIC, AMBIENCE;
	
	/**
	 * Starts with the default weather colors so the color getters have a value before the first
	 * client tick.
	 */
	public ClientProxy()
	{
		isClient = true;
		
		skyColor = BiomeWeather.DEFAULT_SKY_COLOR;
		fogColor = BiomeWeather.DEFAULT_FOG_COLOR;
		waterColor = BiomeWeather.DEFAULT_WATER_COLOR;
	}
	
	/**
	 * The provider is fetched lazily through the supplier, so the pack can be built before the
	 * proxy's provider exists.
	 */
	public static final TerrariaResourcePack dataResourcePack = new TerrariaResourcePack(() -> TerrariaCraft.proxy.getProvider());
	/**
	 * Launch time in milliseconds, set in construct; getElapsedTime measures from it.
	 */
	public static long start;
	public static Configuration clientCfg;
	
	/**
	 * GL renderer string, read once in preInit when a GL context is available.
	 */
	public static String GPU;
	
	/**
	 * Runs first on the client: it records the start time, points TerrariaCraftAPI.GAME_DIR at the
	 * game directory, fixes options.txt, then registers cursors, the data pack, metadata
	 * serializers and a particle light generator.
	 */
	@Override
	public void construct()
	{
		super.construct();
		
		start = System.currentTimeMillis();
		
		HammerAnimationsApi.EVENT_BUS.register(ModelRepositoryTC.class);
		
		LaunchTimeBenchmark.register();
		
		// GAME_DIR must be set before setupDefaultOptions and the client config below, since both
		// build their file paths from it.
		ReflectionUtil.setStaticFinalField(TerrariaCraftAPI.class, "GAME_DIR", Minecraft.getMinecraft().gameDir);
		setupDefaultOptions();
		
		clientCfg = new Configuration(new File(TerrariaCraftAPI.GAME_DIR, "tclient.cfg"));
		
		CursorsTC.register();
		
		PreloadingScreens.$();
		
		// The pack is both injected and registered as a reload listener, so it is served as a
		// resource pack and also refreshed on every resource reload.
		HammerCoreClient.injectResourcePack(dataResourcePack);
		IReloadableResourceManager mgr = (IReloadableResourceManager) Minecraft.getMinecraft().getResourceManager();
		mgr.registerReloadListener(dataResourcePack);
		
		mgr.registerReloadListener(CursorRegistry.LISTENER);
		// Runs after the cursor reload listener is registered.
		CursorRegistry.MAKE_READY.run();
		
		MetadataSerializer meta = HammerCoreClient.getMetadataSerializer();
		meta.registerMetadataSectionType(new WingMetadataSection.Serializer(), WingMetadataSection.class);
		meta.registerMetadataSectionType(new CursorMetadataSection.Serializer(), CursorMetadataSection.class);
		
		PostRenderChunkEvent.enable();
		
		// The generator runs every light pass; while glowingParticles is off it yields an empty
		// stream, otherwise it gathers lights from every particle that implements IGlowingEntity.
		ColoredLightManager.addGenerator(partialTicks -> (TerrariaConfigs.glowingParticles
				? ParticleList.getParticlesList().parallelStream().filter(Predicates.instanceOf(IGlowingEntity.class)).map(e -> ((IGlowingEntity) e).produceColoredLight(partialTicks))
				: Stream.empty()
		));
	}
	
	@Override
	public void postConstruct()
	{
		super.postConstruct();
		
		BiMap<ModContainer, Object> loadedMods = Loader.instance().getModObjectList();
		for(Map.Entry<ModContainer, Object> entry : loadedMods.entrySet())
		{
			ModContainer mc = entry.getKey();
			Object mi = entry.getValue();
			
			Mod modAnnot = mi.getClass().getAnnotation(Mod.class);
			if(modAnnot != null && modAnnot.version().contains("@VERSION"))
				HammerCoreClient.injectResourcePack(new BuiltInResourcePack(mi.getClass(), mc.getModId()));
		}
	}
	
	@Override
	public void finishLoad()
	{
		
	}
	
	@Override
	public Object createHARenderData(ResourceLocation texture)
	{
		return new RenderData(texture);
	}
	
	/**
	 * Needs a live GL context for glGetString; it sets up fluids, both music players, video
	 * options, key binds, projectile rendering and the data pack.
	 */
	@Override
	public void preInit()
	{
		super.preInit();
		
		GPU = GL11.glGetString(GL11.GL_RENDERER);
		
		FluidsTC.clientPreInit();
		
		BG_MUSIC = new MusicPlayer("terraria.music", 30);
		AMBIENCE = new MusicPlayer("terraria.ambience", 30);
		
		BG_MUSIC.listenCategory = TerrariaCraft.TERRARIA_MUSIC;
		AMBIENCE.listenCategory = TerrariaCraft.TERRARIA_AMBIENCE;
		
		// Background music starts silent at initialVolume 0 and fades by 0.002 per step; ambience
		// only has its fade speed changed.
		BG_MUSIC.categoryVolume = 0.5F;
		BG_MUSIC.initialVolume = 0F;
		BG_MUSIC.fadingSpeed = 0.002F;
		AMBIENCE.fadingSpeed = 0.002F;
		
		BG_MUSIC.BUS.register(new MusicEventsTC());
		AMBIENCE.BUS.register(new MusicEventsTC.AmbienceTC());
		
		HOOKVideoSettings.addAllOptions();
		
		KeyBindRegistry.initialize();
		TerrariaCraftClient.init();
		
		ProjectileRendering.init();
		
		dataResourcePack.setup();
	}
	
	/**
	 * For INoBlockstate blocks every property is ignored, so all states map to one model location,
	 * and HammerCore marks the block as having an empty blockstate. IStateMapBlock blocks get
	 * their own mapper only when createStateMap returns non-null. In every case the block is
	 * passed on to the data pack.
	 */
	@Override
	public void registerBlock(Block block)
	{
		super.registerBlock(block);
		
		if(block instanceof INoBlockstate)
		{
			StateMap.Builder smb = new StateMap.Builder();
			for(IProperty<?> property : block.getBlockState().getProperties())
				smb = smb.ignore(property);
			ModelLoader.setCustomStateMapper(block, smb.build());
			HammerCoreClient.emptyBlockState(block);
		} else if(block instanceof IStateMapBlock)
		{
			StateMap map = ((IStateMapBlock) block).createStateMap();
			if(map != null) ModelLoader.setCustomStateMapper(block, map);
		}
		
		dataResourcePack.registerBlock(block);
	}
	
	@Override
	public void registerItem(Item item)
	{
		super.registerItem(item);
		dataResourcePack.registerItem(item);
	}
	
	/**
	 * The doubly wrapped supplier is unwrapped only here on the client, so the render factory is
	 * not created outside this path.
	 */
	@Override
	public <T extends Entity> void registerRender(EntityType<T> type, Supplier<Supplier<IRenderFactory<? super T>>> renderer)
	{
		RenderingRegistry.registerEntityRenderingHandler(type.getEntityClass(), renderer.get().get());
	}
	
	/**
	 * Binds tile renderers, then registers item models and color handlers. It also subscribes dye
	 * shaders, installs constant baked models and finally initializes the GLSL shaders.
	 */
	@Override
	public void init()
	{
		ClientRegistry.bindTileEntitySpecialRenderer(TilePressurePlate.class, new TESRPressurePlate());
		ClientRegistry.bindTileEntitySpecialRenderer(TileCrimsonHeart.class, new TESRCrimsonHeart());
		ClientRegistry.bindTileEntitySpecialRenderer(TileChest.class, new TESRChest());
		ClientRegistry.bindTileEntitySpecialRenderer(TileDoor.class, new TESRDoor());
		
		for(Item item : ITEMS)
			RenderProxy_Client.registerRender(item);
		
		FluidsTC.clientInit();
		
		Minecraft.getMinecraft().getItemColors().registerItemColorHandler(new ItemGelColor(), ItemsTC.GEL);
		
		ClientCommandHandler.instance.registerCommand(new CommandTCClient());
		
		// Addon items get an inventory model at metadata 0 unless the item class, or for an
		// ItemBlock its block class, carries @HasNoModel. The model name is the unlocalized name
		// with its first five characters dropped.
		addonItems.stream().forEach(item ->
		{
			if(item.getClass().getAnnotation(HasNoModel.class) == null && (!(item instanceof ItemBlock) || ((ItemBlock) item).getBlock().getClass().getAnnotation(HasNoModel.class) == null))
			{
				TerrariaCraft.LOG.debug("Model definition for location " + item.getUnlocalizedName().substring(5));
				Minecraft.getMinecraft().getRenderItem().getItemModelMesher().register(item, 0, new ModelResourceLocation(new ResourceLocation(item.getUnlocalizedName().substring(5)), "inventory"));
			}
		});
		
		ForgeRegistries.ITEMS.getValuesCollection().stream()
				.filter(Predicates.instanceOf(ItemDyeBase.class))
				.forEach(item ->
				{
					ItemDyeBase dye = (ItemDyeBase) item;
					dye.getShader().getShader().subscribe4Events();
				});
		
		// A block can match both checks: particle-inheriting blocks get a BakedEmptyModel fixed
		// for every valid state, and tinted blocks get their getColor as the block color handler.
		for(Block block : ForgeRegistries.BLOCKS.getValuesCollection())
		{
			if(block instanceof IBlockInheritItemParticle)
			{
				for(IBlockState state : block.getBlockState().getValidStates())
					RenderProxy_Client.bakedModelStore.putConstant(state, new BakedEmptyModel(state));
			}
			
			if(block instanceof ITintedBlock)
			{
				ITintedBlock tb = (ITintedBlock) block;
				Minecraft.getMinecraft().getBlockColors().registerBlockColorHandler(tb::getColor, block);
			}
		}
		
		// Only the slab's default state gets the constant slab model; its other states are left as
		// they are.
		RenderProxy_Client.bakedModelStore.putConstant(BlocksTC.SLAB.getDefaultState(), new BakedSlabModel());
		
		GLSLTranslucentEntity.init();
		GLSLDistortionShader.init();
		GLSLFXNoLight.init();
		GLSLSpelunker.init();
		GLSLGUITint.init();
	}
	
	/**
	 * Builds the world tint from stacked modifier colors, each with intensity capped at 1. A full
	 * blood moon (f = 1) adds RGB (1, 0.65, 0.65); a full eclipse adds (1, 0.75, 0.2). Saturation
	 * is scaled by the graveyard factor.
	 */
	@SubscribeEvent
	public void worldTint(WorldTintEvent e)
	{
		float f = BloodMoonPhaser.getBloodMoonFactor();
		if(f > 0)
		{
			e.addModifierColor(ColorHelper.packRGB(1F, 1F - f * .35F, 1F - f * .35F));
			e.maxIntensity(1);
		}
		
		f = SolarEclipsePhaser.getEclipseFactor();
		if(f > 0)
		{
			e.addModifierColor(ColorHelper.packRGB(1F, 1F - f * .25F, 1F - f * .8F));
			e.maxIntensity(1);
		}
		
		PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
		
		e.multSaturation(GraveyardPhaser.getSaturationFactor(Minecraft.getMinecraft().getRenderPartialTicks()));
		
		// Darkness scales white by 0.5 + 0.5*sin(mod*PI/2) with mod = 1 - min(ticksLeft, 20)/20.
		// With 20 or more ticks left that gives 0.5; with 10 left, 0.5 + 0.5*sin(PI/4) ≈ 0.85;
		// near 0 it returns toward full white.
		if(pd.activeBuffs().isBuffActive(BuffsTC.DARKNESS) && !pd.activeBuffs().isImmuneTo(BuffsTC.DARKNESS))
		{
			float mod = 1F - Math.min(pd.activeBuffs().getTimeLeftFor(BuffsTC.DARKNESS), 20) / 20F;
			mod = (float) Math.sin(mod * Math.PI / 2D);
			
			e.addModifierColor(ColorHelper.multiply(0xFFFFFF, .5F + mod * .5F));
			e.maxIntensity(1);
		}
		
		if(pd.playerWorldLayer == EnumLayer.UNDERWORLD)
		{
			float mod = 1F - Math.min(pd.activeBuffs().getTimeLeftFor(BuffsTC.DARKNESS), 20) / 20F;
			mod = (float) Math.sin(mod * Math.PI / 2D);
			mod = 0F;
			
			e.addModifierColor(ColorHelper.multiply(0xFFFFFF, .25F + mod * .75F));
			e.maxIntensity(1);
		}
		
		// A plain white modifier is always added last, whatever else applied.
		e.addModifierColor(0xFFFFFF);
		e.maxIntensity(1);
	}
	
	/**
	 * Wraps the inventory model of every IPerspectiveModelItem in a BakedOverridableModel that
	 * keeps the parent's overrides. Missing models are skipped, and models already wrapped are
	 * left alone so they are not wrapped twice.
	 */
	@SubscribeEvent
	public void modelBakery(ModelBakeEvent e)
	{
		ForgeRegistries.ITEMS.getValuesCollection().stream()
				.filter(Predicates.instanceOf(IPerspectiveModelItem.class))
				.forEach(item ->
				{
					ModelResourceLocation mrl = new ModelResourceLocation(new ResourceLocation(item.getUnlocalizedName().substring(5)), "inventory");
					IBakedModel parent = e.getModelRegistry().getObject(mrl);
					if(!(parent instanceof BakedOverridableModel) && parent != null)
						e.getModelRegistry().putObject(mrl, new BakedOverridableModel((IPerspectiveModelItem) item, parent.getOverrides(), parent));
				});
	}
	
	/**
	 * GUI sounds go through the sound event codec; if decoding yields nothing, no sound plays.
	 */
	@Override
	protected SoundProvider createSoundProvider()
	{
		return new SoundProvider()
		{
			@Override
			public void playGuiSound(Object sound, float pitch)
			{
				CodecsTC.SOUND_EVENT.decode(sound)
						.ifPresent(snd -> Minecraft.getMinecraft().getSoundHandler().playSound(PositionedSoundRecord.getMasterRecord(snd, pitch)));
			}
		};
	}
	
	/**
	 * Registers the 3D render events, sets up input devices and tooltip fonts, then adds a
	 * generator for timed lights and glowing world entities. It reloads the game settings and
	 * finally flags sounds as initialized for the music events.
	 */
	@Override
	public void postInit()
	{
		Element3DAPI.registerRenderEvent(I3DAuxRender.class, true);
		Element3DAPI.registerRenderEvent(I3DSpelunker.class, true);
		
		InputDeviceManager.get().setup();
		
		TooltipFonts.init();
		
		ColoredLightManager.addGenerator(partialTime ->
		{
			Stream.Builder<ColoredLight> lights = Stream.builder();
			
			for(int i = 0; i < ClientProxy.lights.size(); i++)
			{
				ThreeTuple.Atomic<ColoredLight.Builder, Long, Long> light = ClientProxy.lights.get(i);
				ColoredLight.Builder theLightBuilder = light.get1();
				long duration = light.get2();
				long start = light.get3();
				
				// Expired entries are removed in place; i-- keeps the loop from skipping the
				// element that shifts into slot i.
				if(System.currentTimeMillis() > start + duration)
				{
					ClientProxy.lights.remove(i--);
					continue;
				}
				
				ColoredLight theLight = theLightBuilder.build();
				// Radius shrinks in step with the remaining time; a 1000 ms light with 250 ms left
				// keeps 25% of its radius.
				theLight.radius *= ((start + duration) - System.currentTimeMillis()) / (float) duration;
				lights.add(theLight);
			}
			
			Stream<ColoredLight> weatherLights = Stream.empty();
			
			EntityPlayer player = ColoredLightManager.getClientPlayer();
			// Without a client player, only the timed lights are returned.
			if(player != null)
			{
				weatherLights = player.field_70170_p.field_73007_j.stream()
						.filter(IGlowingEntity.class::isInstance)
						.map(IGlowingEntity.class::cast)
						.map(g -> g.produceColoredLight(partialTime));
			}
			
			return Stream.concat(lights.build(), weatherLights);
		});
		
		Minecraft.getMinecraft().gameSettings.loadOptions();
		
		MusicEventsTC.soundsInitialized = true;
	}
	
	@Override
	public World getClientWorld()
	{
		return Minecraft.getMinecraft().world;
	}
	
	/**
	 * When the player's world has field_72995_K set, other players' data is cached by UUID string.
	 * On the first miss a blank record is stored and a sync request is sent to the server, so
	 * until the reply arrives the caller gets that blank record. Any other player type in that
	 * branch gets the local client data.
	 */
	@Override
	public PlayerDataTC getDataForOtherPlayer(EntityPlayer player)
	{
		if(player.field_70170_p.field_72995_K)
		{
			if(player instanceof EntityOtherPlayerMP)
			{
				PlayerDataTC tc = DataLoaderTC.API.getClientPlayerData().get(player.getGameProfile().getId().toString());
				if(tc == null)
				{
					tc = new PlayerDataTC();
					tc.setPlayer(player);
					DataLoaderTC.API.getClientPlayerData().put(player.getGameProfile().getId().toString(), tc);
					Net.sendToServer(new PacketSyncPlayerData(player.getGameProfile().getId().toString()));
				}
				((IPlayerTC) player).setTCData(tc);
				return tc;
			} else
				return DataLoaderTC.API.getClientPlayerDataPD();
		}
		return super.getDataForOtherPlayer(player);
	}
	
	/**
	 * Adds the creative menu widget only while the client player's field_71075_bZ.field_75098_d is
	 * true.
	 */
	@SubscribeEvent
	public void collectWidgets(WidgetCollectEvent e)
	{
		EntityPlayer p = Minecraft.getMinecraft().player;
		if(p != null && p.field_71075_bZ.field_75098_d)
			e.addWidget(InfoTC.id("creative"), new WidgetCreativeMenu());
	}
	
	@SubscribeEvent
	public void registerVideoSettings(VideoSettingProperty.RegisterVideoSettingsEvent e)
	{
		e.register(VideoSettingProperty.simple(
				InfoTC.id("gore"),
				() -> TerrariaConfigs.enableGore,
				TerrariaConfigs::toggleGore,
				tooltip -> tooltip.add("Should TerrariaCraft spawn gore particles upon killing entities?")
		));
	}
	
	/**
	 * Work runs once per tick in the START phase only; the END phase returns at once.
	 */
	@SuppressWarnings("deprecation")
	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent e)
	{
		if(e.phase != TickEvent.Phase.START)
			return;
		
		Minecraft mc = Minecraft.getMinecraft();
		
		ticks++;
		
		renderDistanceBlocks = mc.gameSettings.renderDistanceChunks * 16 + 16;
		renderDistanceBlocks *= renderDistanceBlocks;
		
		gameFocused = Display.isActive();
		
		World cl = getClientWorld();
		// The sky renderer is swapped only in the mod's world type at dimension 0, and only when
		// it is not already a RenderHandlerTerrariaSky, so the instance is created once and not
		// every tick.
		if(cl != null && cl.getWorldType() == TerrariaCraft.TERRARIA_WORLD_TYPE && cl.provider.getDimension() == 0)
		{
			IRenderHandler render = cl.provider.getSkyRenderer();
			if(!(render instanceof RenderHandlerTerrariaSky))
				cl.provider.setSkyRenderer(new RenderHandlerTerrariaSky());
		}
		
		EntityPlayerSP player = mc.player;
		InputDeviceManager.get().poll();
		if(player != null)
		{
			// Client data goes to the server at most once per 2000 ms; lastAttach starts at 0, so
			// the first tick with a player sends at once.
			if(System.currentTimeMillis() - lastAttach >= 2000L)
			{
				lastAttach = System.currentTimeMillis();
				Net.sendToServer(PacketSendClientData.clCreate());
			}
			
			PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
			
			TerrariaBiome biome = pd.biome;
			if(biome != null)
			{
				// Each biome processes the previous tick's colors, so the result builds up from
				// the current value and not from the defaults.
				skyColor = biome.processSkyColor(skyColor);
				fogColor = biome.processFogColor(fogColor);
				waterColor = biome.processWaterColor(pd.playerWorldLayer, waterColor);
			}
			
			PlayerBuffData buffs = pd.activeBuffs();
			
			// Swaps in reversed movement input while Confused is active and the player is not
			// immune. Otherwise any reversal is removed, so the effect ends the tick the buff
			// does.
			if(buffs.isBuffActive(BuffsTC.CONFUSED) && !buffs.isImmuneTo(BuffsTC.CONFUSED))
				player.movementInput = MovementInputReversed.makeReversed(player.movementInput);
			else
				player.movementInput = MovementInputReversed.removeInverse(player.movementInput);
			
		} else
		{
			// With no player, the colors return to defaults and the client player data is reset
			// from an empty compound.
			skyColor = BiomeWeather.DEFAULT_SKY_COLOR;
			fogColor = BiomeWeather.DEFAULT_FOG_COLOR;
			waterColor = BiomeWeather.DEFAULT_WATER_COLOR;
			PlayerDataTC.getClientPlayerData().deserializeNBT(new NBTTagCompound());
		}
	}
	
	@Override
	public void setupSidedConfigs(Configuration cfg)
	{
	}
	
	/**
	 * If reading the game directory throws NoSuchMethodError, it is rethrown as a
	 * ReportedException so the game crashes with an explanatory report.
	 */
	@Override
	public File getGameDirectory()
	{
		try
		{
			return Minecraft.getMinecraft().gameDir;
		} catch(NoSuchMethodError e)
		{
			throw new ReportedException(new CrashReport("You have downloaded INVALID distribution of TerrariaCraft (deobf file). RE-DOWNLOAD MOD FROM https://downloads.example/mod/files/all BEFORE REPORTING THIS ISSUE", e));
		}
	}
	
	/**
	 * True only for an integrated server with more than one connected player; any other server
	 * type gives false.
	 */
	@Override
	public boolean isMultiplayer(MinecraftServer server)
	{
		return server instanceof IntegratedServer && server.getPlayerList().getPlayers().size() > 1;
	}
	
	/**
	 * Pending timed lights as (builder, duration ms, start ms); addLight appends to it and the
	 * postInit light generator removes expired entries.
	 */
	public static final List<ThreeTuple.Atomic<ColoredLight.Builder, Long, Long>> lights = new ArrayList<>();
	
	/**
	 * Client worlds queue a timed light; null or server worlds go to the common implementation.
	 */
	@Override
	public void addLight(World world, double x, double y, double z, float r, float g, float b, float radius, long ms)
	{
		if(world != null && world.isRemote)
			lights.add(new ThreeTuple.Atomic<>(ColoredLight.builder().pos(x, y, z).color(r, g, b, 1F).radius(radius), ms, System.currentTimeMillis()));
		else super.addLight(world, x, y, z, r, g, b, radius, ms);
	}
	
	/**
	 * Shared state: clientTick writes these and the sky, fog and water color getters read them.
	 */
	Vector4 skyColor;
	Vector4 fogColor;
	Vector4 waterColor;
	
	/**
	 * Starts from the biome-processed sky color. In dimension 0, at or above the space layer's
	 * minY, it darkens by (1 - s)*0.95 + 0.05 with s = clamp((field_70163_u - minY)/32, 0, 1): 16
	 * blocks up gives 0.525, 32 or more gives 0.05. A graveyard factor g below 1 scales the result
	 * further by 0.75*g.
	 */
	@Override
	public int getSkyColor()
	{
		Minecraft mc = Minecraft.getMinecraft();
		EntityPlayer player = mc.player;
		WorldDataTC wd = WorldDataTC.getClientWorldData();
		float partialTicks = mc.getRenderPartialTicks();
		
		Vector4 color = skyColor;
		
		if(player != null && wd != null)
		{
			int spaceStart = wd.getWorldSize().getLayerSpread(EnumLayer.SPACE).minY;
			if(player.field_70163_u >= spaceStart && player.field_70170_p.field_73011_w.getDimension() == 0)
			{
				float strength = MathHelper.clamp((float) (player.field_70163_u - spaceStart) / 32F, 0F, 1F);
				color = color.mult((1F - strength) * .95F + .05F);
			}
		}
		
		float g = GraveyardPhaser.getSaturationFactor(partialTicks);
		if(g < 1F)
		{
			float graves = 0.75F * g;
			color = color.mult(graves);
		}
		
		return color.getRGB();
	}
	
	/**
	 * Same space and graveyard darkening as getSkyColor, applied to the fog color; the red, green
	 * and blue arguments are not used.
	 */
	@Override
	public int getFogColor(float red, float green, float blue)
	{
		Minecraft mc = Minecraft.getMinecraft();
		EntityPlayer player = mc.player;
		WorldDataTC wd = WorldDataTC.getClientWorldData();
		float partialTicks = mc.getRenderPartialTicks();
		
		Vector4 color = fogColor;
		
		if(player != null && wd != null)
		{
			int spaceStart = wd.getWorldSize().getLayerSpread(EnumLayer.SPACE).minY;
			if(player.field_70163_u >= spaceStart && player.field_70170_p.field_73011_w.getDimension() == 0)
			{
				float strength = MathHelper.clamp((float) (player.field_70163_u - spaceStart) / 32F, 0F, 1F);
				color = color.mult((1F - strength) * .95F + .05F);
			}
		}
		
		float g = GraveyardPhaser.getSaturationFactor(partialTicks);
		if(g < 1F)
		{
			float graves = 0.75F * g;
			color = color.mult(graves);
		}
		
		return color.getRGB();
	}
	
	/**
	 * Fountains adjust the water color only once the client data has a player; the result then
	 * blends toward red by the blood moon factor, so a full blood moon gives pure red.
	 */
	@Override
	public Vector4 getWaterColor(float partialTicks)
	{
		Vector4 ambientColor = this.waterColor;
		
		PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
		if(pd.getPlayer() != null)
			ambientColor = pd.fountains().transform(ambientColor, partialTicks);
		
		return Vector4.lerp(ambientColor, DotNetColors.RED, BloodMoonPhaser.getBloodMoonFactor());
	}
	
	/**
	 * Exits the process with status 0 when the window's close button has been pressed.
	 */
	@Override
	public void checkExitHooks()
	{
		if(Display.isCloseRequested())
			Java.exit(0);
	}
	
	@Override
	public boolean isOnMainClientThread()
	{
		return Minecraft.getMinecraft().isCallingFromMinecraftThread();
	}
	
	/**
	 * Only clears the cached music input; the provider argument is not used.
	 */
	@Override
	public void reloadResources(IResourceProvider provider)
	{
		CachedMusicIIput.resetCache();
	}
	
	/**
	 * Seconds since construct ran; 2500 ms elapsed gives 2.5.
	 */
	@Override
	public float getElapsedTime()
	{
		return (float) ((System.currentTimeMillis() - start) / 1000D);
	}
	
	/**
	 * Time of the last client data packet, in milliseconds.
	 */
	long lastAttach;
	
	/**
	 * Turns auto-jump off and inserts default music/ambience volumes into options.txt.
	 */
	private void setupDefaultOptions()
	{
		File optionsTxt = new File(TerrariaCraftAPI.GAME_DIR, "options.txt");
		
		// A missing file is written fresh with auto-jump off, vanilla music muted and both mod
		// categories at 0.15.
		if(!optionsTxt.isFile())
			try(FileOutputStream fos = new FileOutputStream(optionsTxt))
			{
				TerrariaCraft.LOG.info("Inserted music volumes");
				fos.write((
						"autoJump:false" + System.lineSeparator() +
								"soundCategory_music:0.0" + System.lineSeparator() +
								"soundCategory_terraria.music:0.15" + System.lineSeparator() +
								"soundCategory_terraria.ambience:0.15"
				).getBytes(StandardCharsets.UTF_8));
			} catch(IOException ioe)
			{
				ioe.printStackTrace();
			}
		else
		{
			StringBuilder options = new StringBuilder();
			try(FileInputStream fis = new FileInputStream(optionsTxt))
			{
				options.append(new String(IOUtils.pipeOut(fis), StandardCharsets.UTF_8));
			} catch(IOException ioe)
			{
				ioe.printStackTrace();
			}
			
			boolean changed = false;
			
			int idx;
			// 13 is the length of "autoJump:true", so the whole entry is replaced.
			if((idx = options.indexOf("autoJump:true")) != -1)
			{
				options.replace(idx, idx + 13, "autoJump:false");
				changed = true;
			}
			// Vanilla music is muted only when the mod's music entry is absent, which makes the
			// mute a one-time change. The value after the 20-character "soundCategory_music:" key
			// is replaced up to and including its newline; if no newline follows, the value is
			// left unchanged.
			if(options.indexOf("soundCategory_terraria.music") == -1)
			{
				options.append("soundCategory_terraria.music:0.15").append(System.lineSeparator());
				changed = true;
				
				idx = options.indexOf("soundCategory_music:");
				if(idx != -1)
				{
					int end = options.indexOf("\n", idx + 20);
					if(end != -1)
						options.replace(idx + 20, end + 1, "0.0" + System.lineSeparator());
				}
			}
			if(options.indexOf("soundCategory_terraria.ambience") == -1)
			{
				changed = true;
				options.append("soundCategory_terraria.ambience:0.15").append(System.lineSeparator());
			}
			
			// The file is rewritten only when some entry changed; a read failure above leaves the
			// builder empty or partial, and that content is what gets written.
			if(changed)
				try(FileOutputStream fos = new FileOutputStream(optionsTxt))
				{
					TerrariaCraft.LOG.info("Quick-fix music volumes");
					fos.write(options.toString().getBytes(StandardCharsets.UTF_8));
				} catch(IOException ioe)
				{
					ioe.printStackTrace();
				}
		}
	}
}
