/*
 * Finds which biome a block position belongs to, and keeps a list of spawnable biome entity
 * entries. The scoring method scans a cube around the position. For each block it adds a biome's
 * amplifier wherever that biome is valid or is the surround biome, then adds auxiliary weights
 * from per-thread block counters. It drops scores under 50, moves minibiomes into their own list
 * and picks the highest remaining score. When a second origin position is given, its scores are
 * added at half weight. Forge BiomeSelectEvent Pre, Post and Last listeners can override the
 * choice at three points.
 */
package org.evralor.terraria.common.content.biome.api;

import com.zeitheron.hammercore.utils.IRegisterListener;

import it.unimi.dsi.fastutil.objects.Object2FloatArrayMap;
import it.unimi.dsi.fastutil.objects.Object2FloatMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.blocks.IPlayerAffectorBlock;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class TerrariaBiomeRegistry
{
	/**
	 * Each entry is held once; null and entries already present by equals are ignored, and the
	 * getter below hands out this live list.
	 */
	private static final List<IBiomeEntityEntry> ENTITYLIST = new ArrayList<>();

	public static void registerSpawnableEntity(IBiomeEntityEntry e)
	{
		if(e != null && !ENTITYLIST.contains(e))
		{
			ENTITYLIST.add(e);
			// Listeners are notified only on the first successful add, never for a rejected
			// duplicate.
			if(e instanceof IRegisterListener)
				IRegisterListener.class.cast(e).onRegistered();
		}
	}

	public static List<IBiomeEntityEntry> getEntities()
	{
		return ENTITYLIST;
	}

	public static BiomeTraceResult forPosition(World world, BlockPos pos, Object data)
	{
		return forPosition(world, pos, 12, data);
	}

	/**
	 * Snaps the query to ground first: below the column's surface it walks down through air for at
	 * most 511 steps, so a cave position lands on the cave floor; at or above the surface it jumps
	 * to the surface block.
	 */
	public static BiomeTraceResult forPosition(World world, BlockPos pos, int radius, Object data)
	{
		world.field_72984_F.func_76320_a("TerrariaBiomeRegistry_forPosition");

		BlockPos height = new BlockPos(pos.func_177958_n(), WorldgenHelper.getSurfaceY(world, pos), pos.func_177952_p());
		int delta = pos.func_177956_o() - height.func_177956_o();
		if(delta < 0)
		{
			int tries = 512;
			while(world.func_175623_d(pos) && -- tries > 0)
				pos = pos.func_177977_b();
		} else
			pos = height;

		// The snapped position is passed as both centre positions, so the origin scoring pass is
		// skipped.
		BiomeTraceResult result = forPosition(world, pos, pos, radius, data);

		world.field_72984_F.func_76319_b();
		return result;
	}

	/**
	 * Unlike the overload above, the positions are used as given and not snapped.
	 */
	public static BiomeTraceResult forPosition(World world, BlockPos pos, BlockPos actualPos, Object data)
	{
		world.field_72984_F.func_76320_a("TerrariaBiomeRegistry_forPosition");
		BiomeTraceResult result = forPosition(world, pos, actualPos, 12, data);
		world.field_72984_F.func_76319_b();
		return result;
	}

	/**
	 * Per-thread counters are reused across calls instead of allocated, so each call must reset
	 * them before counting.
	 */
	private static final ThreadLocal<BlockCounter> COUNTERS = ThreadLocal.withInitial(BlockCounter::new);
	private static final ThreadLocal<BlockCounter> COUNTERS0 = ThreadLocal.withInitial(BlockCounter::new);

	/**
	 * Fills two parallel lists after clearing them, so index i of positions is the key of index i
	 * of collector, in the map's iteration order.
	 */
	public static void getAffectors(Map<BlockPos, IPlayerAffectorBlock> affectors, List<IPlayerAffectorBlock> collector, List<BlockPos> positions)
	{
		collector.clear();
		positions.clear();

		for(Map.Entry<BlockPos, IPlayerAffectorBlock> e : affectors.entrySet())
		{
			positions.add(e.getKey());
			collector.add(e.getValue());
		}
	}

	/**
	 * Moves each minibiome scoring at least 50 into miniBiomes and strips any biome already listed
	 * there from the scores, so rerunning it after listeners edit the map keeps the two
	 * collections disjoint.
	 */
	private static void occurences2minibiomes(Object2FloatMap<TerrariaBiome> occurences, List<TerrariaBiome> miniBiomes)
	{
		occurences.keySet().stream().filter(Objects::nonNull).forEach(biome ->
		{
			if(biome.isMinibiome() && occurences.getFloat(biome) >= 50)
			{
				if(!miniBiomes.contains(biome))
					miniBiomes.add(biome);
				occurences.removeFloat(biome);
			}

			if(miniBiomes.contains(biome))
				occurences.removeFloat(biome);
		});
	}

	/**
	 * With radius 12 this visits 25^3 = 15625 offsets, and tests every registered biome at each
	 * one, for both positions when they differ.
	 */
	public static BiomeTraceResult forPosition(World world, BlockPos pos, BlockPos actualPos, int radius, Object data)
	{
		Map<BlockPos, IPlayerAffectorBlock> affectors = new HashMap<>();

		Object2FloatMap<TerrariaBiome> originOccurences = new Object2FloatArrayMap<>();
		Object2FloatMap<TerrariaBiome> occurences = new Object2FloatArrayMap<>();
		BlockCounter counter = COUNTERS.get();
		counter.reset();
		BlockCounter originCounter = COUNTERS0.get();
		originCounter.reset();

		boolean differs = !Objects.equals(pos, actualPos);

		TerrariaCubeGenerator generator = WorldgenHelper.getCubeGenerator(world);

		// Without a cube generator the layer and edge math falls back to medium world dimensions.
		WorldSize worldSize = generator != null ? generator.getWorldSize() : WorldSize.MEDIUM;

		for(int x = -radius; x <= radius; ++ x)
			for(int y = -radius; y <= radius; ++ y)
				for(int z = -radius; z <= radius; ++ z)
				{
					BlockPos blockPos = pos.func_177982_a(x, y, z);
					IBlockState state = world.func_180495_p(blockPos);
					BlockPos originBlockPos = blockPos;
					IBlockState originState = state;
					WorldBiomeType originBiomeType = WorldgenHelper.getBiome(generator, originBlockPos);
					EnumLayer originLayer = worldSize.getWorldLayer(originBlockPos);

					blockPos = actualPos.func_177982_a(x, y, z);
					state = world.func_180495_p(blockPos);
					WorldBiomeType biomeType = WorldgenHelper.getBiome(generator, blockPos);
					EnumLayer layer = worldSize.getWorldLayer(blockPos);

					// Affector blocks are collected only around actualPos, never around the origin
					// position.
					if(state.func_177230_c() instanceof IPlayerAffectorBlock)
						affectors.put(blockPos, (IPlayerAffectorBlock) state.func_177230_c());

					TerrariaBiome surround = biomeType.spreadsOn(worldSize.getWorldLayer(blockPos), worldSize, blockPos) ? biomeType.getSurroundBiome() : null;
					TerrariaBiome originSurround = biomeType.spreadsOn(worldSize.getWorldLayer(originBlockPos), worldSize, originBlockPos) ? originBiomeType.getSurroundBiome() : null;
					// No surrounding biomes near the world edge
					if(blockPos.func_185332_f(0, blockPos.func_177956_o(), 0) >= (worldSize.getWorldRadius() - 50))
						originSurround = surround = null;

					counter.count(blockPos, state);
					if(differs) originCounter.count(originBlockPos, originState);

					for(TerrariaBiome biome : RegistriesTC.BIOMES())
					{
						// Scores grow by the amplifier per matching block; with an amplifier of 1
						// a biome needs 50 matching blocks to survive the cut below.
						if(biome.isValidAt(world, blockPos, state, blockPos, biomeType, worldSize, layer) || surround == biome)
							occurences.put(biome, occurences.getFloat(biome) + biome.getBiomeBlockAmplifier());

						// For origin
						if(differs && (biome.isValidAt(world, originBlockPos, originState, blockPos, originBiomeType, worldSize, originLayer) || originSurround == biome))
							originOccurences.put(biome, originOccurences.getFloat(biome) + biome.getBiomeBlockAmplifier());
					}
				}

		BiomeSelectEvent.Pre pre;
		// A Pre override returns at once with the event's own minibiome list, skipping aux weights
		// and player effects.
		MinecraftForge.EVENT_BUS.post(pre = new BiomeSelectEvent.Pre(world, pos, actualPos, radius));
		if(pre.getOverridenBiome() != null)
			return new BiomeTraceResult(pre.getOverridenBiome(), pre.miniBiomes, affectors);

		boolean isPlayer = data instanceof PlayerDataTC;
		PlayerDataTC playerData = isPlayer ? (PlayerDataTC) data : null;

		float aux;
		for(TerrariaBiome biome : RegistriesTC.BIOMES())
		{
			// Only positive auxiliary weights are added, so a biome cannot be pushed below its
			// block score here.
			if((aux = biome.getAuxWeight(counter)) > 0F)
				occurences.put(biome, occurences.getFloat(biome) + aux);

			if((aux = biome.getAuxWeight(originCounter)) > 0F)
				originOccurences.put(biome, originOccurences.getFloat(biome) + aux);
		}

		occurences.object2FloatEntrySet().removeIf(e -> e.getFloatValue() < 50F);
		originOccurences.object2FloatEntrySet().removeIf(e -> e.getFloatValue() < 50F);

		// Origin scores count half: an origin score of 80 adds 40 to the same biome's actual
		// score.
		originOccurences.object2FloatEntrySet().forEach(e -> occurences.put(e.getKey(), occurences.getFloat(e.getKey()) + e.getFloatValue() / 2F));
		// Origin block counts are merged into the main counter so player effects see both areas.
		counter.count(originCounter);

		if(isPlayer)
		{
			// Every biome is applied to the player with the merged counts, whichever biome is
			// finally chosen.
			for(TerrariaBiome biome : RegistriesTC.BIOMES())
			{
				biome.applyToPlayer(playerData, counter);
			}
		}

		List<TerrariaBiome> miniBiomes = new ArrayList<>();

		boolean fire = true;

		occurences2minibiomes(occurences, miniBiomes);

		// With no scored biome left, a Post listener may add entries; if it adds none, its
		// override or else forest is returned, and fire is cleared so Post is not posted twice.
		if(occurences.isEmpty())
		{
			BiomeSelectEvent e;
			MinecraftForge.EVENT_BUS.post(e = new BiomeSelectEvent.Post(world, pos, actualPos, radius, occurences));
			TerrariaBiome overridden = e.getOverridenBiome();
			if(occurences.isEmpty())
				return new BiomeTraceResult(overridden != null ? overridden : BiomesTC.FOREST, miniBiomes, affectors);
			fire = false;
		}

		if(fire)
		{
			BiomeSelectEvent e;
			MinecraftForge.EVENT_BUS.post(e = new BiomeSelectEvent.Post(world, pos, actualPos, radius, occurences));
			TerrariaBiome overridden = e.getOverridenBiome();
			// Rerun because Post listeners may have added minibiomes scoring 50 or more.
			occurences2minibiomes(occurences, miniBiomes);
			if(overridden != null)
				return new BiomeTraceResult(overridden, miniBiomes, affectors);
		}

		occurences2minibiomes(occurences, miniBiomes);

		ArrayList<TerrariaBiome> biomes = new ArrayList<>(occurences.keySet());
		// Sorted by ascending score, so the last element is the highest; the map holds at least
		// one entry here.
		biomes.sort(Comparator.comparingDouble(occurences::getFloat));
		TerrariaBiome top = biomes.get(biomes.size() - 1);
		// Counters are reset only on this path; the early returns leave counts until the next call
		// resets them.
		counter.reset();
		originCounter.reset();

		BiomeSelectEvent.Last e;
		MinecraftForge.EVENT_BUS.post(e = new BiomeSelectEvent.Last(world, pos, actualPos, radius, occurences, top, miniBiomes));
		// The Last event's result becomes the returned biome.
		top = e.getOverridenBiome();

		return new BiomeTraceResult(top, miniBiomes, affectors);
	}

	/**
	 * Holds the references it is given as they are, including the live affectors map built during
	 * the scan.
	 */
	public static class BiomeTraceResult
	{
		public final TerrariaBiome biome;
		public final List<TerrariaBiome> miniBiomes;
		public final Map<BlockPos, IPlayerAffectorBlock> affectors;

		public BiomeTraceResult(TerrariaBiome biome, List<TerrariaBiome> miniBiomes, Map<BlockPos, IPlayerAffectorBlock> affectors)
		{
			this.biome = biome;
			this.miniBiomes = miniBiomes;
			this.affectors = affectors;
		}
	}
}
