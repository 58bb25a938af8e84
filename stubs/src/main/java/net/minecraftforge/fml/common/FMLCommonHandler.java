// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.FMLCommonHandler (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge decides the effective side from the calling thread's name. This stub instead compares the
 * calling thread with the one recorded by handleServerAboutToStart, and it treats every thread as
 * the server when the launch side is the server.
 */
public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private IFMLSidedHandler sidedDelegate;
	private MinecraftServer server;
	private Thread serverThread;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public IFMLSidedHandler getSidedDelegate()
	{
		return sidedDelegate;
	}

	public Side getSide()
	{
		return sidedDelegate != null ? sidedDelegate.getSide() : FMLLaunchHandler.side();
	}

	/** The logical side of the calling thread: the server's thread is the server side. */
	public Side getEffectiveSide()
	{
		if(getSide().isServer() || Thread.currentThread() == serverThread)
			return Side.SERVER;
		return Side.CLIENT;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return server;
	}

	public boolean handleServerAboutToStart(MinecraftServer server)
	{
		this.server = server;
		this.serverThread = Thread.currentThread();
		return Loader.instance().serverAboutToStart(server);
	}

	public boolean handleServerStarting(MinecraftServer server)
	{
		return Loader.instance().serverStarting(server);
	}

	public void handleServerStarted()
	{
		Loader.instance().serverStarted(server);
	}

	public void handleServerStopping()
	{
		Loader.instance().serverStopping(server);
	}

	public void handleServerStopped()
	{
		MinecraftServer stopped = server;
		server = null;
		serverThread = null;
		Loader.instance().serverStopped(stopped);
	}

	public void onPreServerTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public void onPostServerTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void onPreWorldTick(World world)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
	}

	public void onPostWorldTick(World world)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
	}

	public String stripSpecialChars(String message)
	{
		return message.replaceAll("\\p{Cntrl}", "");
	}

	/** No window exists here, so there are no window messages to process. */
	public void processWindowMessages()
	{
	}

	public void firePlayerLoggedIn(EntityPlayer player)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void firePlayerRespawnEvent(EntityPlayer player, boolean endConquered)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
	}

	public void firePlayerItemPickupEvent(EntityPlayer player, EntityItem item, ItemStack clone)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, item, clone));
	}

	public void onPreClientTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	public void onPostClientTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void onRenderTickStart(float timer)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, timer));
	}

	public void onRenderTickEnd(float timer)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, timer));
	}

	public void fireKeyInput()
	{
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
	}

	public void fireMouseInput()
	{
		MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
	}
}
