/*
 * Defines a lantern block that is crafted from METEORITE_BRICKS and a torch, keeps a narrow fixed
 * box, renders in CUTOUT and gives a radius-12 light at the block centre.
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

public class BlockMeteoriteLantern
		extends BlockBaseLantern
{
	public BlockMeteoriteLantern()
	{
		super(true);
	}
	
	/**
	 * Registers this block's stack() with six METEORITE_BRICKS and a TORCH stack through
	 * addCraftingRecipe.
	 */
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		c.addCraftingRecipe(stack(), BlocksTC.METEORITE_BRICKS.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * The narrowest box here: 11/32 to 21/32 on x and z (10/32 wide), rising from 1/8 to the top
	 * of the cell.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(.34375, .125, .34375, .65625, 1, .65625);
	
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
	 * Offsets each block coordinate by .5 to reach the centre; world and partialTicks are ignored.
	 */
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder()
				.pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFFA7F, false)
				.radius(12)
				.build();
	}
}
