// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockModelRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

// Block model drawing: draws nothing; keeps the ambient occlusion helper types the mod reaches.
public class BlockModelRenderer
{
	// Nothing is put in the buffer, so nothing is reported drawn.
	public boolean func_178267_a(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides)
	{
		return false;
	}

	public class AmbientOcclusionFace
	{
		public final float[] field_178206_b = new float[4];
		public final int[] field_178207_c = new int[4];
	}

	public enum EnumNeighborInfo
	{
		DOWN, UP, NORTH, SOUTH, WEST, EAST;

		public static EnumNeighborInfo func_178273_a(EnumFacing facing)
		{
			return values()[facing.ordinal()];
		}
	}

	public enum VertexTranslations
	{
		DOWN(0, 1, 2, 3), UP(2, 3, 0, 1), NORTH(3, 0, 1, 2), SOUTH(0, 1, 2, 3), WEST(3, 0, 1, 2), EAST(1, 2, 3, 0);

		public final int field_178191_g;
		public final int field_178200_h;
		public final int field_178201_i;
		public final int field_178198_j;

		VertexTranslations(int first, int second, int third, int fourth)
		{
			field_178191_g = first;
			field_178200_h = second;
			field_178201_i = third;
			field_178198_j = fourth;
		}

		public static VertexTranslations func_178184_a(EnumFacing facing)
		{
			return values()[facing.ordinal()];
		}
	}
}
