package org.evralor.terraria.api.entity.bugnet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.reg.EntityType;

/**
 * How an entity type is caught with a bug net and released again: the item it becomes, what the
 * item gives back to the entity, and which net it needs.
 */
public class CritterEntity<T extends Entity>
{
	public final EntityType<T> type;
	protected final Function<T, ItemStack> drop;
	protected final List<BiConsumer<ItemStack, T>> appliers;
	protected final Function<T, BugNetLevel> catchLevel;

	protected CritterEntity(EntityType<T> type, Function<T, ItemStack> drop, List<BiConsumer<ItemStack, T>> appliers, Function<T, BugNetLevel> catchLevel)
	{
		this.type = type;
		this.drop = drop;
		this.appliers = appliers;
		this.catchLevel = catchLevel;
	}

	public static <T extends Entity> Builder<T> builder(EntityType<T> type)
	{
		return new Builder<>(type);
	}

	/**
	 * A critter that always becomes the same item and needs a normal net.
	 */
	public static <T extends Entity> CritterEntity<T> create(EntityType<T> type, Function<T, ItemStack> drop)
	{
		return create(type, drop, BugNetLevel.NORMAL);
	}

	public static <T extends Entity> CritterEntity<T> create(EntityType<T> type, Function<T, ItemStack> drop, BugNetLevel level)
	{
		// The level is the same for every entity of the type.
		return builder(type).drop(drop).catchLevel(e -> level).build();
	}

	public boolean isCritter(Entity entity)
	{
		// Instances of subclasses of the type's entity class count as well.
		return type.getEntityClass().isInstance(entity);
	}

	/**
	 * The item the caught entity becomes.
	 */
	public ItemStack getDrop(T entity)
	{
		ItemStack stack = drop.apply(entity);
		// A null drop becomes the empty stack, so callers never see null.
		return stack != null ? stack : ItemStack.field_190927_a;
	}

	public BugNetLevel getCatchLevel(T entity)
	{
		return catchLevel.apply(entity);
	}

	public boolean canCatchWith(BugNetLevel net, T entity)
	{
		return net.canCatch(getCatchLevel(entity));
	}

	/**
	 * Gives a new entity the state its item carries (its variant, whether golden).
	 */
	public void apply(ItemStack stack, T entity)
	{
		// Appliers run in the order they were added.
		for(BiConsumer<ItemStack, T> a : appliers)
			a.accept(stack, entity);
	}

	/**
	 * The entity released from the item (not yet in the world).
	 */
	public T release(World world, ItemStack stack)
	{
		T entity = type.newInstance(world);
		apply(stack, entity);
		return entity;
	}

	public static class Builder<T extends Entity>
	{
		protected final EntityType<T> type;
		/**
		 * Defaults: no item and a normal net.
		 */
		protected Function<T, ItemStack> drop = e -> ItemStack.field_190927_a;
		protected final List<BiConsumer<ItemStack, T>> appliers = new ArrayList<>();
		protected Function<T, BugNetLevel> catchLevel = e -> BugNetLevel.NORMAL;

		protected Builder(EntityType<T> type)
		{
			this.type = type;
		}

		public Builder<T> drop(Function<T, ItemStack> drop)
		{
			this.drop = drop;
			return this;
		}

		/**
		 * Copies state from the item stack onto the released entity.
		 */
		public Builder<T> accept(BiConsumer<ItemStack, T> applier)
		{
			appliers.add(applier);
			return this;
		}

		/**
		 * Copies a value the item holds (its variant) onto the released entity.
		 */
		@SuppressWarnings("unchecked")
		public <I, V> Builder<T> stagedApply(Function<I, V> fromItem, BiConsumer<T, V> toEntity)
		{
			return accept((stack, entity) ->
			{
				Item item = stack.func_77973_b();
				V value;
				try
				{
					value = fromItem.apply((I) item);
				} catch(ClassCastException e)
				{
					return;
				}
				// A null value leaves the entity unchanged.
				if(value != null)
					toEntity.accept(entity, value);
			});
		}

		public Builder<T> catchLevel(Function<T, BugNetLevel> catchLevel)
		{
			this.catchLevel = catchLevel;
			return this;
		}

		public CritterEntity<T> build()
		{
			// Appliers are copied, so later calls on the builder do not change a critter already
			// built.
			return new CritterEntity<>(type, drop, new ArrayList<>(appliers), catchLevel);
		}
	}
}
