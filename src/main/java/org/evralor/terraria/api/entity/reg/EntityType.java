package org.evralor.terraria.api.entity.reg;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.zeitheron.hammercore.utils.IRegisterListener;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.common.registry.EntityEntry;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.tags.StaticallyLinkedTagRegistry;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.biome.api.IBiomeEntityEntry;
import org.evralor.terraria.common.content.biome.api.TerrariaBiomeRegistry;

/**
 * A registered kind of entity of the mod: its class, how it is made, its size, its spawn egg
 * colours and (on the client) its renderer.
 */
public class EntityType<T extends Entity>
		extends EntityEntry
		implements Function<World, T>, IRegisterListener
{
	protected final Class<T> type;
	protected final Function<World, T> factory;
	@Nullable
	protected EntityDimensions dimensions;
	protected boolean hasEgg;
	/**
	 * Defaults: the position is sent every 3 ticks to clients within 64 blocks.
	 */
	protected int updateFrequency = 3;
	protected int trackingRange = 64;
	protected final List<IBiomeEntityEntry> spawns = new ArrayList<>();
	protected int eggPrimary, eggSecondary;
	@Nullable
	protected Supplier<Function<ResourceLocation, IRenderFactory<? super T>>> renderer;

	public EntityType(Class<T> type, Function<World, T> factory)
	{
		// The simple class name serves as the name only until a registry name is set, which
		// getName prefers.
		super(type, type.getSimpleName());
		this.type = type;
		this.factory = factory;
	}

	/**
	 * The registry name, once set: the entity string that names take their translation key from.
	 */
	@Override
	public String getName()
	{
		return getRegistryName() != null ? getRegistryName().toString() : super.getName();
	}

	public EntityType<T> size(float width, float height)
	{
		this.dimensions = new EntityDimensions(width, height);
		return this;
	}

	/**
	 * How often (in ticks) the entity's position is sent to clients.
	 */
	public EntityType<T> setUpdateFrequency(int ticks)
	{
		// Values below 1 become 1, so 0 or -5 both mean an update every tick.
		this.updateFrequency = Math.max(1, ticks);
		return this;
	}

	/**
	 * How far away (in blocks) clients are sent the entity.
	 */
	public EntityType<T> setTrackingRange(int range)
	{
		// Values below 1 become 1.
		this.trackingRange = Math.max(1, range);
		return this;
	}

	public int getTrackingRange()
	{
		return trackingRange;
	}

	public int getUpdateFrequency()
	{
		return updateFrequency;
	}

	/**
	 * Lets the entity spawn naturally where the entry says.
	 */
	public EntityType<T> withSpawn(Function<? super EntityType<T>, ? extends IBiomeEntityEntry> spawn)
	{
		// The entry is built from this type itself. A null entry adds nothing and registers
		// nothing.
		IBiomeEntityEntry entry = spawn.apply(this);
		if(entry != null)
		{
			spawns.add(entry);
			// The spawn is registered right away, when withSpawn is called, not later when the
			// type itself is registered.
			TerrariaBiomeRegistry.registerSpawnableEntity(entry);
		}
		return this;
	}

	public List<IBiomeEntityEntry> getSpawns()
	{
		// Returns the live list, not a copy.
		return spawns;
	}

	public EntityType<T> addToTag(TagKey<EntityEntry> tag)
	{
		StaticallyLinkedTagRegistry.bind(tag, this);
		return this;
	}

	public EntityType<T> withEgg(int primary, int secondary)
	{
		// hasEgg alone decides whether an egg exists. Both colours stay 0 until set.
		this.hasEgg = true;
		this.eggPrimary = primary;
		this.eggSecondary = secondary;
		return this;
	}

	/**
	 * The renderer factory, wrapped so client classes are only touched on the client.
	 */
	public EntityType<T> withRenderer(Supplier<Function<ResourceLocation, IRenderFactory<? super T>>> renderer)
	{
		// Calling this again replaces the earlier renderer.
		this.renderer = renderer;
		return this;
	}

	@Nullable
	public EntityDimensions getDimensions()
	{
		return dimensions;
	}

	public boolean hasEgg()
	{
		return hasEgg;
	}

	public int getEggPrimary()
	{
		return eggPrimary;
	}

	public int getEggSecondary()
	{
		return eggSecondary;
	}

	@Nullable
	public IRenderFactory<? super T> createRenderFactory()
	{
		// The supplier is resolved on every call and given the registry name. Returns null when no
		// renderer was set.
		return renderer != null ? renderer.get().apply(getRegistryName()) : null;
	}

	@Override
	public Class<T> getEntityClass()
	{
		return type;
	}

	@Override
	public T newInstance(World world)
	{
		// Every call asks the factory for a new entity.
		return factory.apply(world);
	}

	@Override
	public T apply(World world)
	{
		// Lets the type be used wherever a function from World to entity is expected.
		return newInstance(world);
	}

	/**
	 * Hands the renderer to the proxy, which registers it on the client only.
	 */
	@Override
	public void onRegistered()
	{
		// Types without a renderer skip the proxy call entirely.
		if(renderer != null)
			TerrariaCraft.proxy.registerRender(this, () -> this::createRenderFactory);
	}
}
