/*
 * Simulates finite fluids held in world positions as levels from 0 up to BUCKET_FLUID_LEVELS, and
 * moves those levels between positions. getFluid and getFluidLevel read a position through
 * IFloodableBlock's fluid view, and every write funnels into setFluidLevel, which clears blocking
 * blocks, picks the block state for the level and wakes neighbouring fluid when a cell empties.
 * insertFluidIntoWorld and extractFluidFromWorld spread one request over a searched region, while
 * flowFluid runs one step for one cell through moveFluid, equalizeFluid and
 * createFluidEquilibriumInCubeOnY. WorldDataTC supplies the shared state: the freeEquilibriums
 * budget that flowFluid spends and the equalizedFluidPositions set.
 */
package org.evralor.terraria.common.content.fluids;

import com.zeitheron.hammercore.utils.base.Cast;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidFinite;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.IFluidBlock;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.FluidsTC;

/**
 * Static helpers only, with no instance state; all shared state lives in the world and its
 * WorldDataTC.
 */
public class FluidAPI
{
	/**
	 * Level count of a full block. setFluidLevel treats this and above as full.
	 */
	public static final int BUCKET_FLUID_LEVELS = 7;
	/**
	 * Queue order for extractFluidFromWorld's search: among one cell's neighbours, the one reached
	 * through UP is queued, and so drained, first and the one through DOWN last.
	 */
	private static final EnumFacing[] EXTRACT_VALUES = new EnumFacing[] {EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN};
	/**
	 * Queue order for insertFluidIntoWorld's search: among one cell's neighbours, the side faces
	 * are queued and filled before DOWN and UP.
	 */
	private static final EnumFacing[] INSERT_VALUES = new EnumFacing[] {EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP};
	
	/**
	 * Puts up to `levels` levels into the world around origin and returns how many went in, or
	 * would go in when simulate is true, in which case nothing is written. Origin is tried first,
	 * entering from UP, and the rest goes into a breadth-first list of positions holding no fluid
	 * or this fluid, each given whatever is still owed. Positions reporting no fluid are queued
	 * even if nothing can be put there, so the search crosses such cells and is limited only by
	 * the 256 bound on origin.func_177951_i. Example: 10 levels into an empty origin puts 7 there
	 * and 3 at the next accepting position.
	 */
	public static int insertFluidIntoWorld(World world, BlockPos origin, @Nonnull Fluid fluid, int levels, boolean simulate)
	{
		// Null returns 0 before any world access.
		if(fluid == null)
			return 0;
		int inserted = 0;
		
		Fluid f = getFluid(world, origin);
		// Origin is skipped here only when it holds a different fluid; it is still queued below as
		// the start of the search.
		if(f == null || f == fluid)
		{
			inserted += addFluidLevels(EnumFacing.UP, world, origin, fluid, levels-inserted, simulate);
			if(inserted >= levels) return inserted;
		}
		
		List<BlockPos> positions = new ArrayList<>();
		origin = origin.func_185334_h();
		positions.add(origin);
		
		for(int i = 0; i < positions.size(); i++)
		{
			BlockPos pos = positions.get(i);
			
			for(EnumFacing horizontal : INSERT_VALUES)
			{
				BlockPos offset = pos.func_177972_a(horizontal);
				// The contains check queues each position at most once, so no cell is filled twice
				// in one call.
				if(!positions.contains(offset) && !(origin.func_177951_i(offset) > 256))
				{
					Fluid f1 = getFluid(world, offset); 
					if(f1 == null || f1 == fluid)
					{
						positions.add(offset);
						// Each call is asked for levels-inserted, so the total never exceeds the
						// request; addFluidLevels further caps each call at BUCKET_FLUID_LEVELS.
						inserted += addFluidLevels(horizontal, world, offset, fluid, levels-inserted, simulate);
						if(inserted >= levels) return inserted;
					}
				}
			}
		}
		
		return inserted;
	}
	
	/**
	 * Drains up to `levels` levels and returns how many were taken, or would be when simulate is
	 * true. A null fluid means whatever sits at origin; if origin holds none, nothing is taken.
	 * Unlike insertion, the breadth-first search only grows through positions holding that same
	 * fluid, within the same 256 bound on origin.func_177951_i. Example: asking 10 from cells at 7
	 * and 5 takes 7 then 3, leaving the second cell at 2.
	 */
	public static int extractFluidFromWorld(World world, BlockPos origin, @Nullable Fluid fluid, int levels, boolean simulate)
	{
		int extracted = 0;
		
		List<BlockPos> positions = new ArrayList<>();
		origin = origin.func_185334_h();
		positions.add(origin);
		
		if(fluid == null)
		{
			Fluid found = getFluid(world, origin);
			if(found == null) return 0;
			else fluid = found;
		}
		
		for(int i = 0; i < positions.size(); i++)
		{
			BlockPos pos = positions.get(i);
			
			// Origin is always queued, so this check keeps a non-matching origin from being
			// drained while its matching neighbours are still searched.
			if(getFluid(world, pos) == fluid)
			{
				extracted += takeFluidLevels(world, pos, fluid, levels-extracted, simulate);
				if(extracted >= levels) return extracted;
			}
			
			for(EnumFacing horizontal : EXTRACT_VALUES)
			{
				BlockPos offset = pos.func_177972_a(horizontal);
				if(!positions.contains(offset) && !(origin.func_177951_i(offset) > 256))
					if(getFluid(world, offset) == fluid)
						positions.add(offset);
			}
		}
		
		return extracted;
	}
	
