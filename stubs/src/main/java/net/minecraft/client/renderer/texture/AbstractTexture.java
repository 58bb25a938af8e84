// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.AbstractTexture (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject
{
}
