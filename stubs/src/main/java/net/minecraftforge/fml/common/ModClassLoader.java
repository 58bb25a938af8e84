// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ModClassLoader (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class ModClassLoader extends URLClassLoader
{
	private final List<File> sources = new ArrayList<>();

	public ModClassLoader(ClassLoader parent)
	{
		super(new URL[0], parent);
	}

	public void addFile(File modFile) throws MalformedURLException
	{
		addURL(modFile.toURI().toURL());
		sources.add(modFile);
	}

	/** The files added so far; the mod discovery scans them besides the class path. */
	public List<File> getSources()
	{
		return new ArrayList<>(sources);
	}
}
