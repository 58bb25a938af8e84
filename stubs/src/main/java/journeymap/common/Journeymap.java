// Stand-in for JourneyMap 1.12.2's mod class journeymap.common.Journeymap (other mod): on the client, initialises the @ClientPlugin classes and tells them when mapping starts, the map display shows and mapping stops; maps nothing.
package journeymap.common;

import java.util.ArrayList;
import java.util.List;

import journeymap.client.api.ClientPlugin;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.event.ClientEvent;
import journeymap.client.api.event.DisplayUpdateEvent;
import journeymap.client.api.impl.ClientAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod(modid = "journeymap", name = "JourneyMap", version = "1.12.2-5.7.1")
public class Journeymap
{
	private final List<IClientPlugin> plugins = new ArrayList<>();
	private WorldClient mapped;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException
	{
		if(event.getSide().isClient())
			for(ASMDataTable.ASMData data : event.getAsmData().getAll(ClientPlugin.class.getName()))
				plugins.add(Class.forName(data.getClassName()).asSubclass(IClientPlugin.class).getDeclaredConstructor().newInstance());
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		if(event.getSide().isClient())
		{
			for(IClientPlugin plugin : plugins)
				ClientAPI.INSTANCE.initialize(plugin);
			MinecraftForge.EVENT_BUS.register(this);
		}
	}

	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent event)
	{
		WorldClient world = Minecraft.getMinecraft().field_71441_e;
		if(event.phase != TickEvent.Phase.END || world == mapped)
			return;
		if(mapped != null)
			ClientAPI.INSTANCE.fire(new ClientEvent(ClientEvent.Type.MAPPING_STOPPED, mapped.provider.getDimension()));
		mapped = world;
		if(world != null)
		{
			ClientAPI.INSTANCE.fire(new ClientEvent(ClientEvent.Type.MAPPING_STARTED, world.provider.getDimension()));
			// Here a DisplayUpdateEvent is fired once per newly mapped world. JourneyMap itself
			// fires it whenever its map display changes, for example on zoom or pan.
			ClientAPI.INSTANCE.fire(new DisplayUpdateEvent(world.provider.getDimension()));
		}
	}
}
