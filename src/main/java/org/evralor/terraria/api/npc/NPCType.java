/*
 * Each registered NPCType describes one kind of town NPC. It holds the NPC's behaviour, a model
 * that is built only when first asked for, two preference builders, one interaction, and the
 * unlock and weather conditions. init() must run after every type is registered: it passes each
 * type to its INPC.initialize, which sets the type up through the builders and setters here. The
 * nested NPCOccupation is the world's record of one NPC of a type; it is saved to NBT and read
 * back from it.
 */
package org.evralor.terraria.api.npc;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.client.model.entity.npc.ModelNPC;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.utils.home.House;

/**
 * A kind of town NPC: its behaviour ({@link INPC}), preferences, interactions and the conditions
 * under which it moves in.
 */
public class NPCType
		extends IForgeRegistryEntry.Impl<NPCType>
{
	public final INPC npc;
	/**
	 * The outer supplier is called only inside getModel, so the model's constructor is not reached
	 * until a model is first needed.
	 */
	protected final Supplier<Supplier<ModelNPC>> modelFactory;
	/**
	 * Stays null until the first getModel call, then caches the built model.
	 */
	protected ModelNPC model;

	/**
	 * These are inner-class instances tied to this type, so their build() calls return to this
	 * type.
	 */
	public BiomePreferencesBuilder biomes = new BiomePreferencesBuilder();
	public NeighborPreferencesBuilder neighbors = new NeighborPreferencesBuilder();

	protected INPCInteractionBase interaction;
	/**
	 * Both conditions accept every world until a setter replaces them.
	 */
	protected Predicate<WorldServer> unlockCondition = world -> true;
	protected Predicate<World> weatherCondition = world -> true;

	public NPCType(INPC npc, Supplier<Supplier<ModelNPC>> modelFactory)
	{
		this.npc = npc;
		this.modelFactory = modelFactory;
	}

	/**
	 * Lets every registered type set itself up (preferences, interactions, conditions), once all of
	 * them are registered.
	 */
	public static void init()
	{
		for(NPCType type : RegistriesTC.NPCS().getValuesCollection())
			type.npc.initialize(type);
	}

	@Nullable
	public static NPCType byName(String name)
	{
		if(name == null || name.isEmpty())
			return null;
		// A name without a colon gets this mod's namespace: "guide" is looked up as
		// InfoTC.id("guide"), while "othermod:guide" is parsed as written.
		ResourceLocation id = name.indexOf(':') < 0 ? InfoTC.id(name) : new ResourceLocation(name);
		// containsKey is checked first, so an unknown id gives null instead of whatever getValue
		// returns for a missing key.
		return RegistriesTC.NPCS().containsKey(id) ? RegistriesTC.NPCS().getValue(id) : null;
	}

	public String getName()
	{
		// Gives the text "null" for a type that has no registry name.
		return Objects.toString(getRegistryName());
	}

	public ITextComponent getNPCTypeName()
	{
		// For id "ns:guide" the key is "npc.ns:guide.type"; getNPCFullName uses "npc.ns:guide"
		// with the given name as its argument.
		return new TextComponentTranslation("npc." + getRegistryName() + ".type");
	}

	public ITextComponent getNPCFullName(Object name)
	{
		return new TextComponentTranslation("npc." + getRegistryName(), name);
	}

	public ResourceLocation getNpcHead()
	{
		// Only the path of the id is used, so two types with the same path in different namespaces
		// map to the same head texture.
		return InfoTC.tx("gui/npc_heads/" + getRegistryName().func_110623_a() + ".png");
	}

	public ModelNPC getModel()
	{
		if(model == null)
			model = modelFactory.get().get();
		return model;
	}

	public BiomePreferencesBuilder pushBiomePrefs()
	{
		// Returns the same builder on every call, so entries added by separate calls build up
		// together.
		return biomes;
	}

	public NeighborPreferencesBuilder pushNeighborPrefs()
	{
		return neighbors;
	}

	public NPCType withInteraction(INPCInteractionBase interaction)
	{
		// Only one interaction is kept; a later call replaces the earlier one.
		this.interaction = interaction;
		return this;
	}

	public INPCInteractionBase getInteraction()
	{
		return interaction;
	}

	public NPCType unlockCondition(Predicate<WorldServer> condition)
	{
		this.unlockCondition = condition;
		return this;
	}

	public NPCType weatherCondition(Predicate<World> condition)
	{
		this.weatherCondition = condition;
		return this;
	}

	public boolean canBeUnlocked(WorldServer world)
	{
		// The predicate runs again on every call; the result is not cached.
		return unlockCondition.test(world);
	}

	public boolean isWeatherOkay(World world)
	{
		return weatherCondition.test(world);
	}

	/**
	 * Levels below 1 lower the multiplied price and levels above 1 raise it: LOVES gives 12% off,
	 * HATES 12% more, in steps of 0.06.
	 */
	public enum PreferenceLevel
	{
		LOVES(0.88F),
		LIKES(0.94F),
		DISLIKES(1.06F),
		HATES(1.12F);

		/** The price multiplier. */
		public final float mod;

		PreferenceLevel(float mod)
		{
			this.mod = mod;
		}
	}

	public class BiomePreferencesBuilder
	{
		/**
		 * Insertion order is kept; putting an existing key again changes its level but keeps its
		 * place in the order.
		 */
		protected final Map<TerrariaBiome.ElevatedBiome, PreferenceLevel> prefs = new LinkedHashMap<>();

		public BiomePreferencesBuilder with(TerrariaBiome biome, PreferenceLevel level)
		{
			// A plain biome is stored as an any-depth entry.
			return with(TerrariaBiome.ElevatedBiome.anyDepth(biome), level);
		}

		public BiomePreferencesBuilder with(TerrariaBiome.ElevatedBiome biome, PreferenceLevel level)
		{
			prefs.put(biome, level);
			return this;
		}

		/**
		 * The level for a biome at a layer; an entry for the exact layer wins over one for any depth.
		 */
		@Nullable
		public PreferenceLevel get(TerrariaBiome biome, EnumLayer layer)
		{
			PreferenceLevel any = null;
			for(Map.Entry<TerrariaBiome.ElevatedBiome, PreferenceLevel> e : prefs.entrySet())
				if(e.getKey().matches(biome, layer))
				{
					// The first matching entry that names a layer wins at once. Among matching
					// any-depth entries, the last one seen is kept. With {forest any: LIKES,
					// forest SURFACE: HATES} at the surface the result is HATES; at a layer where
					// the SURFACE entry does not match it is LIKES.
					if(e.getKey().layer != null)
						return e.getValue();
					any = e.getValue();
				}
			// Null when no entry matches.
			return any;
		}

		public NPCType build()
		{
			return NPCType.this;
		}
	}

	public class NeighborPreferencesBuilder
	{
		protected final Map<NPCType, PreferenceLevel> prefs = new LinkedHashMap<>();

		public NeighborPreferencesBuilder with(NPCType type, PreferenceLevel level)
		{
			prefs.put(type, level);
			return this;
		}

		@Nullable
		public PreferenceLevel get(NPCType type)
		{
			// Null for a type with no stated preference.
			return prefs.get(type);
		}

		public Set<Map.Entry<NPCType, PreferenceLevel>> entrySet()
		{
			// Returns the map's own entry view, so changes made through it change the builder.
			return prefs.entrySet();
		}

		public NPCType build()
		{
			return NPCType.this;
		}
	}

	/**
	 * The world's record of the one NPC of a type: which entity it is, where it was last seen and
	 * which house it lives in.
	 */
	public static class NPCOccupation
	{
		public final NPCType type;
		public UUID identifier;
		public EntityNPC entity;
		public Vec3d lastKnownPosition;
		public ITextComponent name;
		public boolean hasHouse;
		/**
		 * -1 means no house; deserialize and deleteNoKill both reset it to this value.
		 */
		public int houseIdentifier = -1;
		public BlockPos houseCenter;
		public House theHouse;
		protected boolean deleted;

		public NPCOccupation(NPCType type)
		{
			this.type = type;
		}

		public NPCOccupation(NPCType type, NBTBase nbt)
		{
			this(type);
			// A null or non-compound tag leaves the fresh defaults.
			if(nbt instanceof NBTTagCompound)
				deserialize((NBTTagCompound) nbt);
		}

		public boolean hasHouse()
		{
			return hasHouse;
		}

		/**
		 * An occupation lives on while its entity is unloaded; it ends when the entity dies.
		 */
		public boolean isAlive(WorldNPCDataTC data)
		{
			if(deleted)
				return false;
			// A record with no entity counts as alive. So does an entity that is not added to the
			// world but still has health above 0. Otherwise the entity's own alive check decides.
			return entity == null || (!entity.isAddedToWorld() && entity.func_110143_aJ() > 0) || entity.func_70089_S();
		}

		/**
		 * Forgets this occupation without touching the entity.
		 */
		public void deleteNoKill(WorldNPCDataTC data)
		{
			deleted = true;
			// The two-argument remove drops only this record, so a newer record for the same type
			// stays.
			data.npcs.remove(type, this);
			House h = data.getHouseById(houseIdentifier);
			// The house is freed only while it still names this type as its occupant.
			if(h != null && h.occuppant == type)
				h.occuppant = null;
			hasHouse = false;
			houseIdentifier = -1;
			theHouse = null;
		}

		/**
		 * Takes the stored values of another record of the same type.
		 */
		public void acceptSync(NPCOccupation other)
		{
			// The entity, house object, deleted flag and type are not copied.
			identifier = other.identifier;
			lastKnownPosition = other.lastKnownPosition;
			name = other.name;
			hasHouse = other.hasHouse;
			houseIdentifier = other.houseIdentifier;
			houseCenter = other.houseCenter;
		}

		public NBTTagCompound serialize()
		{
			NBTTagCompound nbt = new NBTTagCompound();
			// Id, position and name are written only when present; HasHouse and House are always
			// written.
			if(identifier != null)
				nbt.func_186854_a("Id", identifier);
			if(lastKnownPosition != null)
			{
				nbt.func_74780_a("LastX", lastKnownPosition.field_72450_a);
				nbt.func_74780_a("LastY", lastKnownPosition.field_72448_b);
				nbt.func_74780_a("LastZ", lastKnownPosition.field_72449_c);
			}
			if(name != null)
				nbt.func_74778_a("Name", ITextComponent.Serializer.func_150696_a(name));
			nbt.func_74757_a("HasHouse", hasHouse);
			nbt.func_74768_a("House", houseIdentifier);
			// The block position is packed into a single long.
			if(houseCenter != null)
				nbt.func_74772_a("HouseCenter", houseCenter.func_177986_g());
			return nbt;
		}

		public void deserialize(NBTTagCompound nbt)
		{
			// Every stored field is set, and missing keys reset to null or -1, so a stale value
			// never survives a read; a missing "House" becomes -1.
			identifier = nbt.func_186855_b("Id") ? nbt.func_186857_a("Id") : null;
			lastKnownPosition = nbt.func_74764_b("LastX") ? new Vec3d(nbt.func_74769_h("LastX"), nbt.func_74769_h("LastY"), nbt.func_74769_h("LastZ")) : null;
			name = nbt.func_74764_b("Name") ? ITextComponent.Serializer.func_150699_a(nbt.func_74779_i("Name")) : null;
			hasHouse = nbt.func_74767_n("HasHouse");
			houseIdentifier = nbt.func_74764_b("House") ? nbt.func_74762_e("House") : -1;
			houseCenter = nbt.func_74764_b("HouseCenter") ? BlockPos.func_177969_a(nbt.func_74763_f("HouseCenter")) : null;
		}

		@Override
		public String toString()
		{
			return "NPCOccupation{type=" + (type != null ? type.getRegistryName() : null) + ", id=" + identifier + ", last=" + lastKnownPosition + ", hasHouse=" + hasHouse + ", house=" + houseIdentifier + ", center=" + houseCenter + "}";
		}
	}
}