	/**
	 * Returns null both for a position failing func_175667_e and for a block that is not an
	 * IFluidBlock, so callers cannot tell those two cases apart.
	 */
	public static Fluid getFluid(World world, BlockPos pos)
	{
		if(!world.func_175667_e(pos))
			return null;
		
		IBlockState state = IFloodableBlock.getFluidBlockState(world, pos);
		return state.func_177230_c() instanceof IFluidBlock ? ((IFluidBlock) state.func_177230_c()).getFluid() : null;
	}
	
	/**
	 * Clears posFinal before toPlaceFluid is placed, unless its fluid state already accepts that
	 * fluid when asked with no source direction.
	 */
	public static void removeBlockAt4FluidPlacement(World world, BlockPos posFinal, Fluid toPlaceFluid)
	{
		IFloodableBlock.IFluidState fstate = IFloodableBlock.getFluidState(world, posFinal);
		if(fstate.canPlaceFluidInto(toPlaceFluid, null)) return;
		removeBlockAt(world, posFinal);
	}
	
	/**
	 * Blocks that are IDartHarvestable and harvestable right now go through harvestWithDart with a
	 * null last argument; every other block is removed with func_175698_g.
	 */
	public static void removeBlockAt(World world, BlockPos posFinal)
	{
		IBlockState state;
		if((state = world.func_180495_p(posFinal)).func_177230_c() instanceof IDartHarvestable)
		{
			IDartHarvestable dart = (IDartHarvestable) state.func_177230_c();
			if(dart.canHarvestWithDart(world, posFinal, state))
			{
				dart.harvestWithDart(world, posFinal, state, null);
				return;
			}
		}
		world.func_175698_g(posFinal);
	}
	
	/**
	 * Writes the same state setFluidLevel uses for level 0, but skips its early returns and
	 * schedules no updates on neighbouring fluid.
	 */
	public static void removeFluid(World world, BlockPos pos)
	{
		IFloodableBlock.IFluidState fstate = IFloodableBlock.getFluidState(world, pos);
		fstate.setFluidState(Blocks.field_150350_a.func_176223_P());
	}
	
	/**
	 * Takes min(present, requested) when pos holds exactly this fluid, else 0. Example: 5 present
	 * and 3 requested leaves 2 and returns 3; 2 present and 5 requested empties the cell and
	 * returns 2.
	 */
	public static int takeFluidLevels(World world, BlockPos pos, Fluid fluid, int levelsToTake, boolean simulate)
	{
		if(levelsToTake <= 0) return 0;
		
		Fluid atPos = getFluid(world, pos);
		if(atPos != fluid) return 0;
		
		int levelsPresent = getFluidLevel(world, pos);
		int taken = Math.min(levelsPresent, levelsToTake);
		
		if(!simulate) setFluidLevel(levelsPresent - taken, pos, world, atPos);
		
		return taken;
	}
	
	/**
	 * Returns the amount actually added, never more than BUCKET_FLUID_LEVELS per call. An empty
	 * position that accepts the fluid from `from` is set straight to the capped amount; a position
	 * with the same fluid is topped up toward full; another fluid, or an empty position that
	 * refuses, takes nothing. Example: 5 present plus 4 requested gives 7 and returns 2.
	 */
	public static int addFluidLevels(EnumFacing from, World world, BlockPos pos, Fluid fluid, int levelsToAdd, boolean simulate)
	{
		if(levelsToAdd <= 0) return 0;
		levelsToAdd = Math.min(levelsToAdd, BUCKET_FLUID_LEVELS);
		
		Fluid atPos = getFluid(world, pos);
		// `from` is used only in this placement check; a position already holding this fluid is
		// not checked again.
		if(atPos == null && canPlaceFluidInto(world, pos, fluid, from))
		{
			if(!simulate) setFluidLevel(levelsToAdd, pos, world, fluid);
			return levelsToAdd;
		}
		if(atPos != fluid) return 0;
		
		int levelsPresent = getFluidLevel(world, pos);
		int newLevel = Math.min(BUCKET_FLUID_LEVELS, levelsPresent + levelsToAdd);
		
		if(!simulate) setFluidLevel(newLevel, pos, world, atPos);
		return newLevel - levelsPresent;
	}
	
