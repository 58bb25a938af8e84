// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.DummyModContainer (host class; a mod without a mod object, such as the host itself).
package net.minecraftforge.fml.common;

import java.io.File;

public class DummyModContainer implements ModContainer
{
	private final ModMetadata md;
	private final File source;

	public DummyModContainer(ModMetadata md, File source)
	{
		this.md = md;
		this.source = source;
	}

	@Override
	public String getModId()
	{
		return md.modId;
	}

	@Override
	public String getName()
	{
		return md.name;
	}

	@Override
	public String getVersion()
	{
		return md.version;
	}

	@Override
	public File getSource()
	{
		return source;
	}

	@Override
	public ModMetadata getMetadata()
	{
		return md;
	}

	@Override
	public Object getMod()
	{
		return null;
	}

	@Override
	public String toString()
	{
		return "Dummy:" + md.modId + "{" + md.version + "}";
	}
}
