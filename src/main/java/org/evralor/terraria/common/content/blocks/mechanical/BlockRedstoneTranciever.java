/*
 * Links the wire network to redstone through a block whose dir property is either redstone or
 * wire, backed by a TileRedstoneTranciever that holds powerEmission. Using the block with an
 * ItemWrench flips dir. In redstone mode, a wire signal sets the tile's emission to 15, notifies
 * neighbours and asks func_175684_a for a tick 5 later, and func_180650_b then sets the emission
 * back to 0. The power queries read that tile value. They report 0 in wire mode, or when the tile
 * at the position is of another type.
 */
package org.evralor.terraria.common.content.blocks.mechanical;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.items.IDevItem;
import org.evralor.terraria.api.items.IWireHighlightItem;
import org.evralor.terraria.common.content.items.tools.wiring.ItemWrench;
import org.evralor.terraria.common.content.tiles.TileRedstoneTranciever;
import org.evralor.terraria.common.data.world.wires.WireNetwork;

public class BlockRedstoneTranciever
		extends BlockContainer
		implements IWireNetAcceptor, IWireHighlightItem, IDevItem
{
	public BlockRedstoneTranciever()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundTypesTC.METAL);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		ItemStack heldItem = playerIn.func_184586_b(hand);
		// Any other held item leaves the block unhandled (false). With a wrench the result is true
		// on both sides, but the state is only rewritten where field_72995_K is false.
		if(heldItem != null && heldItem.func_77973_b() instanceof ItemWrench)
		{
			if(!worldIn.field_72995_K)
			{
				EnumDir d = state.func_177229_b(EnumDir.DIRECTION);
				worldIn.func_180501_a(pos, state.func_177226_a(EnumDir.DIRECTION, d == EnumDir.redstone ? EnumDir.wire : EnumDir.redstone), 3);
			}
			return true;
		}
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, World player, List<String> tooltip, ITooltipFlag advanced)
	{
		// Adds one gold italic localized line for every stack, on the client only.
		tooltip.add(TextFormatting.GOLD + "" + TextFormatting.ITALIC + I18n.func_135052_a("feature.terraria:from_author"));
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Each call makes a fresh tile, and meta is ignored.
		return new TileRedstoneTranciever();
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// meta must be 0 (redstone) or 1 (wire), the ordinals that func_176201_c writes.
		// Reordering or adding EnumDir constants changes what saved metadata decodes to.
		return func_176223_P().func_177226_a(EnumDir.DIRECTION, EnumDir.values()[meta]);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(EnumDir.DIRECTION).ordinal();
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, getProperties());
	}
	
	public IProperty[] getProperties()
	{
		// Returns a new array on each call, which is used to build the state container.
		return new IProperty[] { EnumDir.DIRECTION };
	}
	
	public static enum EnumDir
			implements IStringSerializable
	{
		redstone,
		wire;
		
		/**
		 * Serialized values come from func_176610_l as the lower-cased constant names, redstone
		 * and wire.
		 */
		public static final PropertyEnum<EnumDir> DIRECTION = PropertyEnum.func_177709_a("dir", EnumDir.class);
		
		@Override
		public String func_176610_l()
		{
			return name().toLowerCase();
		}
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		if(worldIn.func_175625_s(pos) instanceof TileRedstoneTranciever)
			if(state.func_177229_b(EnumDir.DIRECTION) == EnumDir.redstone)
			{
				// Changing powerEmission alters no block state, so markAndNotifyBlock is given the
				// same state as old and new to send a notification anyway. The tile is then set
				// back at pos.
				TileRedstoneTranciever trt = (TileRedstoneTranciever) worldIn.func_175625_s(pos);
				trt.powerEmission = 0;
				worldIn.markAndNotifyBlock(pos, worldIn.func_175726_f(pos), state, state, 3);
				worldIn.func_175690_a(pos, trt);
			}
	}
	
	@Override
	public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		if(blockAccess.func_175625_s(pos) instanceof TileRedstoneTranciever)
			if(blockState.func_177229_b(EnumDir.DIRECTION) == EnumDir.redstone)
			{
				TileRedstoneTranciever trt = (TileRedstoneTranciever) blockAccess.func_175625_s(pos);
				// Every side gets the same level: 15 after a signal and 0 after the reset.
				return trt.powerEmission;
			}
		return 0;
	}
	
	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		// Both power queries report the same value for every side.
		return func_176211_b(blockState, blockAccess, pos, side);
	}
	
	@Override
	public boolean canConnectRedstone(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// Redstone connects on every side, whatever dir is.
		return true;
	}
	
	@Override
	public boolean func_149744_f(IBlockState state)
	{
		return state.func_177229_b(EnumDir.DIRECTION) == EnumDir.redstone;
	}
	
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		// In wire mode the signal is dropped, and networkIn is not read in either mode.
		if(worldIn.func_175625_s(pos) instanceof TileRedstoneTranciever)
			if(worldIn.func_180495_p(pos).func_177229_b(EnumDir.DIRECTION) == EnumDir.redstone)
			{
				TileRedstoneTranciever trt = (TileRedstoneTranciever) worldIn.func_175625_s(pos);
				trt.powerEmission = 15;
				worldIn.markAndNotifyBlock(pos, worldIn.func_175726_f(pos), worldIn.func_180495_p(pos), worldIn.func_180495_p(pos), 3);
				worldIn.func_175690_a(pos, trt);
				// the scheduled tick turns the emission off again
				worldIn.func_175684_a(pos, this, 5);
			}
	}
	
	@Override
	public boolean showWiresFor(EntityPlayer player)
	{
		// Wiring is shown to every player.
		return true;
	}
}
