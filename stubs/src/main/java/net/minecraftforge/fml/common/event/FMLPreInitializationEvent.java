// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLPreInitializationEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent extends FMLStateEvent
{
	private final ASMDataTable asmData;
	private final File configurationDir;
	private ModContainer modContainer;

	public FMLPreInitializationEvent(ASMDataTable asmData, File configurationDir)
	{
		this.asmData = asmData;
		this.configurationDir = configurationDir;
	}

	/** Called for each mod before its handlers run. */
	public void applyModContainer(ModContainer activeContainer)
	{
		// Only stores the container; Forge also sets the mod's logger, source file and suggested
		// config file here.
		modContainer = activeContainer;
	}

	public ASMDataTable getAsmData()
	{
		return asmData;
	}
}
