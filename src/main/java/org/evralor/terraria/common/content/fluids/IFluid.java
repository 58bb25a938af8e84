package org.evralor.terraria.common.content.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidFinite;
import net.minecraftforge.fluids.Fluid;

/**
 * A fluid of the mod's finite fluid system.
 */
public interface IFluid
{
	/**
	 * Vanilla water material, shared with the fluids that implement this interface.
	 */
	Material WATER = Material.field_151586_h;

	/**
	 * Whether the fluid evaporates at the position (like water in the underworld).
	 */
	default boolean shouldVaporizeAt(World world, BlockPos pos)
	{
		// By default a fluid never evaporates, so flowFluid gets false.
		return false;
	}

	/**
	 * A finite fluid block that flows through FluidAPI and turns into a block where it touches
	 * another fluid it mixes with (for example water and lava give obsidian).
	 */
	class BlockFiniteFluidMixing<F extends Fluid>
			extends BlockFluidFinite
	{
		protected final F fluid;
		/**
		 * Other fluid to the block both become where they meet.
		 */
		public final Map<Fluid, IBlockState> mixes = new HashMap<>();

		public BlockFiniteFluidMixing(F fluid, Material material)
		{
			super(fluid, material);
			this.fluid = fluid;
		}

		public BlockFiniteFluidMixing<F> addMix(Fluid other, IBlockState result)
		{
			// Adding the same fluid again replaces its earlier result.
			mixes.put(other, result);
			return this;
		}

		/**
		 * If a neighbour holds a fluid this one mixes with, the fluid here becomes the mix block.
		 */
		public boolean checkForMixing(World world, BlockPos pos, IBlockState state)
		{
			// Skips the six neighbour lookups when nothing mixes.
			if(mixes.isEmpty())
				return false;
			// Faces are checked in EnumFacing order (down, up, north, south, west, east); the
			// first match wins.
			for(EnumFacing f : EnumFacing.values())
			{
				Fluid other = FluidAPI.getFluid(world, pos.func_177972_a(f));
				// A fluid never mixes with itself, even if it is listed in mixes.
				IBlockState result = other != null && other != fluid ? mixes.get(other) : null;
				if(result != null)
				{
					// Only this block changes; the neighbour stays until its own tick checks for
					// mixing.
					world.func_175656_a(pos, result);
					return true;
				}
			}
			return false;
		}

		@Override
		public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
		{
			// Runs on the server only, and a block that just mixed does not flow as well.
			if(world.field_72995_K || checkForMixing(world, pos, state))
				return;
			// Evaporation is asked only of fluids that implement IFluid; any other fluid flows
			// with false.
			FluidAPI.flowFluid(world, pos, fluid, fluid instanceof IFluid && ((IFluid) fluid).shouldVaporizeAt(world, pos));
		}

		/**
		 * How full the block at pos is, 0 (no fluid) to 1.
		 */
		public static float getFluidHeight(IBlockAccess world, BlockPos pos)
		{
			// Float division keeps the fraction: a level of half of BUCKET_FLUID_LEVELS gives 0.5,
			// and a full level gives 1.
			return FluidAPI.getFluidLevel(world, pos) / (float) FluidAPI.BUCKET_FLUID_LEVELS;
		}
	}
}
