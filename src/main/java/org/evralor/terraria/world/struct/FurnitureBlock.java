package org.evralor.terraria.world.struct;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Optional;
import java.util.Random;
import java.util.function.ToIntFunction;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Base for furniture placed inside a structure; callers check canPlace before place, and place may
 * then skip its own checks.
 */
public abstract class FurnitureBlock
{
	/**
	 * A return of -1 means no cap; any other value caps how many of this piece one structure may
	 * hold.
	 */
	public abstract int getMaximumPerStructure(Structure struct);
	
	/**
	 * A function for checking if this piece of furniture can be placed at the specified position.
	 *
	 * @param world
	 * 		The world to place this furniture at
	 * @param pos
	 * 		The structure relative position to place this furniture at
	 * @param preferredRotation
	 * 		The structure's preferred rotation
	 * @return <b>true</b> if this furniture can be placed at these coordinates; otherwise <b>false</b>
	 */
	public abstract boolean canPlace(World world, BlockPos pos, @Nullable EnumFacing preferredRotation);
	
	/**
	 * A function for actual furniture placement logic.<br>
	 * The implementation for this function must be
	 * the same logic as in {@link #canPlace(World, BlockPos, EnumFacing)}, so sanity checks can be skipped.
	 *
	 * @param world
	 * 		The world to place this furniture at
	 * @param pos
	 * 		The structure relative position to place this furniture at
	 * @param preferredRotation
	 * 		The structure's preferred rotation
	 * @return <b>true</b> if this furniture was placed at these coordinates; otherwise <b>false</b>.<br>
	 * Note: When returning <b>false</b> be sure to clear the blocks you have just placed
	 */
	public abstract boolean place(World world, BlockPos pos, EnumFacing preferredRotation);
	
	/**
	 * Pairs a furniture block with a one-in-N chance of being chosen on each pick pass.
	 */
	public static class WeightedFurniturePiece
	{
		/**
		 * Passed to Random.nextInt, so it must be at least 1; 1 means always chosen once reached.
		 */
		public final int oneInN;
		public final FurnitureBlock block;
		
		public WeightedFurniturePiece(int oneInN, FurnitureBlock block)
		{
			this.oneInN = oneInN;
			this.block = block;
		}
	}
	
	/**
	 * Ordered list of weighted pieces; rebake sorts rarest first so rare pieces get their roll
	 * before common ones.
	 */
	public static class FurnitureCollection
			extends ArrayList<WeightedFurniturePiece>
	{
		/**
		 * Size at the last sort; a mismatch with size() means entries changed since.
		 */
		private int bakeSize;
		
		public FurnitureCollection rebake()
		{
			// Descending oneInN: a list of 1, 50 and 10 becomes 50, 10, 1, so the 1-in-50 piece
			// rolls first.
			sort(Comparator.comparingInt((WeightedFurniturePiece n) -> n.oneInN).reversed());
			// Only tracks count, so replacing an entry without changing the size does not trigger
			// a re-sort.
			bakeSize = size(); // reset bake size
			return this;
		}
		
		/**
		 * Returns the first piece that is under its cap, wins its roll and fits at pos; empty if
		 * none does.
		 */
		public Optional<WeightedFurniturePiece> pick(Structure structure, World world, BlockPos pos, @Nullable EnumFacing preferredRotation, Random rand, ToIntFunction<WeightedFurniturePiece> getAmount)
		{
			if(isEmpty())
				return Optional.empty();
			
			// do quick bake if needed
			if(bakeSize != size())
				rebake();
			
			// With a known rotation only that facing is tried; otherwise every horizontal facing
			// is tried in turn.
			if(preferredRotation != null)
			{
				for(WeightedFurniturePiece p : this)
				{
					int max = p.block.getMaximumPerStructure(structure);
					
					// getAmount reports how many of this piece the structure already has.
					if(max != -1 && getAmount.applyAsInt(p) >= max) continue;
					if(rand.nextInt(p.oneInN) != 0) continue;
					if(!p.block.canPlace(world, pos, preferredRotation)) continue;
					
					return Optional.of(p);
				}
			} else
			{
				for(WeightedFurniturePiece p : this)
				{
					int max = p.block.getMaximumPerStructure(structure);
					
					if(max != -1 && getAmount.applyAsInt(p) >= max) continue;
					// One roll covers all facings, so a piece that wins and fits any facing is
					// returned.
					if(rand.nextInt(p.oneInN) != 0) continue;
					
					for(EnumFacing h : EnumFacing.field_176754_o)
						if(p.block.canPlace(world, pos, h))
							return Optional.of(p);
				}
			}
			
			// Every piece may fail its roll, so a non-empty list can still yield nothing.
			return Optional.empty();
		}
	}
}
