// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldSettings (host class; only what the mod calls).
package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

public final class WorldSettings
{
	private final long seed;
	private final GameType gameType;
	private final boolean mapFeaturesEnabled, hardcoreEnabled;
	private final WorldType terrainType;
	private boolean commandsAllowed, bonusChestEnabled;
	private String generatorOptions = "";

	public WorldSettings(long seed, GameType gameType, boolean mapFeatures, boolean hardcore, WorldType type)
	{
		this.seed = seed;
		this.gameType = gameType;
		this.mapFeaturesEnabled = mapFeatures;
		this.hardcoreEnabled = hardcore;
		this.terrainType = type;
	}

	public WorldSettings(WorldInfo info)
	{
		// Map features are always on and hardcore always off here, whatever the info holds;
		// Minecraft copies both from it.
		this(info.func_76063_b(), info.func_76077_q(), true, false, info.func_76067_t());
		generatorOptions = info.func_82571_y();
		commandsAllowed = info.func_76086_u();
	}

	public WorldSettings func_77159_a()
	{
		bonusChestEnabled = true;
		return this;
	}

	public WorldSettings func_77166_b()
	{
		commandsAllowed = true;
		return this;
	}

	public WorldSettings func_82750_a(String options)
	{
		generatorOptions = options;
		return this;
	}

	public long func_77160_d()
	{
		return seed;
	}

	public GameType func_77162_e()
	{
		return gameType;
	}

	public boolean func_77158_f()
	{
		return hardcoreEnabled;
	}

	public boolean func_77164_g()
	{
		return mapFeaturesEnabled;
	}

	public WorldType func_77165_h()
	{
		return terrainType;
	}

	public boolean func_77163_i()
	{
		return commandsAllowed;
	}

	public String func_82749_j()
	{
		return generatorOptions;
	}
}
