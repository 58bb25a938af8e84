// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockFluidRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

// Fluid block drawing: draws nothing.
public class BlockFluidRenderer
{
	private final BlockColors field_187500_a;

	public BlockFluidRenderer(BlockColors colors)
	{
		field_187500_a = colors;
	}

	public boolean func_178270_a(IBlockAccess world, IBlockState state, BlockPos pos, BufferBuilder buffer)
	{
		// Always false; the host reports drawn faces.
		return false;
	}
}
