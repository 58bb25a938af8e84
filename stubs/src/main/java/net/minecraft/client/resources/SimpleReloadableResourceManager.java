// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.SimpleReloadableResourceManager (host class; only what the mod calls).
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

// Looks resources up in the packs it holds (last added wins) and calls its listeners on reload.
public class SimpleReloadableResourceManager implements IReloadableResourceManager
{
	private final List<IResourcePack> packs = new ArrayList<>();
	private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

	@Override
	public void func_110542_a(IResourceManagerReloadListener listener)
	{
		listeners.add(listener);
		listener.func_110549_a(this);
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
		// No pack is ever added to this stub, so every lookup throws, unlike Minecraft.
		throw new FileNotFoundException(location.toString());
	}
}
