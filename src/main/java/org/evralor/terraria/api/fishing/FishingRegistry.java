/*
 * Holds every fishable entry in one shared list and picks a catch from it. A caller first rolls a
 * FishingQuality, a set of rarities that are each won with a chance that grows with fishing power.
 * pickEntry then turns that set into a CatchResult: a possible snapped line, then a junk roll, a
 * one-in-ten crate roll and finally a fish. Each pick takes the rarest rolled quality that has at
 * least one entry whose CatchingConditions accept the fluid, the pond size and the player's layer
 * and biome. Registration and reads lock the list, and reads work on a copy.
 */
package org.evralor.terraria.api.fishing;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.biomes.BiomesTC;

/**
 * Everything that can be fished: fish, crates and junk, each with a rarity and the place it is
 * caught in.
 */
public class FishingRegistry
{
	/**
	 * Guarded by its own monitor in register and getEntries; nothing in this class removes
	 * entries.
	 */
	private static final List<Entry> ENTRIES = new ArrayList<>();
	/**
	 * Used only when there is no player entity to supply its own Random.
	 */
	private static final Random RANDOM = new Random();

	public static Entry registerEntry(EnumCatchQuality quality, IStackProvider drop, CatchingConditions conditions)
	{
		return register(new Entry(EnumCatchType.FISH, quality, drop, conditions));
	}

	public static Entry registerCrateEntry(EnumCatchQuality quality, IStackProvider drop, CatchingConditions conditions)
	{
		return register(new Entry(EnumCatchType.CRATE, quality, drop, conditions));
	}

	public static Entry registerJunkEntry(EnumCatchQuality quality, IStackProvider drop, CatchingConditions conditions)
	{
		return register(new Entry(EnumCatchType.JUNK, quality, drop, conditions));
	}

	private static Entry register(Entry entry)
	{
		synchronized(ENTRIES)
		{
			ENTRIES.add(entry);
		}
		return entry;
	}

	public static List<Entry> getEntries()
	{
		synchronized(ENTRIES)
		{
			// Returns a snapshot, so pick iterates without holding the lock while another thread
			// registers.
			return new ArrayList<>(ENTRIES);
		}
	}

	/**
	 * What the player fishes up. Low fishing power catches junk more often, one catch in ten is a
	 * crate (if any crate may be caught here), else the rarest matching fish the rolled quality
	 * allows.
	 */
	public static CatchResult pickEntry(PlayerDataTC player, @Nullable Fluid fluid, int pondSize, float fishingPower, @Nullable FishingQuality quality)
	{
		// A missing quality or fluid gives no catch, and the line is not marked as broken.
		if(quality == null || fluid == null)
			return new CatchResult(EnumCatchType.NOTHING, null, false);

		// Prefers the player entity's own Random and falls back to the shared one when the data or
		// its player is null.
		Random rand = player != null && player.getPlayer() != null ? player.getPlayer().func_70681_au() : RANDOM;
		// Fishing power as a whole percentage, e.g. 0.35 becomes 35.
		int power = Math.round(fishingPower * 100F);

		// Weak lines snap now and then on a heavy catch.
		boolean broken = quality.has(EnumCatchQuality.VERY_RARE) && rand.nextInt(Math.max(2, power / 10 + 7)) == 0;
		if(broken)
			return new CatchResult(EnumCatchType.NOTHING, null, true);

		// Below 50 power, junk is tried with chance (50 - power)/50, e.g. 30 in 50 at power 20; at
		// 50 or more it is never tried. If no junk entry matches, the crate roll follows.
		if(power < 50 && rand.nextInt(50) >= power)
		{
			Entry junk = pick(EnumCatchType.JUNK, player, fluid, pondSize, quality, rand);
			if(junk != null)
				return new CatchResult(EnumCatchType.JUNK, junk, false);
		}

		// One in ten whatever the power; if no crate fits this spot, the fish pick still runs.
		if(rand.nextInt(10) == 0)
		{
			Entry crate = pick(EnumCatchType.CRATE, player, fluid, pondSize, quality, rand);
			if(crate != null)
				return new CatchResult(EnumCatchType.CRATE, crate, false);
		}

		Entry fish = pick(EnumCatchType.FISH, player, fluid, pondSize, quality, rand);
		if(fish != null)
			return new CatchResult(EnumCatchType.FISH, fish, false);
		// Also reached when no fish entry matches any rolled quality, e.g. for a fluid that no
		// entry accepts.
		return new CatchResult(EnumCatchType.NOTHING, null, false);
	}

	/**
	 * Among the entries of the type that may be caught here, one of the rarest quality that was
	 * rolled.
	 */
	@Nullable
	private static Entry pick(EnumCatchType type, PlayerDataTC player, Fluid fluid, int pondSize, FishingQuality quality, Random rand)
	{
		List<Entry> entries = getEntries();
		EnumCatchQuality[] qualities = EnumCatchQuality.values();
		// Walks from the last declared quality down to PLENTIFUL, so the enum's declaration order
		// sets the priority. PLENTIFUL is in every FishingQuality, which makes its entries the
		// fallback.
		for(int i = qualities.length - 1; i >= 0; --i)
		{
			EnumCatchQuality q = qualities[i];
			if(!quality.has(q))
				continue;
			List<Entry> candidates = new ArrayList<>();
			for(Entry e : entries)
				if(e.type == type && e.quality == q && e.conditions.test(player, fluid, pondSize))
					candidates.add(e);
			if(!candidates.isEmpty())
				return candidates.get(rand.nextInt(candidates.size()));
		}
		return null;
	}

