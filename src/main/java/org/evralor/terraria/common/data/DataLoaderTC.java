package org.evralor.terraria.common.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.api.world.data.IPlayerTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Keeps the players' data while a server runs (loaded from and saved to the world's save folder)
 * and the progress of the running world generation, which the loading screens show.
 */
public class DataLoaderTC
{
	public static final DataLoaderTC API = new DataLoaderTC();

	public static MinecraftServer server;
	public static File worldSaveFile;

	/**
	 * Volatile so that writes are seen by other threads at once; serverStopped resets every one of
	 * these.
	 */
	public static volatile boolean SERVER_WORLDGEN_IS_NEW;
	public static volatile boolean SERVER_WORLDGEN_IN_PROGRESS;
	public static volatile boolean SERVER_WORLDGEN_COMPLETE;
	/**
	 * -1 stands for no known maximum, and serverStopped puts it back.
	 */
	public static volatile int SERVER_WORLDGEN_MAX = -1;
	public static volatile IntSupplier SERVER_WORLDGEN_PROGRESS;
	public static volatile ResourceLocation SERVER_WORLDGEN_CORRUPTION_OUTER;
	public static volatile String SERVER_WORLDGEN_SECONDARY_PHRASE;
	public static volatile DoubleSupplier SERVER_WORLDGEN_SECONDARY_PROGRESS;

	/**
	 * Server side: player UUID string to data.
	 */
	private final Map<String, PlayerDataTC> serverPlayerData = new HashMap<>();
	/**
	 * Server side: players whose saved file could not be read, so it is left as it is.
	 */
	private final Set<String> unreadablePlayers = new HashSet<>();
	/**
	 * Client side: other players' data by UUID string, and the own player's data.
	 */
	private final Map<String, PlayerDataTC> clientPlayerData = new HashMap<>();
	private final PlayerDataTC clientPlayerDataPD = new PlayerDataTC();

	/**
	 * Prefers the data held by the player object. Without it, a world with field_72995_K set asks
	 * the proxy, and any other world uses the server map.
	 */
	public PlayerDataTC getPlayerData(EntityPlayer player)
	{
		if(player == null)
			return null;
		// The cast requires every EntityPlayer to implement IPlayerTC; any other player throws
		// ClassCastException.
		PlayerDataTC pd = ((IPlayerTC) player).getTCData();
		if(pd != null)
			return pd;
		if(player.field_70170_p != null && player.field_70170_p.field_72995_K)
			return TerrariaCraft.proxy.getDataForOtherPlayer(player);
		return getServerPlayerData(player);
	}

	/**
	 * The data of a player on the server, loaded from the save on first access.
	 */
	public PlayerDataTC getServerPlayerData(EntityPlayer player)
	{
		// Keyed by the UUID string, the same id that names the player's file.
		String id = player.func_110124_au().toString();
		PlayerDataTC pd = serverPlayerData.get(id);
		if(pd == null)
		{
			pd = new PlayerDataTC();
			File file = getPlayerFile(id);
			// With no save folder or no file yet, the player starts with fresh data.
			if(file != null && file.isFile())
				try(InputStream in = new FileInputStream(file))
				{
					pd.deserializeNBT(CompressedStreamTools.func_74796_a(in));
				} catch(IOException e)
				{
					TerrariaCraft.LOG.error("Unable to read TerrariaCraft data of player " + id, e);
					// A file that fails to read is marked, so savePlayers never overwrites it with
					// the fresh data put in its place.
					unreadablePlayers.add(id);
				}
			serverPlayerData.put(id, pd);
		}
		// Set again on every call, so the data refers to the player object passed in even after
		// that object was replaced.
		pd.setPlayer(player);
		return pd;
	}

	public Map<String, PlayerDataTC> getClientPlayerData()
	{
		return clientPlayerData;
	}

	public PlayerDataTC getClientPlayerDataPD()
	{
		return clientPlayerDataPD;
	}

	/**
	 * Cached after the first success; it stays null while there is no server or no world 0.
	 */
	static File getWorldSaveFile()
	{
		if(worldSaveFile == null && server != null)
		{
			WorldServer overworld = server.func_71218_a(0);
			if(overworld != null)
				worldSaveFile = overworld.func_72860_G().func_75765_b();
		}
		return worldSaveFile;
	}

	static File getPlayerFile(String id)
	{
		File save = getWorldSaveFile();
		// For example, id "1234" gives <save>/terraria/players/1234.dat.
		return save != null ? new File(save, "terraria" + File.separator + "players" + File.separator + id + ".dat") : null;
	}

	public void savePlayers()
	{
		for(Map.Entry<String, PlayerDataTC> e : serverPlayerData.entrySet())
		{
			// The unreadable file on disk stays as it was.
			if(unreadablePlayers.contains(e.getKey()))
				continue;
			File file = getPlayerFile(e.getKey());
			if(file == null)
				return;
			// Creates terraria/players on the first save.
			file.getParentFile().mkdirs();
			try(FileOutputStream out = new FileOutputStream(file))
			{
				NBTTagCompound nbt = e.getValue().serializeNBT();
				CompressedStreamTools.func_74799_a(nbt, out);
			} catch(IOException ex)
			{
				TerrariaCraft.LOG.error("Unable to save TerrariaCraft data of player " + e.getKey(), ex);
			}
		}
	}

	/**
	 * Drops the data of any earlier server, so nothing carries over between worlds.
	 */
	public static void serverStart(MinecraftServer srv)
	{
		server = srv;
		worldSaveFile = null;
		API.serverPlayerData.clear();
		API.unreadablePlayers.clear();
	}

	/**
	 * Saves the players' data while the worlds are still there.
	 */
	public static void serverStop()
	{
		// Resolves the save folder now, while the worlds are loaded, since savePlayers needs it.
		getWorldSaveFile();
		API.savePlayers();
	}

	public static void serverStopped()
	{
		// Only the copy in memory is dropped; saving happens in serverStop.
		API.serverPlayerData.clear();
		server = null;
		worldSaveFile = null;
		SERVER_WORLDGEN_COMPLETE = false;
		SERVER_WORLDGEN_IN_PROGRESS = false;
		SERVER_WORLDGEN_IS_NEW = false;
		SERVER_WORLDGEN_MAX = -1;
		SERVER_WORLDGEN_PROGRESS = null;
		SERVER_WORLDGEN_SECONDARY_PHRASE = null;
		SERVER_WORLDGEN_SECONDARY_PROGRESS = null;
	}

	/**
	 * Puts the icon of the world's evil (and of hardmode) as the world's icon.png, if the mod
	 * ships one: assets/NAMESPACE/textures/world_icons/PATH[_hardmode].png.
	 */
	public static void extractIcon(WorldBiomeTypeCurse curse, boolean hardmode)
	{
		File save = getWorldSaveFile();
		if(save == null || curse == null || curse.id == null)
			return;
		// Example: curse id "mod:crimson" in hardmode looks first for
		// assets/mod/textures/world_icons/crimson_hardmode.png, then crimson.png.
		String base = "assets/" + curse.id.func_110624_b() + "/textures/world_icons/" + curse.id.func_110623_a();
		InputStream in = hardmode ? TerrariaCraft.getResource(base + "_hardmode.png") : null;
		if(in == null) in = TerrariaCraft.getResource(base + ".png");
		if(in == null)
			return;
		// The resource stream is closed even when the copy fails.
		try(InputStream src = in)
		{
			// An icon.png already in the save folder is overwritten.
			Files.copy(src, new File(save, "icon.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch(IOException e)
		{
			TerrariaCraft.LOG.warn("Unable to write the world icon", e);
		}
	}
}
