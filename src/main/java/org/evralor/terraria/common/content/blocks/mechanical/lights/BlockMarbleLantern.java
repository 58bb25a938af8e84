/*
 * Defines a lantern block with a fixed box and CUTOUT rendering; it is crafted from SMOOTH_MARBLE
 * and a torch, and it builds a radius-12 light at the block centre.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.init.BlocksTC;

public class BlockMarbleLantern
		extends BlockBaseLantern
{
	public BlockMarbleLantern()
	{
		super(true);
	}
	
	/**
	 * Registers this block's stack() with six SMOOTH_MARBLE and a TORCH stack through
	 * addCraftingRecipe.
	 */
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		c.addCraftingRecipe(stack(), BlocksTC.SMOOTH_MARBLE.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * This box is 7/16 wide (9/32 to 23/32 on x and z) and starts 3/16 above the cell floor, so it
	 * is shorter than the 1/16-based boxes.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(.28125, .1875, .28125, .71875, 1, .71875);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	/**
	 * The position depends only on pos: each coordinate gets +.5, so (0, 5, 0) lights from (0.5,
	 * 5.5, 0.5).
	 */
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder()
				.pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFFCAD, false)
				.radius(12)
				.build();
	}
}
