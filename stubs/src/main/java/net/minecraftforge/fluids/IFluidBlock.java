// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.IFluidBlock (host class; only what the mod calls).
package net.minecraftforge.fluids;

public interface IFluidBlock
{
	Fluid getFluid();
}
