// Stand-in for the library class com.zeitheron.hammercore.cfg.file1132.Configuration (only what the mod uses).
package com.zeitheron.hammercore.cfg.file1132;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A "category.key=value" configuration file, read when made and written by save(). */
public class Configuration
{
	public final File file;
	private final Map<String, String> values = new LinkedHashMap<>();
	private final Map<String, String> comments = new LinkedHashMap<>();

	public Configuration(File file)
	{
		this.file = file;
		load();
	}

	public void load()
	{
		values.clear();
		if(!file.isFile())
			return;
		try
		{
			List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			for(String l : lines)
			{
				l = l.trim();
				int eq = l.indexOf('=');
				if(l.isEmpty() || l.startsWith("#") || eq < 0)
					continue;
				values.put(l.substring(0, eq).trim(), l.substring(eq + 1).trim());
			}
		} catch(IOException e)
		{
			throw new RuntimeException("Unable to read " + file, e);
		}
	}

	public void save()
	{
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<String, String> e : values.entrySet())
		{
			String c = comments.get(e.getKey());
			if(c != null && !c.isEmpty())
				sb.append("# ").append(c.replace("\n", "\n# ")).append('\n');
			sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
		}
		try
		{
			if(file.getParentFile() != null)
				file.getParentFile().mkdirs();
			Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
		} catch(IOException e)
		{
			throw new RuntimeException("Unable to write " + file, e);
		}
	}

	private String get(String category, String key, String def, String comment)
	{
		String k = category + "." + key;
		comments.put(k, comment);
		return values.computeIfAbsent(k, x -> def);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
	{
		try
		{
			return Math.max(minValue, Math.min(maxValue, Integer.parseInt(get(category, name, Integer.toString(defaultValue), comment))));
		} catch(NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public String getString(String name, String category, String defaultValue, String comment)
	{
		return get(category, name, defaultValue, comment);
	}
}
