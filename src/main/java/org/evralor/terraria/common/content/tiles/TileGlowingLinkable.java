/*
 * Light source for a linked multiblock. Only the tile at the link origin gives light; the light
 * sits at the middle of the multiblock and is cached until cleared, unless the block reports
 * itself as dynamic. If this object is no longer the tile stored at its position, the call goes to
 * whichever glowing tile is there.
 */
package org.evralor.terraria.common.content.tiles;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import java.util.Objects;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;

import org.evralor.terraria.common.content.blocks.base.IGlowingMultiblock;

public class TileGlowingLinkable
		extends TileLinkable
		implements IGlowingEntity
{
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		// Guards against a stale instance being asked for light after the world replaced it.
		TileEntity te = field_145850_b.func_175625_s(field_174879_c);
		if(te != this)
		{
			if(te instanceof IGlowingEntity)
				return ((IGlowingEntity) te).produceColoredLight(partialTicks);
			else return null;
		}
		
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		// Only the origin tile, whose position equals linked, emits light, so one multiblock
		// yields one light.
		if(state.func_177230_c() instanceof IGlowingMultiblock && Objects.equals(field_174879_c, linked))
		{
			IGlowingMultiblock mb = (IGlowingMultiblock) state.func_177230_c();
			// cl is cleared every 10 ticks by TileLinkable.tick and by resetLightCache.
			if(cl == null || mb.isDynamic())
				cl = mb.produceLight(getCenterVec(), this);
			return cl;
		} else return null;
	}
}
