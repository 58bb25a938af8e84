/*
 * Tracks every NPC house and NPC occupation for one world, and drives NPC unlocking, spawning and
 * house upkeep from a tick counter. Each tick, the update method checks, at fixed tick intervals,
 * which NPC types are unlocked and may move in, spawns one waiting NPC into a free house, and
 * revalidates loaded houses. It then walks the occupations to drop dead or lost NPCs and hand free
 * houses to those without one. Houses are linked to occupations by their numeric id, so
 * registerHouse, kickNPCFromHouse and assignNPCToHouse must keep both sides in step. All of this
 * state is saved to and restored from a single compound tag.
 */
package org.evralor.terraria.common.data.world.world.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.NPCType.NPCOccupation;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.world.world.BaseWorldDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.utils.NBTHelper;
import org.evralor.terraria.utils.home.House;

public class WorldNPCDataTC
		extends BaseWorldDataTC
		implements ITickable
{
	/**
	 * Houses known to the world, each carrying a numeric id that occupations refer to.
	 */
	public final List<House> houses = new ArrayList<>();
	/**
	 * One occupation per NPC type; the type is the key, so a type can never have two occupations.
	 */
	public final Map<NPCType, NPCOccupation> npcs = new HashMap<>();
	public final Set<NPCType> unlockedNpcs = new HashSet<>();
	/**
	 * Unlocked types whose move-in condition has been met; the spawn step draws from this set.
	 */
	public final Set<NPCType> npcs2MoveIn = new HashSet<>();
	/**
	 * Last house id handed out; ids are made with ++nextId, so from 0 the first house gets 1.
	 */
	public int nextId;

	public WorldNPCDataTC(WorldDataTC data)
	{
		super(data);
		unlockedNpcs.add(NPCsTC.GUIDE);
	}

	/**
	 * Counts update calls and feeds atTickRate and the per-occupation stagger.
	 */
	private int ticks = 0;

	/**
	 * True on every rate-th tick; ticks is incremented first, so with rate 200 it first fires on
	 * tick 200.
	 */
	public boolean atTickRate(int rate)
	{
		return ticks % rate == 0;
	}

	@Override
	public void func_73660_a()
	{
		// The counter advances before any interval check so that each interval fires once per
		// cycle.
		++ticks;
		WorldServer worldMP = data.getWorldMP();
		MinecraftServer server = data.getServer();

		if(worldMP != null && atTickRate(200))
		{
			// Types already waiting to move in are filtered out, so they skip both the unlock test
			// and the move-in test.
			RegistriesTC.NPCS().getValuesCollection().stream()
					.filter(type -> !npcs2MoveIn.contains(type))
					.forEach(npc ->
					{
						if(!unlockedNpcs.contains(npc) && npc.canBeUnlocked(worldMP))
						{
							unlockedNpcs.add(npc);
							TerrariaCraft.LOG.info("Unlocked new NPC {}", npc.getRegistryName());
						}

						if(unlockedNpcs.contains(npc) && npc.isWeatherOkay(worldMP))
							npcs2MoveIn.add(npc);
					});
		}

		if(atTickRate(1200))
		{
			// The spawn step needs a free house, and it runs only when every existing occupation
			// already has one; an empty map also passes allMatch.
			House house = houses.stream()
					.filter(h -> !h.isOccupied())
					.findFirst()
					.orElse(null);

			if(house != null && npcs.values().stream().allMatch(NPCOccupation::hasHouse))
			{
				// Picks the first waiting type that has no live NPC, then the first visited
				// position where that spot and the two blocks above pass the same world test and
				// the block beneath is solid on its top face.
				npcs2MoveIn.stream()
						.filter(t -> !hasNPC(t) && t.isWeatherOkay(worldMP))
						.findFirst()
						.ifPresent(type -> house.visited.stream()
								.map(BlockPos::func_177969_a)
								.filter(lp -> worldMP.func_175623_d(lp)
										&& worldMP.func_175623_d(lp.func_177984_a())
										&& worldMP.func_175623_d(lp.func_177981_b(2))
										&& worldMP.isSideSolid(lp.func_177977_b(), EnumFacing.UP)
								)
								.findFirst()
								.ifPresent(pos ->
										{
											EntityNPC npc = EntityTypesTC.NPC.apply(worldMP)
													.withType(type);

											npc.func_175449_a(house.getCenter(), 32);
											// The 0.5 offsets place the NPC in the middle of the
											// chosen block.
											npc.func_70107_b(pos.func_177958_n() + 0.5F, pos.func_177956_o(), pos.func_177952_p() + 0.5F);

											// The occupation must exist before assignNPCToHouse,
											// which returns early when getNPC finds nothing.
											NPCOccupation occupation = computeNPC(type);
											occupation.identifier = npc.func_110124_au();
											occupation.houseCenter = npc.func_180425_c();

											TerrariaCraft.proxy.spawn(npc);
											assignNPCToHouse(type, house);
											npc.spawnMessage(server);

											TerrariaCraft.LOG.info("Spawned {} on {}. Area loaded: {}", type.getName(), pos, worldMP.func_175667_e(pos));
											AchievementsTC.NO_HOBO.complete4All(server);
										}
								));
			}
		}

		if(atTickRate(120))
		{
			// After a removal, i-- makes the loop revisit the same index, which now holds the next
			// house.
			for(int i = 0; i < houses.size(); ++i)
			{
				House house = houses.get(i);

				// Only houses whose area is loaded are rechecked, so houses in unloaded areas keep
				// their last state.
				if(house.getArea().isLoaded(worldMP))
				{
					House nh = house.revalidate(worldMP);

					if(!nh.isValid())
					{
						// An invalid house first frees its occupants, who keep their occupation
						// but lose hasHouse and the house id.
						kickNPCFromHouse(house);
						houses.remove(i--);
					} else
					{
						if(nh.occuppant != null && !unlockedNpcs.contains(nh.occuppant))
						{
							TerrariaCraft.LOG.info("Removed {} from house {}.", nh.occuppant, nh.hid);
							nh.occuppant = null;
						}

						// A different revalidated object replaces the old one at the same index
						// and takes over its id, so occupations stay linked to it.
						if(house != nh)
						{
							nh.hid = house.hid;
							houses.set(i, nh);
							AchievementsTC.NO_HOBO.complete4All(server);
							TerrariaCraft.LOG.info("Updated house for NPC {}.", house.getOccuppant());
						}
					}
				}
			}
		}

		Iterator<NPCOccupation> occups = npcs.values().iterator();

		int idx = 0;
		while(occups.hasNext())
		{
			NPCOccupation oc = occups.next();

			// Dead occupations free their house by id and are removed through the iterator, which
			// is the only safe way to remove during this loop.
			if(!oc.isAlive(WorldNPCDataTC.this))
			{
				House h = getHouseById(oc.houseIdentifier);
				if(h != null) h.occuppant = null;
				occups.remove();
				continue;
			}

			// When the entity reference is gone, the NPC is looked up again by its id, but only
			// once the world check on the 9x9x9 box around its last known position passes; a
			// failed lookup drops the occupation.
			if(oc.entity == null || !oc.entity.isAddedToWorld())
				if(oc.lastKnownPosition == null) occups.remove();
				else
				{
					BlockPos ent = new BlockPos(oc.lastKnownPosition);
					if(worldMP.func_175707_a(ent.func_177982_a(-4, -4, -4), ent.func_177982_a(4, 4, 4)))
					{
						Entity entf = worldMP.func_175733_a(oc.identifier);
						if(entf instanceof EntityNPC && entf.isAddedToWorld())
							oc.entity = (EntityNPC) entf;
						else occups.remove();
					}
				}

			// Stagger house lookups between occupations
			if((ticks + idx * 123) % 40 == 0 && !oc.hasHouse)
			{
				Predicate<House> house = House::isOccupied;
				House h = houses.stream().filter(house.negate())
						.findFirst()
						.orElse(null);

				if(h != null)
				{
					oc.hasHouse = true;
					oc.houseIdentifier = h.hid;
					oc.houseCenter = h.getCenter();
					h.occuppant = oc.type;

					TerrariaCraft.LOG.info("Move {} into house {}", oc.type.getRegistryName(), h.hid);
				}
			}

			++idx;
		}
	}

	@Nullable
	public House getHouseById(int id)
	{
		return houses.stream().filter(h -> h.hid == id).findFirst().orElse(null);
	}

	@Nullable
	public House getIntersecting(House h)
	{
		return houses.stream().filter(i -> i.intersects(h)).findFirst().orElse(null);
	}

	@Nullable
	public House getHouseAt(BlockPos pos)
	{
		return houses.stream().filter(i -> i.intersects(pos)).findFirst().orElse(null);
	}

	/**
	 * Clears the house link of every occupation pointing at this house and returns those
	 * occupations; the house's own occupant field is left as it was.
	 */
	public List<NPCOccupation> kickNPCFromHouse(House h)
	{
		int i = h.hid;
		return this.npcs.values().stream()
				.filter(f -> f.houseIdentifier == h.hid)
				.peek(o ->
				{
					o.hasHouse = false;
					o.houseIdentifier = -1;
					TerrariaCraft.LOG.info("Kicked {} from house {}.", o.type, i);
				})
				.collect(Collectors.toList());
	}

	/**
	 * Does nothing when the house is null or the type has no occupation; otherwise registers the
	 * house first so it has an id before the occupation stores it.
	 */
	public void assignNPCToHouse(NPCType npc, House house)
	{
		if(house == null) return;
		NPCOccupation oc = getNPC(npc);
		if(oc == null) return;
		registerHouse(house);

		oc.hasHouse = true;
		oc.houseIdentifier = house.hid;
		oc.houseCenter = house.getCenter();
		oc.theHouse = house;
		house.occuppant = oc.type;
	}

	/**
	 * Skips null houses, houses that are not enclosed, and houses already in the list.
	 */
	public void registerHouse(House h)
	{
		if(h == null || !h.enclosed || houses.contains(h))
			return;

		// An intersecting house with the same interior counts as a duplicate; any other overlap is
		// replaced and gets a fresh id.
		House other = getIntersecting(h);
		if(other != null)
		{
			// Do not register the same house again.
			if(other.housesInteriorEquals(h))
				return;

			List<NPCOccupation> npcs = kickNPCFromHouse(other);
			houses.remove(other);

			h.hid = ++nextId;
			houses.add(h);

			// Only the first kicked occupation moves into the replacement house; any others stay
			// without a house.
			npcs.stream().findFirst().ifPresent(o ->
			{
				o.hasHouse = true;
				o.houseIdentifier = h.hid;
				h.occuppant = o.type;

				TerrariaCraft.LOG.info("Relocate {} to new house {}.", Optional.ofNullable(o.type).map(NPCType::getRegistryName).map(ResourceLocation::toString).orElse("{" + o.type + "}"), h.hid);
			});

		} else
		{
			h.hid = ++nextId;
			houses.add(h);

			TerrariaCraft.LOG.info("Registered house {}.", h.hid);
		}
	}

	@Nullable
	public NPCOccupation getNPC(NPCType type)
	{
		return npcs.get(type);
	}

	/**
	 * Returns null for a null type, otherwise the existing occupation or a new one built from the
	 * type and stored.
	 */
	public NPCOccupation computeNPC(NPCType type)
	{
		if(type == null) return null;
		return npcs.computeIfAbsent(type, NPCOccupation::new);
	}

	public boolean hasNPC(NPCType type)
	{
		NPCOccupation occ = npcs.get(type);
		return occ != null && occ.isAlive(this);
	}

	/**
	 * Falls back to the type's generic name when the world has no occupation for that type.
	 */
	public ITextComponent getNPCName(NPCType type)
	{
		NPCOccupation oc = npcs.get(type);
		if(oc != null)
			return oc.name;
		return type.getNPCTypeName();
	}

	public ITextComponent getFullNPCName(NPCType type)
	{
		NPCOccupation oc = npcs.get(type);
		if(oc != null)
			return type.getNPCFullName(oc.name);
		return type.getNPCTypeName();
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("NextID", nextId);
		nbt.func_74782_a("Houses", NBTHelper.createNBTList(houses, WorldNPCDataTC::writeHouse));
		nbt.func_74782_a("NPC", NBTHelper.write(new NBTTagCompound(), npcs, NPCType::getName, NPCOccupation::serialize));
		nbt.func_74782_a("NPC2MI", NBTHelper.createNBTList(npcs2MoveIn, n -> new NBTTagString(n.getRegistryName().toString())));
		nbt.func_74782_a("Unlocked", NBTHelper.createNBTList(unlockedNpcs, n -> new NBTTagString(n.getRegistryName().toString())));
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		nextId = nbt.func_74762_e("NextID");
		NBTHelper.loadFromNBTList(nbt.func_150295_c("Houses", Constants.NBT.TAG_COMPOUND), houses, WorldNPCDataTC::readHouse);

		// Loaded occupations are merged: known types take the loaded data through acceptSync, new
		// ones are added unless null or typeless.
		NBTHelper.read(nbt.func_74775_l("NPC"), NPCType::byName, (k, b) -> new NPCOccupation(k, b))
				.forEach((k, v) ->
				{
					if(!npcs.containsKey(k))
					{
						if(v == null || v.type == null) return;
						npcs.put(k, v);
					} else npcs.get(k).acceptSync(v);
				});

		NBTHelper.loadFromNBTList(nbt.func_150295_c("NPC2MI", Constants.NBT.TAG_STRING), npcs2MoveIn, h -> NPCType.byName(((NBTTagString) h).func_150285_a_()));
		NBTHelper.loadFromNBTList(nbt.func_150295_c("Unlocked", Constants.NBT.TAG_STRING), unlockedNpcs, h ->
		{
			return NPCType.byName(((NBTTagString) h).func_150285_a_());
		});

		// The Guide is always unlocked, even when the saved list lacks it, matching the
		// constructor.
		unlockedNpcs.add(NPCsTC.GUIDE);
	}

	/**
	 * Builds a house from a tag written by writeHouse; the Valid flag sets enclosed and each
	 * position set is read back as a list of longs.
	 */
	public static House readHouse(NBTBase base)
	{
		NBTTagCompound tag = (NBTTagCompound) base;

		int hid = tag.func_74762_e("Id");
		boolean valid = tag.func_74767_n("Valid");

		House h = new House();
		h.hid = hid;
		h.enclosed = valid;
		h.occuppant = NPCType.byName(tag.func_74779_i("Occupant"));

		NBTHelper.readLongs(tag.func_150295_c("Visited", Constants.NBT.TAG_LONG), h.visited);
		NBTHelper.readLongs(tag.func_150295_c("Exits", Constants.NBT.TAG_LONG), h.exits);
		NBTHelper.readLongs(tag.func_150295_c("Lights", Constants.NBT.TAG_LONG), h.lights);
		NBTHelper.readLongs(tag.func_150295_c("Tables", Constants.NBT.TAG_LONG), h.tables);
		NBTHelper.readLongs(tag.func_150295_c("Chairs", Constants.NBT.TAG_LONG), h.chairs);
		NBTHelper.readLongs(tag.func_150295_c("Walls", Constants.NBT.TAG_LONG), h.walls);

		return h;
	}

	public static NBTTagCompound writeHouse(House h)
	{
		NBTTagCompound tag = new NBTTagCompound();

		tag.func_74768_a("Id", h.hid);
		tag.func_74757_a("Valid", h.enclosed);
		// An unoccupied house is written with an empty occupant string.
		tag.func_74778_a("Occupant", h.occuppant != null ? Objects.toString(h.occuppant.getRegistryName()) : "");

		tag.func_74782_a("Visited", NBTHelper.writeLongs(h.visited));
		tag.func_74782_a("Exits", NBTHelper.writeLongs(h.exits));
		tag.func_74782_a("Lights", NBTHelper.writeLongs(h.lights));
		tag.func_74782_a("Tables", NBTHelper.writeLongs(h.tables));
		tag.func_74782_a("Chairs", NBTHelper.writeLongs(h.chairs));
		tag.func_74782_a("Walls", NBTHelper.writeLongs(h.walls));

		return tag;
	}
}
