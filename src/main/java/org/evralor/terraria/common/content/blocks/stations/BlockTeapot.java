/*
 * Teapot as a BlockSmallObject.Facing, with a small fixed box, pickaxe level 0 and a tool mine
 * modifier of 0.3.
 */
package org.evralor.terraria.common.content.blocks.stations;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockSmallObject;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A small clay teapot set on the ground or on furniture, spout facing away from the placer.
 */
public class BlockTeapot
		extends BlockSmallObject.Facing
{
	/**
	 * 8/16 wide (4/16 to 12/16 on x and z) and 7/16 tall.
	 */
	public static final AxisAlignedBB TEAPOT_AABB = new AxisAlignedBB(4F / 16F, 0, 4F / 16F, 12F / 16F, 7F / 16F, 12F / 16F);
	
	public BlockTeapot()
	{
		super(Material.field_151576_e);
		func_149711_c(1.5F);
		func_149672_a(SoundTypesTC.SHATTER);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0F;
		toolMineModifier = 0.3F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The box ignores the state; since it is square and centred, it fits every facing.
		return TEAPOT_AABB;
	}
}
