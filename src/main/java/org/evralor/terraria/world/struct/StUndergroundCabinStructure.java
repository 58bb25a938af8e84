/*
 * Builds underground cabins in one of three layouts: a single walled room, that room with a second
 * room above it joined by a stair, or three stacked rooms joined by two stairs. Each static
 * factory passes its wall chooser, beam, door, chest, pot, cobweb flag and furniture set to one
 * constructor. The constructor hands that same bundle to the three layout objects kept in subs.
 * pickSubStructure draws one layout per generation, and withLootTable replaces the loot-table
 * function on all three. Each layout's generate lays its shells and stairs, then adds door, chest,
 * furniture, pots, beams and cobwebs in its own order, and returns finish(true).
 */
package org.evralor.terraria.world.struct;

import com.zeitheron.hammercore.utils.ListUtils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.blocks.furniture.BlockDoor;
import org.evralor.terraria.common.content.blocks.storage.BlockChest;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.struct.base.FurnitureBlock;
import org.evralor.terraria.world.struct.base.FurnitureBlock.FurnitureCollection;
import org.evralor.terraria.world.struct.base.FurnitureBlock.WeightedFurniturePiece;
import org.evralor.terraria.world.struct.base.Structure.EnumStructureRotation;
import org.evralor.terraria.world.struct.base.Structure.StructureGenerateResult;
import org.evralor.terraria.world.struct.base.SubStructure;
import org.evralor.terraria.world.struct.base.VariableStructure;

import static org.evralor.terraria.api.blocks.BlockProperties.HORIZONTAL_FACING;
import static org.evralor.terraria.api.world.EnumLayer.CAVERNS;
import static org.evralor.terraria.api.world.EnumLayer.UNDERGROUND;
import static org.evralor.terraria.common.loot.TerraLootManager.CAVERN_CHEST;
import static org.evralor.terraria.common.loot.TerraLootManager.FROZEN_CHEST;
import static org.evralor.terraria.common.loot.TerraLootManager.LIVING_TREE_CHEST;
import static org.evralor.terraria.common.loot.TerraLootManager.SURFACE_CHEST;
import static org.evralor.terraria.common.loot.TerraLootManager.UNDERGROUND_CHEST;
import static org.evralor.terraria.init.BlocksTC.COBWEB;
import static org.evralor.terraria.world.struct.base.FurnitureBlock.build;

/**
 * Holds three layout objects and picks one at random for each placement; the factories below are
 * the usual way to get a configured instance.
 */
