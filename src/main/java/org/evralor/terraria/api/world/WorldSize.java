/*
 * Defines the world size presets and works out each one's vertical layer bands from its height. A
 * size is built through WorldSizeBuilder, whose build constructs it, registers it by id in
 * SIZE_MAP, and then runs computeLayers. The resulting layers map drives getWorldLayer,
 * getLayerSpread and the magma band checks. get(World) reads the size from the world's cube
 * generator and falls back to MEDIUM.
 */
package org.evralor.terraria.api.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class WorldSize
{
	/**
	 * Declared before the preset constants so the map exists when their constructors register into
	 * it; a later size with the same id replaces the earlier entry.
	 */
	private static final Map<ResourceLocation, WorldSize> SIZE_MAP = new HashMap<>();
	
	public static WorldSize byId(ResourceLocation id)
	{
		return SIZE_MAP.get(id);
	}
	
	/**
	 * A null or empty id, or one with no registered size, gives the fallback.
	 */
	public static WorldSize byId(String id, WorldSize fallback)
	{
		if(id == null || id.isEmpty()) return fallback;
		
		WorldSize ws = byId(new ResourceLocation(id));
		if(ws == null) return fallback;
		return ws;
	}
	
	public static final WorldSize TINY   = builder(InfoTC.id("tiny")).worldRadius(533).worldHeight(330).starChanceInSecond(.1125).sizeMultiplier(.5F).meteoriteSpawnThreshold(1800).build();
	public static final WorldSize SMALL  = builder(InfoTC.id("small")).worldRadius(640).worldHeight(484).starChanceInSecond(.1125).sizeMultiplier(.75F).meteoriteSpawnThreshold(5400).build();
	public static final WorldSize MEDIUM = builder(InfoTC.id("medium")).worldRadius(975).worldHeight(630).starChanceInSecond(.1125).sizeMultiplier(1F).meteoriteSpawnThreshold(9000).build();
	public static final WorldSize LARGE  = builder(InfoTC.id("large")).worldRadius(1280).worldHeight(1000).starChanceInSecond(.1125).sizeMultiplier(1.5F).meteoriteSpawnThreshold(12600).build();
	public static final WorldSize HUMONGOUS = builder(InfoTC.id("humongous")).worldRadius(1680).worldHeight(1000).starChanceInSecond(.1125).sizeMultiplier(2.25F).meteoriteSpawnThreshold(16200).build();
	
	/**
	 * Returns the registry's live key set, not a copy.
	 */
	public static Set<ResourceLocation> keys()
	{
		return SIZE_MAP.keySet();
	}
	
	public static WorldSize get(World world)
	{
		TerrariaCubeGenerator c = WorldgenHelper.getCubeGenerator(world);
		if(c != null)
			return c.getWorldSize();
		
		return MEDIUM;
	}
	
	public static WorldSizeBuilder builder(ResourceLocation id)
	{
		return new WorldSizeBuilder().id(id);
	}
	
	public ResourceLocation getId()
	{
		return id;
	}
	
	public int getWorldRadius()
	{
		return worldRadius;
	}
	
	public int getWorldHeight()
	{
		return worldHeight;
	}
	
	public int getMeteoriteSpawnThreshold()
	{
		return meteoriteSpawnThreshold;
	}
	
	public float getSizeMultiplier()
	{
		return sizeMultiplier;
	}
	
	protected final ResourceLocation id;
	protected final int worldRadius;
	protected final int worldHeight;
	protected final int meteoriteSpawnThreshold;
	protected final double starChanceInSecond;
	protected final float sizeMultiplier;
	
	protected final Map<EnumLayer, IntRangePredicate> layers = new HashMap<>();
	
	private static double defaultStarChanceInSecond()
	{
		return 0.1125D;
	}
	
	WorldSize(ResourceLocation id, int worldRadius, int worldHeight, int meteoriteSpawnThreshold, double starChanceInSecond, float sizeMultiplier)
	{
		this.id = id;
		this.worldRadius = worldRadius;
		this.worldHeight = worldHeight;
		this.meteoriteSpawnThreshold = meteoriteSpawnThreshold;
		this.starChanceInSecond = starChanceInSecond;
		this.sizeMultiplier = sizeMultiplier;
		SIZE_MAP.put(id, this);
	}
	
	protected WorldSize computeLayers()
	{
		// Bands scale with world height. For MEDIUM (630): undergroundMinY -68, surfaceMaxY 150,
		// spaceMaxY 318, cavernsHeight 344, cavernsMinY -69 - 344 = -413.
		int undergroundMinY = -Math.round(getWorldHeight() * 0.10823376F);
		int surfaceMaxY = Math.round(getWorldHeight() * 0.23816090F);
		int spaceMaxY = Math.round(getWorldHeight() * 0.50467430F);
		int cavernsHeight = Math.round(getWorldHeight() * 0.54597700F);
		int cavernsMinY = (undergroundMinY - 1) - cavernsHeight;
		
		// Adjacent bounds meet edge to edge. For MEDIUM this gives space 151..318, surface 0..150,
		// underground -68..-1, caverns -413..-69, and underworld up to -414.
		return withLayer(EnumLayer.SPACE, IntRangePredicate.range(surfaceMaxY + 1, spaceMaxY))
				.withLayer(EnumLayer.SURFACE, IntRangePredicate.range(0, surfaceMaxY))
				.withLayer(EnumLayer.UNDERGROUND, IntRangePredicate.range(undergroundMinY, -1))
				.withLayer(EnumLayer.CAVERNS, IntRangePredicate.range(cavernsMinY, undergroundMinY - 1))
				.withLayer(EnumLayer.UNDERWORLD, IntRangePredicate.withMax(cavernsMinY - 1));
	}
	
	public float getSpaceAltitude(float y)
	{
		// Uses its own top bound, not the space layer's. For MEDIUM it is round(147.84 + 64) =
		// 212, so the result is the offset of y above 64, passed through func_76131_a with bounds
		// 0 and 212, divided by 212.
		int spaceMaxY = Math.round(getWorldHeight() * 0.23467432F + 64F);
		return MathHelper.func_76131_a(y - 64, 0, spaceMaxY) / spaceMaxY;
	}
	
	public WorldSize withLayer(EnumLayer layer, IntRangePredicate heightPredicate)
	{
		layers.put(layer, heightPredicate);
		return this;
	}
	
	public IntRangePredicate getLayerSpread(EnumLayer layer)
	{
		// A layer never added gets range(0, 0) instead of null.
		return layers.getOrDefault(layer, IntRangePredicate.range(0, 0));
	}
	
	public EnumLayer getWorldLayer(BlockPos pos)
	{
		// The first layer in VANILLA_LAYERS order whose band contains y wins; a y in no band
		// counts as SURFACE.
		for(EnumLayer layer : EnumLayer.VANILLA_LAYERS)
		{
			if(layers.containsKey(layer) && layers.get(layer).test(pos.func_177956_o()))
				return layer;
		}
		return EnumLayer.SURFACE;
	}
	
	/**
	 * The layer of the position; the world does not change it, the layers are this size's.
	 */
	public EnumLayer getWorldLayer(World world, BlockPos pos)
	{
		return getWorldLayer(pos);
	}
	
	public double getStarChance(int loadedCubes)
	{
		// Guards the division. Otherwise the chance per second is split by 20 and shared across
		// the loaded cubes; for 10 cubes that is 0.1125 / 20 / 10 = 0.0005625.
		if(loadedCubes == 0) return 0;
		return starChanceInSecond / 20D / loadedCubes;
	}
	
	public boolean isSuitableMagmaLevel(int y)
	{
		// Accepts y from the underworld band's maxY up to getMaxMagmaY.
		return (y >= getLayerSpread(EnumLayer.UNDERWORLD).maxY) && y <= getMaxMagmaY();
	}
	
	public int getMaxMagmaY()
	{
		// The cavern floor plus 150 blocks scaled by the size multiplier. For MEDIUM that is -413
		// + 150 = -263; for LARGE it adds round(225).
		return getLayerSpread(EnumLayer.CAVERNS).minY + Math.round(150 * getSizeMultiplier());
	}
	
	@SideOnly(Side.CLIENT)
	public String getDisplayName()
	{
		return I18n.func_135052_a("worldsize." + id.toString());
	}
	
	public static class WorldSizeBuilder
	{
		private ResourceLocation id;
		private int worldRadius;
		private int worldHeight;
		private int meteoriteSpawnThreshold;
		
		/**
		 * Records that a value was set. build passes only starChanceInSecond$value on.
		 */
		private boolean starChanceInSecond$set;
		private double starChanceInSecond$value;
		
		private float sizeMultiplier;
		
		/**
		 * The layers are computed after construction, so a WorldSize made through the constructor
		 * alone has an empty layers map and every getWorldLayer call returns SURFACE.
		 */
		public WorldSize build()
		{
			return new WorldSize(
					id,
					worldRadius,
					worldHeight,
					meteoriteSpawnThreshold,
					starChanceInSecond$value,
					sizeMultiplier
			).computeLayers();
		}
		
		WorldSizeBuilder()
		{
		}
		
		public WorldSizeBuilder id(ResourceLocation id)
		{
			this.id = id;
			return this;
		}
		
		public WorldSizeBuilder worldRadius(int worldRadius)
		{
			this.worldRadius = worldRadius;
			return this;
		}
		
		public WorldSizeBuilder worldHeight(int worldHeight)
		{
			this.worldHeight = worldHeight;
			return this;
		}
		
		public WorldSizeBuilder meteoriteSpawnThreshold(int meteoriteSpawnThreshold)
		{
			this.meteoriteSpawnThreshold = meteoriteSpawnThreshold;
			return this;
		}
		
		public WorldSizeBuilder starChanceInSecond(double starChanceInSecond)
		{
			this.starChanceInSecond$value = starChanceInSecond;
			this.starChanceInSecond$set = true;
			return this;
		}
		
		public WorldSizeBuilder sizeMultiplier(float sizeMultiplier)
		{
			this.sizeMultiplier = sizeMultiplier;
			return this;
		}
		
		@Override
		public String toString()
		{
			return "WorldSize.WorldSizeBuilder(id=" + this.id + ", worldRadius=" + this.worldRadius + ", worldHeight=" + this.worldHeight + ", meteoriteSpawnThreshold=" + this.meteoriteSpawnThreshold + ", starChanceInSecond$value=" + this.starChanceInSecond$value + ", sizeMultiplier=" + this.sizeMultiplier + ")";
		}
	}
}
