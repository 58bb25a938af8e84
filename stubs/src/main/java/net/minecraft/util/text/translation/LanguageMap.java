// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.translation.LanguageMap (host class; only what the mod calls).
package net.minecraft.util.text.translation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.io.IOUtils;

public class LanguageMap
{
	private static final LanguageMap instance = new LanguageMap();
	private final Map<String, String> languageList = new HashMap<>();

	private LanguageMap()
	{
		try
		{
			// Each en_us.lang under assets/<domain>/lang is loaded, from directories and jars on
			// the class path; Minecraft's constructor reads only the minecraft domain's file.
			Enumeration<URL> roots = LanguageMap.class.getClassLoader().getResources("assets");
			while(roots.hasMoreElements())
			{
				URL root = roots.nextElement();
				if("file".equals(root.getProtocol()))
				{
					File[] domains = new File(root.toURI()).listFiles();
					if(domains != null)
						for(File d : domains)
						{
							File lang = new File(d, "lang/en_us.lang");
							if(lang.isFile())
								try(InputStream in = new java.io.FileInputStream(lang))
								{
									load(in);
								}
						}
				} else if("jar".equals(root.getProtocol()))
				{
					JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
					for(Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();)
					{
						JarEntry e = en.nextElement();
						if(e.getName().matches("assets/[^/]+/lang/en_us\\.lang"))
							try(InputStream in = jar.getInputStream(e))
							{
								load(in);
							}
					}
				}
			}
		} catch(Exception ignored)
		{
		}
	}

	public static void inject(InputStream in) throws IOException
	{
		instance.load(in);
	}

	private synchronized void load(InputStream in) throws IOException
	{
		for(String line : IOUtils.readLines(in, StandardCharsets.UTF_8))
		{
			if(line.isEmpty() || line.charAt(0) == '#')
				continue;
			int i = line.indexOf('=');
			if(i > 0)
				languageList.put(line.substring(0, i), line.substring(i + 1).replaceAll("%(\\d+\\$)?[\\d.]*[df]", "%$1s"));
		}
	}

	static LanguageMap func_74808_a()
	{
		return instance;
	}

	public synchronized String func_74805_b(String key)
	{
		String s = languageList.get(key);
		return s == null ? key : s;
	}

	public synchronized boolean func_94520_b(String key)
	{
		return languageList.containsKey(key);
	}
}