	public enum EnumCatchType
	{
		FISH,
		CRATE,
		JUNK,
		NOTHING;
	}

	/**
	 * How rare a catch is; each is rolled for with a chance that grows with the fishing power.
	 */
	public enum EnumCatchQuality
	{
		PLENTIFUL(0, 1),
		COMMON(150, 2),
		UNCOMMON(300, 3),
		RARE(1050, 4),
		VERY_RARE(2250, 5),
		EXTREMELY_RARE(4500, 6);

		/** The roll is one in max(minOdds, odds / fishing power in percent). */
		public final int odds, minOdds;

		EnumCatchQuality(int odds, int minOdds)
		{
			this.odds = odds;
			this.minOdds = minOdds;
		}

		public boolean roll(Random rand, float fishingPower)
		{
			// A quality with zero odds, such as PLENTIFUL, always wins its roll.
			if(odds <= 0)
				return true;
			float power = Math.max(1F, fishingPower * 100F);
			// Power under 1% counts as 1%. RARE at 0.35 gives round(1050/35) = 30, so one in 30.
			// At 5.0 it gives round(1050/500) = 2, which is below minOdds 4, so the roll is one in
			// 4.
			return rand.nextInt(Math.max(minOdds, Math.round(odds / power))) == 0;
		}
	}

	/**
	 * The qualities rolled for one catch.
	 */
	public static class FishingQuality
	{
		private final Set<EnumCatchQuality> qualities;

		public FishingQuality(Set<EnumCatchQuality> qualities)
		{
			// The argument's elements are copied into a fresh EnumSet, and PLENTIFUL is always
			// added, so pick can always fall back to it.
			this.qualities = EnumSet.noneOf(EnumCatchQuality.class);
			this.qualities.addAll(qualities);
			this.qualities.add(EnumCatchQuality.PLENTIFUL);
		}

		public boolean has(EnumCatchQuality quality)
		{
			return qualities.contains(quality);
		}

		/**
		 * Each quality is rolled on its own, so several can be won at once; pick then uses only
		 * the rarest one that has a match.
		 */
		public static FishingQuality roll(Random rand, float fishingPower)
		{
			Set<EnumCatchQuality> rolled = EnumSet.noneOf(EnumCatchQuality.class);
			for(EnumCatchQuality q : EnumCatchQuality.values())
				if(q.roll(rand, fishingPower))
					rolled.add(q);
			return new FishingQuality(rolled);
		}

		/**
		 * The qualities as bits (as synced); see fromInt.
		 */
		public int asInt()
		{
			int bits = 0;
			for(EnumCatchQuality q : qualities)
				bits |= 1 << q.ordinal();
			return bits;
		}

		/**
		 * @return the qualities of the bits, or null for a negative value (nothing rolled yet).
		 */
		@Nullable
		public static FishingQuality fromInt(int bits)
		{
			// Zero still gives a quality holding just PLENTIFUL; bits above the sixth match no
			// quality and are dropped.
			if(bits < 0)
				return null;
			Set<EnumCatchQuality> set = EnumSet.noneOf(EnumCatchQuality.class);
			for(EnumCatchQuality q : EnumCatchQuality.values())
				if((bits & (1 << q.ordinal())) != 0)
					set.add(q);
			return new FishingQuality(set);
		}
	}

	public static class CatchResult
	{
		public final EnumCatchType type;
		@Nullable
		public final Entry entry;
		/**
		 * Set only on the snapped-line result, whose type is NOTHING and whose entry is null.
		 */
		public final boolean brokenFishingLine;

		public CatchResult(EnumCatchType type, @Nullable Entry entry, boolean brokenFishingLine)
		{
			this.type = type;
			this.entry = entry;
			this.brokenFishingLine = brokenFishingLine;
		}
	}

	/**
	 * The entry's type decides which of the junk, crate or fish picks can return it.
	 */
	public static class Entry
	{
		public final EnumCatchType type;
		public final EnumCatchQuality quality;
		public final IStackProvider drop;
		public final CatchingConditions conditions;

		public Entry(EnumCatchType type, EnumCatchQuality quality, IStackProvider drop, CatchingConditions conditions)
		{
			this.type = type;
			this.quality = quality;
			this.drop = drop;
			this.conditions = conditions;
		}
	}

	/**
	 * Where a catch can be made: the depth, the biome, the pond size and the fluid (water unless
	 * told otherwise).
	 */
	public static class CatchingConditions
	{
		/**
		 * A null field sets no limit, except fluid, where null means water only.
		 */
		@Nullable
		public final CatchingHeight height;
		@Nullable
		public final CatchingBiome biome;
		@Nullable
		public final IntPredicate pondSize;
		@Nullable
		public final Predicate<Fluid> fluid;

