/*
 * Implements a small candle block whose ENABLED and HORIZONTAL_FACING properties pack into
 * metadata 0 to 7, with a taller shape while lit. A wire signal, or a direct call to toggle, flips
 * ENABLED. It changes the world block, or the stored sub-state of a TileWorkbench when one sits at
 * that position. While lit, the candle gives light through the coloured-light API when that system
 * is active, and through a vanilla light level otherwise. On the client it also spawns drifting
 * flame particles. It needs a solid upward face beneath it and is removed when that support is
 * gone.
 */
package org.evralor.terraria.common.content.blocks.mechanical.candles;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingItem;
import com.zeitheron.hammercore.internal.blocks.base.IBlockEnableable;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import java.awt.Color;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;
import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IWorkbenchSubBlock;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;
import org.evralor.terraria.common.content.tiles.furniture.TileWorkbench;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.net.props.NetPropertyBlockState;

public class BlockCandleBase
		extends BlockBaseTC
		implements IBlockEnableable, IWireNetAcceptor, IGlowingBlock, IBlockHorizontal, IFloodableBlock, IWorkbenchSubBlock
{
	/**
	 * Passed to each flame particle's setGravity; it is negative here, and subclasses may replace
	 * it, as the water candle does with a positive value.
	 */
	protected float flameGravity = -0.016F;
	/**
	 * RGB value shared by the coloured light, the item's light and the base flame particles.
	 */
	protected final int color;
	/**
	 * Both boxes span 0.3125 to 0.6875 horizontally; boundary is 0.5 tall for a lit candle and
	 * boundaryOff only 0.25 for an unlit one, chosen per state in func_185496_a.
	 */
	protected AxisAlignedBB boundary, boundaryOff;

	public BlockCandleBase()
	{
		this(0xFFFE07);
	}

	/**
	 * Candles start lit, and each one is added to the PREVENT_METEORITE_SPAWN block tag.
	 */
	public BlockCandleBase(int color)
	{
		super(Material.field_151576_e);
		this.boundary = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.5D, 0.6875D);
		this.boundaryOff = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.25D, 0.6875D);
		this.color = color;
		func_149711_c(1F);
		minToolPower = 0F;
		toolMineModifier = .2F;
		inTab(ItemTabsTC.TI_CANDLES);
		func_180632_j(func_176223_P().func_177226_a(BlockProperties.ENABLED, true));
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	/**
	 * Clicking the candle as a workbench sub-block does nothing in this class.
	 */
	@Override
	public WorkbenchUseAction getSubClickAction(World world, EntityPlayer player, BlockPos pos, IBlockState subState, TileWorkbench workbench)
	{
		return WorkbenchUseAction.DO_NOTHING;
	}

	/**
	 * Reports that it withstands every fluid at every position.
	 */
	@Override
	public boolean canWithstand(World world, BlockPos pos, @NotNull Fluid fluid)
	{
		return true;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return state.func_177229_b(ENABLED) ? boundary : boundaryOff;
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.ENABLED, BlockProperties.HORIZONTAL_FACING);
	}

	/**
	 * Packs facing into the low two bits and lit into the 4 bit: a lit candle whose func_176736_b
	 * value is 2 stores 2 + 4 = 6, and func_176203_a reads 6 back as lit (6 >= 4) with
	 * func_176731_b(6 % 4 = 2).
	 */
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b() + (state.func_177229_b(ENABLED) ? 4 : 0);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(ENABLED, meta >= 4).func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta % 4));
	}

	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return false;
	}

	/**
	 * Both this method and the neighbour-change handler remove the candle with func_175655_b when
	 * the UP face of pos.func_177977_b() is not solid.
	 */
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
		{
			worldIn.func_175655_b(pos, true);
		}
	}

	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}

	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
		{
			worldIn.func_175655_b(pos, true);
		}
	}

	/**
	 * No boxes are added, so the candle has no collision.
	 */
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState)
	{
		;
	}

	/**
	 * Facing comes from placer.func_174811_aO(); ENABLED keeps its default of true, so placed
	 * candles are lit.
	 */
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO());
	}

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

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player)
	{
		return true;
	}

	/**
	 * Each wire signal flips the current ENABLED state instead of setting it, so two signals
	 * return the candle to where it began.
	 */
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork net)
	{
		toggle(world, pos);
	}

	/**
	 * Returns true only when a candle's state was flipped.
	 */
	public boolean toggle(World world, BlockPos pos)
	{
		TileEntity te = world.func_175625_s(pos);
		// A workbench at pos takes priority: the candle lives in its sub-state, so that
		// NetPropertyBlockState is edited and the world block is left untouched; an empty or
		// non-candle sub-state returns false.
		if(te instanceof TileWorkbench)
		{
			NetPropertyBlockState ss = ((TileWorkbench) te).subState;
			IBlockState state = ss.get();
			if(state != null && state.func_177230_c() instanceof BlockCandleBase)
			{
				ss.set(state.func_177226_a(ENABLED, !state.func_177229_b(ENABLED)));
				return true;
			}
			return false;
		}

		IBlockState state = world.func_180495_p(pos);
		if(!(state.func_177230_c() instanceof BlockCandleBase))
			return false;
		// The flipped state is written with flag 3.
		world.func_180501_a(pos, state.func_177226_a(ENABLED, !state.func_177229_b(ENABLED)), 3);
		return true;
	}

	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// Unlit candles give no coloured light.
		if(state.func_177229_b(ENABLED))
			return produceColoredLight(world, pos, partialTicks);
		return null;
	}

	/**
	 * Light strength that subclasses may override; the coloured radius is this value plus one,
	 * which is 14 here.
	 */
	protected int getVanillaLightLevel()
	{
		return 13;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Vanilla light is given only when the candle is lit and the coloured-light system is
		// inactive, so only one of the two systems lights it at a time.
		return !ColoredLightManager.isColoredLightActive() && state.func_177229_b(ENABLED) ? getVanillaLightLevel() : 0;
	}

	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Centres the light at pos plus 0.5 on each axis.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(color, false).radius(getVanillaLightLevel() + 1).build();
	}

	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		if(stateIn.func_177229_b(ENABLED))
		{
			double x = pos.func_177958_n() + .5;
			// Flame height is 4/16 to 8/16 above the block base; a random draw of 0.5 gives (4 +
			// 2) / 16 = 0.375.
			double y = pos.func_177956_o() + (4 + rand.nextDouble() * 4) / 16D;
			double z = pos.func_177952_p() + .5;

			BlockPos apos = pos.func_185334_h();
			// The particle's exist condition holds only while the block at apos is still this same
			// block.
			BooleanSupplier canExist = () -> worldIn.func_180495_p(apos).func_177230_c() == stateIn.func_177230_c();

			// Horizontal drift is the difference of two Gaussian draws per axis, with 0.5 upward,
			// normalised and then scaled to length 1/64.
			FXDispatcher.INSTANCE.createDust(worldIn, new Vec3d(x, y, z), "6_c")
					.setVelocity(Vec3d.field_186680_a)
					.setExistCondition(canExist)
					.setGravity(flameGravity)
					.setColor(new Color(color))
					.setVelocity(new Vec3d(rand.nextGaussian() - rand.nextGaussian(), .5, rand.nextGaussian() - rand.nextGaussian()).func_72432_b().func_186678_a(1 / 64D))
					.setEmission(1F)
					.setFrameCount(3)
					.setMaxAge(30)
					.spawn();
		}
	}

	@Override
	protected ItemBlockCandleBase createItemBlock()
	{
		return new ItemBlockCandleBase(this, blockItemTags);
	}

	/**
	 * Item form of the candle that reports a coloured light for a given entity, using the candle's
	 * own light at that entity's position with partialTicks 1.
	 */
	protected static class ItemBlockCandleBase
			extends ItemBlockBaseTC
			implements IGlowingItem
	{
		protected final BlockCandleBase candle;

		public ItemBlockCandleBase(BlockCandleBase block, List<TagKey<Item>> tags)
		{
			super(block, tags);
			candle = block;
		}

		@Override
		public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
		{
			return candle.produceColoredLight(entity.field_70170_p, entity.func_180425_c(), 1);
		}
	}
}
