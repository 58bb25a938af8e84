/*
 * A lantern that gives 0xFFF27A coloured light of radius 12 from its centre. Through ITileBlock it
 * names TileStarInABottle as its tile class, so any tile behaviour belongs to that class.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.tiles.TileStarInABottle;

/**
 * Hanging bottled star; while lit, its tile gives the star buff to those nearby.
 */
public class BlockStarInABottle
		extends BlockBaseLantern
		implements ITileBlock<TileStarInABottle>
{
	public BlockStarInABottle()
	{
		super(true);
	}
	
	/**
	 * Same centre and radius as the other lanterns; only the colour differs.
	 */
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5).color(0xFFF27A, false).radius(12).build();
	}
	
	@Override
	public Class<TileStarInABottle> getTileClass()
	{
		return TileStarInABottle.class;
	}
}
