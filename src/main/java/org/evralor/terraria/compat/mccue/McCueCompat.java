/*
 * Hooks the mod into the McCue RGB library in library-only mode. On load it turns off McCue's own
 * vendor SDK start-up flags, registers itself as the McCue instance and on the event bus. On the
 * client it also runs the Chroma setup and starts a background thread that ticks RGB output in an
 * endless loop. Reload requests from McCue's RGB task event rerun the Chroma reload and restart
 * that thread if it has died.
 */
package org.evralor.terraria.compat.mccue;

import com.zeitheron.hammercore.mod.ModuleLoader;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.mccue.api.McCue;
import org.evralor.mccue.api.McCueToggles;
import org.evralor.mccue.api.event.RegisterRgbTasksEvent;
import org.evralor.mccue.client.ClientProxy;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.compat.TerraModule;
import org.evralor.terraria.utils.SidedExecutor;

@ModuleLoader(requiredModid = "mccue")
public class McCueCompat
		extends TerraModule
		implements McCue
{
	private static Thread rgbThread;
	
	public McCueCompat()
	{
		construct();
		
		McCueToggles.mcCUEAsLibrary = true;
		McCueToggles.initLogiLEDSdk = false;
		McCueToggles.initICUESdk = false;
		McCueToggles.initRazerChromaSdk = false;
		McCue.jar.setInstance(this);
		
		TerrariaCraft.LOG.info("McCue compat hooked! INTO THE IMMERSIVE GAME EXPERIENCE!");
		
		MinecraftForge.EVENT_BUS.register(this);
		
		SidedExecutor.runOn(Side.CLIENT, () -> MinecraftForge.EVENT_BUS.register(ChromaHotkeyPainter.instance));
		
		if(TerrariaCraft.proxy.isClient)
		{
			// The keyboard's loading animation, until the first client tick.
			MinecraftForge.EVENT_BUS.register(new CueControlGrid());
			ChromaInitializer.load();
			ChromaHotkeyPainter.instance.collectBoundKeys();
			checkThread();
		}
	}
	
	@Override
	public void init()
	{
		super.init();
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	public static void checkThread()
	{
		// A thread that is still alive is kept, so repeated calls from the constructor and reload
		// never start a second loop.
		if(rgbThread != null && rgbThread.isAlive()) return;
		rgbThread = new Thread(() ->
		{
			while(true)
				tickRgb();
		}, "TerrariaCraftRGBThread");
		rgbThread.start();
	}
	
	private static void tickRgb()
	{
		ClientProxy.$(10L);
		ChromaInitializer.tick();
	}
	
	@Override
	public void reload()
	{
		ChromaInitializer.reload();
		checkThread();
	}
	
	@Override
	public boolean isActuallyEnabled()
	{
		return true;
	}
	
	@SubscribeEvent
	public void reload(RegisterRgbTasksEvent e)
	{
		if(TerrariaCraft.getPhase().loaded)
			reload();
	}
}
