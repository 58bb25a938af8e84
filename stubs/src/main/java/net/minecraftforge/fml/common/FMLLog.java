// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.FMLLog (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLLog
{
	public static final Logger log = LogManager.getLogger("FML");
}
