/*
 * Bamboo stalks grow one block at a time on random ticks, up to a height fixed for each position,
 * and break themselves when the block below is neither jungle grass nor bamboo. The static
 * generator can also place a whole stalk in water. Nothing is kept in metadata: the root, trunk or
 * top part is worked out from the blocks directly above and below whenever the state is read, and
 * that part chooses the collision box. Broken stalks drop the bamboo item.
 */
package org.evralor.terraria.common.content.blocks.tree;

import com.zeitheron.hammercore.api.INoItemBlock;

import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;

public class BlockBambooTree
		extends BlockBaseTC
		implements IFloodableBlock, INoItemBlock, IDartHarvestable
{
	/**
	 * The part is never saved but is filled in from the neighbouring blocks, so stored states
	 * always carry the default part.
	 */
	public static final PropertyEnum<EnumBambooPart> BAMBOO_PART = PropertyEnum.func_177709_a("part", EnumBambooPart.class);
	
	public BlockBambooTree()
	{
		super(Material.field_151585_k);
		this.toolType = BlockHarvestManager.ToolTypeBase.AXE;
		// Turns on random ticks, without which the growth method below never runs.
		func_149675_a(true);
		func_149663_c("trees/bamboo");
		func_149672_a(SoundTypesTC.GRASS);
	}
	
	@Override
	public boolean canWithstand(World world, BlockPos pos, @Nonnull Fluid fluid)
	{
		// Only water leaves the stalk standing; any other fluid gives false.
		return fluid == FluidsTC.WATER;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// With no face shape, other blocks do not treat the thin stalk's sides as solid to attach
		// to.
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		Block belowBlock = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		// Bamboo below also counts as support, so removing a lower block can cascade up the stalk
		// as each block above loses its support in turn.
		if(belowBlock == BlocksTC.GRASS_JUNGLE || belowBlock == this)
			super.func_189540_a(state, world, pos, blockIn, fromPos);
		else
		{
			world.func_175655_b(pos, true);
			this.func_176208_a(world, pos, state, null);
		}
	}
	
	/**
	 * Reseeding happens on this separate per-thread generator, so the random passed into the tick
	 * is never overwritten by the position seed.
	 */
	private final ThreadLocal<Random> rng = ThreadLocal.withInitial(Random::new);
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Growth is tried on about one tick in three.
		if(rand.nextInt(3) == 0)
		{
			int down = 0;
			
			// Counts the run of bamboo going down from this block, including this block; a 4-high
			// stalk ticked at its top gives down = 4.
			while(is(worldIn, pos.func_177979_c(down)))
				++down;
			
			pos = pos.func_177984_a();
			// Seeded by position so each column keeps the same maximum height
			rand = rng.get();
			rand.setSeed(MathHelper.func_180187_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
			
			// The limit is 3 plus 0 to 7, so 3 to 10. With down 4 and a roll of 2 the limit is 5,
			// and since 4 < 5 a block is placed above if that space reports it can be replaced.
			if(down < (3 + rand.nextInt(8)) && worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos))
				worldIn.func_175656_a(pos, func_176223_P());
		}
	}
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		return BlocksTC.BAMBOO.stack();
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	public static boolean generate(World world, BlockPos pos)
	{
		pos = pos.func_185334_h();
		
		// Generation needs water both at the base and directly above it.
		if(FluidAPI.getFluid(world, pos) == FluidsTC.WATER && FluidAPI.getFluid(world, pos.func_177984_a()) == FluidsTC.WATER)
		{
			for(int i = 2; i < 6; ++i)
			{
				BlockPos checkPos = pos.func_177981_b(i);
				Fluid fluid = FluidAPI.getFluid(world, checkPos);
				if(fluid == FluidsTC.WATER && i == 6) return false;
				if(world.func_180495_p(checkPos).func_177230_c().func_176200_f(world, checkPos)) break;
			}
			
			// Trunks aim for 5 to 12 blocks.
			final int trunkHeight = 5 + world.field_73012_v.nextInt(8);
			
			for(int i = 0; i < trunkHeight; ++i)
			{
				BlockPos checkPos = pos.func_177981_b(i);
				// Each segment may go into a replaceable block or water. The first other block
				// ends the trunk, and the result is true only if at least one segment was already
				// placed.
				if(!world.func_180495_p(checkPos).func_177230_c().func_176200_f(world, checkPos) && FluidAPI.getFluid(world, checkPos) != FluidsTC.WATER) return i > 0;
				// Flag 2 sends the change to clients without notifying neighbours, so segments
				// placed mid-build do not run the support check on each other.
				world.func_180501_a(checkPos, BlocksTC.BAMBOO_TREE.func_176223_P(), 2);
			}
		}
		
		return false;
	}
	
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		final boolean b = is(worldIn, pos.func_177977_b());
		final boolean t = is(worldIn, pos.func_177984_a());
		// Bamboo above but not below gives ROOT, and below but not above gives TOP. Anything else,
		// including a lone block or a middle block, gives TRUNK.
		return state.func_177226_a(BAMBOO_PART, (t && !b) ? EnumBambooPart.ROOT : ((!t && b) ? EnumBambooPart.TOP : EnumBambooPart.TRUNK));
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The state is resolved against its neighbours first, because the stored state alone
		// always holds the default part.
		return state.func_185899_b(source, pos).func_177229_b(BAMBOO_PART).aabb;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BAMBOO_PART);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Because the part is derived, every state saves as metadata 0 and loads back as the
		// default state.
		return 0;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(BlocksTC.BAMBOO);
	}
	
	public int quantityDropped(IBlockState state, int fortune, Random random)
	{
		// The product of 0–1 and 0–2 gives nothing two times in three, and one or two each one
		// time in six.
		return random.nextInt(2) * random.nextInt(3);
	}
	
	
	public enum EnumBambooPart
			implements IStringSerializable
	{
		/**
		 * The root box is 8/16 of a block wide, while the trunk and top boxes are 7/16; all are
		 * centred.
		 */
		ROOT(new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D)),
		TRUNK(new AxisAlignedBB(0.28125D, 0.0D, 0.28125D, 0.71875D, 1.0D, 0.71875D)),
		TOP(new AxisAlignedBB(0.28125, 0.0D, 0.28125D, 0.71875D, 1.0D, 0.71875D));
		
		public final AxisAlignedBB aabb;
		
		EnumBambooPart(AxisAlignedBB aabb)
		{
			this.aabb = aabb;
		}
		
		@Override
		public String func_176610_l()
		{
			// The lowercase names serve as the part property's values.
			return name().toLowerCase();
		}
	}
}