	/**
	 * Central writer for levels: BUCKET_FLUID_LEVELS or more uses the fluid block's default state,
	 * 1 to 6 uses that block's func_176203_a(level), and 0 or less sets the fluid view to the
	 * default state of Blocks.field_150350_a.
	 */
	public static void setFluidLevel(int level, BlockPos pos, World world, Fluid fluid)
	{
		Fluid atPos = getFluid(world, pos);
		// Nothing to clear and nothing to place, so the fluid state is not touched and no
		// neighbours are woken.
		if(level <= 0 && atPos == null) return;
		
		// An unchanged level of the same fluid is not rewritten, so repeating a call schedules no
		// further neighbour updates.
		if(level == getFluidLevel(world, pos) && atPos == fluid) return;
		
		// A fresh placement first clears whatever block is there, unless its fluid state accepts
		// this fluid.
		if(level > 0 && atPos == null) removeBlockAt4FluidPlacement(world, pos, fluid);

		IFloodableBlock.IFluidState fstate = IFloodableBlock.getFluidState(world, pos);
		if(level >= BUCKET_FLUID_LEVELS)
			fstate.setFluidState(fluid.getBlock().func_176223_P());
		else if(level <= 0)
		{
			fstate.setFluidState(Blocks.field_150350_a.func_176223_P());
			// When a cell empties, each neighbour in EnumFacing.field_82609_l that still holds
			// fluid gets scheduleUpdate, so fluid next to the gap is revisited.
			for(EnumFacing ef : EnumFacing.field_82609_l)
			{
				IFloodableBlock.IFluidState fs = IFloodableBlock.getFluidState(world, pos.func_177972_a(ef));
				if(fs.hasFluid()) fs.scheduleUpdate();
			}
		} else if(level < BUCKET_FLUID_LEVELS)
			fstate.setFluidState(fluid.getBlock().func_176203_a(level));
		else
			TerrariaCraft.LOG.warn("Can't set water >8 at {}. Something went very wrong!", pos);
	}
	
	// AUXILIARY STUFF:
	
	public static int getFluidLevel(IBlockAccess world, BlockPos pos)
	{
		// Only BlockFluidFinite blocks report a level, their func_176201_c value; any other fluid
		// block reads as 0 even though getFluid returns its fluid, so moveFluid can take nothing
		// from it.
		IBlockState state = IFloodableBlock.getFluidBlockState(world, pos);
		if(state.func_177230_c() instanceof BlockFluidFinite)
		{
			BlockFluidFinite finite = (BlockFluidFinite) state.func_177230_c();
			return finite.func_176201_c(state);
		}
		return 0;
	}
	
	public static float getFluidHeight(IBlockAccess world, BlockPos pos)
	{
		// Reads the same source as getFluidLevel: the Y coordinate plus BlockLiquid.func_149801_b
		// of the finite level, or the bare Y when the block is not a BlockFluidFinite.
		IBlockState state = IFloodableBlock.getFluidBlockState(world, pos);
		if(state.func_177230_c() instanceof BlockFluidFinite)
		{
			BlockFluidFinite finite = (BlockFluidFinite) state.func_177230_c();
			return pos.func_177956_o() + BlockLiquid.func_149801_b(finite.func_176201_c(state));
		}
		return pos.func_177956_o();
	}
	
	/**
	 * Flow needs both sides to agree: the block at pos, asked with `towards`, and the block at
	 * pos.func_177972_a(towards), asked with the opposite direction. A block that is not an
	 * IFloodableBlock never refuses.
	 */
	public static boolean canFlowFrom(World world, BlockPos pos, @Nullable Fluid fluid, @Nullable EnumFacing towards)
	{
		if(!world.func_175667_e(pos)) return false;
		IBlockState state = world.func_180495_p(pos);
		if(state.func_177230_c() instanceof IFloodableBlock)
			if(!((IFloodableBlock) state.func_177230_c()).canFlowFrom(world, pos, state, fluid, towards))
				return false;
		
		state = world.func_180495_p(pos.func_177972_a(towards));
		towards = towards.func_176734_d();
		return !(state.func_177230_c() instanceof IFloodableBlock) || ((IFloodableBlock) state.func_177230_c()).canFlowFrom(world, pos, state, fluid, towards);
	}
	
