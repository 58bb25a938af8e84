/*
 * Builds a small hollow shrine around a pivot. It makes a 5x5 shell of one wall block chosen at
 * random, leaves the four corner columns and the top rim open, and clears a 3x3x3 interior. Each
 * side gets a two-high opening in its middle, a loot chest sits at the pivot and one green torch
 * goes on an inner wall. setContext must run before generate, because generate reads the pivot,
 * world and random source that setContext installs and finish clears.
 */
package org.evralor.terraria.world.struct;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockTorch;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.loot.TerraLootManager;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.utils.PosNBlock;
import org.evralor.terraria.world.struct.base.Structure;

public class StJungleShrineStructure
		extends Structure
{
	private static final List<IBlockState> WALL_OPTIONS = new ArrayList<>();
	/**
	 * Twelve torch spots, three per direction f, stored as pivot offsets two blocks up and paired
	 * with the facing each torch gets; every facing points away from the wall block the torch
	 * leans on.
	 */
	private static final List<PosNBlock<EnumFacing>> TORCH_VARIATIONS = new ArrayList<>();

	static
	{
		for(EnumFacing f : EnumFacing.field_176754_o)
		{
			BlockPos offset = new BlockPos(f.func_82601_c(), 2, f.func_82599_e());
			TORCH_VARIATIONS.add(new PosNBlock<>(f.func_176734_d(), offset));

			// Example for f east: the first entry is (1,2,0) facing west, and the clockwise step
			// gives (1,2,1) facing north, leaning on the south wall at z=2.
			EnumFacing f2 = f.func_176746_e();
			BlockPos offset2 = offset.func_177972_a(f2);
			TORCH_VARIATIONS.add(new PosNBlock<>(f2.func_176734_d(), offset2));

			f2 = f.func_176735_f();
			offset2 = offset.func_177972_a(f2);
			TORCH_VARIATIONS.add(new PosNBlock<>(f2.func_176734_d(), offset2));
		}

		WALL_OPTIONS.add(BlocksTC.GOLD_BRICKS.func_176223_P());
		WALL_OPTIONS.add(BlocksTC.MUDSTONE_BRICKS.func_176223_P());
		WALL_OPTIONS.add(BlocksTC.TIN_BRICKS.func_176223_P());
		WALL_OPTIONS.add(BlocksTC.IRIDESCENT_BRICKS.func_176223_P());
		WALL_OPTIONS.add(BlocksTC.WOOD_RICH_MAHOGANY.func_176223_P());
	}

	public static StJungleShrineStructure createRandomShrine(Random rand)
	{
		return new StJungleShrineStructure(ListUtils.random(WALL_OPTIONS, rand));
	}

	protected final IBlockState walls;

	public StJungleShrineStructure(IBlockState walls)
	{
		this.walls = walls;
	}

	@Override
	public StructureGenerateResult generate()
	{
		boolean frame;
		int xRel, zRel;

		// Block centres fall inside this box only for x and z in -1..1 and y in 0..2 relative to
		// the pivot, which marks the hollow interior.
		AxisAlignedBB aabb = new AxisAlignedBB(pivot.func_177982_a(-1, 0, -1), pivot.func_177982_a(+2, +3, +2));

		for(BlockPos.MutableBlockPos pos : BlockPos.func_177975_b(pivot.func_177982_a(-2, -1, -2), pivot.func_177982_a(+2, +3, +2)))
		{
			xRel = pos.func_177958_n() - pivot.func_177958_n();
			zRel = pos.func_177952_p() - pivot.func_177952_p();

			// Skipped positions keep whatever the world already holds: the corner columns at
			// |x|=|z|=2 and the outer ring of the top layer, which leaves a 3x3 roof.
			frame = Math.abs(xRel) == Math.abs(zRel) && Math.abs(xRel) == 2;
			frame |= (Math.abs(xRel) == 2 || Math.abs(zRel) == 2) && pos.func_177956_o() == pivot.func_177956_o() + 3;
			if(frame) continue;

			// Outside the interior, a block in the pivot's x or z line at pivot height or one
			// above is cleared instead of walled, e.g. (2,1,0) becomes part of the east opening;
			// the floor layer at y-1 is always walled.
			if(!aabb.func_72318_a(new Vec3d(pos).func_72441_c(0.5, 0.5, 0.5)) &&
					// Leave Holes
					!(
							(pos.func_177958_n() == pivot.func_177958_n() || pos.func_177952_p() == pivot.func_177952_p()) &&
									(pos.func_177956_o() == pivot.func_177956_o() || pos.func_177956_o() == pivot.func_177956_o() + 1)
					)
			)
				setBlock(pos, walls);
			else
				clearBlock(pos);
		}

		setBlock(pivot, BlocksTC.IVY_CHEST.func_176223_P(), new TileChest().withLootTable(TerraLootManager.JUNGLE_SHRINE_CHEST));

		// With the flag off, the stored torch facing is used as is, while the torch position still
		// goes through the rotation in setBlock.
		rotateHorizontalBlocks = false;
		PosNBlock<EnumFacing> torchPos = ListUtils.random(TORCH_VARIATIONS, rand.rand);
		setBlock(pivot.func_177971_a(torchPos.pos), BlocksTC.GREEN_TORCH.getDefaultState().func_177226_a(BlockTorch.field_176596_a, torchPos.block));

		return finish(true);
	}

	@Override
	public Structure setContext(World world, BlockPos pivot)
	{
		return super.setContext(world, pivot);
	}

	/**
	 * Widens the base method to public so callers can choose the rotation rather than take a
	 * random one.
	 */
	@Override
	public Structure setContext(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		return super.setContext(world, pivot, rotation);
	}
}
