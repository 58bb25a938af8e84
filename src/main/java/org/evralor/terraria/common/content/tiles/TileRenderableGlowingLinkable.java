/*
 * Same light logic as the glowing linkable tile, built on the renderable base, so a multiblock can
 * have both a custom renderer and a coloured light from its origin tile.
 */
package org.evralor.terraria.common.content.tiles;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import java.util.Objects;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;

import org.evralor.terraria.common.content.blocks.base.IGlowingMultiblock;

public class TileRenderableGlowingLinkable
		extends TileRenderableLinkable
		implements IGlowingEntity
{
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		// A different tile at this position means this instance is stale, so the request goes to
		// that tile if it glows.
		TileEntity te = field_145850_b.func_175625_s(field_174879_c);
		if(te != this)
		{
			if(te instanceof IGlowingEntity)
				return ((IGlowingEntity) te).produceColoredLight(partialTicks);
			else return null;
		}
		
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		// Only the origin tile, where the position equals linked, returns light, placed at
		// getCenterVec.
		if(state.func_177230_c() instanceof IGlowingMultiblock && Objects.equals(field_174879_c, linked))
		{
			IGlowingMultiblock mb = (IGlowingMultiblock) state.func_177230_c();
			// Rebuilt after the base tick or resetLightCache clears it, or on every call for
			// dynamic blocks.
			if(cl == null || mb.isDynamic())
				cl = mb.produceLight(getCenterVec(), this);
			return cl;
		} else return null;
	}
}
