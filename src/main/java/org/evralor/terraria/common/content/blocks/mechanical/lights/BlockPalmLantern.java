/*
 * Defines a lantern block whose box turns with its HORIZONTAL_FACING value; it is crafted from
 * WOOD_PALM and a torch, renders in CUTOUT and lights a radius of 12 from the block centre. The
 * state decides the box, while the light and the recipe do not depend on the state.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.init.BlocksTC;

public class BlockPalmLantern
		extends BlockBaseLantern
{
	public BlockPalmLantern()
	{
		super(true);
	}
	
	/**
	 * Registers this block's stack() with six WOOD_PALM and a TORCH stack through
	 * addCraftingRecipe.
	 */
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_PALM.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * This box is 1/4 thick on x (.375 to .625) and 1/2 wide on z (.25 to .75), starting .1125
	 * above the cell floor.
	 */
	final AxisAlignedBB aabb_x = new AxisAlignedBB(.375, .1125, .25, .625, 1, .75);
	/**
	 * This is aabb_x mirrored: 1/2 wide on x and 1/4 thick on z, with the same height.
	 */
	final AxisAlignedBB aabb_z = new AxisAlignedBB(.25, .1125, .375, .75, 1, .625);
	
	/**
	 * Takes the axis of the state's facing through func_176740_k(); a facing such as EAST, on axis
	 * X, gets aabb_x, a facing on axis Z gets aabb_z, and a Y axis falls back to the aabb field
	 * from the superclass.
	 */
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		EnumFacing.Axis axis = ((EnumFacing) state.func_177229_b((IProperty) BlockProperties.HORIZONTAL_FACING)).func_176740_k();
		if(axis == EnumFacing.Axis.X) return aabb_x;
		if(axis == EnumFacing.Axis.Z) return aabb_z;
		return aabb;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	/**
	 * Independent of facing, so every orientation lights from the same block centre with radius
	 * 12.
	 */
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder()
				.pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFE542, false)
				.radius(12)
				.build();
	}
}
