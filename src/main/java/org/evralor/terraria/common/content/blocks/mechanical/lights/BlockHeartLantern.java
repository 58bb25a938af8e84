/*
 * Defines a lantern block made by hand from four CHAIN plus a LIFE_CRYSTAL stack and backed by a
 * TileHeartLantern tile. Unlike the other lanterns here, it gives off a smaller light: radius 10
 * for colored light and level 9 for vanilla light. Which of the two is used is decided by the
 * getLightValue logic it inherits.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.tiles.TileHeartLantern;
import org.evralor.terraria.init.BlocksTC;

public class BlockHeartLantern
		extends BlockBaseLantern
		implements ITileBlock<TileHeartLantern>
{
	public BlockHeartLantern()
	{
		super(true);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Uses addHandRecipe, so the recipe is registered for hand crafting rather than for a
		// station.
		c.addHandRecipe(stack(), BlocksTC.CHAIN.stack(4), BlocksTC.LIFE_CRYSTAL.stack());
	}
	
	/**
	 * One box per instance, returned for every state: x and z run from 0.28125 to 0.71875 (0.4375
	 * wide, centered) and y starts at 0.1875.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(0.28125, 0.1875, 0.28125, 0.71875, 1, 0.71875);
	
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
		// Adds .5 to each coordinate of pos to center the light, with a radius of 10 instead of
		// the 12 the other lanterns use.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(16719428, false).radius(10F).build();
	}
	
	@Override
	protected int getVanillaLightLevel()
	{
		// Used only when colored lighting is off, in place of the base level.
		return 9;
	}
	
	@Override
	public Class<TileHeartLantern> getTileClass()
	{
		return TileHeartLantern.class;
	}
}
