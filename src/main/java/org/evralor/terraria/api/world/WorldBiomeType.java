/*
 * Keeps static registries of biome types and translates block states into and out of a biome. Each
 * constructor call files the new instance under its id and sorts it by kind: plain biomes,
 * climated non-curse biomes that findClosest may choose, natural curses with no parent, and
 * sub-curses listed under a parent curse's id. mapBiomeBlock fills paired forward and reverse
 * maps. applyBiome and revertBiome look states up in them, and applyBiome2Block writes a changed
 * state back into the world. Climate places a type in a humidity, temperature and curse space so
 * the nearest climated biome can be picked.
 */
package org.evralor.terraria.api.world;

import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.utils.ListUtils;
import com.zeitheron.hammercore.utils.java.Once;
import com.zeitheron.hammercore.utils.math.OpenPerlinNoise;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.utils.Java;

public abstract class WorldBiomeType
{
	/**
	 * All RAW collections are filled only by the constructor and exposed through unmodifiable
	 * views. They are static fields of this class, so they exist before any subclass instance
	 * registers itself.
	 */
	private static final Map<ResourceLocation, WorldBiomeType> BIOME_TYPE_MAP_RAW = new HashMap<>();
	public static final Map<ResourceLocation, WorldBiomeType> BIOME_TYPE_MAP = Collections.unmodifiableMap(BIOME_TYPE_MAP_RAW);
	private static final Map<ResourceLocation, WorldBiomeTypeCurse> CURSES_TYPE_MAP_RAW = new HashMap<>();
	public static final Map<ResourceLocation, WorldBiomeTypeCurse> CURSES_TYPE_MAP = Collections.unmodifiableMap(CURSES_TYPE_MAP_RAW);
	/**
	 * Parent curse id to the sub-curses built with that parent; a list is created on first use.
	 */
	private static final Map<ResourceLocation, List<WorldBiomeTypeCurse>> CURSE_SUBBIOME_MAP_RAW = new HashMap<>();
	public static final Map<ResourceLocation, List<WorldBiomeTypeCurse>> CURSE_SUBBIOME_MAP = Collections.unmodifiableMap(CURSE_SUBBIOME_MAP_RAW);
	
	private static final List<WorldBiomeType> TYPES_RAW = new ArrayList<>();
	public static final List<WorldBiomeType> TYPES = Collections.unmodifiableList(TYPES_RAW);
	
	/**
	 * Curses built without a parent but with a climate; the pool for random and seeded curse
	 * picks.
	 */
	private static final List<WorldBiomeTypeCurse> NATURAL_CURSE_TYPES_RAW = new ArrayList<>();
	public static final List<WorldBiomeTypeCurse> NATURAL_CURSE_TYPES = Collections.unmodifiableList(NATURAL_CURSE_TYPES_RAW);
	
	private static final List<WorldBiomeType> BIOME_TYPES_RAW = new ArrayList<>();
	public static final List<WorldBiomeType> BIOME_TYPES = Collections.unmodifiableList(BIOME_TYPES_RAW);
	
	/**
	 * Non-curse types that have a climate; the only candidates findClosest considers.
	 */
	private static final List<WorldBiomeType> BIOME_CLIMATED_TYPES_RAW = new ArrayList<>();
	public static final List<WorldBiomeType> BIOME_CLIMATED_TYPES = Collections.unmodifiableList(BIOME_CLIMATED_TYPES_RAW);
	
	public static WorldBiomeType byId(ResourceLocation id)
	{
		return BIOME_TYPE_MAP.get(id);
	}
	
	public static WorldBiomeTypeCurse curseById(ResourceLocation id)
	{
		return CURSES_TYPE_MAP.get(id);
	}
	
	/**
	 * An unknown id falls back to a pick from TYPES with a Random seeded by the given seed, so the
	 * same seed and registration order give the same type.
	 */
	public static WorldBiomeType byIdOrSeed(ResourceLocation id, long seed)
	{
		return BIOME_TYPE_MAP.containsKey(id) ? BIOME_TYPE_MAP.get(id) : ListUtils.random(TYPES, new Random(seed));
	}
	
