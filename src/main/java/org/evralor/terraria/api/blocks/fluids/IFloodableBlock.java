package org.evralor.terraria.api.blocks.fluids;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.cube.impl.CubeFluidData;
import org.evralor.terraria.world.api.WorldgenHelper;

public interface IFloodableBlock
{
	/**
	 * Positions whose block implements IFloodableBlock keep fluid in cube data instead of as a
	 * block, so the matching accessor is chosen here.
	 */
	static IFluidState getFluidState(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		if(state.func_177230_c() instanceof IFloodableBlock)
			return new FluidStateContainer(world, pos);
		return new FluidStateWrapper(world, pos);
	}
	
	/**
	 * Gives the stored fluid state only for a floodable block whose cube data holds fluid at pos;
	 * otherwise the plain world state, which may be a non-fluid block.
	 */
	static IBlockState getFluidBlockState(IBlockAccess world, BlockPos pos)
	{
		if(world == null || pos == null)
			return Blocks.field_150350_a.func_176223_P();
		
		CubeDataTC cd = CubeDataTC.get(world, pos);
		CubeFluidData cfd;
		
		// The cfd assignment is part of the condition, so fluids() is only read once cube data is
		// known to be non-null.
		if(world.func_180495_p(pos).func_177230_c() instanceof IFloodableBlock && cd != null && (cfd = cd.fluids()) != null && cfd.hasFluid(pos))
			return cfd.getFluidState(pos);
		
		return world.func_180495_p(pos);
	}
	
	/**
	 * This function checks if this fluid may flow into the specified world location, be it empty space or already a fluid
	 *
	 * @param world  the world
	 * @param pos    the position in the world
	 * @param state  the current state of the floodable block
	 * @param from   the type of fluid trying to flow
	 * @param facing the direction the fluid is trying to flow
	 */
	default boolean canFlowFrom(World world, BlockPos pos, IBlockState state, @Nullable Fluid from, @Nullable EnumFacing facing)
	{
		// Default admits every fluid from every direction; @Nullable from and facing mean "any".
		return true;
	}
	
	/**
	 * This function checks if the specified fluid is viable to stick to and not fall off the block
	 *
	 * @param world the world
	 * @param pos   the position in the world
	 * @param fluid the fluid trying to stick to this block
	 */
	default boolean canWithstand(World world, BlockPos pos, @Nonnull Fluid fluid)
	{
		return true;
	}
	
	default void onFluidFlowInto(World world, BlockPos pos, @Nonnull IBlockState fluid)
	{
	}
	
	interface IFluidState
	{
		World getWorld();
		
		BlockPos getPos();
		
		/**
		 * This function checks if this fluid may flow into the specified position (special function to flow when a block is present!)
		 *
		 * @param type the type of fluid trying to flow
		 * @param dir  the direction the fluid is trying to flow
		 */
		boolean canPlaceFluidInto(@Nullable Fluid type, @Nullable EnumFacing dir);
		
		/**
		 * True only when the fluid state's block is a BlockFluidBase.
		 */
		default boolean hasFluid()
		{
			return getFluid() != null;
		}
		
		void scheduleUpdate();
		
		IBlockState getFluidState();
		
		boolean setFluidState(IBlockState bs);
		
		default Fluid getFluid()
		{
			Block blk = getFluidState().func_177230_c();
			if(blk instanceof BlockFluidBase)
				return ((BlockFluidBase) blk).getFluid();
			return null;
		}
	}
	
