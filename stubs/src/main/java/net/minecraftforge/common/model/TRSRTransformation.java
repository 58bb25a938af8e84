// Stand-in for Forge 1.12.2's net.minecraftforge.common.model.TRSRTransformation (host class; only what the mod calls).
package net.minecraftforge.common.model;

import java.util.Optional;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Vector3f;
import javax.vecmath.Vector4f;

import net.minecraft.client.renderer.block.model.ItemTransformVec3f;
import net.minecraft.util.EnumFacing;

/**
 * A transformation kept as its 4x4 matrix (translation * rotation * scale).
 */
public final class TRSRTransformation implements IModelState, ITransformation
{
	private static final TRSRTransformation IDENTITY;

	static
	{
		Matrix4f m = new Matrix4f();
		m.setIdentity();
		IDENTITY = new TRSRTransformation(m);
	}

	private final Matrix4f matrix;

	public TRSRTransformation(Matrix4f matrix)
	{
		this.matrix = new Matrix4f(matrix);
	}

	public static TRSRTransformation identity()
	{
		return IDENTITY;
	}

	/** From a vanilla item transform: rotation in degrees about X, then Y, then Z. */
	public static TRSRTransformation from(ItemTransformVec3f transform)
	{
		org.lwjgl.util.vector.Vector3f r = transform.field_178364_b;
		org.lwjgl.util.vector.Vector3f t = transform.field_178365_c;
		org.lwjgl.util.vector.Vector3f s = transform.field_178363_d;
		Matrix4f m = new Matrix4f();
		m.setIdentity();
		m.setTranslation(new Vector3f(t.x, t.y, t.z));
		Matrix4f rot = new Matrix4f();
		rot.setIdentity();
		Matrix4f tmp = new Matrix4f();
		tmp.set(new AxisAngle4f(1, 0, 0, (float) Math.toRadians(r.x)));
		rot.mul(tmp);
		tmp.set(new AxisAngle4f(0, 1, 0, (float) Math.toRadians(r.y)));
		rot.mul(tmp);
		tmp.set(new AxisAngle4f(0, 0, 1, (float) Math.toRadians(r.z)));
		rot.mul(tmp);
		m.mul(rot);
		Matrix4f scale = new Matrix4f();
		scale.setIdentity();
		scale.m00 = s.x;
		scale.m11 = s.y;
		scale.m22 = s.z;
		m.mul(scale);
		return new TRSRTransformation(m);
	}

	public boolean isIdentity()
	{
		return equals(IDENTITY);
	}

	@Override
	public Matrix4f getMatrix()
	{
		return new Matrix4f(matrix);
	}

	@Override
	public Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part)
	{
		// Returns this transformation even when a part is given, whereas Forge's version returns
		// empty for any present part.
		return Optional.of(this);
	}

	@Override
	public EnumFacing rotate(EnumFacing facing)
	{
		Vector4f v = new Vector4f(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e(), 0);
		matrix.transform(v);
		return EnumFacing.func_176737_a(v.x, v.y, v.z);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof TRSRTransformation && matrix.equals(((TRSRTransformation) o).matrix);
	}

	@Override
	public int hashCode()
	{
		return matrix.hashCode();
	}
}