	/**
	 * Anything failing func_175667_e is refused; otherwise the first match wins: a position
	 * passing func_175623_d, a block whose func_176200_f is true, any BlockFiniteFluidMixing
	 * block, a dart-harvestable block that can be harvested now, or a fluid state accepting
	 * whatFluid from fromWhere.
	 */
	public static boolean canPlaceFluidInto(World world, BlockPos pos, Fluid whatFluid, EnumFacing fromWhere)
	{
		if(!world.func_175667_e(pos)) return false;
		IBlockState state;
		Block block;
		return world.func_175623_d(pos) || (block = (state = world.func_180495_p(pos)).func_177230_c())
				.func_176200_f(world, pos) || block instanceof IFluid.BlockFiniteFluidMixing || (block instanceof IDartHarvestable && ((IDartHarvestable) block).canHarvestWithDart(world, pos, state)) || IFloodableBlock.getFluidState(world, pos).canPlaceFluidInto(whatFluid, fromWhere);
	}
	
	/**
	 * One simulation step for the cell at fluidPos, in fixed order: optional vaporising, mixing, a
	 * random equilibrium, dropping into the func_177977_b cell (which fluid enters from UP),
	 * flowing toward the nearest reachable drop, short and diagonal drops, and last, levelling
	 * with neighbours. Stages that move fluid out of the cell return as soon as it is empty.
	 */
	public static void flowFluid(World world, BlockPos fluidPos, Fluid fluid, boolean vaporize)
	{
		world.field_72984_F.func_76320_a("FluidAPI_flowFluid");

		// Cells failing func_175697_a with radius 24 are left untouched this step.
		if(!world.func_175697_a(fluidPos, 24))
		{
			world.field_72984_F.func_76319_b();
			return;
		}

		// In an ICubicWorld that is not cubic, the finite fluid is swapped for
		// Blocks.field_150353_l when it is FluidsTC.LAVA and for Blocks.field_150355_j otherwise,
		// and the step ends.
		if(world instanceof ICubicWorld && !((ICubicWorld) world).isCubicWorld())
		{
			if(fluid == FluidsTC.LAVA)
				world.func_175656_a(fluidPos, Blocks.field_150353_l.func_176223_P());
			else
				world.func_175656_a(fluidPos, Blocks.field_150355_j.func_176223_P());
			world.field_72984_F.func_76319_b();
			return;
		}

		WorldDataTC wd = WorldDataTC.get(world);

		int lvl;
		// At most one level evaporates per step, and only when some face leads to a cell not
		// holding this fluid; the break after the first such face enforces that. Example: a
		// level-3 cell beside such a cell drops to 2.
		if(vaporize && (lvl = getFluidLevel(world, fluidPos)) > 0)
		{
			world.field_72984_F.func_76320_a("vaporize");
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				if(getFluid(world, fluidPos.func_177972_a(f)) == fluid) continue;
				--lvl;
				setFluidLevel(lvl, fluidPos, world, fluid);
				if(lvl <= 0)
				{
					world.field_72984_F.func_76319_b();
					world.field_72984_F.func_76319_b();
					return;
				}
				break;
			}
			world.field_72984_F.func_76319_b();
		}

		world.field_72984_F.func_76320_a("mixing");

		BlockPos target = fluidPos.func_177977_b();
		Fluid dfl;
		// Mixing is tried only when the func_177977_b cell holds a different fluid whose block is
		// a BlockFiniteFluidMixing; the step stops if mixing happened and this cell lost its
		// fluid.
		if((dfl = getFluid(world, target)) != null && dfl != fluid)
		{
			boolean mixed = Cast.optionally(dfl.getBlock(), IFluid.BlockFiniteFluidMixing.class).map(m -> m.checkForMixing(world, target, world.func_180495_p(target))).orElse(false);
			if(mixed && getFluid(world, fluidPos) != fluid)
			{
				world.field_72984_F.func_76319_b();
				world.field_72984_F.func_76319_b();
				return;
			}
		}

		world.field_72984_F.func_76319_b();

		// A full func_177977_b cell starts an equilibrium on about half of the steps (nextInt(2)
		// == 0), only while freeEquilibriums is positive; each successful run spends one unit.
		if(getFluidLevel(world, target) == BUCKET_FLUID_LEVELS && world.field_73012_v.nextInt(2) == 0)
		{
			world.field_72984_F.func_76320_a("equilibrium");
			IBlockState state = IFloodableBlock.getFluidBlockState(world, target);
			if(state.func_177230_c() instanceof IFluid.BlockFiniteFluidMixing && wd.freeEquilibriums > 0 && createFluidEquilibriumInCubeOnY(
					world,
					target,
					((ICubicWorld) world).getCubeFromBlockCoords(target),
					(IFluid.BlockFiniteFluidMixing) state.func_177230_c()
			))
				wd.freeEquilibriums--;
			world.field_72984_F.func_76319_b();
		}

