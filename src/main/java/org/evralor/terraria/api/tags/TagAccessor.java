/*
 * Holds the live TagManager for each side and swaps it when tags change. The server builds a new
 * manager on start or resource reload, replaces its own and broadcasts it. Each player that
 * finishes loading is sent the current server tags. A received packet replaces the manager for the
 * side it arrived on.
 */
package org.evralor.terraria.api.tags;

import com.google.common.base.Stopwatch;
import com.zeitheron.hammercore.event.PlayerLoadReadyEvent;
import com.zeitheron.hammercore.net.PacketContext;
import com.zeitheron.hammercore.utils.base.SideLocal;

import java.util.concurrent.TimeUnit;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.events.ReloadServerResourcesEvent;
import org.evralor.terraria.net.tags.PacketUpdateTags;
import org.evralor.terraria.net.util.Net;

@Mod.EventBusSubscriber
public class TagAccessor
{
	private static final SideLocal<TagManager> TAGS = SideLocal.initializeForBoth(TagManager::new);
	
	public static TagManager get(Side side)
	{
		return TAGS.get(side);
	}
	
	public static TagManager get()
	{
		return TAGS.get();
	}
	
	public static TagManager get(World world)
	{
		// A client world maps to the client manager, any other to the server one.
		return get(world.field_72995_K ? Side.CLIENT : Side.SERVER);
	}
	
	public static void reloadTags(MinecraftServer server)
	{
		TerrariaCraft.LOG.info("Loading tags...");
		Stopwatch sw = Stopwatch.createStarted();
		// The new manager is built in full before the server side is switched to it and before it
		// is broadcast.
		TagManager newTags = TagManager.create(server);
		TAGS.set(Side.SERVER, newTags);
		Net.sendToAll(new PacketUpdateTags(newTags));
		
		TerrariaCraft.LOG.info("Tags reloaded. Took {} ms.", sw.stop().elapsed(TimeUnit.MILLISECONDS));
	}
	
	public static void handle(PacketContext ctx, PacketUpdateTags packet)
	{
		TAGS.set(ctx.side, packet.getTags());
		TerrariaCraft.LOG.info("Received {} tags.", packet.getTags().getTotalTagCount());
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void playerReady(PlayerLoadReadyEvent e)
	{
		// Only players with a server-side instance are sent tags.
		if(e.playerMP == null) return;
		Net.sendTo(e.playerMP, new PacketUpdateTags(get(Side.SERVER)));
		TerrariaCraft.LOG.info("Sending tags to {}.", e.playerMP);
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void reloadServer(ReloadServerResourcesEvent e)
	{
		reloadTags(e.getServer());
	}
	
	public static void serverStart(FMLServerAboutToStartEvent e)
	{
		reloadTags(e.getServer());
	}
}
