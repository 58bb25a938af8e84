/*
 * Holds and runs the per-world game state: difficulty, boss and orb progression, day/night events,
 * moon, weather, wind, boss tracking and data parts created on request per class. Each server
 * tick, func_73660_a works in a fixed order. It resets the per-tick fluid budget, handles the
 * switch between day and night, updates weather, wind and spawning, ticks the parts, then the
 * meteorite and the delayed actions, prunes the bosses and finally syncs. Changes raise a dirty
 * flag, and a set flag causes an immediate sync packet to the dimension. serializeNBT and
 * deserializeNBT share one key layout. Their sync flag leaves out the save-only data. A single
 * instance per world is reached either through the capability attached in capAttach or through
 * get(World). capAttach stores the same instance in both places.
 */
package org.evralor.terraria.common.data.world.world;

import com.zeitheron.hammercore.utils.EnumMoonPhase;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.api.events.world.BossDefeatedEvent;
import org.evralor.terraria.api.events.world.CheckTonightBossesEvent;
import org.evralor.terraria.api.events.world.SelectNightMoonEvent;
import org.evralor.terraria.api.world.MoonType;
import org.evralor.terraria.api.world.Weather;
import org.evralor.terraria.api.world.Wind;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.api.world.data.IWorldTC;
import org.evralor.terraria.common.action.InWorldSyncedAction;
import org.evralor.terraria.common.data.world.spawn.NaturalSpawner;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.world.PacketUpdateWorldInfo;

/**
 * Per-world state: difficulty, progression (bosses, orbs, altars), events, weather and wind, and a
 * map of pluggable BaseWorldDataTC parts. The server ticks it from DataEvents and sends it to the
 * clients of its dimension.
 */
