/*
 * Defines a lantern block made in a glass kiln from six GLASS plus a TORCH stack; BlockBaseLantern
 * supplies the rest, and this class sets the recipe, a fixed box and the light color.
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

public class BlockGlassLantern
		extends BlockBaseLantern
{
	public BlockGlassLantern()
	{
		super(true);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Registered through addGlassKilnRecipe rather than addCraftingRecipe, so it goes to that
		// station's recipe list.
		c.addGlassKilnRecipe(stack(), BlocksTC.GLASS.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * One box per instance, returned for every state: x and z run from 0.28125 to 0.71875 (0.4375
	 * wide, centered) and y runs from 0.0625 up to 1.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(0.28125, 0.0625, 0.28125, 0.71875, 1, 0.71875);
	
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
	
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Adds .5 to each coordinate of pos so the radius-12 light sits at the block's center.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(16247139, false).radius(12F).build();
	}
}
