package org.evralor.terraria.world.passes;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "clouds", priority = 75f)
public class GpClouds
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// Only cubes whose bottom four blocks reach above spaceStart are considered.
		if(data.cube.getY() * 16 + 4 <= data.spaceStart)
			return;
		
		if(data.randXZ.nextInt(384) == 0) // chance 1/384 to spawn in a chunk that crosses space threshold
		{
		
			// The height is spaceStart plus 0 to 32 times the size multiplier; a multiplier of 1.5
			// gives 0..47.
			BlockPos centerPos = new BlockPos(
					data.pos.getXCenter(),
					data.spaceStart + data.randXZ.nextInt(Math.round(32F * data.worldSize.getSizeMultiplier())),
					data.pos.getZCenter()
			);
		
			// Nothing is placed yet, even when the centre lies inside this cube.
			if(data.pos.containsBlock(centerPos)) // not sure what to do with it
			{
			
			}
		}
	}
}
