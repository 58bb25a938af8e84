/*
 * Every second tick, and only while field_145850_b.field_72995_K is false, checks that the block
 * here is still an enabled BlockFountain. If it is, the fountain is activated in the fountain data
 * of each nearby EntityPlayerMP.
 */
package org.evralor.terraria.common.content.tiles.furniture;

import com.google.common.base.Predicates;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.blocks.furniture.BlockFountain;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class TileFountain
		extends TileLinkable
{
	@Override
	public void tick()
	{
		super.tick();
		
		if(atTickRate(2) && !field_145850_b.field_72995_K)
		{
			IBlockState state = field_145850_b.func_180495_p(field_174879_c);
			
			BlockFountain fountain;
			// A null cast result short-circuits the condition before ENABLED is read, so nothing
			// is activated.
			if((fountain = (BlockFountain) Cast.cast(state.func_177230_c(), BlockFountain.class)) != null && state.func_177229_b(BlockProperties.ENABLED))
			{
				Vec3d center = getCenterVec();
				// activate the fountain for every server player within 64 blocks
				field_145850_b.field_73010_i
						.stream()
						.filter(Predicates.instanceOf(EntityPlayerMP.class))
						.filter(p -> p.func_174791_d().func_72436_e(center) < 64 * 64)
						.forEach(mp -> PlayerDataTC.get(mp).fountains().activate(mp, field_174879_c, fountain));
			}
		}
	}
}
