// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.IFluidBlock (host class; only what the mod calls).
package net.minecraftforge.fluids;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IFluidBlock
{
	Fluid getFluid();

	/** How full the block is, 0 to 1 (negative for fluids lighter than air). */
	float getFilledPercentage(World world, BlockPos pos);
}
