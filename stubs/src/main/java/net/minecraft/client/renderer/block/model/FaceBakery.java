// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.FaceBakery (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

// Builds the four vertices (position, colour, UV, normal) of a box face; rotations are not applied.
public class FaceBakery
{
	public BakedQuad func_178414_a(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing, ModelRotation modelRotation, @Nullable BlockPartRotation partRotation, boolean uvLocked, boolean shade)
	{
		float[] min = { posFrom.x / 16.0F, posFrom.y / 16.0F, posFrom.z / 16.0F };
		float[] max = { posTo.x / 16.0F, posTo.y / 16.0F, posTo.z / 16.0F };
		float[] uvs = face.field_178243_e.field_178351_a;
		int[] data = new int[28];
		for(int v = 0; v < 4; ++v)
		{
			float[] pos = corner(facing, v, min, max);
			float u = v == 0 || v == 1 ? uvs[0] : uvs[2];
			float w = v == 0 || v == 3 ? uvs[1] : uvs[3];
			int i = v * 7;
			data[i] = Float.floatToRawIntBits(pos[0]);
			data[i + 1] = Float.floatToRawIntBits(pos[1]);
			data[i + 2] = Float.floatToRawIntBits(pos[2]);
			data[i + 3] = -1;
			data[i + 4] = Float.floatToRawIntBits(sprite.func_94214_a(u));
			data[i + 5] = Float.floatToRawIntBits(sprite.func_94207_b(w));
			data[i + 6] = (facing.func_82601_c() * 127 & 255) | (facing.func_96559_d() * 127 & 255) << 8 | (facing.func_82599_e() * 127 & 255) << 16;
		}
		return new BakedQuad(data, face.field_178245_c, facing, sprite, shade, DefaultVertexFormats.field_176599_b);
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
