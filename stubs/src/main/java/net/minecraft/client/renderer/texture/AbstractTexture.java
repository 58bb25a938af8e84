// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.AbstractTexture (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject
{
	private static int nextId = 1;
	protected int field_110553_a = -1;

	// Hands out a new id per texture; no GL texture is made.
	@Override
	public int func_110552_b()
	{
		if(field_110553_a == -1)
		{
			field_110553_a = nextId++;
		}
		return field_110553_a;
	}
}
