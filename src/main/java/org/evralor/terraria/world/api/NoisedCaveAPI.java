package org.evralor.terraria.world.api;

import org.evralor.terraria.utils.math.noise.Noise;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

/**
 * The caves carved by the terrain generator, worked out from its cave noises alone, so any
 * position can be asked about without the cube being generated. Tunnels follow where two noise
 * fields both pass near zero; caverns are where a third field is high.
 */
public class NoisedCaveAPI
{
	private static final double TUNNEL_SCALE = 1 / 64D;
	private static final double CAVERN_SCALE_XZ = 1 / 40D, CAVERN_SCALE_Y = 1 / 24D;

	/**
	 * A winding tunnel. Tunnels widen with depth: near the surface they are narrow.
	 */
	public static boolean isCaveAt(TerrariaCubeGenerator gen, int x, int y, int z)
	{
		Noise[] n = gen.caveGenNoise;
		// Width is 0.05 at and above y = 0, 0.075 at y = -100, and capped at 0.1 from y = -200
		// down.
		double width = y >= 0 ? 0.05D : Math.min(0.1D, 0.05D - y / 4000D);
		// The vertical coordinate is stretched by 1.5, so tunnels run flatter than they wind
		// sideways. The second field is read only when the first is already close enough.
		double a = n[0].get(x * TUNNEL_SCALE, y * TUNNEL_SCALE * 1.5D, z * TUNNEL_SCALE);
		if(Math.abs(a) >= width) return false;
		double b = n[1].get(x * TUNNEL_SCALE, y * TUNNEL_SCALE * 1.5D, z * TUNNEL_SCALE);
		return Math.abs(b) < width;
	}

	/**
	 * A rounded cavern. These appear only below the surface layer.
	 */
	public static boolean isSphericalCaveAt(TerrariaCubeGenerator gen, int x, int y, int z)
	{
		if(y >= 0) return false;
		Noise[] n = gen.caveGenNoise;
		// Caverns use their own field and scales, not the tunnel ones.
		double v = n[3].getNorm(x * CAVERN_SCALE_XZ, y * CAVERN_SCALE_Y, z * CAVERN_SCALE_XZ);
		// Caverns thin out toward the top of the underground.
		double threshold = y > -32 ? 0.8D + (y + 32) / 160D : 0.8D;
		return v > threshold;
	}

	public static boolean isAnyCaveAt(TerrariaCubeGenerator gen, int x, int y, int z)
	{
		return isCaveAt(gen, x, y, z) || isSphericalCaveAt(gen, x, y, z);
	}
}
