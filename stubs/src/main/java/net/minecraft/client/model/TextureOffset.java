// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.TextureOffset (host class; only what the mod calls).
package net.minecraft.client.model;

public class TextureOffset
{
	public final int field_78783_a;
	public final int field_78782_b;

	public TextureOffset(int x, int y)
	{
		field_78783_a = x;
		field_78782_b = y;
	}
}
