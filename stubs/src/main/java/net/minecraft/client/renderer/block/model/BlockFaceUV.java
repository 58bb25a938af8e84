// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.BlockFaceUV (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV
{
	public float[] field_178351_a;
	public final int field_178350_b;

	public BlockFaceUV(float[] uvs, int rotation)
	{
		field_178351_a = uvs;
		field_178350_b = rotation;
	}
}
