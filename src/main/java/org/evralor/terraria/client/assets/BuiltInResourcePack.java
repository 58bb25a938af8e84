/*
 * Resource pack that serves files from the classpath of a given class for a fixed set of domains,
 * looking under /assets/ followed by the location's func_110624_b() and func_110623_a() parts. It
 * offers no metadata sections and no pack image; both requests throw FileNotFoundException.
 */
package org.evralor.terraria.client.assets;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.util.ResourceLocation;

public class BuiltInResourcePack
		implements IResourcePack
{
	/**
	 * Class whose getResourceAsStream finds the files; the leading slash in the path makes the
	 * lookup start at the classpath root, not at this class's package.
	 */
	protected final Class<?> source;
	protected final Set<String> resourceDomains;
	
	public BuiltInResourcePack(Class<?> source, Set<String> resourceDomains)
	{
		this.source = source;
		this.resourceDomains = resourceDomains;
	}
	
	/**
	 * Single-domain form; the set is an immutable singleton.
	 */
	public BuiltInResourcePack(Class<?> source, String resourceDomains)
	{
		this.source = source;
		this.resourceDomains = Collections.singleton(resourceDomains);
	}
	
	@Override
	public InputStream func_110590_a(ResourceLocation location)
			throws IOException
	{
		InputStream stream = source.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		// A missing resource is reported as FileNotFoundException, naming the location.
		if(stream == null)
			throw new FileNotFoundException(location.toString());
		return stream;
	}
	
	@Override
	public boolean func_110589_b(ResourceLocation location)
	{
		// Existence is tested by opening the stream and closing it at once; an IOException from
		// closing is rethrown unchecked.
		try(InputStream stream = source.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a()))
		{
			return stream != null;
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public Set<String> func_110587_b()
	{
		return resourceDomains;
	}
	
	@Nullable
	@Override
	public <T extends IMetadataSection> T func_135058_a(MetadataSerializer metadataSerializer, String metadataSectionName)
			throws IOException
	{
		throw new FileNotFoundException();
	}
	
	@Override
	public BufferedImage func_110586_a()
			throws IOException
	{
		throw new FileNotFoundException();
	}
	
	@Override
	public String func_130077_b()
	{
		return "Built in resources";
	}
}
