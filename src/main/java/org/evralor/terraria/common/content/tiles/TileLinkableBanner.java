/*
 * Linkable banner part: each tick, the part that is not offset registers its banner's effect with
 * every player within 40 blocks.
 */
package org.evralor.terraria.common.content.tiles;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.common.content.blocks.banners.BlockTerrariaBanner;
import org.evralor.terraria.common.content.blocks.base.BlockMulti;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class TileLinkableBanner
		extends TileLinkable
{
	@Override
	public void tick()
	{
		super.tick();
		
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		// Only the part whose OFFSET is false acts, so a multi-block banner applies its effect
		// once.
		if(state.func_177230_c() instanceof BlockTerrariaBanner && !state.func_177229_b(BlockMulti.OFFSET))
		{
			BlockTerrariaBanner b = (BlockTerrariaBanner) state.func_177230_c();
			// Banners without an entity type have no effect; distance is compared squared against
			// 1600, which is 40 blocks.
			if(b.getEntityType() != null)
				for(EntityPlayer player : field_145850_b.field_73010_i)
					if(player.func_174831_c(field_174879_c) < (40 * 40))
						PlayerDataTC.get(player).banners().addBannerEffect(this, b);
		}
	}
}
