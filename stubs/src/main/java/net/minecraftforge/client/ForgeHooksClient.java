// Stand-in for Forge 1.12.2's net.minecraftforge.client.ForgeHooksClient (host class; only what the mod calls).
package net.minecraftforge.client;

import javax.vecmath.Vector3f;
import javax.vecmath.Vector4f;

import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.model.ITransformation;

public class ForgeHooksClient
{
	/**
	 * Keeps the texture fixed in the world while the model turns: the face's UV rectangle and
	 * rotation are turned back by the quarter turns the transform gives the face's up direction.
	 */
	public static BlockFaceUV applyUVLock(BlockFaceUV blockFaceUV, EnumFacing originalSide, ITransformation rotation)
	{
		EnumFacing newSide = rotation.rotate(originalSide);
		EnumFacing up = originalSide.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : EnumFacing.UP;
		Vector4f v = new Vector4f(up.func_82601_c(), up.func_96559_d(), up.func_82599_e(), 0);
		rotation.getMatrix().transform(v);
		EnumFacing newUp = EnumFacing.func_176737_a(v.x, v.y, v.z);
		EnumFacing expectedUp = newSide.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : EnumFacing.UP;
		int turns = 0;
		EnumFacing f = expectedUp;
		while(f != newUp && turns < 4)
		{
			f = f.func_176732_a(newSide.func_176740_k());
			turns++;
		}
		if(turns == 0 || turns == 4)
			return blockFaceUV;
		float[] uv = blockFaceUV.field_178351_a.clone();
		for(int i = 0; i < turns; i++)
			uv = new float[] {16 - uv[3], uv[0], 16 - uv[1], uv[2]};
		return new BlockFaceUV(uv, (blockFaceUV.field_178350_b + 360 - turns * 90) % 360);
	}

	/** Writes the face normal, packed as signed bytes, into the normal slot of each vertex. */
	public static void fillNormal(int[] faceData, EnumFacing facing)
	{
		int stride = faceData.length / 4;
		Vector3f v1 = position(faceData, stride, 3);
		Vector3f t = position(faceData, stride, 1);
		Vector3f v2 = position(faceData, stride, 2);
		v1.sub(t);
		t.set(position(faceData, stride, 0));
		v2.sub(t);
		v1.cross(v2, v1);
		if(v1.lengthSquared() > 0)
			v1.normalize();
		else
			v1.set(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e());
		int x = ((byte) Math.round(v1.x * 127)) & 0xFF;
		int y = ((byte) Math.round(v1.y * 127)) & 0xFF;
		int z = ((byte) Math.round(v1.z * 127)) & 0xFF;
		int normal = x | (y << 8) | (z << 16);
		for(int i = 0; i < 4; i++)
			faceData[i * stride + stride - 1] = normal;
	}

	private static Vector3f position(int[] faceData, int stride, int vertex)
	{
		int o = vertex * stride;
		return new Vector3f(Float.intBitsToFloat(faceData[o]), Float.intBitsToFloat(faceData[o + 1]), Float.intBitsToFloat(faceData[o + 2]));
	}
}