	class FluidStateWrapper
			implements IFluidState
	{
		private World world;
		private BlockPos pos;
		
		public FluidStateWrapper(World world, BlockPos pos)
		{
			this.world = world;
			this.pos = pos;
		}
		
		@Override
		protected void finalize() throws Throwable
		{
			this.world = null;
			this.pos = null;
			super.finalize();
		}
		
		@Override
		public World getWorld()
		{
			return world;
		}
		
		@Override
		public BlockPos getPos()
		{
			return pos;
		}
		
		@Override
		public boolean canPlaceFluidInto(@Nullable Fluid type, EnumFacing dir)
		{
			// A null type, an empty cell or the same fluid passes, and WorldgenHelper.canPlaceInto
			// must also agree; dir is ignored.
			return (type == null || !hasFluid() || getFluid() == type) && WorldgenHelper.canPlaceInto(world, pos);
		}
		
		@Override
		public void scheduleUpdate()
		{
			// Skips scheduling when a tick for this block is already pending, so repeated calls do
			// not stack ticks.
			if(!world.func_184145_b(pos, world.func_180495_p(pos).func_177230_c()))
				world.func_175684_a(pos, world.func_180495_p(pos).func_177230_c(), world.func_180495_p(pos).func_177230_c().func_149738_a(world));
		}
		
		@Override
		public IBlockState getFluidState()
		{
			IBlockState state = world.func_180495_p(pos);
			// Non-fluid blocks report Blocks.field_150350_a's default state, so hasFluid() is
			// false for them.
			return state.func_177230_c() instanceof BlockFluidBase ? state : Blocks.field_150350_a.func_176223_P();
		}
		
		@Override
		public boolean setFluidState(IBlockState bs)
		{
			// A null or Blocks.field_150350_a state always succeeds, whatever currently occupies
			// pos.
			if(bs == null || bs.func_177230_c() == Blocks.field_150350_a)
			{
				world.func_175698_g(pos);
				return true;
			}
			
			// Only BlockFluidBase states are written, and a tick is scheduled right away so the
			// new fluid starts updating.
			if(bs.func_177230_c() instanceof BlockFluidBase && WorldgenHelper.canPlaceInto(world, pos))
			{
				world.func_175656_a(pos, bs);
				world.func_175684_a(pos, world.func_180495_p(pos).func_177230_c(), bs.func_177230_c().func_149738_a(world));
				return true;
			}
			
			return false;
		}
	}
	
	class FluidStateContainer
			implements IFluidState
	{
		private World world;
		private BlockPos pos;
		
		public FluidStateContainer(World world, BlockPos pos)
		{
			this.world = world;
			this.pos = pos;
		}
		
		@Override
		protected void finalize() throws Throwable
		{
			this.world = null;
			this.pos = null;
			super.finalize();
		}
		
		@Override
		public World getWorld()
		{
			return world;
		}
		
		@Override
		public BlockPos getPos()
		{
			return pos;
		}
		
		@Override
		public boolean canPlaceFluidInto(@Nullable Fluid type, EnumFacing dir)
		{
			IBlockState state = world.func_180495_p(pos);
			// Unlike the wrapper, the floodable block's canFlowFrom can admit fluid even when
			// canPlaceInto refuses.
			return (type == null || !hasFluid() || getFluid() == type) && (WorldgenHelper.canPlaceInto(world, pos) || (state.func_177230_c() instanceof IFloodableBlock && ((IFloodableBlock) state.func_177230_c()).canFlowFrom(world, pos, state, type, dir)));
		}
		
		@Override
		public void scheduleUpdate()
		{
			CubeDataTC c = CubeDataTC.get(world, pos);
			// Ticks go through the cube's own fluid scheduler, not the world; without cube data
			// nothing is scheduled.
			if(c != null && !c.fluids().isFluidTickScheduled(pos))
				c.fluids().scheduleFluidTick(pos, getFluidState().func_177230_c().func_149738_a(world));
		}
		
		@Override
		public IBlockState getFluidState()
		{
			CubeDataTC c = CubeDataTC.get(world, pos);
			if(c != null)
				return c.fluids().getFluidState(pos);
			return Blocks.field_150350_a.func_176223_P();
		}
		
		private boolean setFluidStateInternal(IBlockState bs)
		{
			CubeDataTC c = CubeDataTC.get(world, pos);
			if(c != null)
				return c.fluids().setFluidState(pos, bs);
			return false;
		}
		
		@Override
		public boolean setFluidState(IBlockState bs)
		{
			// Writes happen only when world.field_72995_K is false, but true is returned either
			// way, so callers on both sides see the same result.
			if(bs == null || bs.func_177230_c() == Blocks.field_150350_a)
			{
				if(!world.field_72995_K)
					setFluidStateInternal(Blocks.field_150350_a.func_176223_P());
				return true;
			}
			
			if(bs.func_177230_c() instanceof BlockFluidBase)
			{
				if(!world.field_72995_K)
					setFluidStateInternal(bs);
				return true;
			}
			
			// States whose block is not a BlockFluidBase are rejected without writing.
			return false;
		}
	}
}
