// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.BlockPartRotation (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BlockPartRotation
{
	public final org.lwjgl.util.vector.Vector3f field_178344_a;
	public final EnumFacing.Axis field_178342_b;
	public final float field_178343_c;
	public final boolean field_178341_d;

	public BlockPartRotation(org.lwjgl.util.vector.Vector3f origin, EnumFacing.Axis axis, float angle, boolean rescale)
	{
		field_178344_a = origin;
		field_178342_b = axis;
		field_178343_c = angle;
		field_178341_d = rescale;
	}
}
