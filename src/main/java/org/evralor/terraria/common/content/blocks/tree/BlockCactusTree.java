/*
 * Builds a multi-block cactus in which every block is one registered variant and its CACTUS_PART
 * state says whether it is trunk, flower, flat branch or upward branch. When the ground under a
 * trunk no longer suits the variant, the column and the branches hanging on it switch to whichever
 * registered variant accepts that ground, or the block breaks. Random ticks repeat that support
 * check and then grow the cactus, extending the trunk to at most six blocks and now and then
 * sprouting side branches. Breaking a trunk or upward branch spreads through onBlockHarvested to
 * every part resting on it. The static generate builds a whole cactus at once.
 */
package org.evralor.terraria.common.content.blocks.tree;

import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.utils.FastNoise;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

public class BlockCactusTree
		extends BlockBaseTC
		implements INoItemBlock
{
	/**
	 * Every constructed variant adds itself here, and the soil fallback in neighborChanged and
	 * updateTick searches only this list.
	 */
	public static final LinkedList<BlockCactusTree> TREES = new LinkedList<>();
	/**
	 * The enum ordinals double as block metadata (see func_176201_c).
	 */
	public static final PropertyEnum<EnumCactusPart> CACTUS_PART = PropertyEnum.func_177709_a("part", EnumCactusPart.class);

	/**
	 * Decides which ground this variant may stand on; testSoil applies it to the state alone and
	 * ignores world and position.
	 */
	protected Predicate<IBlockState> soil;

	public BlockCactusTree(String type, Predicate<IBlockState> soil)
	{
		super(Material.field_151570_A);
		this.soil = soil;
		this.func_149675_a(true);
		this.func_149663_c("trees/" + type);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.minToolPower = 0F;
		this.toolMineModifier = .02F;
		this.toolType = BlockHarvestManager.ToolTypeBase.AXE;
		TREES.add(this);
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	protected boolean thisTree(EnumFacing ef, IBlockState state)
	{
		// True when the neighbour reached by ef is a part of this variant whose face points back
		// at the origin: a trunk or flower above (its DOWN face is the opposite of UP), or a side
		// branch facing the origin.
		return state.func_177230_c() == this && state.func_177229_b(CACTUS_PART).face() == ef.func_176734_d();
	}

	protected boolean testSoil(World world, BlockPos pos, IBlockState state)
	{
		return soil.test(state);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		BlockPos dp = pos.func_177977_b();
		IBlockState ds = worldIn.func_180495_p(dp);

		// A null source block removes the cactus with no break effect, drops or cascade.
		boolean silentRemove = blockIn == null;

		// Metas 0 and 1 are TRUNK and FLOWER; only these parts check the block below for
		// soil.
		if(func_176201_c(state) < 2 && !(ds.func_177230_c() instanceof BlockCactusTree) && !testSoil(worldIn, dp, ds))
		{
			// This variant is in TREES too, but it has already failed the test, so a match means
			// the ground suits some other variant.
			BlockCactusTree other = TREES.stream().filter(t -> t.testSoil(worldIn, dp, ds)).findAny().orElse(null);

			if(other == null)
			{
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				if(!silentRemove)
				{
					worldIn.func_175718_b(2001, pos, Block.func_176210_f(state));
					this.func_176226_b(worldIn, pos, state, 0);
					// Harvesting with a null player also removes the parts resting on this block.
					this.func_176208_a(worldIn, pos, state, null);
				}
			} else
			{
				// Climbs from pos while blocks are any cactus variant, swapping each one and the
				// parts hanging on it to other. A block just swapped still passes instanceof on
				// the next step, but thisTree only matches neighbours that are still this variant.
				int yo = 0;
				for(IBlockState rs; (rs = worldIn.func_180495_p(pos.func_177981_b(yo))).func_177230_c() instanceof BlockCactusTree; ++yo)
				{
					final int fyo = yo;
					worldIn.func_180501_a(pos.func_177981_b(yo), transform(rs, other), 3);
					for(EnumFacing f : EnumFacing.field_82609_l)
					{
						if(f == EnumFacing.DOWN)
							continue;
						IBlockState is;
						if(thisTree(f, (is = worldIn.func_180495_p(pos.func_177981_b(fyo).func_177972_a(f)))))
							worldIn.func_180501_a(pos.func_177981_b(fyo).func_177972_a(f), transform(is, other), 3);
					}
				}
			}
		}
	}

	/**
	 * Copies the part onto dst's default state, so the shape survives a variant swap; a state
	 * without the property is returned unchanged.
	 */
	public static IBlockState transform(IBlockState srcTree, BlockCactusTree dst)
	{
		if(srcTree.func_177227_a().contains(CACTUS_PART))
			return dst.func_176223_P().func_177226_a(CACTUS_PART, srcTree.func_177229_b(CACTUS_PART));
		return srcTree;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(world, pos, state, rand);

		// The neighbour in the direction of the part's face is its support: below for trunk and
		// flower, the trunk side for a branch.
		IBlockState dstate = world.func_180495_p(pos.func_177972_a(state.func_177229_b(CACTUS_PART).face()));
		// Unlike neighborChanged, this check also covers branches, while the fallback search still
		// reads the block below pos.
		if(dstate.func_177230_c() != this && !testSoil(world, pos.func_177977_b(), dstate))
		{
			BlockPos dp = pos.func_177977_b();
			IBlockState ds = world.func_180495_p(dp);
			BlockCactusTree other = TREES.stream().filter(t -> t.testSoil(world, dp, ds)).findAny().orElse(null);

			if(other == null)
			{
				// With no suitable variant the block always breaks here with effect and drops,
				// then returns before any growth.
				world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				world.func_175718_b(2001, pos, Block.func_176210_f(state));
				this.func_176226_b(world, pos, state, 0);
				this.func_176208_a(world, pos, state, null);
				return;
			} else
			{
				// Same column swap as neighborChanged; growth below still runs with the old state.
				int yo = 0;
				for(IBlockState rs; (rs = world.func_180495_p(pos.func_177981_b(yo))).func_177230_c() instanceof BlockCactusTree; ++yo)
				{
					final int fyo = yo;
					world.func_180501_a(pos.func_177981_b(yo), transform(rs, other), 3);
					for(EnumFacing f : EnumFacing.field_82609_l)
					{
						if(f == EnumFacing.DOWN)
							continue;
						IBlockState is;
						if(thisTree(f, (is = world.func_180495_p(pos.func_177981_b(fyo).func_177972_a(f)))))
							world.func_180501_a(pos.func_177981_b(fyo).func_177972_a(f), transform(is, other), 3);
					}
				}
			}
		}

		// Flowers cap a column and never grow.
		if(state.func_177229_b(CACTUS_PART) == EnumCactusPart.FLOWER)
			return;

		// th will hold the base column height plus one, height the path length from pos to the
		// base, and forks the number of branch steps on that path.
		int th = 0;
		int height = 0;
		int forks = 0;

		BlockPos fpos = pos;

		// Walk down (and along branches) to the base of this cactus
		IBlockState st;
		// A part with a horizontal face steps toward its trunk and counts a fork; any other part
		// steps down. The walk stops at the first block that is not this variant, usually the
		// ground.
		while((st = world.func_180495_p(fpos)).func_177230_c() == this)
		{
			EnumCactusPart part = st.func_177229_b(CACTUS_PART);
			if(part.face().func_176736_b() != -1)
			{
				fpos = fpos.func_177972_a(part.face());
				++forks;
			} else fpos = fpos.func_177977_b();
			++height;
		}

		// Counts the run of this variant straight above fpos, plus one. Example: three trunk
		// blocks on sand, ticking the top gives height 3 and th 4.
		do
		{
			++th;
		} while(world.func_180495_p(fpos.func_177981_b(th)).func_177230_c() == this);

		int n = Math.max(0, Math.min(FastNoise.noise(pos.func_177958_n() / 8d, pos.func_177952_p() / 8d, 7), 150));
		n = Math.round(n * 3 / 150F);

		// Growth needs a path shorter than th and under six; on the main trunk height is always th
		// - 1, so the top block at height 5 places a sixth and then stops. A side column's path
		// includes its branch and the trunk below it.
		if(height < th && height < 6)
		{
			BlockPos p = pos.func_177984_a();

			if(world.func_175623_d(p))
			{
				EnumCactusPart part = state.func_177229_b(CACTUS_PART);

				// A flat branch (box top under 1) that receives a block on top switches to its
				// upward shape so the two connect.
				if(part.face().func_176736_b() != -1 && part.aabb != null && part.aabb.field_72337_e < 1)
					world.func_175656_a(pos, state.func_177226_a(CACTUS_PART, EnumCactusPart.fromHoriz(part.face(), true)));

				// Only a block on the main trunk (no forks) can grow a flower, 1 time in 40.
				world.func_175656_a(p, func_176223_P().func_177226_a(CACTUS_PART, forks == 0 && world.field_73012_v.nextInt(40) == 0 ? EnumCactusPart.FLOWER : EnumCactusPart.TRUNK));
			}

			p = pos;
			// Side branches sprout only from main-trunk blocks above the lowest and below the top,
			// since height < th - 1 excludes the top block.
			if(forks == 0 && height > 1 && height < 7 && height < th - 1)
			{
				for(EnumFacing h : EnumFacing.field_176754_o)
				{
					BlockPos bp = p.func_177972_a(h);
					// The side cell and the cells above and below it must be empty, then each
					// direction has a 2% chance per tick.
					if(world.func_175623_d(bp.func_177977_b()) && world.func_175623_d(bp.func_177984_a()) && world.func_175623_d(bp) && world.field_73012_v.nextFloat() * 100F < 2F)
					{
						boolean up = height < 6 && world.field_73012_v.nextFloat() * 100F < .5F;
						// The branch faces back toward the trunk; 0.5% of the time it takes the
						// upward shape.
						world.func_175656_a(bp, func_176223_P().func_177226_a(CACTUS_PART, EnumCactusPart.fromHoriz(h.func_176734_d(), up)));
					}
				}
			}
		}
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		return BlocksTC.CACTUS.stack();
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		if(state.func_177229_b(CACTUS_PART) == EnumCactusPart.FLOWER)
			drops.add(ItemsTC.PINK_PRICKLY_PEAR.stack());
		// Count 0 to 2; a count of 0 yields an empty stack, which is not added.
		ItemStack cacti = BlocksTC.CACTUS.stack(RANDOM.nextInt(3));
		if(!cacti.func_190926_b()) drops.add(cacti);
	}

	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		super.func_176208_a(worldIn, pos, state, player);

		// Only parts of this variant spread the removal.
		if(state.func_177230_c() != this)
			return;

		// A trunk or flower carries any part of this variant directly above and any branch facing
		// it; each is removed with effect and drops, then harvested recursively, so removal runs
		// up the column and out along branches.
		if(func_176201_c(state) < 2)
		{
			for(EnumFacing f : EnumFacing.field_82609_l)
				if(f != EnumFacing.DOWN && (state = worldIn.func_180495_p(pos.func_177972_a(f))).func_177230_c() == this
						&& (state.func_177229_b(CACTUS_PART).face() == f.func_176734_d() || f == EnumFacing.UP))
				{
					worldIn.func_180501_a(pos.func_177972_a(f), Blocks.field_150350_a.func_176223_P(), 3);
					worldIn.func_175718_b(2001, pos, Block.func_176210_f(state));
					this.func_176226_b(worldIn, pos.func_177972_a(f), state, 0);
					this.func_176208_a(worldIn, pos.func_177972_a(f), state, player);
				}
		} else if(func_176201_c(state) > 5)
		{
			EnumFacing f = EnumFacing.UP;
			if((state = worldIn.func_180495_p(pos.func_177972_a(f))).func_177230_c() == this)
			{
				worldIn.func_180501_a(pos.func_177972_a(f), Blocks.field_150350_a.func_176223_P(), 3);
				worldIn.func_175718_b(2001, pos, Block.func_176210_f(state));
				this.func_176226_b(worldIn, pos.func_177972_a(f), state, 0);
				this.func_176208_a(worldIn, pos.func_177972_a(f), state, player);
			}
		}
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { CACTUS_PART });
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// The metadata is the ordinal, so the enum order is the saved format, and the < 2 and > 5
		// checks rely on it.
		return state.func_177229_b(CACTUS_PART).ordinal();
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// The modulo folds metas of 10 and above back into range, for example 12 gives BRANCH_N.
		return func_176223_P().func_177226_a(CACTUS_PART, EnumCactusPart.values()[meta % EnumCactusPart.values().length]);
	}

	/**
	 * Places a cactus at pos and reports success; the height bounds are inclusive and both chances
	 * are percentages compared with nextFloat() * 100. On the client it always returns false.
	 */
	public static boolean generate(World world, BlockPos pos, int minHeight, int maxHeight, float branchChance, float recursiveBranchChance)
	{
		if(world.field_72995_K)
			return false;
		Block down = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		// Ground is checked only against SAND or CACTUS_TREE, not the variant soil predicates, and
		// CACTUS_TREE is always the variant placed.
		if(down != BlocksTC.SAND && down != BlocksTC.CACTUS_TREE)
			return false;

		int range = maxHeight - minHeight + 1;
		if(range < 1)
			return false;

		List<BlockSnapshot> snapshots = new ArrayList<>();

		// One tree in 30 is cut: half height by integer division (7 gives 3) and never flowering.
		boolean cut = world.field_73012_v.nextInt(30) == 0;
		int height = minHeight + world.field_73012_v.nextInt(range);
		if(cut)
			height /= 2;

		// Refuses when any cactus variant lies within three blocks horizontally at pos's level,
		// before anything is placed.
		for(int x = -3; x <= 3; ++x)
		{
			for(int z = -3; z <= 3; ++z)
			{
				if(world.func_180495_p(pos.func_177982_a(x, 0, z)).func_177230_c() instanceof BlockCactusTree)
					return false;
			}
		}

		for(int i = 0; i < height; ++i)
		{
			BlockPos p = pos.func_177981_b(i);
			// An occupied cell that is not CACTUS_TREE aborts, restoring the blocks recorded in
			// snapshots.
			if(!world.func_175623_d(p) && world.func_180495_p(p).func_177230_c() != BlocksTC.CACTUS_TREE)
			{
				snapshots.forEach(BlockSnapshot::restore);
				snapshots.clear();
				return false;
			}

			snapshots.add(new BlockSnapshot(world, p, world.func_180495_p(p)));
			// The top block becomes a flower 1 time in 20 unless the tree is cut.
			world.func_175656_a(p, BlocksTC.CACTUS_TREE.func_176223_P().func_177226_a(CACTUS_PART, i == height - 1 && !cut && world.field_73012_v.nextInt(20) == 0 ? EnumCactusPart.FLOWER : EnumCactusPart.TRUNK));

			// Branches grow only on levels between the lowest and the top.
			if(i > 0 && i < height - 1)
			{
				for(EnumFacing h : EnumFacing.field_176754_o)
				{
					BlockPos bp = p.func_177972_a(h);
					// A side whose cell below already holds CACTUS_TREE is skipped, so a branch is
					// not placed directly on one beneath it.
					if(world.func_180495_p(bp.func_177977_b()).func_177230_c() != BlocksTC.CACTUS_TREE && world.field_73012_v.nextFloat() * 100F < branchChance)
					{
						boolean up = world.field_73012_v.nextFloat() * 100F < recursiveBranchChance;

						snapshots.add(new BlockSnapshot(world, bp, world.func_180495_p(bp)));
						world.func_175656_a(bp, BlocksTC.CACTUS_TREE.func_176223_P().func_177226_a(CACTUS_PART, EnumCactusPart.fromHoriz(h.func_176734_d(), up)));

						if(up)
						{
							// d counts trunk blocks above level i, at least 1 here since i <
							// height - 1.
							int d = height - i - 1;
							if(d < 1)
								world.func_175656_a(bp, BlocksTC.CACTUS_TREE.func_176223_P().func_177226_a(CACTUS_PART, EnumCactusPart.fromHoriz(h.func_176734_d(), false)));
							else
							{
								List<BlockSnapshot> snapshots2 = new ArrayList<>();
								// hei runs from 1 to d, so the side column's top stays at or below
								// the trunk top; with height 6 and i 2, d is 3 and the top lands
								// at level 3, 4 or 5.
								int hei = 1 + world.field_73012_v.nextInt(d);
								for(int j = 0; j < hei; ++j)
								{
									BlockPos rps = bp.func_177981_b(1 + j);

									// An occupied cell undoes the side column placed so far and
									// flattens the branch.
									if(!world.func_175623_d(rps))
									{
										snapshots2.forEach(BlockSnapshot::restore);
										world.func_175656_a(bp, BlocksTC.CACTUS_TREE.func_176223_P().func_177226_a(CACTUS_PART, EnumCactusPart.fromHoriz(h.func_176734_d(), false)));
									} else
									{
										snapshots2.add(new BlockSnapshot(world, rps, world.func_180495_p(rps)));
										world.func_175656_a(rps, BlocksTC.CACTUS_TREE.func_176223_P().func_177226_a(CACTUS_PART, EnumCactusPart.TRUNK));
									}
								}
							}
						}
					}
				}
			}
		}

		return true;
	}

	public enum EnumCactusPart
			implements IStringSerializable
	{
		/**
		 * The face points to the supporting neighbour: DOWN for trunk and flower, the trunk side
		 * for a branch, whose box juts 3/16 past the block toward it (BRANCH_N reaches z = -3/16).
		 */
		TRUNK(new AxisAlignedBB(3 / 16F, 0, 3 / 16F, 13 / 16F, 1, 13 / 16F), EnumFacing.DOWN),
		FLOWER(new AxisAlignedBB(3 / 16F, 0, 3 / 16F, 13 / 16F, 7 / 8F, 13 / 16F), EnumFacing.DOWN),
		BRANCH_N(new AxisAlignedBB(3 / 16F, 3 / 16F, -3 / 16F, 13 / 16F, 13 / 16F, 13 / 16F), EnumFacing.NORTH),
		BRANCH_S(new AxisAlignedBB(3 / 16F, 3 / 16F, 3 / 16F, 13 / 16F, 13 / 16F, 19 / 16F), EnumFacing.SOUTH),
		BRANCH_W(new AxisAlignedBB(-3 / 16F, 3 / 16F, 3 / 16F, 13 / 16F, 13 / 16F, 13 / 16F), EnumFacing.WEST),
		BRANCH_E(new AxisAlignedBB(3 / 16F, 3 / 16F, 3 / 16F, 19 / 16F, 13 / 16F, 13 / 16F), EnumFacing.EAST),

		/**
		 * Upward shapes reach the block top (maxY 1) so a trunk part can sit on them; updateTick
		 * tells the two kinds apart by this height.
		 */
		BRANCH_UN(new AxisAlignedBB(3 / 16F, 3 / 16F, -3 / 16F, 13 / 16F, 1, 13 / 16F), EnumFacing.NORTH),
		BRANCH_US(new AxisAlignedBB(3 / 16F, 3 / 16F, 3 / 16F, 13 / 16F, 1, 19 / 16F), EnumFacing.SOUTH),
		BRANCH_UW(new AxisAlignedBB(-3 / 16F, 3 / 16F, 3 / 16F, 13 / 16F, 1, 13 / 16F), EnumFacing.WEST),
		BRANCH_UE(new AxisAlignedBB(3 / 16F, 3 / 16F, 3 / 16F, 19 / 16F, 1, 13 / 16F), EnumFacing.EAST),
		;

		private final EnumFacing face;
		public final AxisAlignedBB aabb;

		EnumCactusPart(AxisAlignedBB aabb)
		{
			this(aabb, null);
		}

		EnumCactusPart(AxisAlignedBB aabb, EnumFacing face)
		{
			this.aabb = aabb;
			this.face = face;
		}

		public EnumFacing face()
		{
			return face;
		}

		/**
		 * Picks the branch facing the given side, in upward shape when up is set; vertical faces
		 * return null.
		 */
		public static EnumCactusPart fromHoriz(EnumFacing face, boolean up)
		{
			switch(face)
			{
				case NORTH:
					return up ? BRANCH_UN : BRANCH_N;
				case SOUTH:
					return up ? BRANCH_US : BRANCH_S;
				case WEST:
					return up ? BRANCH_UW : BRANCH_W;
				case EAST:
					return up ? BRANCH_UE : BRANCH_E;
				default:
					return null;
			}
		}

		@Override
		public String func_176610_l()
		{
			// The lowercased constant name is the state value, e.g. branch_un.
			return name().toLowerCase();
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean func_149662_c(IBlockState state)
	{
		// None of the parts fills a whole cube, so the block reports itself non-opaque and not
		// full.
		return false;
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	@SuppressWarnings("deprecation")
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The box comes from the part, so branch boxes reach into the trunk's cell.
		return state.func_177229_b(CACTUS_PART).aabb;
	}
}
