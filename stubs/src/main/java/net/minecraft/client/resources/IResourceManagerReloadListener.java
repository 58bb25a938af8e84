// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.IResourceManagerReloadListener (host class; only what the mod calls).
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener
{
	void func_110549_a(IResourceManager resourceManager);
}
