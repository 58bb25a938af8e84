/*
 * Defines a planter box block that serves as universal plant soil and fills the upper half of its
 * space. Its random ticks can sprout grass above it. The block is neither opaque nor a full cube,
 * and it reports an undefined shape on every face.
 */
package org.evralor.terraria.common.content.blocks;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockPlanterBox
		extends BlockBaseTC
		implements IUniversalPlantSoil
{
	/**
	 * Top half of the block, from y 0.5 to 1, across the whole width.
	 */
	static final AxisAlignedBB PB_AABB = new AxisAlignedBB(0, .5, 0, 1, 1, 1);

	public BlockPlanterBox()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(1.5F);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0F;
		toolMineModifier = 0.025F;
		inTab(ItemTabsTC.TI_PLANTER_BOXES);
		// Random ticks drive the grass growth in the tick method below.
		func_149675_a(true);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return PB_AABB;
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
	{
		// On about one tick in four (nextInt(4) returns 0), and only when the space above is air,
		// a grass plant state built for this position is placed there; the inherited random tick
		// runs in every case.
		if(random.nextInt(4) == 0 && worldIn.func_175623_d(pos.func_177984_a()))
			worldIn.func_175656_a(pos.func_177984_a(), BlocksTC.GRASS_PLANT.createGrassState(worldIn, pos));
		super.func_180645_a(worldIn, pos, state, random);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
}