		public CatchingConditions()
		{
			this(null, null, null, null);
		}

		public CatchingConditions(CatchingBiome biome)
		{
			this(null, biome, null, null);
		}

		public CatchingConditions(CatchingHeight height)
		{
			this(height, null, null, null);
		}

		public CatchingConditions(CatchingHeight height, CatchingBiome biome)
		{
			this(height, biome, null, null);
		}

		public CatchingConditions(@Nullable IntPredicate pondSize, CatchingHeight height)
		{
			this(height, null, pondSize, null);
		}

		public CatchingConditions(@Nullable IntPredicate pondSize, Predicate<Fluid> fluid)
		{
			this(null, null, pondSize, fluid);
		}

		public CatchingConditions(@Nullable CatchingHeight height, @Nullable CatchingBiome biome, @Nullable IntPredicate pondSize, @Nullable Predicate<Fluid> fluid)
		{
			this.height = height;
			this.biome = biome;
			this.pondSize = pondSize;
			this.fluid = fluid;
		}

		public boolean test(PlayerDataTC player, Fluid fluid, int pondSize)
		{
			// Without a fluid predicate, only FluidsTC.WATER is accepted, compared by identity. A
			// given predicate replaces that rule entirely, so it must accept water itself if water
			// should count.
			if(this.fluid != null ? !this.fluid.test(fluid) : fluid != FluidsTC.WATER)
				return false;
			if(this.pondSize != null && !this.pondSize.test(pondSize))
				return false;
			// A height or biome rule fails when the player data is null, while an entry with
			// neither rule still matches without a player.
			if(height != null && (player == null || !height.test(player.playerWorldLayer)))
				return false;
			return biome == null || (player != null && biome.test(player));
		}
	}

	public enum CatchingHeight
	{
		SKY(EnumLayer.SPACE),
		SKY_OR_SURFACE(EnumLayer.SPACE, EnumLayer.SURFACE),
		UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD(EnumLayer.UNDERGROUND, EnumLayer.CAVERNS, EnumLayer.UNDERWORLD),
		CAVERNS_OR_UNDERWORLD(EnumLayer.CAVERNS, EnumLayer.UNDERWORLD);

		private final EnumLayer[] layers;

		CatchingHeight(EnumLayer... layers)
		{
			this.layers = layers;
		}

		/**
		 * Matches when the layer is one of those listed for this constant.
		 */
		public boolean test(EnumLayer layer)
		{
			for(EnumLayer l : layers)
				if(l == layer)
					return true;
			return false;
		}
	}

	public enum CatchingBiome
	{
		OCEAN(BiomesTC.OCEAN, BiomesTC.FROZEN_OCEAN),
		DESERT(BiomesTC.DESERT),
		SNOW(BiomesTC.SNOW),
		JUNGLE(BiomesTC.JUNGLE),
		CORRUPTION(BiomesTC.CORRUPTION),
		CRIMSON(BiomesTC.CRIMSON),
		/**
		 * Lists no biomes and relies on the name check in isInHallow alone.
		 */
		HALLOW(false, true),
		DUNGEON(BiomesTC.DUNGEON),
		/**
		 * An inverted constant matches only when the player is in none of its biomes; with hallow
		 * set, the hallow counts as one of them.
		 */
		NOT_DESERT(true, false, BiomesTC.DESERT),
		NOT_CORRUPTION_OR_HALLOW_OR_DESERT(true, true, BiomesTC.CORRUPTION, BiomesTC.DESERT),
		NOT_SNOW_CURSE_HALLOW_OR_JUNGLE_OR_DESERT(true, true, BiomesTC.SNOW, BiomesTC.CORRUPTION, BiomesTC.CRIMSON, BiomesTC.JUNGLE, BiomesTC.DESERT);

		private final boolean inverted, hallow;
		private final TerrariaBiome[] biomes;

		CatchingBiome(TerrariaBiome... biomes)
		{
			this(false, false, biomes);
		}

		CatchingBiome(boolean inverted, boolean hallow, TerrariaBiome... biomes)
		{
			this.inverted = inverted;
			this.hallow = hallow;
			this.biomes = biomes;
		}

		/**
		 * The hallow is told by its biome id, as it has no constant of its own.
		 */
		public boolean test(PlayerDataTC player)
		{
			boolean in = hallow && isInHallow(player);
			for(TerrariaBiome b : biomes)
				if(b != null && player.inBiome(b))
					in = true;
			// For an inverted constant the result is flipped: NOT_DESERT in the desert gives true
			// != true, which is false.
			return inverted != in;
		}

		private static boolean isInHallow(PlayerDataTC player)
		{
			TerrariaBiome biome = player.biome;
			// Matches any current biome whose registry name path contains "hallow", reading the
			// player's biome field rather than calling inBiome.
			return biome != null && biome.getRegistryName() != null && biome.getRegistryName().func_110623_a().contains("hallow");
		}
	}
}
