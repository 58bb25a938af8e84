/*
 * Defines a lantern block on BlockBaseLantern that keeps a fixed box, draws in the CUTOUT layer,
 * adds one recipe through addLivingLoomRecipe, and builds a radius-12 coloured light at the block
 * centre on each produceColoredLight call.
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

public class BlockLivingwoodLantern
		extends BlockBaseLantern
{
	public BlockLivingwoodLantern()
	{
		super(true);
	}
	
	/**
	 * Passes this block's stack() together with six WOOD_FOREST and a TORCH stack to
	 * addLivingLoomRecipe.
	 */
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		c.addLivingLoomRecipe(stack(), BlocksTC.WOOD_FOREST.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * Spans 9/32 to 23/32 on x and z, a 7/16-wide column, and runs from 1/16 up to the top of the
	 * cell.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(.28125, .0625, .28125, .71875, 1, .71875);
	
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
	 * Uses neither world nor partialTicks; the light goes to the block centre, so pos (10, 64, -3)
	 * gives (10.5, 64.5, -2.5).
	 */
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder()
				.pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFEC77, false)
				.radius(12)
				.build();
	}
}