public class StUndergroundCabinStructure
		extends VariableStructure
{
	/**
	 * Gives the wooden variant an empty furniture collection, so its furniture passes have nothing
	 * registered to choose from; it keeps the default layer-based loot table.
	 */
	public static StUndergroundCabinStructure createWooden()
	{
		FurnitureCollection furniture = new FurnitureCollection();

		return new StUndergroundCabinStructure(rng -> BlocksTC.WOOD_FOREST.func_176223_P(), BlocksTC.WOODEN_BEAM.func_176223_P(),
				BlocksTC.WOOD_DOOR, BlocksTC.GOLDEN_CHEST, BlocksTC.GENERAL_POT.func_176223_P(), true, furniture);
	}

	public static StUndergroundCabinStructure createJungle()
	{
		FurnitureCollection furniture = new FurnitureCollection();

		// The wall chooser is called once per wall block, so about one wall block in four comes
		// out as jungle grass and the rest as rich mahogany.
		return new StUndergroundCabinStructure(rng -> (rng.nextInt(4) == 0 ? BlocksTC.GRASS_JUNGLE : BlocksTC.WOOD_RICH_MAHOGANY).func_176223_P(),
				BlocksTC.WOODEN_BEAM.func_176223_P(), BlocksTC.RICH_MAHOGANY_DOOR, BlocksTC.RICH_MAHOGANY_CHEST,
				BlocksTC.JUNGLE_POT.func_176223_P(), true, furniture);
	}

	public static StUndergroundCabinStructure createTundra()
	{
		FurnitureCollection furniture = new FurnitureCollection();

		// Same split as the jungle variant: each wall block has a 1 in 4 chance of ice, otherwise
		// boreal wood. The loot table is then fixed to FROZEN_CHEST for every layer.
		return new StUndergroundCabinStructure(rng -> (rng.nextInt(4) == 0 ? BlocksTC.ICE : BlocksTC.WOOD_BOREAL).func_176223_P(),
				BlocksTC.WOODEN_BEAM.func_176223_P(), BlocksTC.BOREAL_DOOR, BlocksTC.ICE_CHEST,
				BlocksTC.TUNDRA_POT.func_176223_P(), true, furniture). //
																	withLootTable(FROZEN_CHEST);
	}

	/**
	 * The only factory that registers furniture and turns off cobwebs; its anonymous subclass
	 * limits every pick to the single-room layout.
	 */
	public static StUndergroundCabinStructure createLivingwood()
	{
		FurnitureCollection furniture = new FurnitureCollection();

		// Each piece has weight 1, so the loom, the table and the chair carry equal weight when
		// furniture.pick chooses.
		furniture.add(new WeightedFurniturePiece(1, build(s -> 1, BlocksTC.LIVING_LOOM::canPlace, BlocksTC.LIVING_LOOM::place)));
		furniture.add(new WeightedFurniturePiece(1, build(s -> 1, BlocksTC.TABLES_WOOD_1::canPlace, BlocksTC.TABLES_WOOD_1::place)));
		// The chair has no placement check of its own: its check lambda accepts every position,
		// and its place lambda writes the chair state with the facing it is given and flag 2.
		furniture.add(new WeightedFurniturePiece(1, build(s -> 1, (w, p, f) -> true, (w, p, f) -> w.func_180501_a(p, BlocksTC.CHAIRS_WOOD_1.func_176223_P().func_177226_a(HORIZONTAL_FACING, f), 2))));

		// Passes Blocks.field_150350_a as the beam, so the beam pass writes that state rather than
		// the wooden beam the other variants use.
		return new StUndergroundCabinStructure(rng -> BlocksTC.LIVING_WOOD.func_176223_P(), Blocks.field_150350_a.func_176223_P(),
				BlocksTC.LIVINGWOOD_DOOR, BlocksTC.LIVING_WOOD_CHEST, BlocksTC.GENERAL_POT.func_176223_P(), false, furniture)
		{
			{
				// The instance initializer runs after the outer constructor has filled subs, so
				// all three slots end up holding the same Sub1. With that, pickSubStructure yields
				// the single-room layout whatever it rolls, and withLootTable sets the one shared
				// object three times.
				subs[1] = subs[2] = subs[0];
			}
		}. //
		withLootTable(LIVING_TREE_CHEST);
	}

	/**
	 * Each pair is the first and third offset of a beam column under the first room; the middle
	 * offset is fixed at -3 where the pairs are used.
	 */
	private static final int[][] beamOffsetsShort = { { -2, -4 }, { -2, 4 }, { 2, -4 }, { 2, 4 } };
	/**
	 * Full offsets for the three-room layout. The four entries with -3 sit under the first room.
	 * The two entries with (5, 10) sit just under the top room's floor, which lies at 6, beyond
	 * the middle room's far end at 7.
	 */
	private static final int[][] beamOffsetsTall = {
			{ -2, -3, -4 }, { -2, -3, 4 }, { -2, 5, 10 },
			{ 2, -3, -4 }, { 2, -3, 4 }, { 2, 5, 10 }
	};

	/**
	 * Slot 0 holds the single-room layout, slot 1 the two-room one and slot 2 the three-room one;
	 * pickSubStructure indexes this array directly.
	 */
	protected final ISub[] subs = new ISub[3];

	/**
	 * All three layouts receive the same argument objects, including one FurnitureCollection
	 * instance, so a change to the collection shows up in every layout.
	 */
	public StUndergroundCabinStructure(Function<Random, IBlockState> walls, IBlockState beam, BlockDoor door, BlockChest<?> chest, IBlockState pot, boolean hasCobweb, FurnitureCollection furniture)
	{
		subs[0] = new Sub1(walls, beam, door, chest, pot, hasCobweb, furniture);
		subs[1] = new Sub2(walls, beam, door, chest, pot, hasCobweb, furniture);
		subs[2] = new Sub3(walls, beam, door, chest, pot, hasCobweb, furniture);
	}

	/**
	 * Wraps a fixed table in a function that ignores the layer, so the chest's loot no longer
	 * depends on depth.
	 */
	public StUndergroundCabinStructure withLootTable(ResourceLocation lootTable)
	{
		return withLootTable((Function<EnumLayer, ResourceLocation>) l -> lootTable);
	}

	/**
	 * Sets the function on every slot rather than only slot 0, because any slot may be drawn. It
	 * returns this so it can be chained onto a factory's constructor call.
	 */
	public StUndergroundCabinStructure withLootTable(Function<EnumLayer, ResourceLocation> lootTable)
	{
		ISub first = subs[0], second = subs[1];
		subs[2].lootTable = lootTable;
		second.lootTable = first.lootTable = lootTable;
		return this;
	}

	@Override
	public SubStructure pickSubStructure(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		// nextInt(17) yields 0 to 16. Values 15 and 16 pick the three-room layout (2 in 17), 10 to
		// 14 pick the two-room layout (5 in 17), and 0 to 9 pick the single room (10 in 17).
		int value = world.field_73012_v.nextInt(17);
		if(value >= 15)
			return subs[2];
		if(value >= 10)
			return subs[1];
		return subs[0];
	}

	/**
	 * Shared base for the three layouts: it stores the building blocks and loot function and
	 * provides the cobweb helpers that work over the inherited airBlocks list.
	 */
	protected static abstract class ISub
			extends SubStructure
	{
		/**
		 * A function rather than a fixed state, so each wall block can be rolled on its own from
		 * the generator's random source.
		 */
		protected final Function<Random, IBlockState> walls;
		protected final IBlockState beam;
		protected final BlockDoor door;
		protected final BlockChest<?> chest;
		protected final IBlockState pot;
		protected final boolean hasCobweb;
		protected final FurnitureCollection furniture;
		/**
		 * Default mapping: CAVERNS gives CAVERN_CHEST, UNDERGROUND gives UNDERGROUND_CHEST, and
		 * any other layer, including null, falls through to SURFACE_CHEST. It is not final so
		 * withLootTable can replace it.
		 */
		protected Function<EnumLayer, ResourceLocation> lootTable = layer -> layer == CAVERNS ? CAVERN_CHEST : layer == UNDERGROUND ? UNDERGROUND_CHEST : SURFACE_CHEST;

		public ISub(Function<Random, IBlockState> walls, IBlockState beam, BlockDoor door, BlockChest<?> chest, IBlockState pot, boolean hasCobweb, FurnitureCollection furniture)
		{
			this.walls = walls;
			this.beam = beam;
			this.door = door;
			this.chest = chest;
			this.pot = pot;
			this.hasCobweb = hasCobweb;
			this.furniture = furniture;
		}

		@Override
		protected boolean clearBlock(BlockPos pos)
		{
			// Clearing goes through setBlock with Blocks.field_150350_a, so a cleared cell takes
			// the same path as any other write.
			return setBlock(pos, Blocks.field_150350_a.func_176223_P());
		}

		/**
		 * Splits maxTiles evenly across genAttempts seeds, each taken from a shuffled copy of
		 * airBlocks. Integer division drops the remainder: 54 over 7 gives 7 per seed, so at most
		 * 49 tiles are attempted. A variant with hasCobweb false skips all of this.
		 */
		protected void generateCobweb(int maxTiles, int genAttempts)
		{
			if(!hasCobweb)
				return;
			int per = maxTiles / genAttempts;

			List<BlockPos> all = new ArrayList<>(airBlocks);
			Collections.shuffle(all);

			// Stops after genAttempts seeds or when the candidate list runs out, whichever comes
			// first.
			for(int i = 0; i < all.size() && genAttempts > 0; --genAttempts, ++i)
			{
				BlockPos pos = all.get(i);

				// One seed in three steps with -1, the rest with +1; rand.nextInt(3) == 0 hits for
				// one of its three values.
				int c = rand.nextInt(3) == 0 ? -1 : 1;

				// Walks the seed along func_177981_b(c) as long as the next cell is still one of
				// the air cells, so growth starts from the far end of that column of air.
				while(all.contains(pos.func_177981_b(c)))
					pos = pos.func_177981_b(c);
				generateCobwebFrom(pos, per);
			}
		}

		protected void generateCobwebFrom(BlockPos pos, int maxTiles)
		{
			// posf is the fixed position whose cell centre, +0.5 on each coordinate, serves as the
			// origin for the sort below.
			BlockPos posf = pos.func_185334_h();

			List<BlockPos> cache = new ArrayList<>(airBlocks);
			// Orders every air cell by func_177957_d against that centre, so the cells closest to
			// the seed are visited first.
			cache.sort(Comparator.comparingDouble(p -> p.func_177957_d(posf.func_177958_n() + 0.5, posf.func_177956_o() + 0.5, posf.func_177952_p() + 0.5)));

			// Each of the first maxTiles cells gets a cobweb with 85% chance, since nextInt(100) <
			// 85 holds for 85 of 100 values. A skipped cell still uses up one of maxTiles. The
			// write goes straight to world.func_175656_a instead of through setBlock.
			for(int i = 0; i < cache.size() && maxTiles > 0; --maxTiles, ++i)
				if(rand.nextInt(100) < 85)
					world.func_175656_a(cache.get(i), COBWEB.func_176223_P());
		}
	}

	/**
	 * The single room: a 7 by 5 by 11 shell with a two-cell doorway, one chest forced to the layer
	 * just above the floor, and beams at four points.
	 */
	private static class Sub1
			extends ISub
	{
		public Sub1(Function<Random, IBlockState> walls, IBlockState beam, BlockDoor door, BlockChest<?> chest, IBlockState pot, boolean hasCobweb, FurnitureCollection furniture)
		{
			super(walls, beam, door, chest, pot, hasCobweb, furniture);
		}

		@Override
		public StructureGenerateResult generate()
		{
			// The bounds span pivot -3 to +3, -2 to +2 and -5 to +5, giving a 7 by 5 by 11 box.
			// Its outermost layer becomes walls and everything inside becomes air.
			int minXB = pivot.func_177958_n() - 3,
					maxXB = pivot.func_177958_n() + 3,
					minYB = pivot.func_177956_o() - 2,
					maxYB = pivot.func_177956_o() + 2,
					minZB = pivot.func_177952_p() - 5,
					maxZB = pivot.func_177952_p() + 5;

			for(BlockPos.MutableBlockPos sub : BlockPos.func_177975_b(pivot.func_177982_a(-3, -2, -5), pivot.func_177982_a(3, 2, 5)))
			{
				// Checked first so the two doorway cells, at the pivot's column on the minZB face
				// at pivot level and one below, stay open instead of being walled; doorPos below
				// matches the lower cell.
				if(sub.func_177958_n() == pivot.func_177958_n() && sub.func_177952_p() == minZB && (sub.func_177956_o() == pivot.func_177956_o() || sub.func_177956_o() == pivot.func_177956_o() - 1))
					clearBlock(sub);
				else if(sub.func_177958_n() == minXB || sub.func_177958_n() == maxXB || sub.func_177956_o() == minYB || sub.func_177956_o() == maxYB || sub.func_177952_p() == minZB || sub.func_177952_p() == maxZB)
					setBlock(sub, walls.apply(rand.rand));
				else
					clearBlock(sub);
			}

			// ==== DOOR GEN ====
			BlockPos doorPos = pivot.func_177982_a(0, -1, -5);

			// The door goes at the rotated doorPos and faces rotation.toHorizontal().
			door.place(world, rotatePos(doorPos), rotation.toHorizontal());

			// Both door cells, doorPos and the one func_177984_a from it, are recorded as placed.
			placedBlocks.add(rotatePos(doorPos));
			placedBlocks.add(rotatePos(doorPos).func_177984_a());

			// Removing both door cells from airBlocks keeps the chest, pot and cobweb steps, which
			// pick from airBlocks, from choosing the doorway.
			airBlocks.remove(rotatePos(doorPos));
			airBlocks.remove(rotatePos(doorPos).func_177984_a());
			// ==== DOOR GEN ====

			BlockPos chestPos = ListUtils.random(airBlocks, rand.rand);
			// Keeps the random cell's other two coordinates but moves it to one below the pivot,
			// the first layer inside above the floor wall at -2.
			chestPos = new BlockPos(chestPos.func_177958_n(), pivot.func_177956_o() - 1, chestPos.func_177952_p());
			// The layer is read at the rotated position, while the chest block itself goes through
			// setBlockNoRotate at chestPos; the block faces SOUTH whatever cell was drawn.
			EnumLayer layer = WorldgenHelper.getWorldLayer(world, rotatePos(chestPos));
			TileChest theChest = new TileChest();
			theChest.lootTable = lootTable.apply(layer);
			setBlockNoRotate(chestPos, chest.func_176223_P().func_177226_a(HORIZONTAL_FACING, EnumFacing.SOUTH), theChest);

			// ==== FURNITURE GEN ====
			Object2IntMap<WeightedFurniturePiece> pieceCounter = new Object2IntOpenHashMap<>();

			// Candidates are the 5 by 9 inner layer at -1, 45 cells, minus those whose
			// func_177951_i value to doorPos is 2.75 or less. The filter compares unrotated
			// positions; each survivor is rotated only when it is used.
			List<BlockPos> furniturePositions = StreamSupport.stream(BlockPos.func_177980_a(pivot.func_177982_a(-2, -1, -4), pivot.func_177982_a(2, -1, 4)).spliterator(), false).filter(fpos -> fpos.func_177951_i(doorPos) > 2.75).collect(Collectors.toList());
			// Sub1 shuffles with rand.rand; Sub2 and Sub3 call shuffle without a Random.
			Collections.shuffle(furniturePositions, rand.rand);

			for(BlockPos sub : furniturePositions)
			{
				BlockPos pos = rotatePos(sub);
				// Cells already filled, for example by the chest, are skipped before a piece is
				// drawn.
				if(!world.func_175623_d(pos))
					continue;

				// pieceCounter::getInt gives pick the number of times each piece has been placed
				// so far; a piece not yet placed reads as 0, fastutil's default return value.
				Optional<WeightedFurniturePiece> piece = furniture.pick(this, world, pos, null, rand.rand, pieceCounter::getInt);

				if(piece.isPresent())
				{
					WeightedFurniturePiece wp = piece.orElse(null);
					FurnitureBlock block = wp.block;

					// Tries each facing in field_176754_o order and keeps the first that place
					// accepts; if none fits, the cell stays empty and the count does not change.
					for(EnumFacing h : EnumFacing.field_176754_o)
					{
						if(block.place(world, pos, h))
						{
							pieceCounter.put(wp, pieceCounter.getInt(wp) + 1);
							break;
						}
					}
				}
			}
			// ==== FURNITURE GEN ====

			int pots = rand.nextInt(0, 5);
			// First pot group on the layer at -1. A cell already in use does not count toward the
			// total, so the loop draws again; a cell refused by mayPlace does count.
			for(int i = 0; i < pots; ++i)
			{
				BlockPos potPos = pivot.func_177982_a(rand.nextInt(-2, 2), -1, rand.nextInt(-3, 4));
				if(hasPlacedIn(potPos)) i--;
				else if(mayPlace(potPos, true)) setBlock(potPos, pot);
			}

			pots = rand.nextInt(0, 10);
			for(int i = 0; i < pots; ++i)
			{
				// Second pot group at offset 3, one past the roof layer at maxYB (+2), so these
				// pots sit on the outside of the roof.
				BlockPos potPos = pivot.func_177982_a(rand.nextInt(-3, 3), 3, rand.nextInt(-5, 5));
				if(hasPlacedIn(potPos)) i--;
				else if(mayPlace(potPos, true)) setBlock(potPos, pot);
			}

			// Each beam column starts at -3, just past the floor wall at -2, and extends one
			// func_177977_b step at a time until mayPlace refuses the next cell.
			for(int[] offset : beamOffsetsShort)
			{
				BlockPos main = pivot.func_177982_a(offset[0], -3, offset[1]);
				while(mayPlace(main, true))
				{
					setBlock(main, beam);
					main = main.func_177977_b();
				}
			}

			// 16 tiles over 2 seeds gives 8 cobweb attempts per seed.
			generateCobweb(16, 2);

			return finish(true);
		}
	}

	/**
	 * Two rooms: the Sub1 shell plus a second shell raised by 4 and shifted by 2, joined by a
	 * two-wide stair cut through the shared layer.
	 */
	private static class Sub2
			extends ISub
	{
		public Sub2(Function<Random, IBlockState> walls, IBlockState beam, BlockDoor door, BlockChest<?> chest, IBlockState pot, boolean hasCobweb, FurnitureCollection furniture)
		{
			super(walls, beam, door, chest, pot, hasCobweb, furniture);
		}

		@Override
		public StructureGenerateResult generate()
		{
			int minXB = pivot.func_177958_n() - 3,
					maxXB = pivot.func_177958_n() + 3,
					minYB = pivot.func_177956_o() - 2,
					maxYB = pivot.func_177956_o() + 2,
					minZB = pivot.func_177952_p() - 5,
					maxZB = pivot.func_177952_p() + 5;

			for(BlockPos.MutableBlockPos sub : BlockPos.func_177975_b(new BlockPos(minXB, minYB, minZB), new BlockPos(maxXB, maxYB, maxZB)))
			{
				if(sub.func_177958_n() == pivot.func_177958_n() && sub.func_177952_p() == minZB && (sub.func_177956_o() == pivot.func_177956_o() || sub.func_177956_o() == pivot.func_177956_o() - 1))
					clearBlock(sub);
				else if(sub.func_177958_n() == minXB || sub.func_177958_n() == maxXB || sub.func_177956_o() == minYB || sub.func_177956_o() == maxYB || sub.func_177952_p() == minZB || sub.func_177952_p() == maxZB)
					setBlock(sub, walls.apply(rand.rand));
				else
					clearBlock(sub);
			}

			// After these shifts the second box spans +2 to +6 and -3 to +7 around the pivot. Its
			// lowest layer coincides with the first room's roof at +2, so the two rooms share that
			// layer.
			minYB += 4;
			maxYB += 4;
			minZB += 2;
			maxZB += 2;

			// The second shell has no doorway exception, and writing it rewalls the shared +2
			// layer, which is why the stair hole is cut only after this loop.
			for(BlockPos.MutableBlockPos sub : BlockPos.func_177975_b(new BlockPos(minXB, minYB, minZB), new BlockPos(maxXB, maxYB, maxZB)))
			{
				if(sub.func_177958_n() == minXB || sub.func_177958_n() == maxXB || sub.func_177956_o() == minYB || sub.func_177956_o() == maxYB || sub.func_177952_p() == minZB || sub.func_177952_p() == maxZB)
					setBlock(sub, walls.apply(rand.rand));
				else
					clearBlock(sub);
			}

			// Runs for the two columns at offsets 1 and 2, making the stair two cells wide.
			for(int i = 1; i <= 2; ++i)
			{
				// Opens the shared layer at +2 over offsets 2 to 4, which is the hole the stair
				// climbs through.
				clearBlock(pivot.func_177982_a(i, 2, 4));
				clearBlock(pivot.func_177982_a(i, 2, 3));
				clearBlock(pivot.func_177982_a(i, 2, 2));

				// Five wall steps rise from -1 at 2 and 3, through 0 at 3 and 4, to +1 at 4,
				// leading up to the opening.
				setBlock(pivot.func_177982_a(i, 1, 4), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(i, 0, 4), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(i, 0, 3), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(i, -1, 3), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(i, -1, 2), walls.apply(rand.rand));

				// Every slopeBlock call here takes NORTH, with true on the two cells at 0,4 and
				// -1,3 and false on the rest.
				slopeBlock(pivot.func_177982_a(i, 2, 5), EnumFacing.NORTH, false);
				slopeBlock(pivot.func_177982_a(i, 1, 4), EnumFacing.NORTH, false);
				slopeBlock(pivot.func_177982_a(i, 0, 4), EnumFacing.NORTH, true);
				slopeBlock(pivot.func_177982_a(i, 0, 3), EnumFacing.NORTH, false);
				slopeBlock(pivot.func_177982_a(i, -1, 3), EnumFacing.NORTH, true);
				slopeBlock(pivot.func_177982_a(i, -1, 2), EnumFacing.NORTH, false);
			}

			// ==== DOOR GEN ====
			BlockPos doorPos = pivot.func_177982_a(0, -1, -5);

			door.place(world, rotatePos(doorPos), rotation.toHorizontal());

			placedBlocks.add(rotatePos(doorPos));
			placedBlocks.add(rotatePos(doorPos).func_177984_a());

			airBlocks.remove(rotatePos(doorPos));
			airBlocks.remove(rotatePos(doorPos).func_177984_a());
			// ==== DOOR GEN ====

			// ==== CHEST GEN ====
			int chestAttempts = 128;
			// The pre-decrement makes the loop run at most 127 times, for 128 down to 1. If every
			// draw lacks support, no chest is placed.
			while(--chestAttempts > 0)
			{
				BlockPos chestPos = ListUtils.random(airBlocks, rand.rand);
				// Slides the drawn cell along func_177977_b while the next cell is air, so the
				// chest lands on whatever stops the slide, possibly in either room.
				while(world.func_175623_d(chestPos.func_177977_b()))
					chestPos = chestPos.func_177977_b();

				// Without a solid UP face beneath, the try is discarded. Only the slid-to position
				// is removed from airBlocks, which may not be the cell that was drawn.
				if(!world.isSideSolid(chestPos.func_177977_b(), EnumFacing.UP))
				{
					airBlocks.remove(chestPos);
					continue;
				}

				EnumLayer layer = WorldgenHelper.getWorldLayer(world, chestPos);
				TileChest theChest = new TileChest();
				theChest.lootTable = lootTable.apply(layer);
				// A chest more than 2 above the pivot is in the upper room and faces NORTH;
				// anything lower faces SOUTH.
				setBlockNoRotate(chestPos, chest.func_176223_P().func_177226_a(HORIZONTAL_FACING, chestPos.func_177956_o() > pivot.func_177956_o() + 2 ? EnumFacing.NORTH : EnumFacing.SOUTH), theChest);
				break;
			}
			// ==== CHEST GEN ====

			// ==== FURNITURE GEN ====
			Object2IntMap<WeightedFurniturePiece> pieceCounter = new Object2IntOpenHashMap<>();

			List<BlockPos> furniturePositions = StreamSupport.stream(BlockPos.func_177980_a(pivot.func_177982_a(-2, -1, -4), pivot.func_177982_a(2, -1, 4)).spliterator(), false).filter(fpos -> fpos.func_177951_i(doorPos) > 2.75).collect(Collectors.toList());
			Collections.shuffle(furniturePositions);

			for(BlockPos sub : furniturePositions)
			{
				BlockPos pos = rotatePos(sub);
				if(!world.func_175623_d(pos)) continue;
				Optional<WeightedFurniturePiece> piece = furniture.pick(this, world, pos, null, rand.rand, pieceCounter::getInt);
				if(piece.isPresent())
				{
					WeightedFurniturePiece wp = piece.orElse(null);
					FurnitureBlock block = wp.block;
					for(EnumFacing h : EnumFacing.field_176754_o)
						if(block.place(world, pos, h))
						{
							pieceCounter.put(wp, pieceCounter.getInt(wp) + 1);
							break;
						}
				}
			}

			// Second furniture pass on the upper room's first inner layer at +3, offsets -2 to +6,
			// using the same filter and the same pieceCounter, so counts carry over from the lower
			// room.
			furniturePositions = StreamSupport.stream(BlockPos.func_177980_a(pivot.func_177982_a(-2, 3, -2), pivot.func_177982_a(2, 3, 6)).spliterator(), false).filter(fpos -> fpos.func_177951_i(doorPos) > 2.75).collect(Collectors.toList());
			Collections.shuffle(furniturePositions);

			for(BlockPos sub : furniturePositions)
			{
				BlockPos pos = rotatePos(sub);
				if(!world.func_175623_d(pos)) continue;
				Optional<WeightedFurniturePiece> piece = furniture.pick(this, world, pos, null, rand.rand, pieceCounter::getInt);
				if(piece.isPresent())
				{
					WeightedFurniturePiece wp = piece.orElse(null);
					FurnitureBlock block = wp.block;
					for(EnumFacing h : EnumFacing.field_176754_o)
						if(block.place(world, pos, h))
						{
							pieceCounter.put(wp, pieceCounter.getInt(wp) + 1);
							break;
						}
				}
			}
			// ==== FURNITURE GEN ====

			int pots = rand.nextInt(0, 7);
			for(int i = 0; i < pots; ++i)
			{
				// Roof pots use the shifted bounds, so maxYB + 1 is 7, just over the upper room's
				// roof, spread across that room's footprint.
				BlockPos potPos = new BlockPos(rand.nextInt(minXB, maxXB), maxYB + 1, rand.next(minZB, maxZB));
				if(hasPlacedIn(potPos)) i--;
				else if(mayPlace(potPos, true)) setBlock(potPos, pot);
			}

			pots = rand.nextInt(0, 14);
			// Floor pots are drawn from a shuffled copy of airBlocks, which includes cells in both
			// rooms.
			List<BlockPos> inner = new ArrayList<>(airBlocks);
			Collections.shuffle(inner);
			int attempts = 0;
			// A rejected candidate sets i back by one, so only attempts moves forward. An accepted
			// one sets attempts to 0, and the loop increment then restarts the scan at index 1.
			// The loop ends when pots have been counted or attempts reaches inner.size().
			for(int i = 0; i < pots && attempts < inner.size(); ++i, ++attempts)
			{
				BlockPos potPos = inner.get(attempts);
				while(world.func_175623_d(potPos.func_177977_b()))
					potPos = potPos.func_177977_b();

				// Rejects a cell already used or one without a solid UP face beneath, the same
				// support rule the chest uses.
				if(hasPlacedIn(potPos) || !world.isSideSolid(potPos.func_177977_b(), EnumFacing.UP))
				{
					i--;
					continue;
				}

				// Counts toward pots even when the cell is not air and nothing is written.
				if(world.func_175623_d(potPos)) setBlockNoRotate(potPos, pot, null);

				attempts = 0;
			}

			for(int[] offset : beamOffsetsShort)
			{
				BlockPos main = pivot.func_177982_a(offset[0], -3, offset[1]);
				while(mayPlace(main, true))
				{
					setBlock(main, beam);
					main = main.func_177977_b();
				}
			}

			// 54 tiles over 7 seeds: integer division gives 7 per seed, 49 at most.
			generateCobweb(54, 7);

			return finish(true);
		}
	}

	/**
	 * Three rooms: Sub2's two shells plus a third, longer shell on top, joined by a second stair
	 * turned the other way. Its beams include two columns under the top room's overhang.
	 */
	private static class Sub3
			extends ISub
	{
		public Sub3(Function<Random, IBlockState> walls, IBlockState beam, BlockDoor door, BlockChest<?> chest, IBlockState pot, boolean hasCobweb, FurnitureCollection furniture)
		{
			super(walls, beam, door, chest, pot, hasCobweb, furniture);
		}

		@Override
		public StructureGenerateResult generate()
		{
			int minXB = pivot.func_177958_n() - 3,
					maxXB = pivot.func_177958_n() + 3,
					minYB = pivot.func_177956_o() - 2,
					maxYB = pivot.func_177956_o() + 2,
					minZB = pivot.func_177952_p() - 5,
					maxZB = pivot.func_177952_p() + 5;

			for(BlockPos.MutableBlockPos sub : BlockPos.func_177975_b(new BlockPos(minXB, minYB, minZB), new BlockPos(maxXB, maxYB, maxZB)))
			{
				if(sub.func_177958_n() == pivot.func_177958_n() && sub.func_177952_p() == minZB && (sub.func_177956_o() == pivot.func_177956_o() || sub.func_177956_o() == pivot.func_177956_o() - 1))
					clearBlock(sub);
				else if(sub.func_177958_n() == minXB || sub.func_177958_n() == maxXB || sub.func_177956_o() == minYB || sub.func_177956_o() == maxYB || sub.func_177952_p() == minZB || sub.func_177952_p() == maxZB)
					setBlock(sub, walls.apply(rand.rand));
				else clearBlock(sub);
			}

			minYB += 4;
			maxYB += 4;
			minZB += 2;
			maxZB += 2;

			for(BlockPos.MutableBlockPos sub : BlockPos.func_177975_b(new BlockPos(minXB, minYB, minZB), new BlockPos(maxXB, maxYB, maxZB)))
			{
				if(sub.func_177958_n() == minXB || sub.func_177958_n() == maxXB || sub.func_177956_o() == minYB || sub.func_177956_o() == maxYB || sub.func_177952_p() == minZB || sub.func_177952_p() == maxZB)
					setBlock(sub, walls.apply(rand.rand));
				else clearBlock(sub);
			}

			// The third box ends up spanning +6 to +10 and -5 to +11: 2 shorter at one end than
			// the middle room and 4 longer at the other, so it overhangs the middle room on both
			// sides.
			minYB += 4;
			maxYB += 4;
			minZB -= 2;
			maxZB += 4;

			// Its bottom layer at +6 is the middle room's roof, so this loop rewalls that layer
			// before the second stair hole is cut.
			for(BlockPos.MutableBlockPos sub : BlockPos.func_177975_b(new BlockPos(minXB, minYB, minZB), new BlockPos(maxXB, maxYB, maxZB)))
			{
				if(sub.func_177958_n() == minXB || sub.func_177958_n() == maxXB || sub.func_177956_o() == minYB || sub.func_177956_o() == maxYB || sub.func_177952_p() == minZB || sub.func_177952_p() == maxZB)
					setBlock(sub, walls.apply(rand.rand));
				else clearBlock(sub);
			}

			// doorPos is set here but the door is placed only after furniture and stairs; the
			// furniture filters already use it.
			BlockPos doorPos = pivot.func_177982_a(0, -1, -5);

			// ==== FURNITURE GEN ====
			Object2IntMap<WeightedFurniturePiece> pieceCounter = new Object2IntOpenHashMap<>();

			List<BlockPos> furniturePositions = StreamSupport.stream(BlockPos.func_177980_a(pivot.func_177982_a(-2, -1, -4), pivot.func_177982_a(2, -1, 4)).spliterator(), false).filter(fpos -> fpos.func_177951_i(doorPos) > 2.75).collect(Collectors.toList());
			Collections.shuffle(furniturePositions);

			for(BlockPos sub : furniturePositions)
			{
				BlockPos pos = rotatePos(sub);
				if(!world.func_175623_d(pos)) continue;
				Optional<WeightedFurniturePiece> piece = furniture.pick(this, world, pos, null, rand.rand, pieceCounter::getInt);
				if(piece.isPresent())
				{
					WeightedFurniturePiece wp = piece.orElse(null);
					FurnitureBlock block = wp.block;
					for(EnumFacing h : EnumFacing.field_176754_o)
						if(block.place(world, pos, h))
						{
							pieceCounter.put(wp, pieceCounter.getInt(wp) + 1);
							break;
						}
				}
			}

			furniturePositions = StreamSupport.stream(BlockPos.func_177980_a(pivot.func_177982_a(-2, 3, -2), pivot.func_177982_a(2, 3, 6)).spliterator(), false).filter(fpos -> fpos.func_177951_i(doorPos) > 2.75).collect(Collectors.toList());
			Collections.shuffle(furniturePositions);

			for(BlockPos sub : furniturePositions)
			{
				BlockPos pos = rotatePos(sub);
				if(!world.func_175623_d(pos)) continue;
				Optional<WeightedFurniturePiece> piece = furniture.pick(this, world, pos, null, rand.rand, pieceCounter::getInt);
				if(piece.isPresent())
				{
					WeightedFurniturePiece wp = piece.orElse(null);
					FurnitureBlock block = wp.block;
					for(EnumFacing h : EnumFacing.field_176754_o)
						if(block.place(world, pos, h))
						{
							pieceCounter.put(wp, pieceCounter.getInt(wp) + 1);
							break;
						}
				}
			}

			// Third furniture pass on the top room's first inner layer at +7, offsets -4 to +10,
			// with the shared counter.
			furniturePositions = StreamSupport.stream(BlockPos.func_177980_a(pivot.func_177982_a(-2, 7, -4), pivot.func_177982_a(2, 7, 10)).spliterator(), false).filter(fpos -> fpos.func_177951_i(doorPos) > 2.75).collect(Collectors.toList());
			Collections.shuffle(furniturePositions);

			for(BlockPos sub : furniturePositions)
			{
				BlockPos pos = rotatePos(sub);
				if(!world.func_175623_d(pos)) continue;
				Optional<WeightedFurniturePiece> piece = furniture.pick(this, world, pos, null, rand.rand, pieceCounter::getInt);
				if(piece.isPresent())
				{
					WeightedFurniturePiece wp = piece.orElse(null);
					FurnitureBlock block = wp.block;
					for(EnumFacing h : EnumFacing.field_176754_o)
						if(block.place(world, pos, h))
						{
							pieceCounter.put(wp, pieceCounter.getInt(wp) + 1);
							break;
						}
				}
			}
			// ==== FURNITURE GEN ====

			for(int i = 1; i <= 2; ++i)
			{
				// The first stair repeats Sub2's: the hole at +2 over 2 to 4 and the NORTH-facing
				// steps from -1 to +1.
				clearBlock(pivot.func_177982_a(i, 2, 4));
				clearBlock(pivot.func_177982_a(i, 2, 3));
				clearBlock(pivot.func_177982_a(i, 2, 2));

				setBlock(pivot.func_177982_a(i, 1, 4), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(i, 0, 4), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(i, 0, 3), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(i, -1, 3), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(i, -1, 2), walls.apply(rand.rand));

				slopeBlock(pivot.func_177982_a(i, 2, 5), EnumFacing.NORTH, false);
				slopeBlock(pivot.func_177982_a(i, 1, 4), EnumFacing.NORTH, false);
				slopeBlock(pivot.func_177982_a(i, 0, 4), EnumFacing.NORTH, true);
				slopeBlock(pivot.func_177982_a(i, 0, 3), EnumFacing.NORTH, false);
				slopeBlock(pivot.func_177982_a(i, -1, 3), EnumFacing.NORTH, true);
				slopeBlock(pivot.func_177982_a(i, -1, 2), EnumFacing.NORTH, false);

				// The second stair mirrors the first on the negative columns -1 and -2. It opens
				// +6 over -2 to 0, steps from +3 at 0 up to +5 at -2, and uses SOUTH slopes.
				clearBlock(pivot.func_177982_a(-i, 6, -2));
				clearBlock(pivot.func_177982_a(-i, 6, -1));
				clearBlock(pivot.func_177982_a(-i, 6, 0));

				setBlock(pivot.func_177982_a(-i, 5, -2), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(-i, 4, -2), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(-i, 4, -1), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(-i, 3, -1), walls.apply(rand.rand));
				setBlock(pivot.func_177982_a(-i, 3, 0), walls.apply(rand.rand));

				slopeBlock(pivot.func_177982_a(-i, 6, -3), EnumFacing.SOUTH, false);
				slopeBlock(pivot.func_177982_a(-i, 5, -2), EnumFacing.SOUTH, false);
				slopeBlock(pivot.func_177982_a(-i, 4, -2), EnumFacing.SOUTH, true);
				slopeBlock(pivot.func_177982_a(-i, 4, -1), EnumFacing.SOUTH, false);
				slopeBlock(pivot.func_177982_a(-i, 3, -1), EnumFacing.SOUTH, true);
				slopeBlock(pivot.func_177982_a(-i, 3, 0), EnumFacing.SOUTH, false);
			}

			// ==== DOOR GEN ====
			door.place(world, rotatePos(doorPos), rotation.toHorizontal());

			// The door cells are recorded and removed from airBlocks before the chest and pot
			// steps draw from it.
			placedBlocks.add(rotatePos(doorPos));
			placedBlocks.add(rotatePos(doorPos).func_177984_a());

			airBlocks.remove(rotatePos(doorPos));
			airBlocks.remove(rotatePos(doorPos).func_177984_a());
			// ==== DOOR GEN ====

			// ==== CHEST GEN ====
			int chestAttempts = 128;
			// Same 127-try support search as Sub2, except the layer is read at the rotated
			// position.
			while(--chestAttempts > 0)
			{
				BlockPos chestPos = ListUtils.random(airBlocks, rand.rand);
				while(world.func_175623_d(chestPos.func_177977_b()))
					chestPos = chestPos.func_177977_b();

				if(!world.isSideSolid(chestPos.func_177977_b(), EnumFacing.UP))
				{
					airBlocks.remove(chestPos);
					continue;
				}

				EnumLayer layer = WorldgenHelper.getWorldLayer(world, rotatePos(chestPos));
				TileChest theChest = new TileChest();
				theChest.lootTable = lootTable.apply(layer);
				// NORTH only when the chest sits 3 or 4 above the pivot, inside the middle room;
				// the lower room and the top room, from 7 up, get SOUTH.
				setBlockNoRotate(chestPos, chest.func_176223_P().func_177226_a(HORIZONTAL_FACING, chestPos.func_177956_o() > pivot.func_177956_o() + 2 && chestPos.func_177956_o() < pivot.func_177956_o() + 5 ? EnumFacing.NORTH : EnumFacing.SOUTH), theChest);
				break;
			}
			// ==== CHEST GEN ====

			int pots = rand.nextInt(0, 12);
			for(int i = 0; i < pots; ++i)
			{
				// With the bounds shifted twice, maxYB + 1 is 11, so roof pots sit on the top room
				// over -5 to +11.
				BlockPos potPos = new BlockPos(rand.nextInt(minXB, maxXB), maxYB + 1, rand.next(minZB, maxZB));
				if(hasPlacedIn(potPos)) i--;
				else if(mayPlace(potPos, true)) setBlock(potPos, pot);
			}

			// Same floor-pot scan as Sub2, now over air cells in all three rooms.
			pots = rand.nextInt(0, 20);
			List<BlockPos> inner = new ArrayList<>(airBlocks);
			Collections.shuffle(inner);
			int attempts = 0;
			for(int i = 0; i < pots && attempts < inner.size(); ++i, ++attempts)
			{
				BlockPos potPos = inner.get(attempts);
				while(world.func_175623_d(potPos.func_177977_b()))
					potPos = potPos.func_177977_b();

				if(hasPlacedIn(potPos) || !world.isSideSolid(potPos.func_177977_b(), EnumFacing.UP))
				{
					i--;
					continue;
				}

				if(world.func_175623_d(potPos)) setBlockNoRotate(potPos, pot, null);

				attempts = 0;
			}

			// Uses all three offsets from beamOffsetsTall, so the top room's overhang gets columns
			// starting at +5, just below its floor.
			for(int[] offset : beamOffsetsTall)
			{
				BlockPos main = pivot.func_177982_a(offset[0], offset[1], offset[2]);
				while(mayPlace(main, true))
				{
					setBlock(main, beam);
					main = main.func_177977_b();
				}
			}

			// 121 tiles over 11 seeds gives exactly 11 per seed.
			generateCobweb(121, 11);

			return finish(true);
		}
	}
}
