// Stand-in for Minecraft 1.12.2's net.minecraft.server.dedicated.PropertyManager (host class; only what the mod calls).
package net.minecraft.server.dedicated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class PropertyManager
{
	private final Properties field_73672_b = new Properties();
	private final File serverPropertiesFile;

	public PropertyManager(File file)
	{
		serverPropertiesFile = file;
		if(file.exists())
			try(FileInputStream in = new FileInputStream(file))
			{
				field_73672_b.load(in);
			} catch(IOException e)
			{
				func_73666_a();
			}
		else
			func_73666_a();
	}

	public void func_73666_a()
	{
		func_73668_b();
	}

	/**
	 * A failed write is ignored silently; Minecraft's logs a warning.
	 */
	public void func_73668_b()
	{
		try(FileOutputStream out = new FileOutputStream(serverPropertiesFile))
		{
			field_73672_b.store(out, "Minecraft server properties");
		} catch(IOException ignored)
		{
		}
	}

	public String func_73671_a(String key, String defaultValue)
	{
		if(!field_73672_b.containsKey(key))
		{
			field_73672_b.setProperty(key, defaultValue);
			func_73668_b();
		}
		return field_73672_b.getProperty(key, defaultValue);
	}
}
