/*
 * Declares a small facing block that picks between two hit boxes from the axis of its
 * HORIZONTAL_FACING value. Its constructor sets the breaking values, the creative tab and the
 * meteorite tag.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockSmallObject;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A book lying flat on the ground, a shelf or a table, its spine turned to the placer.
 */
public class BlockBook
		extends BlockSmallObject.Facing
{
	/**
	 * Both boxes are in sixteenths and 2 px high. BOOK_AABB spans 4 to 12 on x and 3 to 13 on z;
	 * BOOK_AABB_X swaps those two ranges, so a book turned a quarter keeps the same footprint.
	 */
	public static final AxisAlignedBB BOOK_AABB = new AxisAlignedBB(4F / 16F, 0, 3F / 16F, 12F / 16F, 2F / 16F, 13F / 16F);
	public static final AxisAlignedBB BOOK_AABB_X = new AxisAlignedBB(3F / 16F, 0, 4F / 16F, 13F / 16F, 2F / 16F, 12F / 16F);
	
	public BlockBook()
	{
		super(Material.field_151580_n);
		func_149711_c(0.5F);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0F;
		toolMineModifier = 0.1F;
		inTab(ItemTabsTC.TI_FURNITURE);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Only the X axis selects BOOK_AABB_X. Facings on the Z axis, for example NORTH or SOUTH,
		// get BOOK_AABB.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176740_k() == EnumFacing.Axis.X ? BOOK_AABB_X : BOOK_AABB;
	}
}
