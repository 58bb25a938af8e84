// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.IFluidBlock (host class; only what the mod calls).
package net.minecraftforge.fluids;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IFluidBlock
{
	Fluid getFluid();
}
