package org.evralor.terraria.common;

import com.zeitheron.hammercore.cfg.file1132.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.common.Loader;

import org.evralor.hammeranims.api.utils.IResourceProvider;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.common.content.biome.api.BiomeWeather;
import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.utils.forge.SoundProvider;
import org.evralor.terraria.utils.math.Vector4;

/**
 * The server side of the mod's proxy; the client overrides what needs the game client.
 */
public class CommonProxy
{
	public boolean isClient;

	/**
	 * Everything registered through registerBlock and registerItem, in order.
	 */
	public final List<Block> BLOCKS = new ArrayList<>();
	public final List<Item> ITEMS = new ArrayList<>();
	/**
	 * Items defined by addon scripts.
	 */
	public final List<Item> addonItems = new ArrayList<>();

	/**
	 * Set when the proxy is created and set again in construct(). getElapsedTime counts from
	 * whichever ran last.
	 */
	protected long constructTime = System.currentTimeMillis();
	private SoundProvider soundProvider;
	private org.evralor.terraria.client.assets.IResourceProvider provider;

	/**
	 * The server's game folder, which holds the config folder.
	 */
	public File getGameDirectory()
	{
		File cfg = Loader.instance().getConfigDir();
		// The parent of the config folder. Without a config folder, the absolute working directory
		// is used.
		return cfg != null ? cfg.getAbsoluteFile().getParentFile() : new File(".").getAbsoluteFile();
	}

	public File getTerrariaDir()
	{
		// MOD_FOLDER wins once it is set, so the result can change between calls made before and
		// after that.
		return TerrariaCraft.MOD_FOLDER != null ? TerrariaCraft.MOD_FOLDER : new File(getGameDirectory(), "terraria");
	}

	public void construct()
	{
		constructTime = System.currentTimeMillis();
	}

	public void postConstruct()
	{
		// Milliseconds since construct(), or since the proxy was created if construct() never ran.
		TerrariaCraft.LOG.info("Post-construct after {} ms.", System.currentTimeMillis() - constructTime);
	}

	public void preInitCommon()
	{
		File dir = getTerrariaDir();
		// Created on first start. An existing folder is left as it is.
		if(!dir.isDirectory()) dir.mkdirs();
	}

	public void preInit()
	{
	}

	public void init()
	{
	}

	public void postInit()
	{
	}

	public void finishLoad()
	{
		// Counts only what came through registerBlock and registerItem. The addonItems list is not
		// counted here.
		TerrariaCraft.LOG.info("TerrariaCraft loaded {} blocks and {} items in {} s.", BLOCKS.size(), ITEMS.size(), getElapsedTime());
	}

	/**
	 * The server draws nothing, so it has no render data.
	 */
	public Object createHARenderData(ResourceLocation texture)
	{
		return null;
	}

	public void registerBlock(Block block)
	{
		BLOCKS.add(block);
	}

	public void registerItem(Item item)
	{
		ITEMS.add(item);
	}

	/**
	 * Renderers exist only on the client; the server never unwraps the supplier.
	 */
	public <T extends Entity> void registerRender(EntityType<T> type, Supplier<Supplier<IRenderFactory<? super T>>> renderer)
	{
	}

	/**
	 * Adds the entity to its world on the logical server. Returns whether it was added.
	 */
	public boolean spawn(Entity entity)
	{
		// Refuses a null entity, an entity without a world, and a world with field_72995_K set, so
		// nothing is added on the client side.
		if(entity == null || entity.field_70170_p == null || entity.field_70170_p.field_72995_K)
			return false;
		return entity.field_70170_p.func_72838_d(entity);
	}

	protected SoundProvider createSoundProvider()
	{
		return new SoundProvider();
	}

	public SoundProvider getSoundProvider()
	{
		// Made on the first call rather than in the constructor, so a subclass's
		// createSoundProvider override runs on a fully built object.
		if(soundProvider == null)
			soundProvider = createSoundProvider();
		return soundProvider;
	}

	/**
	 * The mod's resources on disk: the "resources" folder inside the mod folder.
	 */
	public org.evralor.terraria.client.assets.IResourceProvider getProvider()
	{
		if(provider == null)
			provider = new org.evralor.terraria.client.assets.IResourceProvider.FolderResourceProvider(new File(getTerrariaDir(), "resources"), true);
		return provider;
	}

	/**
	 * There is no client world on a dedicated server.
	 */
	public World getClientWorld()
	{
		return null;
	}

	public PlayerDataTC getDataForOtherPlayer(EntityPlayer player)
	{
		return DataLoaderTC.API.getServerPlayerData(player);
	}

	public void setupSidedConfigs(Configuration cfg)
	{
	}

	/**
	 * A dedicated server is always multiplayer.
	 */
	public boolean isMultiplayer(MinecraftServer server)
	{
		return server != null;
	}

	/**
	 * Coloured lights are only drawn on clients.
	 */
	public void addLight(World world, double x, double y, double z, float r, float g, float b, float radius, long ms)
	{
	}

	public int getSkyColor()
	{
		return BiomeWeather.DEFAULT_SKY_COLOR.getRGB();
	}

	public int getFogColor(float red, float green, float blue)
	{
		// Passes the fog components through unchanged and adds alpha 1.
		return new Vector4(red, green, blue, 1F).getRGB();
	}

	public Vector4 getWaterColor(float partialTicks)
	{
		return BiomeWeather.DEFAULT_WATER_COLOR;
	}

	public void checkExitHooks()
	{
	}

	public boolean isOnMainClientThread()
	{
		return false;
	}

	public void reloadResources(IResourceProvider provider)
	{
	}

	/**
	 * Seconds since construct() ran.
	 */
	public float getElapsedTime()
	{
		// Divided as a double before narrowing to float, e.g. 1500 ms gives 1.5 s.
		return (float) ((System.currentTimeMillis() - constructTime) / 1000D);
	}
}