		// The whole level is offered downward and moveFluid limits it to the free space. Example:
		// 5 here and 4 below moves 3, leaving 2, so the step goes on.
		if(canPlaceFluidInto(world, target, fluid, EnumFacing.UP) && canFlowFrom(world, fluidPos, fluid, EnumFacing.DOWN) && (getFluidLevel(world, target) != BUCKET_FLUID_LEVELS))
		{
			int centerlevel = getFluidLevel(world, fluidPos);
			int moved = moveFluid(world, fluidPos, target, EnumFacing.UP, centerlevel);

			IBlockState state = IFloodableBlock.getFluidBlockState(world, target);
			if(state.func_177230_c() instanceof IFluid.BlockFiniteFluidMixing && wd.freeEquilibriums > 0)
			{
				world.field_72984_F.func_76320_a("downwards_equilibrium");
				if(createFluidEquilibriumInCubeOnY(world, target, ((ICubicWorld) world).getCubeFromBlockCoords(target), (IFluid.BlockFiniteFluidMixing) state.func_177230_c()))
					wd.freeEquilibriums--;
				world.field_72984_F.func_76319_b();
			}

			if(centerlevel - moved <= 0)
			{
				world.field_72984_F.func_76319_b();
				return;
			}
		}

		world.field_72984_F.func_76320_a("flowstream");
		// For each field_176754_o direction, the scan walks up to 11 cells straight out and, from
		// each open cell with no drop of its own, up to 3 cells along func_176746_e, looking for
		// an open cell whose func_177977_b cell accepts fluid from UP and is not full. The
		// smallest func_177951_i distance to such a find is kept per direction.
		Map<EnumFacing, Double> distances = new HashMap<>(4);
		List<EnumFacing> allFaces = new ArrayList<>(4);

		for(EnumFacing dir : EnumFacing.field_176754_o)
		{
			boolean fl = canFlowFrom(world, fluidPos, fluid, dir);
			boolean isFluidfall = false;
			double fluidFallProximity = 1000D;

			for(int i = 1; i < 12; i++)
			{
				BlockPos target1 = fluidPos.func_177967_a(dir, i);
				boolean flow = canPlaceFluidInto(world, target1, fluid, dir.func_176734_d()) && fl && (getFluidLevel(world, target1) != BUCKET_FLUID_LEVELS);
				boolean flowDown = canPlaceFluidInto(world, target1.func_177977_b(), fluid, EnumFacing.UP) && fl && (getFluidLevel(world, target1.func_177977_b()) != BUCKET_FLUID_LEVELS);

				if(flowDown && flow && fluidFallProximity > fluidPos.func_177951_i(target1))
				{
					fluidFallProximity = fluidPos.func_177951_i(target1);
					isFluidfall = true;
					// This break ends the straight walk at the first direct drop, but a sideways
					// find ends only its side walk, so a later straight cell can still record a
					// closer drop.
					break;
				} else if(!flowDown && flow)
					for(int j = 1; j < 4; j++)
					{
						BlockPos target2 = target1.func_177967_a(dir.func_176746_e(), j);
						boolean flow2 = canPlaceFluidInto(world, target2, fluid, dir.func_176735_f()) && (getFluidLevel(world, target2) != BUCKET_FLUID_LEVELS);
						boolean flowDown2 = canPlaceFluidInto(world, target2.func_177977_b(), fluid, EnumFacing.UP) && (getFluidLevel(world, target2.func_177977_b()) != BUCKET_FLUID_LEVELS);

						if(flowDown2 && flow2 && fluidFallProximity > fluidPos.func_177951_i(target2))
						{
							fluidFallProximity = fluidPos.func_177951_i(target2);
							isFluidfall = true;
							break;
						} else if(!flow2)
							break;
					}
				else if(!flow) break;
			}

			if(isFluidfall)
			{
				distances.put(dir, fluidFallProximity);
				allFaces.add(dir);
			}
		}

		// Each direction with a drop pulls one level toward its func_177972_a neighbour, nearest
		// drop first, until the cell runs dry.
		if(!allFaces.isEmpty())
		{
			world.field_72984_F.func_76320_a("sort");
			allFaces.sort(Comparator.comparingDouble(distances::get));
			world.field_72984_F.func_76318_c("moveFluids");

			for(EnumFacing closestFace : allFaces)
			{
				moveFluid(world, fluidPos, fluidPos.func_177972_a(closestFace), closestFace.func_176734_d(), 1);
				if(getFluidLevel(world, fluidPos) <= 0)
				{
					world.field_72984_F.func_76319_b();
					world.field_72984_F.func_76319_b();
					world.field_72984_F.func_76319_b();
					return;
				}
			}
		}

