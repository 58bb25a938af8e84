// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ModContainer (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import java.io.File;

public interface ModContainer
{
	String getModId();

	String getName();

	String getVersion();

	File getSource();

	ModMetadata getMetadata();

	Object getMod();
}
