/*
 * Mutable per-cube context handed to each generation pass. set fills it from a generator and a
 * cube, caching the world, seed, radius and layer boundary heights. applyPassRNG reseeds its two
 * random sources for each pass and cube, so results repeat for the same seed. The query helpers
 * forward to the generator, WorldgenHelper and NoisedCaveAPI, so set must run before any of them.
 */
package org.evralor.terraria.world.api.passes;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.utils.Java;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.world.api.NoisedCaveAPI;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class PassData
{
	public ICube cube;
	public WorldSize worldSize;
	public double worldSizeD;

	public World world;
	public ICubicWorld worldCubic;
	public CubePos pos;

	public final Random rand = new Random();
	/**
	 * Seeded from the cube's x and z only, so every cube in one column gets the same sequence for
	 * a given pass.
	 */
	public final Random randXZ = new Random();
	
	public int cavernsStart;
	public int undergroundStart;
	public int undergroundCenter;
	public int hellStart;
	public int spaceStart;
	public int maxMagmaY;
	
	public TerrariaCubeGenerator generator;
	public WorldBiomeTypeCurse curse;
	public long seed;

	public void set(TerrariaCubeGenerator gen, ICube cube)
	{
		this.generator = gen;
		this.cube = cube;
		this.curse = gen.getCurse();
		this.world = cube.getWorld();
		this.worldCubic = (ICubicWorld) cube.getWorld();
		this.seed = gen.worldSeed;
		this.pos = cube.getCoords();
		this.worldSize = gen.getWorldSize();
		this.worldSizeD = worldSize.getWorldRadius();
		
		this.cavernsStart = worldSize.getLayerSpread(EnumLayer.CAVERNS).maxY;
		this.undergroundStart = worldSize.getLayerSpread(EnumLayer.UNDERGROUND).maxY;
		this.hellStart = worldSize.getLayerSpread(EnumLayer.UNDERWORLD).maxY;
		this.spaceStart = worldSize.getLayerSpread(EnumLayer.SPACE).minY;
		this.maxMagmaY = worldSize.getMaxMagmaY();
		// Truncated midpoint of the underground layer: minY 20 and maxY 61 give 40.
		this.undergroundCenter = (worldSize.getLayerSpread(EnumLayer.UNDERGROUND).minY + this.undergroundStart) / 2;
	}
	
	/**
	 * Clears only the references and the seed; pos, worldSizeD and the layer heights keep their
	 * values until the next set.
	 */
	public void reset()
	{
		this.generator = null;
		this.cube = null;
		this.curse = null;
		this.world = null;
		this.worldCubic = null;
		this.worldSize = null;
		this.seed = 0L;
	}
	
	public EnumLayer getLayer(BlockPos pos)
	{
		return worldSize.getWorldLayer(pos);
	}
	
	public BlockPos randomPopulationPos()
	{
		// Draws from rand, so applyPassRNG must run first for the position to repeat across runs.
		return pos.randomPopulationPos(rand);
	}
	
	public WorldBiomeType getBiomeType(BlockPos pos)
	{
		return WorldgenHelper.getBiome(generator, pos);
	}
	
	public WorldBiomeType getActualBiomeType(BlockPos pos)
	{
		return WorldgenHelper.getBiomeThatSpreads(generator, pos);
	}
	
	public boolean isAnyCaveAt(BlockPos pos)
	{
		return NoisedCaveAPI.isAnyCaveAt(generator, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	
	public boolean isAnyCaveAt(int x, int y, int z)
	{
		return NoisedCaveAPI.isAnyCaveAt(generator, x, y, z);
	}
	
	public int getSurfaceY(int x, int z)
	{
		return generator.getGenHeight(x, z);
	}
	
	public int getSurfaceY(int x, int z, boolean countCaves)
	{
		return countCaves ? generator.getGenHeightInludingCaves(x, z) : generator.getGenHeight(x, z);
	}
	
	public double getHellStart(int x, int z)
	{
		// Subtracts the same noise that getHellElevation returns, sampled at 1/128 scale.
		return hellStart - generator.hellCeilingNoise.getValue(x / 128F, z / 128F);
	}
	
	public double getHellElevation(int x, int z)
	{
		return generator.hellCeilingNoise.getValue(x / 128F, z / 128F);
	}
	
	public IBlockState cursify(BlockPos pos, IBlockState state)
	{
		WorldBiomeType b = getBiomeType(pos);
		// The biome changes the state only where it spreads on the position's layer.
		return b.spreadsOn(getLayer(pos), worldSize, pos) ? b.applyBiome(world, pos, state) : state;
	}
	
	public boolean isBeachOrOceanAt(BlockPos pos)
	{
		int xf = pos.func_177958_n(), zf = pos.func_177952_p();
		double dist = Vector2.length(xf, zf);
		// The noise factor is 4 inside the radius; beyond it the factor is 4 - sqrt(dist -
		// radius)/1.5, reaching 0 at 36 blocks out. Squared and tripled, the term pushes the
		// threshold outward. With radius 1000, distance 1009 (factor 2) and noise 0.05, this gives
		// 1.6, then 2.56, then a threshold of 1007.68, so the point counts. Points at or inside
		// the radius qualify only where the term is 0, and from radius + 36 onward every point
		// does.
		double snoise = generator.beachNoise2.get(xf / 16F, zf / 16F) * 16D * (dist > worldSizeD ? Math.max(0D, 4D - Math.sqrt(dist - worldSizeD) / 1.5D) : 4D);
		snoise *= snoise;
		double worldSize = worldSizeD + snoise * 3D;
		return dist >= worldSize;
	}
	
	public boolean isSurface(BlockPos pos)
	{
		// Needs an exact match with the generator height and ignores caves.
		return getSurfaceY(pos.func_177958_n(), pos.func_177952_p()) == pos.func_177956_o();
	}
	
	public boolean isSurfaceIncludingCaves(BlockPos pos)
	{
		return getSurfaceY(pos.func_177958_n(), pos.func_177952_p(), true) == pos.func_177956_o();
	}
	
	public void applyPassRNG(CubeGenPass pass, ICube cube)
	{
		// Both seeds mix the world seed, the cube coordinates and the pass's registry namespace
		// and path, so each pass gets its own repeatable sequence per cube.
		rand.setSeed(getXYZSeedForCube(pass, cube.getX(), cube.getY(), cube.getZ()));
		randXZ.setSeed(getXZSeedForCube(pass, cube.getX(), cube.getZ()));
	}
	
	public long getXYZSeedForCube(CubeGenPass pass, int x, int y, int z)
	{
		ResourceLocation reg = pass.getRegistryName();
		
		return Java.hashCode(seed, x, y, z, reg.func_110624_b(), reg.func_110623_a());
	}
	
	public long getXZSeedForCube(CubeGenPass pass, int x, int z)
	{
		ResourceLocation reg = pass.getRegistryName();
		
		return Java.hashCode(seed, x, z, reg.func_110624_b(), reg.func_110623_a());
	}
}
