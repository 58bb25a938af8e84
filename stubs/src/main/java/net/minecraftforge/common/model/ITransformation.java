// Stand-in for Forge 1.12.2's net.minecraftforge.common.model.ITransformation (host class; only what the mod calls).
package net.minecraftforge.common.model;

import javax.vecmath.Matrix4f;

import net.minecraft.util.EnumFacing;

public interface ITransformation
{
	Matrix4f getMatrix();

	EnumFacing rotate(EnumFacing facing);
}
