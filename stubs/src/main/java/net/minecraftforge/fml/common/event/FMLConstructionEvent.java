// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLConstructionEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.ModClassLoader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLConstructionEvent extends FMLStateEvent
{
	private final ModClassLoader modClassLoader;
	private final ASMDataTable asmData;

	/**
	 * Forge's constructor takes these as an Object varargs array.
	 */
	public FMLConstructionEvent(ModClassLoader modClassLoader, ASMDataTable asmData)
	{
		this.modClassLoader = modClassLoader;
		this.asmData = asmData;
	}

	public ClassLoader getModClassLoader()
	{
		return modClassLoader;
	}

	public ASMDataTable getASMHarvestedData()
	{
		return asmData;
	}
}
