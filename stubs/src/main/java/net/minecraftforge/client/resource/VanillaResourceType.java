// Stand-in for Forge 1.12.2's net.minecraftforge.client.resource.VanillaResourceType (host class; only what the mod calls).
package net.minecraftforge.client.resource;

public enum VanillaResourceType implements IResourceType
{
	TEXTURES,
	MODELS,
	SOUNDS,
	LANGUAGES,
	SHADERS
}