		world.field_72984_F.func_76319_b();

		// Drops one step away: if a neighbour is empty and open, the whole level is offered to its
		// func_177977_b cell. Then, if the direct or the func_176746_e neighbour is empty and
		// open, the corner cell two moves away and its func_177977_b cell are tried the same way.
		// Each move may start an equilibrium there while budget remains.
		for(EnumFacing dir : EnumFacing.field_176754_o)
		{
			BlockPos target1 = fluidPos.func_177972_a(dir);
			boolean fl = canFlowFrom(world, fluidPos, fluid, dir);
			if(canPlaceFluidInto(world, target1, fluid, dir.func_176734_d()) && fl && getFluidLevel(world, target1) <= 0)
			{
				target1 = target1.func_177977_b();
				if(canPlaceFluidInto(world, target1, fluid, EnumFacing.UP) && fl && getFluidLevel(world, target1) != BUCKET_FLUID_LEVELS)
				{
					int centerlevel = getFluidLevel(world, fluidPos);
					int moved = moveFluid(world, fluidPos, target1, EnumFacing.UP, centerlevel);

					IBlockState state = IFloodableBlock.getFluidBlockState(world, target1);
					if(state.func_177230_c() instanceof IFluid.BlockFiniteFluidMixing && wd.freeEquilibriums > 0 && createFluidEquilibriumInCubeOnY(world, target1, ((ICubicWorld) world).getCubeFromBlockCoords(target1), (IFluid.BlockFiniteFluidMixing) state.func_177230_c()))
						wd.freeEquilibriums--;

					if(centerlevel - moved <= 0)
					{
						world.field_72984_F.func_76319_b();
						return;
					}
				}
			}

			target1 = fluidPos.func_177972_a(dir);
			BlockPos target2 = fluidPos.func_177972_a(dir.func_176746_e());

			if((canPlaceFluidInto(world, target1, fluid, dir.func_176734_d()) && fl && getFluidLevel(world, target1) <= 0) || (canPlaceFluidInto(world, target2, fluid, dir.func_176735_f()) && fl && getFluidLevel(world, target2) <= 0))
			{
				target1 = target1.func_177972_a(dir.func_176746_e());
				if(canPlaceFluidInto(world, target1, fluid, dir.func_176735_f()) && getFluidLevel(world, target1) != BUCKET_FLUID_LEVELS)
				{
					target1 = target1.func_177977_b();
					if(canPlaceFluidInto(world, target1, fluid, EnumFacing.UP) && getFluidLevel(world, target1) != BUCKET_FLUID_LEVELS)
					{
						int centerlevel = getFluidLevel(world, fluidPos);
						int moved = moveFluid(world, fluidPos, target1, EnumFacing.UP, centerlevel);

						IBlockState state = IFloodableBlock.getFluidBlockState(world, target1);
						if(state.func_177230_c() instanceof IFluid.BlockFiniteFluidMixing && wd.freeEquilibriums > 0 && createFluidEquilibriumInCubeOnY(world, target1, ((ICubicWorld) world).getCubeFromBlockCoords(target1), (IFluid.BlockFiniteFluidMixing) state.func_177230_c()))
							wd.freeEquilibriums--;

						if(centerlevel - moved <= 0)
						{
							world.field_72984_F.func_76319_b();
							return;
						}
					}
				}
			}
		}

