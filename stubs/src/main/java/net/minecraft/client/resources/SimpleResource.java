// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.SimpleResource (host class; only what the mod calls).
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.util.ResourceLocation;

public class SimpleResource implements IResource
{
	private final String packName;
	private final ResourceLocation location;
	private final InputStream stream;

	public SimpleResource(String packName, ResourceLocation location, InputStream stream)
	{
		this.packName = packName;
		this.location = location;
		this.stream = stream;
	}

	@Override
	public InputStream func_110527_b()
	{
		return stream;
	}

	// Pack metadata (.mcmeta) is not read by this stand-in.
	@Override
	public <T extends IMetadataSection> T func_110526_a(String sectionName)
	{
		return null;
	}

	@Override
	public void close() throws IOException
	{
		stream.close();
	}
}
