// Stand-in for the lux mod's org.evralor.lux.ColoredLux (other mod by this mod's maker; written from this mod's calls only; keeps the lights of each frame, lights nothing).
package org.evralor.lux;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.evralor.lux.proxy.ClientProxy;
import org.evralor.lux.proxy.CommonProxy;

@Mod(modid = "lux", name = "Lux", version = "12.6.33")
public class ColoredLux
{
	public static CommonProxy proxy = new ClientProxy();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		if(event.getSide().isClient())
			MinecraftForge.EVENT_BUS.register(proxy);
	}
}
