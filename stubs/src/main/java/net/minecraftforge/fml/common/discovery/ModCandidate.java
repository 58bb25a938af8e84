// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.discovery.ModCandidate (host class; only what the mod calls).
package net.minecraftforge.fml.common.discovery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.ModContainer;

/**
 * One scanned class path root (a directory or jar) and the mods found in it.
 */
public class ModCandidate
{
	private final File classPathRoot;
	private final List<ModContainer> mods = new ArrayList<>();

	public ModCandidate(File classPathRoot)
	{
		this.classPathRoot = classPathRoot;
	}

	public File getClassPathRoot()
	{
		return classPathRoot;
	}

	public void addContainedMod(ModContainer mod)
	{
		mods.add(mod);
	}

	public List<ModContainer> getContainedMods()
	{
		return mods;
	}
}
