// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.WorldInfo (host class; only what the mod calls).
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class WorldInfo
{
	private long randomSeed;
	private WorldType terrainType = WorldType.field_77137_b;
	private String generatorOptions = "";
	private int spawnX, spawnY = 64, spawnZ;
	private long totalTime, worldTime, lastTimePlayed;
	private String levelName = "world";
	private int cleanWeatherTime, rainTime, thunderTime;
	private boolean raining, thundering, hardcore, allowCommands, initialized, mapFeaturesEnabled = true;
	private GameType gameType = GameType.SURVIVAL;
	private EnumDifficulty difficulty = EnumDifficulty.NORMAL;

	public WorldInfo(WorldSettings settings, String name)
	{
		func_176127_a(settings);
		levelName = name;
	}

	public WorldInfo(NBTTagCompound nbt)
	{
		// Game rules, world border and player data are not read here, unlike Minecraft's level
		// data.
		randomSeed = nbt.func_74763_f("RandomSeed");
		WorldType t = WorldType.func_77130_a(nbt.func_74779_i("generatorName"));
		terrainType = t == null ? WorldType.field_77137_b : t;
		generatorOptions = nbt.func_74779_i("generatorOptions");
		gameType = GameType.func_77146_a(nbt.func_74762_e("GameType"));
		mapFeaturesEnabled = !nbt.func_74764_b("MapFeatures") || nbt.func_74767_n("MapFeatures");
		spawnX = nbt.func_74762_e("SpawnX");
		spawnY = nbt.func_74762_e("SpawnY");
		spawnZ = nbt.func_74762_e("SpawnZ");
		totalTime = nbt.func_74763_f("Time");
		worldTime = nbt.func_74764_b("DayTime") ? nbt.func_74763_f("DayTime") : totalTime;
		lastTimePlayed = nbt.func_74763_f("LastPlayed");
		levelName = nbt.func_74779_i("LevelName");
		cleanWeatherTime = nbt.func_74762_e("clearWeatherTime");
		rainTime = nbt.func_74762_e("rainTime");
		raining = nbt.func_74767_n("raining");
		thunderTime = nbt.func_74762_e("thunderTime");
		thundering = nbt.func_74767_n("thundering");
		hardcore = nbt.func_74767_n("hardcore");
		initialized = !nbt.func_74764_b("initialized") || nbt.func_74767_n("initialized");
		allowCommands = nbt.func_74767_n("allowCommands");
		if(nbt.func_74764_b("Difficulty"))
			difficulty = EnumDifficulty.func_151523_a(nbt.func_74771_c("Difficulty"));
	}

	public void func_176127_a(WorldSettings s)
	{
		randomSeed = s.func_77160_d();
		gameType = s.func_77162_e();
		mapFeaturesEnabled = s.func_77164_g();
		hardcore = s.func_77158_f();
		terrainType = s.func_77165_h();
		generatorOptions = s.func_82749_j();
		allowCommands = s.func_77163_i();
	}

	public NBTTagCompound func_76066_a()
	{
		// Only these tags are written; Minecraft's level data also holds game rules, world border,
		// player and version tags.
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74772_a("RandomSeed", randomSeed);
		nbt.func_74778_a("generatorName", terrainType.func_77127_a());
		nbt.func_74778_a("generatorOptions", generatorOptions);
		nbt.func_74768_a("GameType", gameType.func_77148_a());
		nbt.func_74757_a("MapFeatures", mapFeaturesEnabled);
		nbt.func_74768_a("SpawnX", spawnX);
		nbt.func_74768_a("SpawnY", spawnY);
		nbt.func_74768_a("SpawnZ", spawnZ);
		nbt.func_74772_a("Time", totalTime);
		nbt.func_74772_a("DayTime", worldTime);
		nbt.func_74772_a("LastPlayed", System.currentTimeMillis());
		nbt.func_74778_a("LevelName", levelName);
		nbt.func_74768_a("clearWeatherTime", cleanWeatherTime);
		nbt.func_74768_a("rainTime", rainTime);
		nbt.func_74757_a("raining", raining);
		nbt.func_74768_a("thunderTime", thunderTime);
		nbt.func_74757_a("thundering", thundering);
		nbt.func_74757_a("hardcore", hardcore);
		nbt.func_74757_a("allowCommands", allowCommands);
		nbt.func_74757_a("initialized", initialized);
		nbt.func_74774_a("Difficulty", (byte) difficulty.func_151525_a());
		return nbt;
	}

	public long func_76063_b()
	{
		return randomSeed;
	}

	public int func_76075_d()
	{
		return spawnY;
	}

	public BlockPos getSpawn()
	{
		return new BlockPos(spawnX, spawnY, spawnZ);
	}

	public long func_82573_f()
	{
		return totalTime;
	}

	public long func_76073_f()
	{
		return worldTime;
	}

	public void func_82572_b(long time)
	{
		totalTime = time;
	}

	public void func_76068_b(long time)
	{
		worldTime = time;
	}

	public void func_176143_a(BlockPos pos)
	{
		spawnX = pos.func_177958_n();
		spawnY = pos.func_177956_o();
		spawnZ = pos.func_177952_p();
	}

	public String func_76065_j()
	{
		return levelName;
	}

	public void func_76069_a(boolean v)
	{
		thundering = v;
	}

	public void func_76090_f(int t)
	{
		thunderTime = t;
	}

	public void func_76084_b(boolean v)
	{
		raining = v;
	}

	public void func_76080_g(int t)
	{
		rainTime = t;
	}

	public GameType func_76077_q()
	{
		return gameType;
	}

	public WorldType func_76067_t()
	{
		return terrainType;
	}

	public String func_82571_y()
	{
		return generatorOptions;
	}

	public boolean func_76086_u()
	{
		return allowCommands;
	}

	public EnumDifficulty func_176130_y()
	{
		return difficulty;
	}
}
