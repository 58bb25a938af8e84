/*
 * Defines a glowing block that hangs under a solid block, faces one of four horizontal directions
 * and is backed by a TileFireflyBottle tile. The facing comes from the placer and is stored in
 * metadata as a 0–3 index. Light takes one of two paths: a ColoredLight built from RGB while
 * colored lighting is active, otherwise a plain level from getVanillaLightLevel. Placement and
 * neighbor updates run the same support test, so the block is placed only under a solid bottom
 * face and is removed once that face stops being solid.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.TileFireflyBottle;
import org.evralor.terraria.init.ItemTabsTC;

public class BlockFireflyInBottle
		extends BlockBaseTC
		implements IGlowingBlock, IBlockHorizontal, ITileBlock<TileFireflyBottle>
{
	/**
	 * Color given to the ColoredLight builder; it is fixed per instance, so each bottle color
	 * needs its own block instance.
	 */
	public final int RGB;
	
	public BlockFireflyInBottle(int RGB)
	{
		super(Material.field_151573_f);
		func_180632_j(func_176223_P());
		func_149672_a(SoundTypesTC.COMMON);
		this.RGB = RGB;
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_LANTERNS);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// The facing comes only from placer.func_174811_aO(); the clicked side, hit position and
		// meta are ignored.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO());
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	/**
	 * x and z run from 0.28125 to 0.71875, a centered width of 0.4375, and the bottom sits 0.03125
	 * above the block floor.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(0.28125, 0.03125, 0.28125, 0.71875, 1, 0.71875);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Stores only the facing index, which func_176203_a turns back into a state.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// meta % 4 keeps the index within 0 to 3, so meta 5 gives the same facing as meta 1.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta % 4));
	}
	
	// Can only hang from the underside of a solid block
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return side == EnumFacing.DOWN && worldIn.func_180495_p(pos.func_177984_a()).isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Runs on each neighbor change and repeats the support test from func_176198_a; when it
		// fails, func_175655_b is called on this position with true.
		if(!worldIn.func_180495_p(pos.func_177984_a()).isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN)) worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// The state is dropped, so the light depends only on pos and RGB; subclasses can change it
		// by overriding the three-argument form.
		return produceColoredLight(world, pos, partialTicks);
	}
	
	protected int getVanillaLightLevel()
	{
		return 11;
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Returns 0 while colored lighting is active so the block does not also give off vanilla
		// light; otherwise it returns 11 unless getVanillaLightLevel is overridden.
		return ColoredLightManager.isColoredLightActive() ? 0 : getVanillaLightLevel();
	}
	
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(RGB, false).radius(12F).build();
	}
	
	@Override
	public Class<TileFireflyBottle> getTileClass()
	{
		return TileFireflyBottle.class;
	}
}
