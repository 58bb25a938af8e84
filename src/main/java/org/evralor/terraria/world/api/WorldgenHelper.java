/*
 * Static helpers that let world generation and block code query the Terraria cube generator from a
 * plain world. They find the World behind a block access and fetch the generator only for cubic
 * server worlds. From that generator they read biome, surface height, caves and ocean distance.
 * The World-taking queries that need the generator fall back to fixed answers (forest, a default
 * height, false) when there is none.
 */
package org.evralor.terraria.world.api;

import com.zeitheron.hammercore.utils.base.Cast;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldServer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.annotation.ApiDescription;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.IWorldAwareBlockAccess;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.WorldGenListener;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class WorldgenHelper
{
	public static List<CubePos> populatingCubes = new ArrayList<>();
	
	/**
	 * A null state also counts as air; otherwise only the two block kinds compared here do.
	 */
	public static boolean isAir(IBlockState state)
	{
		return state == null || state.func_177230_c() == Blocks.field_150350_a || state.func_177230_c() == BlocksTC.STRUCTURE_AIR;
	}
	
	public static World getWorld(IBlockAccess world)
	{
		// The checks run in order and later matches override earlier ones: an
		// IWorldAwareBlockAccess supplies its own world, and a ChunkCache's field_72815_e wins
		// over both.
		World wld = Cast.cast(world, World.class);
		if(world instanceof IWorldAwareBlockAccess) wld = ((IWorldAwareBlockAccess) world).getWorld();
		if(world instanceof ChunkCache) wld = ((ChunkCache) world).field_72815_e;
		return wld;
	}
	
	public static EnumLayer getWorldLayer(World world, BlockPos pos)
	{
		WorldSize size = WorldDataTC.get(world).getWorldSize();
		return size.getWorldLayer(pos);
	}
	
	public static TerrariaCubeGenerator getCubeGenerator(World world)
	{
		// Gives null unless the world is an ICubicWorldServer that reports itself cubic; Cast.cast
		// handles turning its cube generator into a TerrariaCubeGenerator.
		if(world instanceof ICubicWorldServer)
		{
			ICubicWorldServer ws = (ICubicWorldServer) world;
			return ws.isCubicWorld() ? Cast.cast(ws.getCubeGenerator(), TerrariaCubeGenerator.class) : null;
		}
		return null;
	}
	
	public static WorldBiomeType getBiome(TerrariaCubeGenerator generator, BlockPos pos)
	{
		// A null generator, as from a non-cubic world, yields forest instead of failing.
		if(generator == null) return BiomeTypesTC.FOREST;
		return WorldGenListener.getBiome(generator, pos);
	}
	
	public static WorldBiomeType getBiomeThatSpreads(TerrariaCubeGenerator generator, BlockPos pos)
	{
		if(generator == null) return BiomeTypesTC.FOREST;
		WorldBiomeType type = WorldGenListener.getBiome(generator, pos);
		WorldSize ws = generator.getWorldSize();
		// Also falls back to forest when the biome found does not spread on the position's layer,
		// so callers only see biomes that apply there.
		return type.spreadsOn(ws.getWorldLayer(pos), ws, pos) ? type : BiomeTypesTC.FOREST;
	}
	
	public static WorldBiomeType getBiome(World world, BlockPos pos)
	{
		return getBiome(getCubeGenerator(world), pos);
	}
	
	public static WorldBiomeType getBiomeThatSpreads(World world, BlockPos pos)
	{
		return getBiomeThatSpreads(getCubeGenerator(world), pos);
	}
	
	public static int getSurfaceY(World world, BlockPos pos)
	{
		return getSurfaceY(world, pos.func_177958_n(), pos.func_177952_p());
	}
	
	public static int getSurfaceY(World world, BlockPos pos, boolean countCaves)
	{
		return getSurfaceY(world, pos.func_177958_n(), pos.func_177952_p(), countCaves);
	}
	
	public static int getSurfaceY(World world, int x, int z)
	{
		TerrariaCubeGenerator gen = getCubeGenerator(world);
		// Without a generator this gives 0.
		return gen != null ? gen.getGenHeight(x, z) : 0;
	}
	
	public static int getSurfaceY(World world, int x, int z, boolean countCaves)
	{
		TerrariaCubeGenerator gen = getCubeGenerator(world);
		// Falls back to 64 here, unlike the 0 of the overload above.
		if(gen == null) return 64;
		int y = gen.getGenHeight(x, z);
		// Descend through cave space to the first solid block
		while(countCaves && NoisedCaveAPI.isAnyCaveAt(gen, x, y, z)) --y;
		return y;
	}
	
	public static boolean isCaveAt(World world, BlockPos pos)
	{
		TerrariaCubeGenerator gen = getCubeGenerator(world);
		// Either the noise cave or the spherical cave test is enough; without a generator the
		// answer is false.
		return gen != null && (NoisedCaveAPI.isCaveAt(gen, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) || NoisedCaveAPI.isSphericalCaveAt(gen, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
	}
	
	@ApiDescription("Determines if a block may be placed at a given position.")
	public static boolean canPlaceInto(World world, BlockPos pos)
	{
		// A position that passes func_175623_d is accepted without reading its state. Otherwise
		// the block's func_176200_f check decides, or an IDartHarvestable block that allows dart
		// harvesting there.
		if(world.func_175623_d(pos))
			return true;
		IBlockState state;
		Block block = (state = world.func_180495_p(pos)).func_177230_c();
		
		return block.func_176200_f(world, pos) || ((block instanceof IDartHarvestable) && ((IDartHarvestable) block).canHarvestWithDart(world, pos, state));
	}
	
	public static boolean isOcean(World world, BlockPos pos)
	{
		TerrariaCubeGenerator gen = getCubeGenerator(world);
		return gen != null && isOcean(gen, pos);
	}
	
	public static boolean isOcean(TerrariaCubeGenerator gen, BlockPos pos)
	{
		// Compares the distance from the origin in the x and z coordinates with the world radius
		// minus 80: with radius 1000, any column 920 or more blocks out is ocean.
		return gen.getWorldSize().getWorldRadius() - 80 <= Math.sqrt(pos.func_177958_n() * pos.func_177958_n() + pos.func_177952_p() * pos.func_177952_p());
	}
	
	public static boolean isInBounds(World world, BlockPos pos)
	{
		// Reads the radius from WorldDataTC, so no cube generator is needed. The 120-block margin
		// lets slightly outlying positions pass: radius 1000 accepts distance 1120 but not 1121.
		WorldDataTC wd = WorldDataTC.get(world);
		double distf = Math.sqrt(pos.func_177958_n() * pos.func_177958_n() + pos.func_177952_p() * pos.func_177952_p());
		return distf - 120D <= wd.worldSize.getWorldRadius();
	}
}
