// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.FluidStack (host class; only what the mod calls).
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

/**
 * An amount of a fluid (in millibuckets), with optional extra data.
 */
public class FluidStack
{
	private final Fluid fluid;
	public int amount;
	@Nullable
	public NBTTagCompound tag;

	public FluidStack(Fluid fluid, int amount)
	{
		// Unregistered fluids pass here; Forge rejects them too.
		if(fluid == null)
			throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
		this.fluid = fluid;
		this.amount = amount;
	}

	public FluidStack(Fluid fluid, int amount, @Nullable NBTTagCompound nbt)
	{
		this(fluid, amount);
		if(nbt != null)
			tag = nbt.func_74737_b();
	}

	public final Fluid getFluid()
	{
		return fluid;
	}

	public FluidStack copy()
	{
		return new FluidStack(fluid, amount, tag);
	}
}
