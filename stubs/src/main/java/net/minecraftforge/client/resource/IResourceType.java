// Stand-in for Forge 1.12.2's net.minecraftforge.client.resource.IResourceType (host class; only what the mod calls).
package net.minecraftforge.client.resource;

public interface IResourceType
{
}
