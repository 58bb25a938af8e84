// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockContainer (host class; only what the mod calls).
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Block events aren't passed on to the tile entity here, unlike vanilla's eventReceived override.
 */
public abstract class BlockContainer extends Block implements ITileEntityProvider
{
	protected BlockContainer(Material material)
	{
		this(material, material.func_151565_r());
	}

	protected BlockContainer(Material material, MapColor color)
	{
		super(material, color);
		field_149758_A = true;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.INVISIBLE;
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(world, pos, state);
		world.func_175713_t(pos);
	}
}
