// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.color.BlockColors (host class; only what the mod calls).
package net.minecraft.client.renderer.color;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

// Keeps the colour handler per block.
public class BlockColors
{
	private final Map<Block, IBlockColor> colors = new IdentityHashMap<>();

	public void registerBlockColorHandler(IBlockColor color, Block... blocks)
	{
		for(Block b : blocks)
		{
			colors.put(b, color);
		}
	}

	public int func_186724_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex)
	{
		IBlockColor c = colors.get(state.func_177230_c());
		return c == null ? -1 : c.func_186720_a(state, world, pos, tintIndex);
	}
}