	public static WorldBiomeTypeCurse curseByIdOrSeed(ResourceLocation id, long seed)
	{
		return CURSES_TYPE_MAP.containsKey(id) ? CURSES_TYPE_MAP.get(id) : ListUtils.random(NATURAL_CURSE_TYPES, new Random(seed));
	}
	
	public static WorldBiomeTypeCurse seed2curse(long seed)
	{
		return ListUtils.random(NATURAL_CURSE_TYPES, new Random(seed));
	}
	
	public static WorldBiomeTypeCurse random2curse()
	{
		return ListUtils.random(NATURAL_CURSE_TYPES, ThreadLocalRandom.current());
	}
	
	public InputStream readIcon(boolean hardmode)
	{
		return getClass().getResourceAsStream("/assets/" + id.func_110624_b() + "/worldicons/" + id.func_110623_a() + "_" + (hardmode ? "hardmode" : "default") + ".png");
	}
	
	/**
	 * In hardmode, converts a random neighbouring block of the given position into its cursed variant.
	 */
	public static void createCurseFrom(World world, BlockPos pos)
	{
		WorldDataTC wd = WorldDataTC.get(world);
		boolean hardmode = wd.hardmode;
		if(!hardmode)
			return;
		// The world's current curse supplies the block mapping used for the spread.
		WorldBiomeType type = wd.getCurse();
		// Each axis offset is -1, 0 or 1, giving 27 candidates. One of them is pos itself, so
		// about one call in 27 does nothing.
		BlockPos cp = pos.func_177982_a(world.field_73012_v.nextInt(3) - 1, world.field_73012_v.nextInt(3) - 1, world.field_73012_v.nextInt(3) - 1);
		if(cp.equals(pos))
			return;
		IBlockState origin = world.func_180495_p(cp);
		IBlockState cursed = type.applyBiome(origin);
		// Only writes when the mapping changed something, so unmapped neighbours cause no block
		// update.
		if(!Objects.equals(origin, cursed))
			world.func_180501_a(cp, cursed, 18);
	}
	
	public final ResourceLocation id;
	public final boolean isCurse;
	
	protected Climate climate;
	
	public WorldBiomeType(ResourceLocation id, Climate climate)
	{
		this(id, false, null, climate);
	}
	
	public WorldBiomeType(ResourceLocation id, boolean curse, Climate climate)
	{
		this(id, curse, null, climate);
	}
	
	/**
	 * Throws on a duplicate id before any registry is touched, so a failed construction leaves the
	 * tables unchanged. Registration happens before subclass constructors finish, so the maps hold
	 * a partly built instance during that time.
	 */
	public WorldBiomeType(ResourceLocation id, boolean curse, WorldBiomeTypeCurse superCurse, Climate climate)
	{
		if(BIOME_TYPE_MAP_RAW.containsKey(id))
			throw new IllegalArgumentException("World Curse with type " + JSONObject.quote(id.toString()) + " already exists.");
		this.id = id;
		this.isCurse = curse;
		this.climate = climate;
		BIOME_TYPE_MAP_RAW.put(id, this);
		TYPES_RAW.add(this);
		// The curse lists need both the flag and the subclass. A curse-flagged instance that is
		// not a WorldBiomeTypeCurse lands in BIOME_TYPES instead.
		if(curse && this instanceof WorldBiomeTypeCurse)
		{
			WorldBiomeTypeCurse asCurse = (WorldBiomeTypeCurse) this;
			CURSES_TYPE_MAP_RAW.put(id, asCurse);
			// A parentless curse with a null climate goes only into CURSES_TYPE_MAP, so it is
			// never picked at random.
			if(superCurse == null && climate != null)
				NATURAL_CURSE_TYPES_RAW.add(asCurse);
			else if(superCurse != null)
				CURSE_SUBBIOME_MAP_RAW.computeIfAbsent(superCurse.id, l -> new ArrayList<>()).add(asCurse);
		} else
		{
			BIOME_TYPES_RAW.add(this);
		}
		
		// Curses never join the climated list even when they have a climate.
		if(climate != null && !curse)
			BIOME_CLIMATED_TYPES_RAW.add(this);
		
		// The noise is seeded from Java.hash of the id string rather than from a world seed, so
		// two types with the same id text share a noise pattern.
		Random random = new Random(Java.hash(id.toString()));
		
		noise = new OpenPerlinNoise(random, 2);
	}
	
