// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.ITextureObject (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject
{
	void func_110551_a(IResourceManager resourceManager) throws IOException;
}
