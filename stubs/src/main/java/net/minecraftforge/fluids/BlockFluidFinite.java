// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.BlockFluidFinite (host class; only what the mod calls).
package net.minecraftforge.fluids;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * A fluid whose blocks hold a finite amount: the level is the units held minus one.
 */
public class BlockFluidFinite extends BlockFluidBase
{
	public BlockFluidFinite(Fluid fluid, Material material)
	{
		super(fluid, material);
	}

	@Override
	public int getQuantaValue(IBlockAccess world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		if(state.func_177230_c() != this)
			return 0;
		return state.func_177229_b(LEVEL) + 1;
	}
}
