/*
 * A mountable switch whose state holds FACING, the side its support lies on, and ENABLED.
 * Placement stores facing.func_176734_d() as FACING with ENABLED false. func_176198_a and
 * func_189540_a apply the same support test, and the latter removes the switch once the face it
 * hangs on stops being solid. Each use on the side where field_72995_K is false triggers
 * WireNetwork at this position, plays a tick sound and flips ENABLED. Metadata packs both
 * properties into 0 to 11.
 */
package org.evralor.terraria.common.content.blocks.mechanical;

import com.zeitheron.hammercore.internal.blocks.base.IBlockEnableable;
import com.zeitheron.hammercore.internal.blocks.base.IBlockOrientable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IWireInteractionBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.IWireHighlightItem;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;

public class BlockSwitch
		extends BlockBaseTC
		implements IWireHighlightItem, IWireInteractionBlock, IFloodableBlock
{
	/**
	 * Per-instance boxes are indexed by facing ordinal. Each is inset 0.125 on the two flat axes
	 * and sits heightPx/16 deep against the FACING side. For heightPx 2, the DOWN box spans y 0 to
	 * 0.125 and the UP box spans y 0.875 to 1.
	 */
	public final AxisAlignedBB[] AABB = new AxisAlignedBB[6];
	
	public BlockSwitch(float heightPx)
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		AABB[EnumFacing.DOWN.ordinal()] = new AxisAlignedBB(.25 / 2, 0, .25 / 2, 1 - .25 / 2, heightPx / 16F, 1 - .25 / 2);
		AABB[EnumFacing.UP.ordinal()] = new AxisAlignedBB(.25 / 2, (16F - heightPx) / 16F, .25 / 2, 1 - .25 / 2, 1, 1 - .25 / 2);
		AABB[EnumFacing.NORTH.ordinal()] = new AxisAlignedBB(.25 / 2, .25 / 2, 0, 1 - .25 / 2, 1 - .25 / 2, heightPx / 16F);
		AABB[EnumFacing.SOUTH.ordinal()] = new AxisAlignedBB(.25 / 2, .25 / 2, (16F - heightPx) / 16F, 1 - .25 / 2, 1 - .25 / 2, 1);
		AABB[EnumFacing.WEST.ordinal()] = new AxisAlignedBB(0, .25 / 2, .25 / 2, heightPx / 16F, 1 - .25 / 2, 1 - .25 / 2);
		AABB[EnumFacing.EAST.ordinal()] = new AxisAlignedBB((16F - heightPx) / 16F, .25 / 2, .25 / 2, 1, 1 - .25 / 2, 1 - .25 / 2);
		this.canCollide = false;
		inTab(ItemTabsTC.TI_ACTIVATORS);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Checks that the neighbour reached by stepping along side.func_176734_d() is solid on
		// side. This is the same test func_189540_a makes from the stored FACING.
		BlockPos npos = pos.func_177972_a(side.func_176734_d());
		return worldIn.func_180495_p(npos).isSideSolid(worldIn, npos, side);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		EnumFacing attach = state.func_177229_b(IBlockOrientable.FACING);
		
		BlockPos npos = pos.func_177972_a(attach);
		
		// The switch is removed on any neighbour change once the support face is not solid, not
		// only when the support block itself changed.
		if(!worldIn.func_180495_p(npos).isSideSolid(worldIn, npos, attach.func_176734_d()))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		int i = state.func_177229_b(IBlockOrientable.FACING).ordinal();
		// The constructor fills all six entries; a null entry is replaced by field_185505_j and
		// cached.
		if(AABB[i] == null) AABB[i] = field_185505_j;
		return AABB[i];
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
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
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// Every face reports UNDEFINED, whatever the facing.
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean showWiresFor(EntityPlayer player)
	{
		return true;
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if(!worldIn.field_72995_K)
		{
			// The wire network is triggered on every use, whether ENABLED goes from false to true
			// or back; ENABLED has no effect on that call.
			WireNetwork.defineActivateDef_threaded(worldIn, pos);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.MENU_TICK, worldIn, pos, 1F, 1F, SoundCategory.BLOCKS);
			worldIn.func_175656_a(pos, state.func_177226_a(IBlockEnableable.ENABLED, !state.func_177229_b(IBlockEnableable.ENABLED)));
		}
		// Returns true on both sides, including the side where the block above did nothing.
		return true;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P().func_177226_a(IBlockEnableable.ENABLED, false).func_177226_a(IBlockOrientable.FACING, facing.func_176734_d());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, IBlockOrientable.FACING, IBlockEnableable.ENABLED);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Example: FACING with ordinal 2 and ENABLED true gives 2 + 6 = 8; with ENABLED false it
		// gives 2.
		return state.func_177229_b(IBlockOrientable.FACING).ordinal() + (state.func_177229_b(IBlockEnableable.ENABLED) ? 6 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Decoding 8 takes index 8 % 6 = 2 and sets enabled because 8 >= 6. This round-trips only
		// while field_82609_l lists facings in ordinal order.
		return this.func_176223_P().func_177226_a(IBlockOrientable.FACING, EnumFacing.field_82609_l[meta % 6]).func_177226_a(IBlockEnableable.ENABLED, meta >= 6);
	}
	
	@Override
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
	{
		// Returns false for every position.
		return false;
	}
}
