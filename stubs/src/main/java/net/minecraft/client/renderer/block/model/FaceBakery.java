// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.FaceBakery (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.model.ITransformation;

import org.lwjgl.util.vector.Vector3f;

// Builds the four vertices (position, colour, UV, normal) of a box face; rotations are not applied.
public class FaceBakery
{
	public BakedQuad func_178414_a(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing, ModelRotation modelRotation, @Nullable BlockPartRotation partRotation, boolean uvLocked, boolean shade)
	{
		return makeBakedQuad(posFrom, posTo, face, sprite, facing, (ITransformation) modelRotation, partRotation, uvLocked, shade);
	}

	public BakedQuad makeBakedQuad(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing, ITransformation modelRotation, @Nullable BlockPartRotation partRotation, boolean uvLocked, boolean shade)
	{
		BlockFaceUV uv = uvLocked ? ForgeHooksClient.applyUVLock(face.field_178243_e, facing, modelRotation) : face.field_178243_e;
		int[] data = makeQuadVertexData(uv, sprite, facing, func_178403_a(posFrom, posTo), modelRotation, partRotation, shade);
		EnumFacing quadFacing = func_178410_a(data);
		if(partRotation == null)
			func_178408_a(data, quadFacing);
		ForgeHooksClient.fillNormal(data, quadFacing);
		return new BakedQuad(data, face.field_178245_c, quadFacing, sprite, shade, DefaultVertexFormats.field_176599_b);
	}

	// The box's bounds in block units: minimum x, y, z, then maximum x, y, z.
	private float[] func_178403_a(Vector3f from, Vector3f to)
	{
		return new float[] { from.x / 16.0F, from.y / 16.0F, from.z / 16.0F, to.x / 16.0F, to.y / 16.0F, to.z / 16.0F };
	}

	private int[] makeQuadVertexData(BlockFaceUV uvs, TextureAtlasSprite sprite, EnumFacing facing, float[] positions, ITransformation transform, @Nullable BlockPartRotation partRotation, boolean shade)
	{
		float[] min = { positions[0], positions[1], positions[2] };
		float[] max = { positions[3], positions[4], positions[5] };
		int[] data = new int[28];
		for(int v = 0; v < 4; ++v)
		{
			float[] pos = corner(facing, v, min, max);
			// Unlike Minecraft, the face's UV rotation field_178350_b is ignored: corners 0 and 1
			// take u from entry 0 and corners 2 and 3 from entry 2, while corners 0 and 3 take v
			// from entry 1 and corners 1 and 2 from entry 3, so {0, 0, 16, 16} gives (0, 0), (0,
			// 16), (16, 16), (16, 0) before the sprite maps them.
			float u = v == 0 || v == 1 ? uvs.field_178351_a[0] : uvs.field_178351_a[2];
			float w = v == 0 || v == 3 ? uvs.field_178351_a[1] : uvs.field_178351_a[3];
			int i = v * 7;
			data[i] = Float.floatToRawIntBits(pos[0]);
			data[i + 1] = Float.floatToRawIntBits(pos[1]);
			data[i + 2] = Float.floatToRawIntBits(pos[2]);
			data[i + 3] = -1;
			data[i + 4] = Float.floatToRawIntBits(sprite.func_94214_a(u));
			data[i + 5] = Float.floatToRawIntBits(sprite.func_94207_b(w));
		}
		return data;
	}

	// The facing nearest to the normal of the quad's first three vertices.
	public static EnumFacing func_178410_a(int[] faceData)
	{
		Vector3f v0 = vertex(faceData, 0), v1 = vertex(faceData, 1), v2 = vertex(faceData, 2);
		Vector3f normal = Vector3f.cross(Vector3f.sub(v2, v1, null), Vector3f.sub(v0, v1, null), null);
		return EnumFacing.func_176737_a(normal.x, normal.y, normal.z);
	}

	private static Vector3f vertex(int[] faceData, int v)
	{
		return new Vector3f(Float.intBitsToFloat(faceData[v * 7]), Float.intBitsToFloat(faceData[v * 7 + 1]), Float.intBitsToFloat(faceData[v * 7 + 2]));
	}

	// The corners are made in the face's order already, so they stay where they are.
	private void func_178408_a(int[] vertexData, EnumFacing facing)
	{
	}

	// Corners counter-clockwise seen from outside the face, starting top-left.
	private static float[] corner(EnumFacing facing, int v, float[] min, float[] max)
	{
		boolean a = v == 0 || v == 1;
		boolean b = v == 0 || v == 3;
		switch(facing)
		{
			case DOWN:
				return new float[] { a ? min[0] : max[0], min[1], b ? max[2] : min[2] };
			case UP:
				return new float[] { a ? min[0] : max[0], max[1], b ? min[2] : max[2] };
			case NORTH:
				return new float[] { a ? max[0] : min[0], b ? max[1] : min[1], min[2] };
			case SOUTH:
				return new float[] { a ? min[0] : max[0], b ? max[1] : min[1], max[2] };
			case WEST:
				return new float[] { min[0], b ? max[1] : min[1], a ? min[2] : max[2] };
			default:
				return new float[] { max[0], b ? max[1] : min[1], a ? max[2] : min[2] };
		}
	}
}
