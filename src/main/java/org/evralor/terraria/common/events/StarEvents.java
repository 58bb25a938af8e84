/*
 * Spawns one falling star over a randomly chosen cube: the start is set to height spawnY, lowered
 * until loaded or down to the terrain height, then scattered sideways and given a landing position
 * before being added to the world.
 */
package org.evralor.terraria.common.events;

import com.zeitheron.hammercore.utils.ListUtils;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.projectile.EntityFallingStar;
import org.evralor.terraria.world.api.WorldgenHelper;

public class StarEvents
{
	/**
	 * Bound for each nextInt in the scatter; it must stay positive, as Random.nextInt rejects zero
	 * or less.
	 */
	public static int MAX_STAR_SPAWN_RAD = 48;
	
	public static void spawnStar(World world, List<CubePos> cubes, int spawnY)
	{
		CubePos starCube = (CubePos) ListUtils.random(cubes, world.field_73012_v);
		
		BlockPos spawn = starCube.randomPopulationPos(world.field_73012_v);
		spawn = spawn.func_177982_a(0, spawnY - spawn.func_177956_o(), 0);
		
		int h = WorldgenHelper.getCubeGenerator(world).getGenHeightInludingCaves(spawn.func_177958_n(), spawn.func_177952_p());
		// Step down in 16-block increments until the area is loaded or the terrain height is reached
		while(!world.func_175697_a(spawn, 16) && spawn.func_177956_o() > h)
			spawn = spawn.func_177979_c(16);
		// A star spawns only while the position is still above the generated height h; otherwise
		// the call adds nothing.
		if(spawn.func_177956_o() > h)
		{
			spawn = spawn.func_177979_c(16);
			
			BlockPos land = world.func_175645_m(spawn), d;
			while(world.func_180495_p(d = land.func_177977_b()).func_177230_c().func_176200_f(world, d))
				land = d;
			
			// Each offset on the first and third axes is the difference of two draws in 0..47, so
			// it spans -47..47 and clusters near zero.
			spawn = spawn.func_177982_a(world.field_73012_v.nextInt(MAX_STAR_SPAWN_RAD) - world.field_73012_v.nextInt(MAX_STAR_SPAWN_RAD), 0, world.field_73012_v.nextInt(MAX_STAR_SPAWN_RAD) - world.field_73012_v.nextInt(MAX_STAR_SPAWN_RAD));
			
			EntityFallingStar star = new EntityFallingStar(world, spawn, land);
			world.func_72942_c(star);
		}
	}
}
