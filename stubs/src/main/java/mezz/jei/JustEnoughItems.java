// Stand-in for JEI 4 (1.12.2)'s mod class mezz.jei.JustEnoughItems (other mod): on the client, finds the @JEIPlugin classes and runs them at load complete.
package mezz.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.startup.JeiStarter;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "jei", name = "Just Enough Items", version = "4.16.1.302")
public class JustEnoughItems
{
	private final List<IModPlugin> plugins = new ArrayList<>();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException
	{
		if(event.getSide().isClient())
			for(ASMDataTable.ASMData data : event.getAsmData().getAll(JEIPlugin.class.getName()))
				plugins.add(Class.forName(data.getClassName()).asSubclass(IModPlugin.class).getDeclaredConstructor().newInstance());
	}

	@Mod.EventHandler
	public void loadComplete(FMLLoadCompleteEvent event)
	{
		if(event.getSide().isClient())
			Internal.setRuntime(JeiStarter.start(plugins));
	}
}
