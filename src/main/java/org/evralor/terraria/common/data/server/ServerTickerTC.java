package org.evralor.terraria.common.data.server;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.evralor.terraria.TerrariaCraft;

/**
 * Runs queued tasks on the server thread, at the start of the next server tick.
 */
@Mod.EventBusSubscriber
public class ServerTickerTC
{
	/**
	 * runOnServer may add from any thread. Only runTasks drains the queue, called from serverTick
	 * and serverStop.
	 */
	private static final ConcurrentLinkedQueue<Runnable> TASKS = new ConcurrentLinkedQueue<>();
	private static MinecraftServer server;
	public static long ticks;

	public static void serverStart(MinecraftServer srv)
	{
		server = srv;
		ticks = 0;
		// Tasks left from a server that ran before are dropped, not run on the new one.
		TASKS.clear();
	}

	/**
	 * Runs what is still queued, then forgets the server.
	 */
	public static void serverStop()
	{
		runTasks();
		server = null;
	}

	public static MinecraftServer getServer()
	{
		return server;
	}

	/**
	 * Queues the task for the next server tick. Without a running server it is dropped.
	 */
	public static void runOnServer(Runnable task)
	{
		if(server != null && task != null)
			TASKS.add(task);
	}

	static void runTasks()
	{
		// The queue is drained into a list first. Tasks that a running task queues wait for the
		// next tick instead of running in this loop.
		List<Runnable> now = new ArrayList<>();
		Runnable r;
		while((r = TASKS.poll()) != null)
			now.add(r);
		for(Runnable task : now)
			try
			{
				task.run();
			} catch(Throwable e)
			{
				// A failing task is logged and the rest still run.
				TerrariaCraft.LOG.error("Server task failed", e);
			}
	}

	@SubscribeEvent
	public static void serverTick(TickEvent.ServerTickEvent e)
	{
		// Only the START phase goes on, so tasks run and ticks count once per server tick.
		if(e.phase != TickEvent.Phase.START || server == null)
			return;
		++ticks;
		runTasks();
	}
}
