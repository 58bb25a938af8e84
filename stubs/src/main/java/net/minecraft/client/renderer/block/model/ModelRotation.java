// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelRotation (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import javax.vecmath.Matrix4f;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.model.ITransformation;

public enum ModelRotation implements ITransformation
{
	X0_Y0(0, 0);

	private final int field_177545_r;
	private final int field_177544_s;

	ModelRotation(int x, int y)
	{
		field_177545_r = x;
		field_177544_s = y;
	}

	// The one rotation kept is the identity.
	@Override
	public Matrix4f getMatrix()
	{
		Matrix4f m = new Matrix4f();
		m.setIdentity();
		return m;
	}

	@Override
	public EnumFacing rotate(EnumFacing facing)
	{
		return facing;
	}
}
