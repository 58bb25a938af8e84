// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.util.CubePos (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.util;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

/**
 * The position of one 16x16x16 cube, in cube coordinates (block coordinate >> 4).
 */
public class CubePos
{
	private final int cubeX, cubeY, cubeZ;

	public CubePos(int cubeX, int cubeY, int cubeZ)
	{
		this.cubeX = cubeX;
		this.cubeY = cubeY;
		this.cubeZ = cubeZ;
	}

	public int getX()
	{
		return cubeX;
	}

	public int getY()
	{
		return cubeY;
	}

	public int getZ()
	{
		return cubeZ;
	}

	public static CubePos fromBlockCoords(int blockX, int blockY, int blockZ)
	{
		return new CubePos(Coords.blockToCube(blockX), Coords.blockToCube(blockY), Coords.blockToCube(blockZ));
	}

	public static CubePos fromBlockCoords(BlockPos pos)
	{
		return fromBlockCoords(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static CubePos fromEntity(Entity entity)
	{
		return fromBlockCoords((int) Math.floor(entity.field_70165_t), (int) Math.floor(entity.field_70163_u), (int) Math.floor(entity.field_70161_v));
	}

	public CubePos add(int dx, int dy, int dz)
	{
		return new CubePos(cubeX + dx, cubeY + dy, cubeZ + dz);
	}

	public int getMinBlockX()
	{
		return Coords.cubeToMinBlock(cubeX);
	}

	public int getMinBlockY()
	{
		return Coords.cubeToMinBlock(cubeY);
	}

	public int getMinBlockZ()
	{
		return Coords.cubeToMinBlock(cubeZ);
	}

	public int getMaxBlockY()
	{
		return Coords.cubeToMaxBlock(cubeY);
	}

	public int getXCenter()
	{
		return getMinBlockX() + 8;
	}

	public int getYCenter()
	{
		return getMinBlockY() + 8;
	}

	public int getZCenter()
	{
		return getMinBlockZ() + 8;
	}

	public BlockPos getMinBlockPos()
	{
		return new BlockPos(getMinBlockX(), getMinBlockY(), getMinBlockZ());
	}

	public BlockPos getMaxBlockPos()
	{
		return new BlockPos(Coords.cubeToMaxBlock(cubeX), Coords.cubeToMaxBlock(cubeY), Coords.cubeToMaxBlock(cubeZ));
	}

	public BlockPos localToBlock(int localX, int localY, int localZ)
	{
		return new BlockPos(Coords.localToBlock(cubeX, localX), Coords.localToBlock(cubeY, localY), Coords.localToBlock(cubeZ, localZ));
	}

	/**
	 * A random block in the 16-block box that starts 8 blocks past this cube's minimum corner,
	 * so population spreads over this cube and its +x/+y/+z neighbours.
	 */
	public BlockPos randomPopulationPos(Random rand)
	{
		return new BlockPos(getMinBlockX() + 8 + rand.nextInt(16), getMinBlockY() + 8 + rand.nextInt(16), getMinBlockZ() + 8 + rand.nextInt(16));
	}

	public boolean containsBlock(BlockPos pos)
	{
		return Coords.blockToCube(pos.func_177958_n()) == cubeX && Coords.blockToCube(pos.func_177956_o()) == cubeY && Coords.blockToCube(pos.func_177952_p()) == cubeZ;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof CubePos)) return false;
		CubePos p = (CubePos) o;
		return p.cubeX == cubeX && p.cubeY == cubeY && p.cubeZ == cubeZ;
	}

	@Override
	public int hashCode()
	{
		return (cubeX * 31 + cubeY) * 31 + cubeZ;
	}

	@Override
	public String toString()
	{
		return "CubePos{x=" + cubeX + ", y=" + cubeY + ", z=" + cubeZ + "}";
	}
}
