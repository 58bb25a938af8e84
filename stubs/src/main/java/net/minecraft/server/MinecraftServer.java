// Stand-in for Minecraft 1.12.2's net.minecraft.server.MinecraftServer (host class; only what the mod calls).
package net.minecraft.server;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import io.github.opencubicchunks.cubicchunks.core.server.SpawnCubes;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class MinecraftServer implements ICommandSender, Runnable
{
	private static final Logger LOGGER = LogManager.getLogger();
	public WorldServer[] field_71305_c = new WorldServer[0];
	public final Profiler field_71304_b = new Profiler();
	protected final Queue<ListenableFutureTask<?>> field_175589_i = new ArrayDeque<>();
	public final long[] field_71311_j = new long[100];
	public java.util.Hashtable<Integer, long[]> worldTickTimes = new java.util.Hashtable<>();
	private PlayerList playerList;
	private final ICommandManager commandManager = new ServerCommandManager(this);
	private final File anvilFile;
	private int tickCounter;
	private boolean serverRunning = true;
	private Thread serverThread;
	private String folderName = "world";

	protected MinecraftServer(File anvilFile)
	{
		this.anvilFile = anvilFile;
		playerList = new PlayerList(this);
	}

	/**
	 * Unlike Forge's version, this one loads no dimension through DimensionManager. An unknown
	 * dimension gives the first world, or null when there are none.
	 */
	public WorldServer func_71218_a(int dimension)
	{
		for(WorldServer w : field_71305_c)
			if(w != null && w.field_73011_w.getDimension() == dimension)
				return w;
		return field_71305_c.length > 0 ? field_71305_c[0] : null;
	}

	public PlayerList func_184103_al()
	{
		return playerList;
	}

	public PlayerList getPlayerList()
	{
		return func_184103_al();
	}

	public <V> ListenableFuture<V> func_175586_a(Callable<V> task)
	{
		if(func_152345_ab())
		{
			try
			{
				return com.google.common.util.concurrent.Futures.immediateFuture(task.call());
			} catch(Exception e)
			{
				return com.google.common.util.concurrent.Futures.immediateFailedFuture(e);
			}
		}
		ListenableFutureTask<V> t = ListenableFutureTask.create(task);
		synchronized(field_175589_i)
		{
			field_175589_i.add(t);
		}
		return t;
	}

	public ListenableFuture<Object> func_152344_a(Runnable task)
	{
		return func_175586_a(Executors.callable(task));
	}

	/**
	 * Until a thread is set, every caller counts as the server thread, so queued calls run at
	 * once. Minecraft's version compares the threads only.
	 */
	public boolean func_152345_ab()
	{
		return serverThread == null || Thread.currentThread() == serverThread;
	}

	public void setServerThread(Thread t)
	{
		serverThread = t;
	}

	/**
	 * Unlike Minecraft's tick, this one does no network, player-list or entity-tracker update, and
	 * its save every 900 ticks stores worlds but not players.
	 */
	public void func_71190_q()
	{
		long tickStart = System.nanoTime();
		FMLCommonHandler.instance().onPreServerTick();
		synchronized(field_175589_i)
		{
			while(!field_175589_i.isEmpty())
				field_175589_i.poll().run();
		}
		++tickCounter;
		if(tickCounter % 900 == 0)
			func_71267_a(true);
		for(WorldServer w : field_71305_c)
			if(w != null)
			{
				long worldStart = System.nanoTime();
				FMLCommonHandler.instance().onPreWorldTick(w);
				w.func_72835_b();
				w.func_72939_s();
				FMLCommonHandler.instance().onPostWorldTick(w);
				worldTickTimes.computeIfAbsent(w.field_73011_w.getDimension(), d -> new long[100])[tickCounter % 100] = System.nanoTime() - worldStart;
			}
		FMLCommonHandler.instance().onPostServerTick();
		field_71311_j[tickCounter % 100] = System.nanoTime() - tickStart;
	}

	/** The spawn area of each world is loaded: Cubic Chunks' SpawnCubes loads a cubic world's spawn cubes. */
	protected void func_71222_d()
	{
		// Non-cubic worlds get no spawn area loaded here, unlike Minecraft, which loads the chunks
		// around spawn.
		for(WorldServer w : field_71305_c)
			if(w != null && w.isCubicWorld())
				new SpawnCubes().addTickets(w);
	}

	public void func_71267_a(boolean isSilent)
	{
		for(WorldServer w : field_71305_c)
			if(w != null)
			{
				if(!isSilent)
					LOGGER.info("Saving chunks for level '{}'/{}", w.func_72912_H().func_76065_j(), w.field_73011_w.getDimension());
				try
				{
					w.func_73044_a(true, null);
				} catch(MinecraftException e)
				{
					LOGGER.warn(e.getMessage());
				}
			}
	}

	public void func_71260_j()
	{
		LOGGER.info("Stopping server");
		LOGGER.info("Saving players");
		playerList.func_72389_g();
		LOGGER.info("Saving worlds");
		func_71267_a(false);
		for(WorldServer w : field_71305_c)
			if(w != null)
				w.func_73041_k();
	}

	public void func_193031_aM()
	{
		if(func_152345_ab())
			playerList.func_193244_w();
		else
			func_152344_a(this::func_193031_aM);
	}

	public void func_71263_m()
	{
		serverRunning = false;
	}

	public String func_71270_I()
	{
		return folderName;
	}

	public void func_71261_m(String name)
	{
		folderName = name;
	}

	public File func_71209_f(String name)
	{
		return new File(anvilFile == null ? new File(".") : anvilFile, name);
	}

	/**
	 * This loop runs one tick, then sleeps for the rest of the 50 ms. It has none of Minecraft's
	 * catch-up ticks or its warning that the server can't keep up, and an interrupt ends it.
	 */
	@Override
	public void run()
	{
		serverThread = Thread.currentThread();
		while(serverRunning)
		{
			long start = System.currentTimeMillis();
			func_71190_q();
			long wait = 50L - (System.currentTimeMillis() - start);
			if(wait > 0)
				try
				{
					Thread.sleep(wait);
				} catch(InterruptedException e)
				{
					break;
				}
		}
	}

	@Override
	public String func_70005_c_()
	{
		return "Server";
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		LOGGER.info(component.func_150260_c());
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return true;
	}

	@Override
	public BlockPos func_180425_c()
	{
		return BlockPos.field_177992_a;
	}

	@Override
	public World func_130014_f_()
	{
		return field_71305_c.length > 0 ? field_71305_c[0] : null;
	}

	@Override
	public MinecraftServer func_184102_h()
	{
		return this;
	}

	public ICommandManager func_71187_D()
	{
		return commandManager;
	}

	public String[] func_71213_z()
	{
		return playerList.func_181057_v().stream().map(p -> p.func_70005_c_()).toArray(String[]::new);
	}
}
