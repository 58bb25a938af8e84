/*
 * Describes furniture pieces that can be capped per structure, tested at a position and facing,
 * and placed, plus a weighted collection that picks one piece for a spot. build turns three
 * lambdas into a piece. pick walks the collection rarest first and returns the first piece that
 * passes its cap, a one-in-N roll and a placement test.
 */
package org.evralor.terraria.world.struct.base;

import com.zeitheron.hammercore.utils.java.predicates.Predicate3;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Optional;
import java.util.Random;
import java.util.function.ToIntFunction;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class FurnitureBlock
{
	public static class WeightedFurniturePiece
	{
		/**
		 * A piece passes its roll with probability 1/oneInN, so the value must be at least 1 for
		 * the roll to work.
		 */
		public final int oneInN;
		public final FurnitureBlock block;

		public WeightedFurniturePiece(int oneInN, FurnitureBlock block)
		{
			this.oneInN = oneInN;
			this.block = block;
		}
	}

	public static class FurnitureCollection
			extends ArrayList<WeightedFurniturePiece>
	{
		/**
		 * Size at the last sort; a mismatch in pick means pieces were added or removed since then,
		 * and it triggers a re-sort.
		 */
		private int bakeSize;

		public FurnitureCollection rebake()
		{
			// Sorted by oneInN descending, so with pieces of 10 and 1 the 1-in-10 piece rolls
			// first and the 1-in-1 piece catches every miss.
			sort(Comparator.comparingInt((WeightedFurniturePiece n) -> n.oneInN).reversed());
			bakeSize = size();
			return this;
		}

		public Optional<WeightedFurniturePiece> pick(Structure structure, World world, BlockPos pos, EnumFacing face, Random rand, ToIntFunction<WeightedFurniturePiece> getAmount)
		{
			if(isEmpty()) return Optional.empty();
			if(bakeSize != size()) rebake();

			if(face != null)
			{
				for(WeightedFurniturePiece p : this)
				{
					int max = p.block.getMaximumPerStructure(structure);
					// A cap of -1 means unlimited; the roll is drawn only once the cap check
					// passes, and canPlace runs only after a successful roll.
					if((max == -1 || getAmount.applyAsInt(p) < max) && rand.nextInt(p.oneInN) == 0 && p.block.canPlace(world, pos, face))
						return Optional.of(p);
				}
			} else
			{
				for(WeightedFurniturePiece p : this)
				{
					int max = p.block.getMaximumPerStructure(structure);
					// With no facing given, a piece is accepted if it fits any of the four
					// horizontal facings, but which facing fitted is not returned.
					if((max == -1 || getAmount.applyAsInt(p) < max) && rand.nextInt(p.oneInN) == 0)
						for(EnumFacing h : EnumFacing.field_176754_o)
							if(p.block.canPlace(world, pos, h))
								return Optional.of(p);
				}
			}

			return Optional.empty();
		}
	}

	public abstract int getMaximumPerStructure(Structure structure);

	public abstract boolean canPlace(World world, BlockPos pos, EnumFacing face);

	public abstract boolean place(World world, BlockPos pos, EnumFacing face);

	public static FurnitureBlock build(ToIntFunction<Structure> amount, Predicate3<World, BlockPos, EnumFacing> canPlace, Predicate3<World, BlockPos, EnumFacing> doPlace)
	{
		return new FurnitureBlock()
		{
			@Override
			public int getMaximumPerStructure(Structure structure)
			{
				return amount.applyAsInt(structure);
			}

			@Override
			public boolean canPlace(World world, BlockPos pos, EnumFacing face)
			{
				return canPlace.test(world, pos, face);
			}

			@Override
			public boolean place(World world, BlockPos pos, EnumFacing face)
			{
				return doPlace.test(world, pos, face);
			}
		};
	}
}