	protected final OpenPerlinNoise noise;
	
	/**
	 * Forward maps (block or exact state to new state) and their reverse maps (new state back to
	 * block or state), kept in pairs by the two mapBiomeBlock overloads.
	 */
	protected final Map<Block, IBlockState> biomeBlk2StateMap = new HashMap<>();
	protected final Map<IBlockState, IBlockState> biomeState2StateMap = new HashMap<>();
	protected final Map<IBlockState, Block> biomeState2BlkMap = new HashMap<>();
	protected final Map<IBlockState, IBlockState> biomeState2State2Map = new HashMap<>();
	
	protected TerrariaBiome surroundBiome;
	
	/**
	 * Mapping the same src again overwrites the forward entry.
	 */
	public WorldBiomeType mapBiomeBlock(IBlockState src, IBlockState dst)
	{
		biomeState2StateMap.put(src, dst);
		// The reverse entry keeps the first src registered for a dst. If stone and dirt both map
		// to X, revertBiome(X) gives stone when stone was mapped first.
		if(!biomeState2State2Map.containsKey(dst))
			biomeState2State2Map.put(dst, src);
		return this;
	}
	
	public WorldBiomeType mapBiomeBlock(Block src, IBlockState dst)
	{
		biomeBlk2StateMap.put(src, dst);
		if(!biomeState2BlkMap.containsKey(dst))
			biomeState2BlkMap.put(dst, src);
		return this;
	}
	
	public IBlockState applyBiome(World world, BlockPos pos, IBlockState state, EnumLayer layer)
	{
		return applyBiome(world, pos, state);
	}
	
	public IBlockState applyBiome(World world, BlockPos pos, IBlockState state)
	{
		return applyBiome(state);
	}
	
	public IBlockState applyBiome(IBlockState state)
	{
		// An exact-state mapping wins over a block-wide one. Any state with no mapping comes back
		// unchanged.
		if(biomeState2StateMap.containsKey(state))
			return biomeState2StateMap.get(state);
		if(biomeBlk2StateMap.containsKey(state.func_177230_c()))
			return biomeBlk2StateMap.get(state.func_177230_c());
		return state;
	}
	
	public IBlockState revertBiome(IBlockState state)
	{
		if(biomeState2State2Map.containsKey(state))
			return biomeState2State2Map.get(state);
		// A block-wide reverse mapping yields a state obtained from the source Block, not the
		// exact state that was converted.
		if(biomeState2BlkMap.containsKey(state))
			return biomeState2BlkMap.get(state).func_176223_P();
		return state;
	}
	
	public IBlockState revertBiome(World world, BlockPos pos, IBlockState state)
	{
		return revertBiome(state);
	}
	
	/**
	 * initBlocks is only reached through this field, which $() calls.
	 */
	private final Once initOnce = Once.run(this::initBlocks);
	
	protected abstract void initBlocks();
	
	public ResourceLocation previewIcon()
	{
		return null;
	}
	
	public void $()
	{
		initOnce.call();
	}
	
	/**
	 * By default a biome spreads only in the surface and underground layers. worldSize and pos are
	 * there for overrides.
	 */
	public boolean spreadsOn(EnumLayer layer, WorldSize worldSize, BlockPos pos)
	{
		return layer == EnumLayer.SURFACE || layer == EnumLayer.UNDERGROUND;
	}
	
	public boolean applyBiome2Block(World world, BlockPos pos)
	{
		return applyBiome2Block(world, pos, 3);
	}
	