		// Leftover fluid is levelled with the neighbours that accept it and hold no other fluid.
		// Shuffling matters because equalizeFluid hands out levels in list order, so a fixed order
		// would always favour the same sides.
		ArrayList<BlockPos> blocks = new ArrayList<>(4);
		for(EnumFacing dir : EnumFacing.field_176754_o)
			blocks.add(fluidPos.func_177972_a(dir));
		blocks.removeIf(pos -> !canPlaceFluidInto(world, pos, fluid, null) || (getFluid(world, pos) != null && getFluid(world, pos) != fluid));
		Collections.shuffle(blocks);
		equalizeFluid(blocks, fluidPos, world, fluid);
		world.field_72984_F.func_76319_b();
	}

	/**
	 * Levels a connected patch of the same fluid block, found by a time-boxed breadth-first search
	 * over field_176754_o directions from pos. Returns false with no change when pos is already in
	 * equalizedFluidPositions, or when the found cells differ by at most one level; each found
	 * neighbour is added to that set, which this method never clears. Reaching the end returns
	 * true, since visited always holds pos. The cube only supplies coordinates for the time box.
	 */
	public static boolean createFluidEquilibriumInCubeOnY(World world, BlockPos pos, ICube cube, IFluid.BlockFiniteFluidMixing<?> block)
	{
		ArrayList<BlockPos> visited = new ArrayList<>(256);
		WorldDataTC wd = WorldDataTC.get(world);
		if(wd.equalizedFluidPositions.contains(pos)) return false;

		world.field_72984_F.func_76320_a("collectBlocks");

		visited.add(pos = pos.func_185334_h());
		BlockPos fpos = pos;

		CubePos cubeCoord = cube.getCoords();

		long start = System.currentTimeMillis();
		// The range covers only cells the search adds, not pos itself; with none added, 0 minus 8
		// is negative and the method returns false.
		int minLevel = 8, maxLevel = 0;

		BlockPos ftarget, target;
		for(int i = 0; i < visited.size(); i++)
		{
			world.field_72984_F.func_76320_a("visit");

			target = visited.get(i);
			for(EnumFacing hor : EnumFacing.field_176754_o)
			{
				world.field_72984_F.func_76320_a("directional");
				ftarget = target.func_177972_a(hor);

				// Search is time-boxed: 1 ms anywhere, up to 3 ms while staying inside the cube
				long now = System.currentTimeMillis();
				if(!visited.contains(ftarget) && ((now - start < 1) || (cubeCoord.containsBlock(ftarget) && (now - start < 3))) && world.func_175667_e(ftarget))
				{
					world.field_72984_F.func_76320_a("getFluidBlockState");
					if(IFloodableBlock.getFluidBlockState(world, ftarget).func_177230_c() == block)
					{
						world.field_72984_F.func_76320_a("getFluidLevel");
						int lvl = getFluidLevel(world, ftarget);
						minLevel = Math.min(minLevel, lvl);
						maxLevel = Math.max(maxLevel, lvl);

						visited.add(ftarget);
						wd.equalizedFluidPositions.add(ftarget);

						world.field_72984_F.func_76319_b();
					}
					world.field_72984_F.func_76319_b();
				}

				world.field_72984_F.func_76319_b();
			}

			world.field_72984_F.func_76319_b();
		}

		world.field_72984_F.func_76319_b();

		if((maxLevel - minLevel) <= 1) return false;

		world.field_72984_F.func_76320_a("calcFluidLevels");
		// Example: pos at 7 with found cells at 3 and 1 totals 11, so per is 3 and leftover 2; all
		// are set to 3, then the two nearest pos, pos itself first, rise to 4, giving 4, 4, 3.
		int totalAmt = visited.stream().mapToInt(p -> getFluidLevel(world, p)).sum();
		int per = totalAmt / visited.size();
		int leftover = totalAmt - per * visited.size();

		world.field_72984_F.func_76318_c("setFluids1");
		for(BlockPos tpos : visited)
		{
			Fluid fl = getFluid(world, tpos);
			if(fl != null) setFluidLevel(per, tpos, world, fl);
		}

		world.field_72984_F.func_76318_c("sortByDist");
		visited.sort(Comparator.comparingDouble(p -> p.func_177951_i(fpos)));

		world.field_72984_F.func_76318_c("setFluids2");
		// Only cells holding 1 to 6 levels after the first pass can take a leftover unit, nearest
		// to pos first.
		for(int i = 0; (i < visited.size()) && (leftover > 0); i++)
		{
			BlockPos t = visited.get(i);
			int lvl = getFluidLevel(world, t);
			if((lvl > 0) && (lvl < BUCKET_FLUID_LEVELS))
			{
				Fluid fl = getFluid(world, t);
				if(fl != null)
				{
					setFluidLevel(lvl + 1, t, world, fl);
					leftover--;
				}
			}
		}
		world.field_72984_F.func_76319_b();

		return !visited.isEmpty();
	}

	/**
	 * Moves up to maxMove levels when `to` holds the same fluid or none, limited by what `from`
	 * has and the space left under BUCKET_FLUID_LEVELS at `to`. Returns the amount moved, or 0 if
	 * `to` refuses the fluid from fromWhere. Example: from 5, to 4 and maxMove 5 moves 3, leaving
	 * 2 and 7.
	 */
	public static int moveFluid(World world, BlockPos from, BlockPos to, EnumFacing fromWhere, int maxMove)
	{
		int moved = 0;

		Fluid src = getFluid(world, from);
		Fluid dst = getFluid(world, to);

		if(src != null && (src == dst || dst == null))
		{
			int maxProvide = getFluidLevel(world, from);
			int storedDst = getFluidLevel(world, to);
			int maxAccept = BUCKET_FLUID_LEVELS - storedDst;

			moved = Math.min(Math.min(maxProvide, maxAccept), maxMove);
			if(canPlaceFluidInto(world, to, src, fromWhere))
			{
				setFluidLevel(storedDst + moved, to, world, src);
				setFluidLevel(maxProvide - moved, from, world, src);
			} else moved = 0;
		}

		return moved;
	}

	/**
	 * Collects field_176754_o neighbours that hold this fluid or accept it and whose func_177977_b
	 * cell holds this fluid. Cells already listed are not added again but are still recursed into,
	 * so depth alone bounds the work; depth 0 checks only the direct neighbours.
	 */
	public static void collectFlowableBlocks(World world, BlockPos fluidPos, List<BlockPos> pos, Fluid fluid, int depth)
	{
		for(EnumFacing dir : EnumFacing.field_176754_o)
		{
			BlockPos pos0 = fluidPos.func_177972_a(dir);
			if((getFluid(world, pos0) == fluid || canPlaceFluidInto(world, pos0, fluid, dir.func_176734_d())) && getFluid(world, pos0.func_177977_b()) == fluid)
			{
				if(!pos.contains(pos0)) pos.add(pos0);
				if(depth > 0) collectFlowableBlocks(world, pos0, pos, fluid, depth - 1);
			}
		}
	}

	/**
	 * A total above BUCKET_FLUID_LEVELS fills this cell and sets the func_177984_a cell to the
	 * excess, replacing rather than adding to its level. Example: 5 plus 4 gives 7 here and 2
	 * there. A position holding another fluid is left alone.
	 */
	public static void addFluid(int lvl, BlockPos pos, World world, Fluid fluid)
	{
		Fluid c = getFluid(world, pos);
		if(c == null || c == fluid)
		{
			int existingwater = getFluidLevel(world, pos);
			int totalwater = existingwater + lvl;
			if(totalwater > BUCKET_FLUID_LEVELS)
			{
				setFluidLevel(totalwater - BUCKET_FLUID_LEVELS, pos.func_177984_a(), world, fluid);
				setFluidLevel(BUCKET_FLUID_LEVELS, pos, world, fluid);
			} else
				setFluidLevel(totalwater, pos, world, fluid);
		}
	}

	/**
	 * Runs passes of the rule in the loop comment until a pass changes no neighbour, then writes
	 * only the neighbours that changed, and the center last. Fluid never flows back to the center,
	 * and the total is kept. Example: center 7 with neighbours 0, 0, 3 ends at 2 with 2, 2, 4. An
	 * empty list rewrites the center with its own level, which setFluidLevel skips when the fluid
	 * matches.
	 */
	public static void equalizeFluid(ArrayList<BlockPos> positions, BlockPos center, World world, Fluid fluid)
	{
		int[] waterlevels = new int[positions.size()];
		int[] origin = new int[positions.size()];
		Arrays.fill(waterlevels, -1);
		int centerwaterlevel;
		// Counts neighbours left unchanged in the current pass; the loop ends once it equals the
		// neighbour count.
		int didnothings = 0;
		int waterlevelsnum;

		centerwaterlevel = getFluidLevel(world, center);

		for(int i = 0; i < positions.size(); i++)
			origin[i] = waterlevels[i] = getFluidLevel(world, positions.get(i));

		waterlevelsnum = waterlevels.length;

		// Hand one level at a time from the center to each neighbour at least two levels lower
		while(didnothings < waterlevelsnum)
		{
			didnothings = 0;

			for(int i = 0; i < waterlevels.length; i++)
			{
				int waterlevel = waterlevels[i];

				if(waterlevel != -1)
				{
					if(centerwaterlevel >= waterlevel + 2)
					{
						waterlevel ++;
						waterlevels[i] = waterlevel;
						centerwaterlevel--;
					} else
						didnothings++;
				} else
					didnothings++;
			}
		}

		for(int i = 0; i < positions.size(); i++)
		{
			BlockPos block = positions.get(i);
			int newwaterlevel = waterlevels[i];
			if(origin[i] != newwaterlevel)
				setFluidLevel(newwaterlevel, block, world, fluid);
		}

		setFluidLevel(centerwaterlevel, center, world, fluid);
	}

	/**
	 * A floodable block fits where the position passes func_175623_d, already holds this block, or
	 * has a block whose func_176200_f is true, and where any fluid present is one
	 * block.canWithstand accepts.
	 */
	public static boolean canPlaceFloodableBlock(IFloodableBlock block, World worldIn, BlockPos pos)
	{
		Block state;
		boolean blk = worldIn.func_175623_d(pos) || (state = worldIn.func_180495_p(pos).func_177230_c()) == block || state.func_176200_f(worldIn, pos);
		Fluid f;
		boolean fld = (f = FluidAPI.getFluid(worldIn, pos)) == null || block.canWithstand(worldIn, pos, f);
		return blk && fld;
	}
	
	/**
	 * The integer temperature is divided as a float, so fractional results are kept.
	 */
	public static float getCelcius(Fluid fluid)
	{
		return fluid.getTemperature() / 15F;
	}
}
