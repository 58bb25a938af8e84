/*
 * Generates cubic-chunk terrain for a round island world. A column's surface height comes from
 * terrain and hill noise, cells past a noise-warped radius become ocean, an underworld of ash and
 * lava is built near the bottom, and noise caves are cut out. generateCube fills one primer per
 * cube, generateColumn writes a matching height map, and populate runs every registered
 * CubeGenPass through thread-local PassData. All noise is built from one seeded Random in a fixed
 * order, so terrain depends only on the world seed, and shared structure data is generated once
 * before the first cube is filled.
 */
package org.evralor.terraria.world.surface;

import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.math.OpenPerlinNoise;

import io.github.opencubicchunks.cubicchunks.api.util.Box;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;
import io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator;

import java.awt.Point;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

import org.apache.commons.lang3.ArrayUtils;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.IServerTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.api.world.gen.BigStructureData;
import org.evralor.terraria.common.content.blocks.base.BlockFallingTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.noise.Noise;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.utils.math.noise.impl.OSNoise;
import org.evralor.terraria.utils.math.noise.impl.SNoise;
import org.evralor.terraria.world.api.NoisedCaveAPI;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPassProfiler;
import org.evralor.terraria.world.api.passes.PassData;

public class TerrariaCubeGenerator
		implements ICubeGenerator
{
	/**
	 * Held weakly so the generator does not keep the world loaded; callers of get() must cope with
	 * null, as generateCube does.
	 */
	public final WeakReference<World> world;

	public final Noise[] caveGenNoise;

	public final Noise beachNoise1, beachNoise2, beachNoise3;
	public final OpenPerlinNoise hellFloorNoise, hellCeilingNoise, terrainNoise, hillsNoise;
	public final Noise[] windNoise;

	public final Supplier<BiomeNoises> biomeNoises;

	public final double windShiftX, windShiftZ;

	public final long worldSeed;

	/**
	 * Fetched in the constructor, and fetched again by getWorldData whenever it is null.
	 */
	WorldDataTC worldData;

	public TerrariaCubeGenerator(World world)
	{
		this.world = new WeakReference<>(world);

		worldData = WorldDataTC.get(world);

		worldSeed = world.func_72905_C();

		Random rand = new Random(worldSeed);

		// The Random is reseeded from its own output four times before any noise is built, so
		// noise seeds are derived from the world seed rather than equal to it.
		for(int i = 0; i < 4; i++)
			rand.setSeed(rand.nextLong());

		// Each constructor from here to the wind shifts draws from the same Random in turn,
		// BiomeNoises included, so adding, removing or reordering any of them changes the terrain
		// of every existing seed.
		beachNoise1 = new OSNoise(rand);
		beachNoise2 = new OSNoise(rand);
		beachNoise3 = new OSNoise(rand);

		caveGenNoise = ArrayUtils.addAll(
				NoiseHelper.create(SNoise.class, 3, rand),
				NoiseHelper.create(OSNoise.class, 3, rand)
		);

		hellFloorNoise = new OpenPerlinNoise(rand, 4);
		hellCeilingNoise = new OpenPerlinNoise(rand, 4);
		terrainNoise = new OpenPerlinNoise(rand, 4);

		hillsNoise = new OpenPerlinNoise(rand, 4);

		biomeNoises = Cast.constant(new BiomeNoises(getWorldSize(), rand));

		windNoise = new OSNoise[2];
		windNoise[0] = new OSNoise(rand);
		windNoise[1] = new OSNoise(rand);

		// Both shifts fall in [0.1, 1.0): nextDouble gives [0, 1), scaled by 0.9 and offset by
		// 0.1.
		windShiftX = 0.1d + (rand.nextDouble() * 0.9d);
		windShiftZ = 0.1d + (rand.nextDouble() * 0.9d);

		// Put the spawn point just above the terrain surface at the origin
		{
			int slf = 32;

			int xf = 0, zf = 0;

			double dist = Vector2.length(xf, zf);
			double worldSize = 90000;

			// This is the getGenHeight formula without hill noise, taken at x = z = 0 with a fixed
			// radius of 90000, so dist is 0, the edge factor is 4 and the shoreline taper does not
			// apply.
			double snoise = this.beachNoise2.get(xf / 16F, zf / 16F) * 16D * (dist > worldSize ? Math.max(0, 4 - (Math.sqrt(dist - worldSize) / 1.5D)) : 4D);
			snoise *= snoise;
			worldSize += snoise * 3;

			int surfY = slf + 1;

			double tsnoise = 8D + terrainNoise.getValue(xf / 16F, zf / 16F);

			if(worldSize - dist > 0 && worldSize - dist < 60)
				tsnoise *= Math.round(worldSize - dist) / 60F;

			surfY += tsnoise;

			world.func_175652_B(new BlockPos(0, surfY + 1, 0));
		}
	}

	public WorldDataTC getWorldData()
	{
		if(worldData == null)
			worldData = WorldDataTC.get(world.get());
		return worldData;
	}

	public WorldBiomeTypeCurse getCurse()
	{
		return getWorldData().getCurse();
	}

	public WorldSize getWorldSize()
	{
		return getWorldData().getWorldSize();
	}

	public World getWorld()
	{
		return world.get();
	}

	/**
	 * Starts at the noise surface and steps down while the block below is any kind of cave, so the
	 * result is the first y whose lower neighbour is solid.
	 */
	public int getGenHeightInludingCaves(int xf, int zf)
	{
		int surfY = getGenHeight(xf, zf);

		while(NoisedCaveAPI.isAnyCaveAt(this, xf, surfY - 1, zf))
			--surfY;

		return surfY;
	}

	/**
	 * Height is 33 plus (8 + terrain noise) plus any hill bonus, truncated to int by the compound
	 * +=. For example, terrain noise 1.7 and no hills gives 33 + 9.7, which is 42.
	 */
	public int getGenHeight(int xf, int zf)
	{
		int slf = 32;

		double dist = Vector2.length(xf, zf);
		double worldSize = getWorldSize().getWorldRadius();

		// Warps the island edge: inside the radius the factor is 4; outside it falls to 0 once
		// dist exceeds the radius by 36 (sqrt(36) / 1.5 = 4). Squaring keeps the shift
		// non-negative, so the edge only moves outward. For example, noise 0.1 inside gives 0.1 *
		// 16 * 4 = 6.4, squared to 40.96, and tripled it adds about 123 blocks to the radius.
		double snoise = this.beachNoise2.get(xf / 16F, zf / 16F) * 16D * (dist > worldSize ? Math.max(0, 4 - (Math.sqrt(dist - worldSize) / 1.5D)) : 4D);
		snoise *= snoise;
		worldSize += snoise * 3;

		int surfY = slf + 1;

		double tsnoise = 8D + terrainNoise.getValue(xf / 16F, zf / 16F);
		double hillNoise = hillsNoise.getValue(xf / 24F, zf / 24F);
		// A negative base under a 2.5 power yields NaN, and the > 0 test rejects NaN, so only
		// positive hill noise raises the ground.
		hillNoise = Math.pow(hillNoise * 1.25D, 2.5D);

		if(hillNoise > 0)
			tsnoise += hillNoise / 6D;

		// Within 60 blocks of the warped edge the height above 33 shrinks linearly; 30 blocks from
		// the edge it is halved.
		if(worldSize - dist > 0 && worldSize - dist < 60)
			tsnoise *= Math.round(worldSize - dist) / 60F;

		surfY += tsnoise;

		return surfY;
	}

	@Deprecated
	@Override
	public CubePrimer generateCube(int cubeX, int cubeY, int cubeZ)
	{
		// Delegates with a fresh primer.
		return generateCube(cubeX, cubeY, cubeZ, new CubePrimer());
	}

	/**
	 * Sea level for the ocean; 33 (one above) is the ground height generateColumn records for
	 * ocean columns.
	 */
	private final int slf = 32;

	/**
	 * Makes sure structure data is generated once per generator instance, on the first cube that
	 * reaches this point.
	 */
	protected boolean genSignal = false;

	public CubePrimer generateCube(int cubeX, int cubeY, int cubeZ, CubePrimer primer)
	{
		World world = this.world.get();
		if(world == null) return primer;

		IServerTC tcs = IServerTC.get(world.func_73046_m());
		if(tcs == null) return primer;

		if(!genSignal)
		{
			tcs.getStructureData().generateStructures(this);
			genSignal = true;
		}

		WorldSize ws = getWorldSize();

		double
				worldSizeF = ws.getWorldRadius();
		int hardCut = ws.getLayerSpread(EnumLayer.SPACE).minY;

		int hellStart = ws.getLayerSpread(EnumLayer.UNDERWORLD).maxY;

		int maxMagmaY = getWorldSize().getMaxMagmaY();

		int maxY = cubeY * 16 + 16;

		// Number of rows filled from the bottom of the cube. With the space layer starting at 256,
		// a cube with cubeY 14 gets 16 rows, cubeY 15 gets 0, and a cube whose top is 8 below the
		// cut gets only its lower 8.
		int height = Math.min(hardCut - maxY, 16);

		for(int x = 0; x < 16; x++)
		{
			for(int z = 0; z < 16; z++)
			{
				int xf = cubeX * 16 + x;
				int zf = cubeZ * 16 + z;

				double dist = Vector2.length(xf, zf);

				// Same edge warp as getGenHeight, recomputed here because the ocean branch needs
				// the warped radius itself.
				double snoise = this.beachNoise2.get(xf / 16F, zf / 16F) * 16D * (dist > worldSizeF ? Math.max(0, 4 - (Math.sqrt(dist - worldSizeF) / 1.5D)) : 4D);
				snoise *= snoise;
				double worldSize = worldSizeF + snoise * 3;

				int surfY = getGenHeight(xf, zf);

				BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

				// The biome is sampled once per column at the cube's bottom y and used for every
				// row.
				WorldBiomeType biome = WorldgenHelper.getBiome(this, pos.func_181079_c(xf, cubeY * 16, zf));

				boolean isSnow = biome == BiomeTypesTC.SNOW || biome == BiomeTypesTC.SNOW_CORRUPTED || biome == BiomeTypesTC.SNOW_CRIMSON;

				// These default states are compared by == further down to recognise plain grass,
				// dirt and stone before biome replacement.
				IBlockState topSoil = BlocksTC.GRASS_FOREST.func_176223_P();
				IBlockState dirtSoil = BlocksTC.DIRT.func_176223_P();
				IBlockState stoneSoil = BlocksTC.STONE.func_176223_P();

				IBlockState oceanSoil = isSnow ? BlocksTC.ICE.func_176223_P() : BlocksTC.SAND.func_176223_P();

				oceanSoil = biome.applyBiome(oceanSoil);

				double hellElevation = hellCeilingNoise.getValue(xf / 128F, zf / 128F);

				double beachNoise = this.beachNoise1.get(xf, zf);
				double terraNoise = terrainNoise.getValue(pos.func_177958_n() / 16F, pos.func_177952_p() / 16F) * 2D;

				double elevatedHellStart = hellStart - hellElevation;
				double fuzzedHellStart = elevatedHellStart + (hellCeilingNoise.getValue(xf / 8F, zf / 8F) / 32D) * 10D;

				double beachNoise1By16 = beachNoise1.get(xf / 16F, zf / 16F);
				double beachNoise3By16 = beachNoise3.get(xf / 16F, zf / 16F);

				// This local shadows the noise field of the same name, so later uses of the field
				// in this loop must go through this.
				double hellCeilingNoise = this.hellCeilingNoise.getValue(xf, zf);

				double floorNoise = hellFloorNoise.getValue(xf / 16F, zf / 16F) / 4D;
				floorNoise *= Math.sqrt(floorNoise);
				floorNoise += this.hellCeilingNoise.getValue(xf / 16F, zf / 16F) / 10D;

				// Depth of the sea floor below sea level grows with the square root of the
				// distance past the edge: 25 blocks out gives sqrt(100) = 10, plus up to 4 from
				// noise.
				double extraDist = Math.sqrt((dist - worldSize) * 4D) + beachNoise1By16 * 4D;

				// Only read in the ocean branch, where dist is at least the warped radius and so
				// the division is by a positive number.
				int raise = (int) (beachNoise3By16 * 10D * (worldSize / (dist * 3)));

				for(int y = 0; y < height; y++)
				{
					int yf = cubeY * 16 + y;

					boolean normalCave = NoisedCaveAPI.isCaveAt(this, xf, yf, zf),
							sphericalCave = NoisedCaveAPI.isSphericalCaveAt(this, xf, yf, zf),
							cave = sphericalCave || normalCave;

					pos.func_185336_p(yf);

					// The layer is looked up at a y offset by five times the terrain noise, so
					// layer boundaries ripple instead of lying flat.
					EnumLayer layer = ws.getWorldLayer(pos.func_177963_a(0, terraNoise * 5D, 0));

					// Air above the surface, top soil on it, and below it dirt or stone split near
					// y = 0, with the split moved by the terrain noise.
					IBlockState place = yf > surfY ? Blocks.field_150350_a.func_176223_P() : (yf == surfY ? topSoil : (yf + terraNoise > 0D ? dirtSoil : stoneSoil));

					// Spherical caves in snowy caverns above the magma zone keep a shell of thin
					// ice where the biome spreads, instead of being hollowed.
					if(isSnow && layer == EnumLayer.CAVERNS && sphericalCave && !normalCave && pos.func_177956_o() > maxMagmaY + terraNoise * 3D)
					{
						if(biome.spreadsOn(layer, ws, pos))
							place = BlocksTC.THIN_ICE.func_176223_P();
					}

					boolean applyBiome = biome.spreadsOn(layer, ws, pos);

					boolean hell = false;

					// The underworld extends up to a ceiling set by two noise terms; inside it the
					// branches run top-down: an ash ceiling 12 blocks thick except in caves, an
					// ash floor from 68 blocks down (noise-shifted), lava between 76 and 68 blocks
					// below the fuzzed start, and air in the open space between.
					if(yf <= elevatedHellStart + 32 && yf <= fuzzedHellStart + hellCeilingNoise / 4D)
					{
						hell = true;

						if(yf >= fuzzedHellStart - 12 && !cave)
							place = BlocksTC.ASH.func_176223_P();
						else if(yf <= fuzzedHellStart - 68 + floorNoise * 4D)
							place = BlocksTC.ASH.func_176223_P();
						else if(yf <= hellStart - 68)
						{
							place = yf >= fuzzedHellStart - 76 ? FluidsTC.LAVA.getBlock().func_176223_P() : BlocksTC.ASH.func_176223_P();
						} else place = Blocks.field_150350_a.func_176223_P();
					}

					// Past the warped edge the column becomes ocean: water down to the sea floor,
					// a 12-block layer of sand or ice, then stone unless the underworld already
					// claimed the cell.
					if(dist >= worldSize)
					{
						if(yf > slf)
							break;

						if(yf >= slf - extraDist + raise + 3)
							place = FluidsTC.WATER.getBlock().func_176223_P();
						else if(yf >= slf - extraDist - 12)
						{
							place = oceanSoil;
							// Clearing the cave flag keeps caves from opening holes in the sea
							// floor.
							cave = false;
						} else if(!hell)
							place = BlocksTC.STONE.func_176223_P();

						applyBiome = false;
					} else if(worldSize - dist < 60 && (place == BlocksTC.GRASS_FOREST.func_176223_P() || (place == BlocksTC.STONE.func_176223_P() || place == BlocksTC.DIRT.func_176223_P()) && yf > beachNoise))
					{
						place = oceanSoil;
						applyBiome = false;
					}

					Block placeBlock = place.func_177230_c();

					// Caves only hollow natural terrain; ash, lava, water and beach soil placed
					// above stay in place, and a hollowed cell is left unwritten.
					if(cave && (placeBlock == BlocksTC.STONE || placeBlock == BlocksTC.DIRT || placeBlock == BlocksTC.GRASS_FOREST))
						continue;

					place = applyBiome ? biome.applyBiome(world, pos, place, layer) : place;

					// Over a cave, a falling block is swapped for its solid variant, repeatedly,
					// so nothing is placed that would drop into the gap.
					if(NoisedCaveAPI.isAnyCaveAt(this, xf, yf - 1, zf))
					{
						Stack<IBlockState> states = new Stack<>();

						while(place.func_177230_c() instanceof BlockFallingTC)
						{
							place = applyBiome ? biome.applyBiome(world, pos, place, layer) : place;
							place = ((BlockFallingTC) place.func_177230_c()).getSolidVariant(world, pos, place);

							// A repeated state means the variants cycle, so the loop stops with
							// the current state rather than spinning forever.
							if(states.contains(place))
							{
								states.clear();
								break;
							}
							states.push(place);
						}
					}

					primer.setBlockState(x, y, z, place);
				}
			}
		}

		// Structures are placed after the terrain, so their blocks overwrite what the loop wrote.
		tcs.getStructureData().place(cubeX, cubeY, cubeZ, primer);

		return primer;
	}

	@Override
	public void generateColumn(Chunk column)
	{
		CubePos cp = new CubePos(column.field_76635_g, 0, column.field_76647_h);

		int[] heightMap = column.func_177445_q();

		WorldSize ws = getWorldSize();

		double
				worldSizeF = ws.getWorldRadius();

		for(int x = 0; x < 16; x++)
			for(int z = 0; z < 16; z++)
			{
				BlockPos inWorld = cp.localToBlock(x, 0, z);

				int xf = inWorld.func_177958_n();
				int zf = inWorld.func_177952_p();

				double dist = Vector2.length(xf, zf);

				double snoise = this.beachNoise2.get(xf / 16F, zf / 16F) * 16D * (dist > worldSizeF ? Math.max(0, 4 - (Math.sqrt(dist - worldSizeF) / 1.5D)) : 4D);
				snoise *= snoise;
				double worldSize = worldSizeF + snoise * 3;

				// Ocean columns report 33, one above sea level; land columns use the cave-aware
				// surface, and the index z << 4 | x matches the 16 by 16 layout of the height map.
				if(dist >= worldSize) heightMap[z << 4 | x] = 33;
				else heightMap[z << 4 | x] = getGenHeightInludingCaves(inWorld.func_177958_n(), inWorld.func_177952_p());
			}

		column.func_177420_a(heightMap);
		// Every column's biome array is filled with the single registered biome id, masked to a
		// byte.
		Arrays.fill(column.func_76605_m(), (byte) (Biome.func_185362_a(TerrariaCraft.biome) & 255));
	}

	/**
	 * Per-thread pass data and profilers let cubes populate on several threads at once;
	 * profiledTimes is the one object that each profiler's timings are dumped into.
	 */
	public final ThreadLocal<PassData> data = ThreadLocal.withInitial(PassData::new);
	public final ThreadLocal<GenPassProfiler> profilers = ThreadLocal.withInitial(GenPassProfiler::new);
	public final GenPassProfiler.GenPassTimes profiledTimes = new GenPassProfiler.GenPassTimes();

	@Override
	public void populate(ICube cube)
	{
		CubePos cubePos = cube.getCoords();

		// The cube is listed as populating for the duration of the passes and removed at the end.
		WorldgenHelper.populatingCubes.add(cubePos);

		PassData data = this.data.get();
		GenPassProfiler profiler = profilers.get();
		data.set(this, cube);

		IServerTC tcs = IServerTC.get(cube.getWorld().func_73046_m());

		if(tcs != null)
		{
			BigStructureData bsd = tcs.getStructureData();
			bsd.populate(this, cube);
		}

		profiler.startProfiling();

		for(CubeGenPass pass : CubeGenPass.getAllPasses())
		{
			ResourceLocation reg = pass.getRegistryName();

			// A failing pass is logged and skipped, so later passes still run on the cube.
			try
			{
				profiler.switchToPass(pass);
				data.applyPassRNG(pass, cube);
				pass.populate(data);
			} catch(Throwable err)
			{
				TerrariaCraft.LOG.fatal("Failed populate pass {} within {}", reg, cubePos, err);
			}
		}

		profiler.endProfiling();
		profiler.dumpTo(profiledTimes);

		// Clears the thread's pass data so the next cube on this thread starts from a fresh state.
		data.reset();

		WorldgenHelper.populatingCubes.remove(cubePos);
	}

	@Override
	public Box getFullPopulationRequirements(ICube cube)
	{
		// Both population requirements use the library's recommended box.
		return RECOMMENDED_GENERATE_POPULATOR_REQUIREMENT;
	}

	@Override
	public Box getPopulationPregenerationRequirements(ICube cube)
	{
		return RECOMMENDED_GENERATE_POPULATOR_REQUIREMENT;
	}

	@Override
	public boolean supportsConcurrentCubeGeneration()
	{
		return true;
	}

	@Override
	public boolean supportsConcurrentColumnGeneration()
	{
		return true;
	}

	@Override
	public void recreateStructures(ICube cube)
	{
	}

	@Override
	public void recreateStructures(Chunk column)
	{
	}

	@Override
	public List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType type, BlockPos pos)
	{
		return Collections.emptyList();
	}

	@Nullable
	@Override
	public BlockPos getClosestStructure(String name, BlockPos pos, boolean findUnexplored)
	{
		return null;
	}

	/**
	 * Biome layout for one world size: five noise fields plus a jungle disc and two or more curse
	 * discs, all drawn from the generator's Random at construction.
	 */
	public static class BiomeNoises
	{
		public final Noise coordinateNoiseX;
		public final Noise coordinateNoiseZ;
		public final Noise humidityNoise;
		public final Noise temperatureNoise;
		public final Noise curseNoise;

		public final Point junglePosition;
		public final Point[] cursePositions;
		public final int[] curseRadii;
		public final int jungleRadius;

		public final double lineYaw;

		public final float sizeMult;

		public final int arad;

		public BiomeNoises(WorldSize size, Random rng)
		{
			Point origin = new Point(0, 0);

			humidityNoise = new OSNoise(rng);
			temperatureNoise = new OSNoise(rng);
			curseNoise = new OSNoise(rng);
			coordinateNoiseX = new OSNoise(rng);
			coordinateNoiseZ = new OSNoise(rng);

			lineYaw = rng.nextDouble() * 360;

			sizeMult = size.getSizeMultiplier();
			arad = size.getWorldRadius();

			// Jungle radius is 1024 to 1279 blocks times the size multiplier; its centre lies 128
			// + radius / 2 plus a random amount from the origin.
			jungleRadius = Math.round((rng.nextInt(256) + 1024) * sizeMult);
			int x = (int) (128 + jungleRadius * 0.5f + rng.nextInt(Math.max(arad - jungleRadius - 128, 32)));

			// The jungle sits along lineYaw or on the opposite side, 180 degrees round, chosen by
			// one random bit.
			double rotate = Math.toRadians(lineYaw + rng.nextInt(2) * 180);
			double rotatedX = x * Math.cos(rotate);
			double rotatedZ = x * Math.sin(rotate);

			junglePosition = new Point((int) rotatedZ, (int) rotatedX);

			// With a size multiplier of 1 this gives 2 + nextInt(2), so two or three curse areas.
			cursePositions = new Point[2 + rng.nextInt((int) Math.max(1, 2f * sizeMult))];
			curseRadii = new int[cursePositions.length];

			for(int i = 0; i < curseRadii.length; i++)
			{
				// Curse radius is 192 to 447 blocks times the size multiplier.
				curseRadii[i] = Math.round((rng.nextInt(256) + 192) * sizeMult);

				// Retry until the curse area lies outside the jungle and, for up to 100 tries, at least
				// 200 blocks inside the world's edge, which most radii can never meet on small worlds.
				int tries = 0;
				do
				{
					// Each coordinate is drawn at least 128 + radius from the origin, then given a
					// random sign and a random rotation about the origin.
					int x1 = 128 + curseRadii[i] + rng.nextInt(Math.max(arad - curseRadii[i] * 2 - 200, 32));
					int z = 128 + curseRadii[i] + rng.nextInt(Math.max(arad - curseRadii[i] * 2 - 200, 32));

					if(rng.nextBoolean()) x1 *= -1;
					if(rng.nextBoolean()) z *= -1;

					double rotate1 = 2 * Math.PI * rng.nextDouble();
					double rotatedX1 = x1 * Math.cos(rotate1) - z * Math.sin(rotate1);
					double rotatedZ1 = x1 * Math.sin(rotate1) + z * Math.cos(rotate1);

					cursePositions[i] = new Point((int) rotatedZ1, (int) rotatedX1);

					// continue goes straight to the loop condition, so an out-of-range candidate
					// is redrawn while the try limit allows.
					if(cursePositions[i].distance(origin) > arad - 200) continue;

					for(int j = 0; j < i; ++j)
						if(cursePositions[j].distance(cursePositions[i]) < Math.min(curseRadii[i], curseRadii[j]) * 0.8f)
							break;
				} while((cursePositions[i].distance(origin) > arad - 200 && ++tries < 100) || cursePositions[i].distance(junglePosition) < jungleRadius - 32);
			}
		}
	}
}