@Mod.EventBusSubscriber
public class WorldDataTC
		implements INBTSerializable<NBTTagCompound>, ITickable
{
	/**
	 * Ids kept in activeEvents. Daybreak ends the blood moon, meteor shower and lantern night;
	 * nightfall ends the solar eclipse, windy day and party.
	 */
	public static final class EventIDs
	{
		public static final String BLOOD_MOON = "blood_moon";
		public static final String SOLAR_ECLIPSE = "solar_eclipse";
		public static final String METEOR_SHOWER = "meteor_shower";
		public static final String SLIME_RAIN = "slime_rain";
		public static final String RAIN = "rain";
		public static final String WINDY_DAY = "windy_day";
		public static final String LANTERN_NIGHT = "lantern_night";
		public static final String PARTY = "party";
		public static final String INVASION = "invasion";
	}
	
	/**
	 * Ids kept in defeatedBosses and used as keys of activeBosses. Defeating WALL_OF_FLESH
	 * switches hardmode on.
	 */
	public static final class BossIDs
	{
		public static final String KING_SLIME = "king_slime";
		public static final String EYE_OF_CTHULHU = "eye_of_cthulhu";
		public static final String EATER_OF_WORLDS = "eater_of_worlds";
		public static final String BRAIN_OF_CTHULHU = "brain_of_cthulhu";
		public static final String QUEEN_BEE = "queen_bee";
		public static final String SKELETRON = "skeletron";
		public static final String WALL_OF_FLESH = "wall_of_flesh";
		public static final String MECHANICAL_BOSS = "mechanical_boss";
		public static final String PLANTERA = "plantera";
		public static final String GOLEM = "golem";
		public static final String MOON_LORD = "moon_lord";
	}
	
	/**
	 * Fluid equilibriums the fluid code may create per tick.
	 */
	public static final int EQUILIBRIUMS_PER_TICK = 32;
	
	public final World world;
	public final boolean isClientSide;
	/**
	 * Null on clients. Pending actions and the nightly boss check run only once it is set, from
	 * the constructor, each tick or mixinTick.
	 */
	public WorldServer worldMP;
	
	public boolean hardmode, expert, master, journey;
	public boolean day = true, rain, thunderstorm;
	public float enemyDifficulty = 1F;
	public int altarsBroken, orbsBroken;
	/**
	 * Counted down by one per tick and never goes below zero.
	 */
	public int starTickCooldown;
	/**
	 * Refilled to EQUILIBRIUMS_PER_TICK at the start of every tick, together with clearing
	 * equalizedFluidPositions.
	 */
	public int freeEquilibriums = EQUILIBRIUMS_PER_TICK;
	public final Set<BlockPos> equalizedFluidPositions = new HashSet<>();
	public WorldSize worldSize = WorldSize.MEDIUM;
	public EnumMoonPhase moonPhase = EnumMoonPhase.FULL;
	public float worldLineYaw;
	/**
	 * Milliseconds the last server tick took.
	 */
	public double tickTime;
	/**
	 * Set by indexBoss, then recomputed by updateBosses from the first active boss.
	 */
	public ResourceLocation bossMusicOverride;
	
	public final Set<String> defeatedBosses = new HashSet<>();
	public final Set<String> activeEvents = new HashSet<>();
	/**
	 * Boss id to the living boss entity; entries of dead or unloaded bosses drop out each tick.
	 */
	public final Map<String, EntityLivingBase> activeBosses = new LinkedHashMap<>();
	public final List<IBoss.BossBar> activeBossBars = new ArrayList<>();
	
	public final Weather weather = new Weather(this);
	public final Wind wind = new Wind(this);
	public final GameModeData gameModeData = new GameModeData(this);
	public final SpawnRates spawnRates = new SpawnRates();
	/**
	 * The meteorite on its way, or null.
	 */
	public MeteoriteSpawner meteorite;
	/**
	 * Actions waiting for their delay to run out, like tonight's boss.
	 */
	public final List<InWorldSyncedAction<?>> pendingActions = new ArrayList<>();
	
	/**
	 * Read from the world settings or from NBT. getCurse fills it in if both left it null.
	 */
	protected WorldBiomeTypeCurse curse;
	protected MoonType baseMoon = MoonType.MOON_0;
	protected MoonType moon = MoonType.MOON_0;
	protected final List<BlockPos> meteoritePositions = new ArrayList<>();
	/**
	 * One part per class, created by getData on first request. A part can be an ITickable and get
	 * ticked with the world.
	 */
	final Map<Class, BaseWorldDataTC> datas = new HashMap<>();
	
	/**
	 * Starts true, so the first tick always sends a sync packet.
	 */
	boolean dirty = true;
	boolean settingsRead;
	/**
	 * Counts server ticks. Every 20th tick forces a sync.
	 */
	int ticks;
	
	public WorldDataTC(World world)
	{
		this.world = world;
		this.isClientSide = world != null && world.field_72995_K;
		if(world instanceof WorldServer) worldMP = (WorldServer) world;
		// The world info can still be missing here. In that case readSettings does nothing now and
		// is tried again on every tick.
		readSettings();
	}
	
	/**
	 * Takes size, difficulty and evil from the settings the world was created with (its generator
	 * options), once.
	 */
	protected void readSettings()
	{
		// settingsRead is set only once the world info exists. Loading from NBT also sets it, so
		// saved values are not overwritten.
		if(settingsRead || world == null || world.func_72912_H() == null) return;
		settingsRead = true;
		WorldSettingsTC settings = new WorldSettingsTC(world.func_72912_H().func_82571_y());
		worldSize = settings.getWorldSize();
		journey = settings.isJourney();
		master = settings.isMaster();
		// Master mode counts as expert too.
		expert = master || settings.isExpert();
		gameModeData.journeyMode = journey;
		// The enemy difficulty is 1.5 for master, 1.25 for expert and 1 otherwise.
		enemyDifficulty = master ? 1.5F : expert ? 1.25F : 1F;
		curse = settings.getEvil(Optional.of(getWorldSeed()));
		// floorMod keeps the yaw between 0 and 359 even for negative seeds. A seed of -1 gives
		// 359.
		worldLineYaw = (float) Math.floorMod(getWorldSeed(), 360L);
	}
	
	public World getWorld()
	{
		return world;
	}
	
	public WorldServer getWorldMP()
	{
		return worldMP;
	}
	
	@Nullable
	public MinecraftServer getServer()
	{
		return world != null ? world.func_73046_m() : null;
	}
	
	public long getWorldSeed()
	{
		// With no world the seed is 0.
		return world != null ? world.func_72905_C() : 0L;
	}
	
	public WorldSize getWorldSize()
	{
		return worldSize;
	}
	
	public WorldBiomeTypeCurse getCurse()
	{
		// When neither the settings nor NBT gave a curse, default settings decide it from the
		// seed, and the result is kept.
		if(curse == null) curse = new WorldSettingsTC().getEvil(Optional.of(getWorldSeed()));
		return curse;
	}
	
	public MoonType getBaseMoon()
	{
		return baseMoon;
	}
	
	public MoonType getMoon()
	{
		return moon;
	}
	
	public List<BlockPos> getMeteoritePositions()
	{
		return meteoritePositions;
	}
	
	public <T extends BaseWorldDataTC> T getData(Class<T> type)
	{
		// Parts are stored under their exact class, so the cast matches. A missing part is
		// created, stored and returned.
		if(datas.containsKey(type))
			return type.cast(datas.get(type));
		T d = BaseWorldDataTC.create(type, this);
		datas.put(type, d);
		return d;
	}
	
	public WorldNPCDataTC getNPCs()
	{
		return getData(WorldNPCDataTC.class);
	}
	
	public void markDirty()
	{
		dirty = true;
	}
	
	// ==== EVENTS ====
	
	public boolean isEventActive(String event)
	{
		return activeEvents.contains(event);
	}
	
	/**
	 * Returns true only if the event was not active before.
	 */
	public boolean startEvent(String event)
	{
		// Set.add returns false for an event that is already running, so only a real change marks
		// the state dirty.
		if(activeEvents.add(event))
		{
			markDirty();
			return true;
		}
		return false;
	}
	
	public boolean endEvent(String event)
	{
		if(activeEvents.remove(event))
		{
			markDirty();
			return true;
		}
		return false;
	}
	
	// ==== BOSSES ====
	
	public boolean isBossDefeated(String boss)
	{
		return defeatedBosses.contains(boss);
	}
	
	/**
	 * Records a defeat; the first defeat of a boss fires BossDefeatedEvent with the whole set of
	 * defeated bosses. Returns true for the first defeat.
	 */
	public boolean defeatBoss(String boss)
	{
		// The boss leaves the active map even on a repeat defeat or a null id.
		activeBosses.remove(boss);
		if(boss != null && defeatedBosses.add(boss))
		{
			if(BossIDs.WALL_OF_FLESH.equals(boss))
				hardmode = true;
			markDirty();
			// Listeners receive the live set, which already contains this boss.
			MinecraftForge.EVENT_BUS.post(new BossDefeatedEvent(this, boss, defeatedBosses));
			return true;
		}
		return false;
	}
	
	/**
	 * Called every tick by living bosses, so the world knows which bosses are up (boss music,
	 * boss bars, longer respawns).
	 */
	public <E extends EntityLivingBase & IBoss> void indexBoss(E boss)
	{
		String id = boss.getBossID();
		// The check compares references, so the state is marked dirty only when a new entity takes
		// the id, not on each call.
		if(activeBosses.get(id) != boss)
		{
			activeBosses.put(id, boss);
			markDirty();
		}
		// A boss entity gets at most one bar.
		if(activeBossBars.stream().noneMatch(b -> b.linkedBoss == boss))
			activeBossBars.add(new IBoss.BossBar(boss));
		// The boss indexed last sets the music until updateBosses recomputes it in the next tick.
		bossMusicOverride = boss.getBossMusic();
	}
	
	/**
	 * Counts a broken shadow orb / crimson heart. 3 for the first one (guaranteed drop and a
	 * message), 2 for every third one (the boss comes), 1 otherwise (drop and a message).
	 */
	public int breakOrb()
	{
		++orbsBroken;
		markDirty();
		// Orb 1 returns 3, orb 2 returns 1, orb 3 returns 2 and orb 4 returns 1. Every third orb
		// returns before the meteorite roll.
		if(orbsBroken % 3 == 0) return 2;
		// Half of the other orbs send a meteorite, unless one is already coming.
		if(meteorite == null && world != null && world.field_73012_v.nextBoolean())
			meteorite = new MeteoriteSpawner(world.field_73012_v.nextLong());
		return orbsBroken == 1 ? 3 : 1;
	}
	
	// ==== TICKING ====
	
	@Override
	public void func_73660_a()
	{
		long start = System.nanoTime();
		++ticks;
		readSettings();
		if(world instanceof WorldServer) worldMP = (WorldServer) world;
		
		// The fluid budget and the set of handled positions last for one tick only.
		freeEquilibriums = EQUILIBRIUMS_PER_TICK;
		equalizedFluidPositions.clear();
		if(starTickCooldown > 0) --starTickCooldown;
		
		// The work below runs only on the tick where day turns to night or night turns to day, not
		// on every tick.
		boolean nowDay = TerrariaCraft.isDaytime(world);
		if(nowDay != day)
		{
			day = nowDay;
			if(day)
			{
				endEvent(EventIDs.BLOOD_MOON);
				endEvent(EventIDs.METEOR_SHOWER);
				endEvent(EventIDs.LANTERN_NIGHT);
				spawnRates.recalcDay(world.field_73012_v);
			} else
			{
				endEvent(EventIDs.SOLAR_ECLIPSE);
				endEvent(EventIDs.WINDY_DAY);
				endEvent(EventIDs.PARTY);
				spawnRates.recalcNight(world.field_73012_v);
				baseMoon = MoonType.randomNatural(world.field_73012_v);
				// Listeners may replace the natural moon. A null result keeps baseMoon.
				SelectNightMoonEvent evt = new SelectNightMoonEvent(world, this);
				MinecraftForge.EVENT_BUS.post(evt);
				moon = evt.getMoon() != null ? evt.getMoon() : baseMoon;
				// This runs after the moon is chosen, so the boss listeners see tonight's moon.
				checkTonightBosses();
			}
			markDirty();
		}
		moonPhase = EnumMoonPhase.getPhase(world);
		
		weather.update();
		wind.update();
		NaturalSpawner.update(this);
		// Rain is copied after weather.update so it reflects this tick's weather. A storm needs
		// rain and a maxRaining of at least 0.6.
		rain = weather.raining;
		thunderstorm = rain && weather.maxRaining >= 0.6F;
		
		// A copy is iterated because a part may call getData during its tick, which adds to datas.
		for(BaseWorldDataTC data : new ArrayList<>(datas.values()))
			if(data instanceof ITickable)
				((ITickable) data).func_73660_a();
		
		// tick returns true once the meteorite is done with, and then it is dropped.
		if(meteorite != null && meteorite.tick(this))
			meteorite = null;
		
		// The list is copied so that an action may queue new actions while it runs. Each action
		// loses one delay per tick and runs once its delay reaches 0 or less.
		if(worldMP != null && !pendingActions.isEmpty())
			for(InWorldSyncedAction<?> action : new ArrayList<>(pendingActions))
				if(--action.delay <= 0)
				{
					pendingActions.remove(action);
					action.perform(worldMP, this);
					markDirty();
				}
		
		updateBosses();
		
		// Clients get the full state once a second, or at once when something changed.
		if(dirty || ticks % 20 == 0)
		{
			// The flag is cleared before sending, so changes made while building the packet
			// trigger the next sync.
			dirty = false;
			Net.sendToDimension(new PacketUpdateWorldInfo(this, world.func_82737_E(), world.func_72820_D()), world);
		}
		
		// Converts nanoseconds to milliseconds.
		tickTime = (System.nanoTime() - start) / 1_000_000D;
	}
	
	/**
	 * At nightfall listeners may propose a boss for the night; the chosen one is announced and
	 * comes ten seconds later.
	 */
	protected void checkTonightBosses()
	{
		if(worldMP == null) return;
		CheckTonightBossesEvent evt = new CheckTonightBossesEvent(this, worldMP);
		MinecraftForge.EVENT_BUS.post(evt);
		InWorldSyncedAction<?> action = evt.getBossAction();
		if(action != null)
		{
			// 200 ticks is ten seconds at 20 ticks per second.
			action.delay = 200;
			pendingActions.add(action);
			MinecraftServer server = getServer();
			if(evt.getMessage() != null && server != null)
				server.func_184103_al().func_148539_a(evt.getMessage());
			markDirty();
		}
	}
	
	protected void updateBosses()
	{
		// Drops entries that are null, flagged dead, or whose entity now belongs to another world.
		if(activeBosses.values().removeIf(e -> e == null || e.field_70128_L || e.field_70170_p != world))
			markDirty();
		// A bar stays only while its boss entity is still in activeBosses.
		activeBossBars.removeIf(b -> !activeBosses.containsValue(b.linkedBoss));
		// The LinkedHashMap keeps insertion order, so the boss listed first supplies the music.
		// With no bosses the override is null.
		bossMusicOverride = activeBosses.values().stream().map(e -> ((IBoss) e).getBossMusic()).findFirst().orElse(null);
	}
	
	/**
	 * Client side: follows the day cycle and the moon phase between the server's syncs.
	 */
	public void clientTick()
	{
		if(world == null) return;
		day = TerrariaCraft.isDaytime(world);
		moonPhase = EnumMoonPhase.getPhase(world);
		rain = weather.raining;
	}
	
	/**
	 * Called at the start of every tick of the world: the server world is remembered, a client
	 * follows the moon phase.
	 */
	public void mixinTick(World w)
	{
		if(w.field_72995_K)
			moonPhase = EnumMoonPhase.getPhase(w);
		else if(worldMP == null && w instanceof WorldServer)
			worldMP = (WorldServer) w;
	}
	
	// ==== ACCESS ====
	
	@Nullable
	public static WorldDataTC get(World world)
	{
		if(world == null) return null;
		// Every World is expected to implement IWorldTC. When no data is stored yet, it is created
		// here and stored.
		IWorldTC tw = (IWorldTC) world;
		WorldDataTC wd = tw.getTCData();
		if(wd == null) tw.setTCData(wd = new WorldDataTC(world));
		return wd;
	}
	
	/**
	 * The data of the server's overworld.
	 */
	@Nullable
	public static WorldDataTC get(MinecraftServer server)
	{
		// Dimension 0 is the overworld.
		return server != null ? get(server.func_71218_a(0)) : null;
	}
	
	@Nullable
	public static WorldDataTC getClientWorldData()
	{
		return get(TerrariaCraft.proxy.getClientWorld());
	}
	
	// ==== SERIALIZATION ====
	
	@Override
	public NBTTagCompound serializeNBT()
	{
		return serializeNBT(false);
	}
	
	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		deserializeNBT(nbt, false);
	}
	
	/**
	 * With sync set, the data meant for saving only (meteorite positions, parts) stays out.
	 */
	public NBTTagCompound serializeNBT(boolean sync)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74757_a("Hardmode", hardmode);
		nbt.func_74757_a("Expert", expert);
		nbt.func_74757_a("Master", master);
		nbt.func_74757_a("Journey", journey);
		nbt.func_74757_a("Day", day);
		nbt.func_74757_a("Rain", rain);
		nbt.func_74757_a("Thunderstorm", thunderstorm);
		nbt.func_74776_a("EnemyDifficulty", enemyDifficulty);
		nbt.func_74768_a("AltarsBroken", altarsBroken);
		nbt.func_74768_a("OrbsBroken", orbsBroken);
		nbt.func_74776_a("WorldLineYaw", worldLineYaw);
		nbt.func_74780_a("TickTime", tickTime);
		// Ids are stored as strings, and deserializeNBT turns them back into ResourceLocations.
		nbt.func_74778_a("WorldSize", worldSize.getId().toString());
		if(curse != null) nbt.func_74778_a("Curse", curse.id.toString());
		nbt.func_74778_a("BaseMoon", baseMoon.getId().toString());
		nbt.func_74778_a("Moon", moon.getId().toString());
		if(bossMusicOverride != null) nbt.func_74778_a("BossMusic", bossMusicOverride.toString());
		nbt.func_74782_a("DefeatedBosses", writeStrings(defeatedBosses));
		nbt.func_74782_a("ActiveEvents", writeStrings(activeEvents));
		nbt.func_74782_a("ActiveBosses", writeStrings(activeBosses.keySet()));
		nbt.func_74782_a("Weather", weather.serializeNBT());
		nbt.func_74782_a("Wind", wind.serializeNBT());
		nbt.func_74782_a("GameMode", gameModeData.serializeNBT());
		
		if(!sync)
		{
			// Each meteorite position is packed into one long and written as its own compound
			// under "Pos".
			long[] mps = new long[meteoritePositions.size()];
			for(int i = 0; i < mps.length; ++i)
				mps[i] = meteoritePositions.get(i).func_177986_g();
			NBTTagList list = new NBTTagList();
			for(long l : mps)
			{
				NBTTagCompound t = new NBTTagCompound();
				t.func_74772_a("Pos", l);
				list.func_74742_a(t);
			}
			nbt.func_74782_a("Meteorites", list);
			if(meteorite != null) nbt.func_74782_a("Meteorite", meteorite.serializeNBT());
			NBTTagList actions = new NBTTagList();
			for(InWorldSyncedAction<?> action : pendingActions)
				actions.func_74742_a(action.write());
			nbt.func_74782_a("Actions", actions);
			
			NBTTagList dl = new NBTTagList();
			for(BaseWorldDataTC data : datas.values())
				if(data != null)
					dl.func_74742_a(data.serializeNBT());
			nbt.func_74782_a("Datas", dl);
		}
		return nbt;
	}
	
	public void deserializeNBT(NBTTagCompound nbt, boolean sync)
	{
		hardmode = nbt.func_74767_n("Hardmode");
		expert = nbt.func_74767_n("Expert");
		master = nbt.func_74767_n("Master");
		journey = nbt.func_74767_n("Journey");
		// A missing "Day" key reads as day, matching the field's default.
		day = !nbt.func_74764_b("Day") || nbt.func_74767_n("Day");
		rain = nbt.func_74767_n("Rain");
		thunderstorm = nbt.func_74767_n("Thunderstorm");
		// A missing value reads as 1 rather than 0, the default for a missing float.
		enemyDifficulty = nbt.func_74764_b("EnemyDifficulty") ? nbt.func_74760_g("EnemyDifficulty") : 1F;
		altarsBroken = nbt.func_74762_e("AltarsBroken");
		orbsBroken = nbt.func_74762_e("OrbsBroken");
		worldLineYaw = nbt.func_74760_g("WorldLineYaw");
		tickTime = nbt.func_74769_h("TickTime");
		if(nbt.func_74764_b("WorldSize"))
			worldSize = WorldSize.byId(nbt.func_74779_i("WorldSize"), worldSize);
		if(nbt.func_74764_b("Curse"))
		{
			WorldBiomeTypeCurse c = org.evralor.terraria.api.world.WorldBiomeType.curseById(new ResourceLocation(nbt.func_74779_i("Curse")));
			if(c != null) curse = c;
		}
		if(nbt.func_74764_b("BaseMoon"))
			baseMoon = Optional.ofNullable(MoonType.byId(new ResourceLocation(nbt.func_74779_i("BaseMoon")))).orElse(baseMoon);
		if(nbt.func_74764_b("Moon"))
			moon = Optional.ofNullable(MoonType.byId(new ResourceLocation(nbt.func_74779_i("Moon")))).orElse(moon);
		bossMusicOverride = nbt.func_74764_b("BossMusic") ? new ResourceLocation(nbt.func_74779_i("BossMusic")) : null;
		// readStrings clears the set first, so the set holds exactly what the tag lists.
		readStrings(nbt.func_150295_c("DefeatedBosses", Constants.NBT.TAG_STRING), defeatedBosses);
		readStrings(nbt.func_150295_c("ActiveEvents", Constants.NBT.TAG_STRING), activeEvents);
		weather.deserializeNBT(nbt.func_74775_l("Weather"));
		wind.deserializeNBT(nbt.func_74775_l("Wind"));
		gameModeData.deserializeNBT(nbt.func_74775_l("GameMode"));
		// This stops a later readSettings call from overwriting the loaded difficulty, size and
		// curse.
		settingsRead = true;
		
		if(!sync)
		{
			// The save-only lists are replaced, not merged.
			meteoritePositions.clear();
			NBTTagList list = nbt.func_150295_c("Meteorites", Constants.NBT.TAG_COMPOUND);
			for(int i = 0; i < list.func_74745_c(); ++i)
				meteoritePositions.add(BlockPos.func_177969_a(list.func_150305_b(i).func_74763_f("Pos")));
			meteorite = null;
			if(nbt.func_74764_b("Meteorite"))
			{
				meteorite = new MeteoriteSpawner();
				meteorite.deserializeNBT(nbt.func_74775_l("Meteorite"));
			}
			pendingActions.clear();
			NBTTagList actions = nbt.func_150295_c("Actions", Constants.NBT.TAG_COMPOUND);
			for(int i = 0; i < actions.func_74745_c(); ++i)
			{
				InWorldSyncedAction<?> action = InWorldSyncedAction.read(actions.func_150305_b(i));
				if(action != null) pendingActions.add(action);
			}
			
			// Parts are collected into a new map and swapped in at the end. Entries that fail to
			// load are dropped, and parts missing from the tag are gone afterward.
			Map<Class, BaseWorldDataTC> loaded = new HashMap<>();
			NBTTagList dl = nbt.func_150295_c("Datas", Constants.NBT.TAG_COMPOUND);
			for(int i = 0; i < dl.func_74745_c(); ++i)
			{
				BaseWorldDataTC data = BaseWorldDataTC.createAndLoadFromNBT(dl.func_150305_b(i), this);
				if(data != null)
					loaded.put(data.getClass(), data);
			}
			datas.clear();
			datas.putAll(loaded);
		}
	}
	
	static NBTTagList writeStrings(Set<String> set)
	{
		NBTTagList list = new NBTTagList();
		for(String s : set)
			list.func_74742_a(new NBTTagString(s));
		return list;
	}
	
	/**
	 * Clears the target first, then adds each string in the list.
	 */
	static void readStrings(NBTTagList list, Set<String> into)
	{
		into.clear();
		for(int i = 0; i < list.func_74745_c(); ++i)
			into.add(list.func_150307_f(i));
	}
	
	// ==== CAPABILITY ====
	
	@CapabilityInject(WorldDataTC.class)
	public static final Capability<WorldDataTC> CAPABILITY_DATA = null;
	
	@SubscribeEvent
	public static void capAttach(AttachCapabilitiesEvent<World> e)
	{
		World world = e.getObject();
		if(world != null)
		{
			// The provider creates the data, and the same instance is stored on the world. The
			// capability and get(World) therefore share one object.
			WorldDataProviderTC provider = new WorldDataProviderTC(world);
			e.addCapability(InfoTC.id("world_data"), provider);
			((IWorldTC) world).setTCData(provider.data);
		}
	}
	
	/**
	 * Exposes the data as the capability and passes its saving and loading straight to the data's
	 * full, non-sync form.
	 */
	public static class WorldDataProviderTC
			implements ICapabilityProvider, INBTSerializable<NBTTagCompound>
	{
		public final WorldDataTC data;
		
		public WorldDataProviderTC(World world)
		{
			data = new WorldDataTC(world);
		}
		
		@Override
		public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
		{
			// The provider answers only for CAPABILITY_DATA and ignores the facing.
			return capability == CAPABILITY_DATA;
		}
		
		@Nullable
		@Override
		public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
		{
			return capability == CAPABILITY_DATA ? Cast.cast(data) : null;
		}
		
		@Override
		public NBTTagCompound serializeNBT()
		{
			return data.serializeNBT();
		}
		
		@Override
		public void deserializeNBT(NBTTagCompound nbt)
		{
			data.deserializeNBT(nbt);
		}
	}
}
