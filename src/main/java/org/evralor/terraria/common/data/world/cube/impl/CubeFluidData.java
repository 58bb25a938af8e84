/*
 * Keeps a separate fluid layer for one 16x16x16 cube: one block state per position, saved as an
 * int array, plus a delayed-tick scheduler. setFluidState writes the layer, may place the fluid
 * into the world when a floodable block gives way, and marks the owner renderDirty and sends a
 * PacketSyncFluidState when a value changes. Scheduled ticks wait in ticksQueue until the next
 * tick moves them into ticks, where each counts down and then runs its block's func_180650_b.
 */
package org.evralor.terraria.common.data.world.cube.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.stream.IntStream;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.IFluidBlock;

import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.data.world.cube.BaseCubeDataTC;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.net.world.PacketSyncFluidState;
import org.evralor.terraria.utils.math.AddressTools;

public class CubeFluidData
		extends BaseCubeDataTC
		implements ITickable
{
	/**
	 * Holds 4096 entries indexed by AddressTools.getLocalAddress. Every entry starts as the
	 * default state of Blocks.field_150350_a.
	 */
	public IBlockState[] fluidStateMap = new IBlockState[16 * 16 * 16];
	public final List<PendingTick> ticksQueue = new ArrayList<>();
	public final List<PendingTick> ticks = new ArrayList<>();

	public CubeFluidData(CubeDataTC data)
	{
		super(data);
		Arrays.fill(fluidStateMap, Blocks.field_150350_a.func_176223_P());
	}

	@Override
	public void func_73660_a()
	{
		// Queued ticks are moved in first, so ticks scheduled during processing are only added on
		// the next tick, never while ticks is being iterated.
		while(!ticksQueue.isEmpty())
			ticks.add(ticksQueue.remove(0));

		ticks.removeIf(tick ->
		{
			// A tick fires when its time is at most 1, then is decremented and removed at 0 or
			// below. For example, time 2 waits one tick and fires on the second, while times 0 and
			// 1 both fire on the first.
			if(tick.time <= 1)
			{
				IBlockState state = getFluidState(tick.pos);
				state.func_177230_c().func_180650_b(data.cube.getWorld(), tick.pos, state, new Random());
			}
			return --tick.time <= 0;
		});
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74783_a("Storage", Arrays.stream(fluidStateMap).mapToInt(Block::func_176210_f).toArray());
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		int[] fluidStateMap = nbt.func_74759_k("Storage");
		// A shorter saved array is padded with zeros to 4096 entries, and only the first 4096
		// entries of a longer array are read.
		if(fluidStateMap.length < 16 * 16 * 16)
		{
			int[] n = new int[16 * 16 * 16];
			System.arraycopy(fluidStateMap, 0, n, 0, fluidStateMap.length);
			fluidStateMap = n;
		}

		int[] fsm = fluidStateMap;
		this.fluidStateMap = IntStream.range(0, 16 * 16 * 16).mapToObj(i -> Block.func_176220_d(fsm[i])).toArray(IBlockState[]::new);
	}

	public boolean isFluidTickScheduled(BlockPos pos)
	{
		// Only checks ticks, so a tick still waiting in ticksQueue is reported as not scheduled.
		return ticks.stream().anyMatch(p -> p.pos.equals(pos));
	}

	public void scheduleFluidTick(BlockPos pos, int time)
	{
		// Negative delays are ignored.
		if(time >= 0) ticksQueue.add(new PendingTick(pos, time));
	}

	public IBlockState getFluidState(BlockPos pos)
	{
		// Positions outside this cube read as the same default state used to fill the layer.
		if(!data.cube.getCoords().containsBlock(pos))
			return Blocks.field_150350_a.func_176223_P();
		return fluidStateMap[AddressTools.getLocalAddress(pos)];
	}

	public boolean setFluidState(BlockPos pos, IBlockState fluidState)
	{
		if(!data.cube.getCoords().containsBlock(pos)) return false;

		Fluid fluid = null;

		World world = data.cube.getWorld();
		if(fluidState.func_177230_c() instanceof IFluidBlock)
		{
			IFluidBlock blk = (IFluidBlock) fluidState.func_177230_c();
			fluid = blk.getFluid();
		}

		int idx = AddressTools.getLocalAddress(pos);
		IBlockState prev = fluidStateMap[idx];

		IBlockState inworld = world.func_180495_p(pos);
		// If the world block is floodable and cannot withstand this fluid, the fluid is placed in
		// the world and the layer entry is cleared instead. Otherwise the floodable block is told
		// of the inflow and the fluid goes into the layer.
		if(inworld.func_177230_c() instanceof IFloodableBlock)
		{
			IFloodableBlock floodable = (IFloodableBlock) inworld.func_177230_c();
			if(fluid != null && !floodable.canWithstand(world, pos, fluid))
			{
				world.func_175656_a(pos, fluidState);
				fluidStateMap[idx] = Blocks.field_150350_a.func_176223_P();
				boolean diff = !Objects.equals(fluidStateMap[idx], prev);
				if(diff)
				{
					data.renderDirty = true;
					PacketSyncFluidState.sync(world, pos, fluidState);
				}
				return true;
			} else if(fluid != null) floodable.onFluidFlowInto(world, pos, fluidState);
		}

		fluidStateMap[idx] = fluidState;
		boolean diff = !Objects.equals(fluidStateMap[idx], prev);
		if(diff)
		{
			data.renderDirty = true;
			PacketSyncFluidState.sync(world, pos, fluidState);
		}
		return true;
	}

	public boolean hasFluid(BlockPos pos)
	{
		// Only BlockFluidBase blocks count, not every IFluidBlock.
		return getFluidState(pos).func_177230_c() instanceof BlockFluidBase;
	}

	public int getTickRate(BlockPos pos)
	{
		// Returns -1 when there is no fluid.
		return hasFluid(pos) ? getFluidState(pos).func_177230_c().func_149738_a(data.cube.getWorld()) : -1;
	}

	/**
	 * A position and its remaining countdown in ticks.
	 */
	public static class PendingTick
	{
		public final BlockPos pos;
		public int time;

		public PendingTick(BlockPos pos, int time)
		{
			this.pos = pos;
			this.time = time;
		}
	}
}
