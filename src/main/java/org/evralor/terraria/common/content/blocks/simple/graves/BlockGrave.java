/*
 * Keeps a death message with a grave marker. When the block is placed, a DeathCause string in the
 * stack's tag is parsed from JSON into a text component and handed to the TileGrave at that spot.
 * Activating the block later opens that tile's GUI, but only when the tile reports one. The
 * placement step looks the tile up at the position, and if no TileGrave is found there the message
 * is simply not stored.
 */
package org.evralor.terraria.common.content.blocks.simple.graves;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.internal.GuiManager;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.misc.TileGrave;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A grave marker. A marker placed from a stack carrying a "DeathCause" (the JSON of a death
 * message) keeps it in its tile, and clicking it shows that message.
 */
public class BlockGrave
		extends BlockBaseTC
		implements ITileBlock<TileGrave>
{
	/**
	 * Centred box 12/16 wide (2/16 to 14/16 on x), 14/16 tall and 6/16 deep (5/16 to 11/16 on z).
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(0.125, 0, 0.3125, 0.875, 0.875, 0.6875);
	
	public BlockGrave()
	{
		super(Material.field_151576_e);
		minToolPower = 0F;
		toolMineModifier = .2F;
		inTab(ItemTabsTC.TI_GRAVES);
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		super.func_180633_a(worldIn, pos, state, placer, stack);
		// The tag check comes first, so the DeathCause lookup never runs on a stack without a tag.
		// A stack with no tag, or no DeathCause key, leaves the grave without a message.
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("DeathCause"))
		{
			TileGrave grave = Cast.cast(worldIn.func_175625_s(pos), TileGrave.class);
			// Skips the message when no TileGrave is found at this position.
			if(grave != null)
				grave.setDeathCause(ITextComponent.Serializer.func_150699_a(stack.func_77978_p().func_74779_i("DeathCause")));
		}
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileGrave grave = Cast.cast(worldIn.func_175625_s(pos), TileGrave.class);
		// Returns false when there is no tile or no GUI. True is returned only after the GUI has
		// been opened.
		if(grave == null || !grave.hasGui()) return false;
		GuiManager.openGui(playerIn, grave);
		return true;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	/**
	 * No face offers a shape, so nothing that needs a solid face can attach to the marker.
	 */
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * Both of these report false because the box covers only part of the block.
	 */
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
	public Class<TileGrave> getTileClass()
	{
		return TileGrave.class;
	}
}
