/*
 * Linkable part with a renderer. On first use it caches its block state, along with the offset and
 * horizontal facing read from that state, and it widens the render box around the multiblock's
 * centre.
 */
package org.evralor.terraria.common.content.tiles;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;

public class TileRenderableLinkable
		extends TileLinkable
{
	/**
	 * Cached once and never refreshed, so later state changes are not seen here.
	 */
	public IBlockState istate;
	/**
	 * These defaults stay in place when the state lacks the matching property.
	 */
	public boolean offset = true;
	public EnumFacing horizontalFacing = EnumFacing.UP;
	
	public IBlockState getState()
	{
		if(istate == null)
		{
			istate = field_145850_b.func_180495_p(field_174879_c);
			// Checks the property set first, since reading an absent property throws.
			if(istate.func_177228_b().containsKey(BlockProperties.OFFSET))
				offset = istate.func_177229_b(BlockProperties.OFFSET);
			if(istate.func_177228_b().containsKey(BlockProperties.HORIZONTAL_FACING))
				horizontalFacing = istate.func_177229_b(BlockProperties.HORIZONTAL_FACING);
		}
		return istate;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		// A zero-size box at the centre grown by 3 each way gives a 6x6x6 region covering the
		// parts around it.
		return new AxisAlignedBB(getCenterVec(), getCenterVec()).func_186662_g(3D);
	}
}
