/*
 * Every second tick (atTickRate(2)), sets gnomeTime to 4 in the luck data of each EntityPlayerMP
 * whose squared distance to this tile is under 900, that is, within 30 blocks.
 */
package org.evralor.terraria.common.content.tiles.misc;

import com.google.common.base.Predicates;

import net.minecraft.entity.player.EntityPlayerMP;

import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class TileGardenGnome
		extends TileLinkable
{
	@Override
	public void tick()
	{
		super.tick();
		if(atTickRate(2))
			field_145850_b.field_73010_i.stream()
					.filter(Predicates.instanceOf(EntityPlayerMP.class))
					.filter(p -> p.getDistanceSq(field_174879_c) < 900)
					.forEach(mp -> PlayerDataTC.get(mp).luck().gnomeTime = 4);
	}
}
