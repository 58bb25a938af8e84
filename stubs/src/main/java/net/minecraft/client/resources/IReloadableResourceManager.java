// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.IReloadableResourceManager (host class; only what the mod calls).
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager
{
	void func_110542_a(IResourceManagerReloadListener listener);

	default void registerReloadListener(IResourceManagerReloadListener listener)
	{
		func_110542_a(listener);
	}
}
