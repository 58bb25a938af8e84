// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.util.Box (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.util;

/**
 * An inclusive box of cube offsets (x1..x2, y1..y2, z1..z2), e.g. the cubes around a cube that
 * must exist before it is populated.
 */
public class Box
{
	private final int x1, y1, z1, x2, y2, z2;

	public Box(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		this.x1 = Math.min(x1, x2);
		this.y1 = Math.min(y1, y2);
		this.z1 = Math.min(z1, z2);
		this.x2 = Math.max(x1, x2);
		this.y2 = Math.max(y1, y2);
		this.z2 = Math.max(z1, z2);
	}

	public void forEachPoint(XYZFunction function)
	{
		for(int x = x1; x <= x2; x++)
			for(int y = y1; y <= y2; y++)
				for(int z = z1; z <= z2; z++)
					function.apply(x, y, z);
	}

	public Box add(int dx, int dy, int dz)
	{
		return new Box(x1 + dx, y1 + dy, z1 + dz, x2 + dx, y2 + dy, z2 + dz);
	}

	public boolean contains(int x, int y, int z)
	{
		return x >= x1 && x <= x2 && y >= y1 && y <= y2 && z >= z1 && z <= z2;
	}

	@FunctionalInterface
	public interface XYZFunction
	{
		void apply(int x, int y, int z);
	}
}
