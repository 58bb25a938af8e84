/*
 * Defines a lantern block crafted from WOOD_PEARL and a torch, with a fixed box, CUTOUT rendering
 * and a radius-12 light at its centre.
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

public class BlockPearlwoodLantern
		extends BlockBaseLantern
{
	public BlockPearlwoodLantern()
	{
		super(true);
	}
	
	/**
	 * Registers this block's stack() with six WOOD_PEARL and a TORCH stack through
	 * addCraftingRecipe.
	 */
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_PEARL.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * A 3/8-wide centred column (5/16 to 11/16 on x and z) that rises from 1/16 to the top of the
	 * cell.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(.3125, .0625, .3125, .6875, 1, .6875);
	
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
	 * Adds .5 to each coordinate of pos, so (-1, 30, 0) lights from (-0.5, 30.5, 0.5); world and
	 * partialTicks are unused.
	 */
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder()
				.pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0x72FFBB, false)
				.radius(12)
				.build();
	}
}