	/**
	 * markers goes unchanged to the world's block-set call. Returns false without touching the
	 * world when the biome maps the state to itself; otherwise it returns the result of that call.
	 */
	public boolean applyBiome2Block(World world, BlockPos pos, int markers)
	{
		IBlockState oldState = world.func_180495_p(pos);
		IBlockState newState = applyBiome(world, pos, oldState);
		if(!oldState.equals(newState))
			return world.func_180501_a(pos, newState, markers);
		return false;
	}
	
	public boolean applyBiome2Block(World world, BlockPos pos, IBlockState oldState)
	{
		return applyBiome2Block(world, pos, oldState, 3);
	}
	
	public boolean applyBiome2Block(World world, BlockPos pos, IBlockState oldState, int markers)
	{
		IBlockState newState = applyBiome(world, pos, oldState);
		if(!oldState.equals(newState))
			return world.func_180501_a(pos, newState, markers);
		return false;
	}
	
	/**
	 * Types without a climate report Double.MAX_VALUE so a minimum search ranks them last.
	 */
	public double getDistanceTo(Climate climate)
	{
		if(getClimate() == null) return Double.MAX_VALUE;
		return getClimate().getDistance(climate);
	}
	
	public WorldBiomeType cursify(WorldBiomeType curse)
	{
		return curse;
	}
	
	/**
	 * Takes the nearest climated biome, or BiomeTypesTC.FOREST if that list is empty. A curse
	 * value above 0.5 lets cursify replace it; the base cursify returns the given curse, so
	 * c.curse = 0.6 yields the curse argument for a plain biome.
	 */
	public static WorldBiomeType findClosest(WorldBiomeType curse, Climate c)
	{
		WorldBiomeType biome = c.getClosest2This(BIOME_CLIMATED_TYPES_RAW.stream());
		if(c.curse > 0.5F)
			biome = biome.cursify(curse);
		return biome;
	}
	
	public ResourceLocation getOuterWorldgenTexture()
	{
		return InfoTC.tx("gui/worldgen/outer_pure.png");
	}
	
	public TerrariaBiome getSurroundBiome()
	{
		return surroundBiome;
	}
	
	public Climate getClimate()
	{
		return climate;
	}
	
	public static final ThreadLocal<Random> rng = ThreadLocal.withInitial(Random::new);
	
	public static class Climate
	{
		public final float humidity, temperature, curse;
		
		/**
		 * Inputs outside range are clamped: humidity and curse to 0..1, temperature to -1..1. For
		 * example, humidity 1.4 becomes 1.
		 */
		public Climate(float humidity, float temperature, float curse)
		{
			this.humidity = Math.max(0, Math.min(humidity, 1F));
			this.temperature = Math.max(-1F, Math.min(temperature, 1F));
			this.curse = Math.max(0, Math.min(curse, 1F));
		}
		
		public float getTemperatureNorm()
		{
			return temperature;
		}
		
		/**
		 * Squared Euclidean distance with no square root, which keeps the ordering for
		 * comparisons. For example, (h 0.5, t 0, c 0) against (0.2, 0.4, 0) gives 0.09 + 0.16 =
		 * 0.25.
		 */
		public float getDistance(Climate other)
		{
			float hProx = other.humidity - humidity;
			float tProx = other.getTemperatureNorm() - getTemperatureNorm();
			float cProx = other.curse - curse;
			return tProx * tProx + hProx * hProx + cProx * cProx;
		}
		
		/**
		 * Consumes the stream; ties go to whichever minimum the stream reports first.
		 */
		public WorldBiomeType getClosest2This(Stream<WorldBiomeType> options)
		{
			return options.min(Comparator.comparingDouble(w -> w.getDistanceTo(this))).orElse(BiomeTypesTC.FOREST);
		}
		
		@Override
		public String toString()
		{
			return "Climate{" +
					"humidity=" + humidity +
					", temperature=" + temperature +
					",curse=" + curse +
					'}';
		}
	}
}
