// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.SimpleReloadableResourceManager (host class; only what the mod calls).
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

// Looks resources up in the packs it holds (last added wins) and calls its listeners on reload.
public class SimpleReloadableResourceManager implements IReloadableResourceManager
{
	private final List<IResourcePack> packs = new ArrayList<>();
	private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

	public void func_110545_a(IResourcePack pack)
	{
		packs.add(pack);
	}

	public void func_110541_a(List<IResourcePack> newPacks)
	{
		packs.clear();
		packs.addAll(newPacks);
		for(IResourceManagerReloadListener l : listeners)
		{
			l.func_110549_a(this);
		}
	}

	@Override
	public void func_110542_a(IResourceManagerReloadListener listener)
	{
		listeners.add(listener);
		listener.func_110549_a(this);
	}

	@Override
	public Set<String> func_135055_a()
	{
		Set<String> domains = new LinkedHashSet<>();
		for(IResourcePack p : packs)
		{
			domains.addAll(p.func_110587_b());
		}
		return domains;
	}

	@Override
	public IResource func_110536_a(ResourceLocation location) throws IOException
	{
		for(int i = packs.size() - 1; i >= 0; --i)
		{
			IResourcePack p = packs.get(i);
			if(p.func_110589_b(location))
			{
				return new SimpleResource(p.func_130077_b(), location, p.func_110590_a(location));
			}
		}
		throw new FileNotFoundException(location.toString());
	}

	@Override
	public List<IResource> func_135056_b(ResourceLocation location) throws IOException
	{
		List<IResource> found = new ArrayList<>();
		for(IResourcePack p : packs)
		{
			if(p.func_110589_b(location))
			{
				found.add(new SimpleResource(p.func_130077_b(), location, p.func_110590_a(location)));
			}
		}
		if(found.isEmpty())
		{
			throw new FileNotFoundException(location.toString());
		}
		return found;
	}
}
