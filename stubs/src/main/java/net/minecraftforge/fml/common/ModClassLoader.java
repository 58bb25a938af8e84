// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ModClassLoader (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class ModClassLoader extends URLClassLoader
{
	public ModClassLoader(ClassLoader parent)
	{
		super(new URL[0], parent);
	}

	public void addFile(File modFile) throws MalformedURLException
	{
		addURL(modFile.toURI().toURL());
	}
}
