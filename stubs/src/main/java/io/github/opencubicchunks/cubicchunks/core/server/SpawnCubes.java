// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.core.server.SpawnCubes (other mod; the spawn-area loader this mod's mixin targets).
package io.github.opencubicchunks.cubicchunks.core.server;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;
import io.github.opencubicchunks.cubicchunks.core.world.CubicWorldState;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.World;

/**
 * Loads the cubes around a cubic world's spawn (the world origin in x/z).
 */
public class SpawnCubes
{
	private int radiusXZGenerate = 2;
	private int radiusYGenerate = 1;

	public SpawnCubes()
	{
	}

	public SpawnCubes(int radiusXZGenerate, int radiusYGenerate)
	{
		this.radiusXZGenerate = radiusXZGenerate;
		this.radiusYGenerate = radiusYGenerate;
	}

	public void addTickets(World world)
	{
		if(!(world instanceof ICubicWorld) || !((ICubicWorld) world).isCubicWorld())
			return;
		CubicWorldState cubes = CubicWorldState.of(world);
		int spawnCubeY = Coords.blockToCube(world.func_72912_H().func_76075_d());
		AtomicInteger generated = new AtomicInteger();
		// This stub centres the loaded area on cube x = 0 and z = 0, unlike Cubic Chunks, which
		// centres it on the world's spawn point.
		forEachCube(0, spawnCubeY, 0, radiusXZGenerate, radiusYGenerate, (x, y, z) ->
		{
			cubes.addTicket(x, y, z);
			generated.incrementAndGet();
		});
	}

	private void forEachCube(int cubeX, int cubeY, int cubeZ, int radiusXZ, int radiusY, XYZConsumer consumer)
	{
		for(int x = cubeX - radiusXZ; x <= cubeX + radiusXZ; x++)
			for(int y = cubeY - radiusY; y <= cubeY + radiusY; y++)
				for(int z = cubeZ - radiusXZ; z <= cubeZ + radiusXZ; z++)
					consumer.accept(x, y, z);
	}

	@FunctionalInterface
	public interface XYZConsumer
	{
		void accept(int x, int y, int z);
	}
}
