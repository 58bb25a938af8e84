/*
 * Tries to place the world curse's altar in underground or cavern air. Half of all cubes stop at
 * once. The rest test up to 16 random positions, and the first one that passes every check and
 * accepts the altar on some facing ends the pass.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "evil_altars", priority = 5f)
public class GpEvilAltars
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.rand.nextInt(2) != 0) return;
		
		WorldBiomeTypeCurse curse = data.curse;
		BlockPos pos = data.randomPopulationPos();
		
		for(int i = 0; i < 16; ++i)
		{
			// Positions resting on GRASS_GLOWING are never used.
			if(data.world.func_180495_p(pos.func_177977_b()).func_177230_c() != BlocksTC.GRASS_GLOWING)
			{
				EnumLayer layer = data.getLayer(pos);
				if(pos.func_177956_o() > data.maxMagmaY && (layer == EnumLayer.CAVERNS || layer == EnumLayer.UNDERGROUND))
				{
					if(data.world.func_175623_d(pos))
					{
						WorldBiomeType bt = data.getBiomeType(pos);
						// The position qualifies when its biome type is the curse itself and the
						// curse spreads there. Otherwise it needs a one-in-six roll, which is
						// drawn only when the first part fails.
						if((bt == curse && curse.spreadsOn(data.getLayer(pos), data.worldSize, pos)) || data.rand.nextInt(6) == 0)
						{
							// The position must also be more than 16 blocks below the surface.
							// Facings from EnumFacing.field_176754_o are then tried in order until
							// place reports success.
							if(pos.func_177956_o() < data.getSurfaceY(pos.func_177958_n(), pos.func_177952_p()) - 16)
							{
								for(EnumFacing f : EnumFacing.field_176754_o)
									if(curse.getAltar().place(data.world, pos, f))
									{
										return;
									}
							}
						}
					}
				}
			}
			// A fresh candidate follows every failed check or failed placement, so 16 is the cap
			// on attempts.
			pos = data.randomPopulationPos();
		}
	}
}
