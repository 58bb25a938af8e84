/*
 * Decides whether a statue may spawn something and then spawns it beside the owning tile. trySpawn
 * is the entry point: it gives null when the owner has no world, the world is remote or the
 * position is null, otherwise it calls checkCanSpawn, then spawn, then postSpawn on a non-null
 * result. Subclasses count matching entities against a total cap and against near and far caps
 * measured by squared distance. Dummy never spawns, EntitySpawner uses a factory, EntityTagSpawner
 * picks a random tag entry, and DropSpawner throws out an item stack.
 */
package org.evralor.terraria.common.content.tiles.statues.base;

import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;
import com.zeitheron.hammercore.utils.ListUtils;

import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.function.Function;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.tags.ITag;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.entity.IEntityDropMoney;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;

public abstract class StatueSpawner
{
	/**
	 * The counts from checkCanSpawn must stay strictly below these caps: below spawnCapTotal for
	 * all matches, and below spawnCapNear and spawnCapFar for the distance bands.
	 */
	public int spawnCapNear = 3;
	public int spawnCapFar = 6;
	public int spawnCapTotal = 10;
	
	/**
	 * Compared with getDistanceSq, so these are squared thresholds: 3.81 is about 1.95 blocks and
	 * 11.43 is about 3.38 blocks.
	 */
	public double nearDistance = 3.81F;
	public double farDistance = 11.43F;
	
	public final TileEntity owner;
	
	public StatueSpawner(TileEntity owner)
	{
		this.owner = Objects.requireNonNull(owner, "owner is null");
	}
	
	protected abstract boolean checkCanSpawn(World world, BlockPos pos);
	
	protected abstract Entity spawn(World world, BlockPos pos);
	
	/**
	 * Read by TileSpawningStatue after each attempt as the number of ticks to wait before the next
	 * one.
	 */
	public int getCooldown()
	{
		return 10;
	}
	
	/**
	 * Marks IFakeEntity instances fake, turns off money drops for IEntityDropMoney and sets
	 * EntityGolden to non-golden; each check is independent, so an entity can get several of
	 * these.
	 */
	protected void setupEntity(@Nonnull Entity e)
	{
		if(e instanceof IFakeEntity)
			((IFakeEntity) e).makeFake();
		if(e instanceof IEntityDropMoney)
			((IEntityDropMoney) e).setDropMoneyUponDeath(false);
		if(e instanceof EntityGolden)
			((EntityGolden) e).setGolden(false);
	}
	
	/**
	 * Hook that trySpawn runs only after a non-null spawn; it is empty by default.
	 */
	protected void postSpawn(@Nonnull Entity e)
	{
	}
	
	public Entity trySpawn()
	{
		World world;
		BlockPos pos;
		// The assignments inside the condition short-circuit, so the position is read only once a
		// non-remote world exists.
		if((world = owner.getWorld()) == null || world.isRemote || (pos = owner.getPos()) == null)
			return null;
		
		if(!checkCanSpawn(world, pos))
			return null;
		
		Entity e = spawn(world, pos);
		if(e != null)
			postSpawn(e);
		return e;
	}
	
	/**
	 * Fallback whose check always fails, so trySpawn on it always returns null.
	 */
	public static class Dummy
			extends StatueSpawner
	{
		public Dummy(TileEntity owner)
		{
			super(owner);
		}
		
		@Override
		protected boolean checkCanSpawn(World world, BlockPos pos)
		{
			return false;
		}
		
		@Override
		protected Entity spawn(World world, BlockPos pos)
		{
			return null;
		}
	}
	
	public static class EntitySpawner<T extends Entity>
			extends StatueSpawner
	{
		protected final Function<World, T> factory;
		protected final Class<T> type;
		
		public EntitySpawner(TileEntity owner, Class<T> type, Function<World, T> factory)
		{
			super(owner);
			this.type = type;
			this.factory = factory;
		}
		
		/**
		 * The EntityType is passed both for its class and as the factory, so it must itself be a
		 * Function<World, T>.
		 */
		public EntitySpawner(TileEntity owner, EntityType<T> factory)
		{
			this(owner, factory.getEntityClass(), factory);
		}
		
		/**
		 * Typed hook for subclasses; by default it only applies the shared setupEntity.
		 */
		protected void setupEntityT(@Nonnull T e)
		{
			super.setupEntity(e);
		}
		
		public Class<T> getType()
		{
			return type;
		}
		
		public Function<World, T> getFactory()
		{
			return factory;
		}
		
		@Override
		protected boolean checkCanSpawn(World world, BlockPos pos)
		{
			// Every matching entity in the world counts toward spawnCapTotal, not just the ones
			// near the statue.
			List<T> ents = world.getEntities(getType(), Objects::nonNull);
			
			if(ents.size() >= spawnCapTotal) return false;
			
			int far = 0, near = 0;
			for(T ent : ents)
			{
				double dist = ent.getDistanceSq(pos);
				
				// Near entities also raise far, so the far cap covers everything inside
				// farDistance. With the defaults, squared distances 1, 5 and 20 give near 1 and
				// far 2, and a spawn is allowed because 1 < 3 and 2 < 6.
				if(dist < nearDistance)
				{
					++far;
					++near;
				} else if(dist < farDistance)
					++far;
			}
			
			return near < spawnCapNear && far < spawnCapFar;
		}
		
		@Override
		protected Entity spawn(World world, BlockPos pos)
		{
			T e = getFactory().apply(world);
			// Placed at the center of the block one above the owner.
			e.setPosition(pos.getX() + 0.5D, pos.getY() + 1, pos.getZ() + 0.5D);
			Random rand = world.rand;
			
			// The differences of random floats give a direction that is normalized and scaled to
			// length 0.25; its x and y go to field_70159_w and field_70179_y, and field_70181_x
			// gets 0.4.
			Vec2D motion = new Vec2D(rand.nextFloat() - rand.nextFloat(), rand.nextFloat() - rand.nextFloat()).normalize().scale(0.25D);
			e.field_70159_w = motion.x;
			e.field_70181_x = 0.4F;
			e.field_70179_y = motion.y;
			
			// Setup runs before the proxy spawn, so the entity enters the world already
			// configured.
			setupEntityT(e);
			TerrariaCraft.proxy.spawn(e);
			return e;
		}
	}
	
	public static class EntityTagSpawner
			extends StatueSpawner
	{
		protected final TagKey<EntityEntry> tag;
		
		public EntityTagSpawner(TileEntity owner, TagKey<EntityEntry> tag)
		{
			super(owner);
			this.tag = tag;
		}
		
		@Override
		protected boolean checkCanSpawn(World world, BlockPos pos)
		{
			// The tag tester decides membership, so any entity whose entry is in the tag counts
			// toward the caps, whatever its class.
			List<Entity> ents = world.getEntities(Entity.class, TagHelper.entityTester(tag, world)::test);
			
			if(ents.size() >= spawnCapTotal) return false;
			
			int far = 0, near = 0;
			for(Entity ent : ents)
			{
				double dist = ent.getDistanceSq(pos);
				
				if(dist < nearDistance)
				{
					++far;
					++near;
				} else if(dist < farDistance)
					++far;
			}
			
			return near < spawnCapNear && far < spawnCapFar;
		}
		
		@Override
		protected Entity spawn(World world, BlockPos pos)
		{
			ITag<EntityEntry> tag = TagHelper.get(this.tag, world);
			// Returns null when the tag can't be resolved or gives no entry, and trySpawn then
			// skips postSpawn.
			if(tag == null) return null;
			EntityEntry ee = ListUtils.<EntityEntry>random(tag.getValues(), world.rand);
			if(ee == null) return null;
			Entity e = ee.newInstance(world);
			e.setPosition(pos.getX() + 0.5D, pos.getY() + 1, pos.getZ() + 0.5D);
			Random rand = world.rand;
			
			Vec2D motion = new Vec2D(rand.nextFloat() - rand.nextFloat(), rand.nextFloat() - rand.nextFloat()).normalize().scale(0.25D);
			e.field_70159_w = motion.x;
			e.field_70181_x = 0.4F;
			e.field_70179_y = motion.y;
			
			// Uses the untyped setup, because the entity's class is known only at runtime.
			setupEntity(e);
			TerrariaCraft.proxy.spawn(e);
			return e;
		}
		
	}
	
	/**
	 * Spawns an EntityLargeItem carrying drop.stack(), with wider thresholds and a cooldown of 200
	 * instead of 10.
	 */
	public static class DropSpawner
			extends StatueSpawner
	{
		protected final IStackProvider drop;
		
		public DropSpawner(TileEntity owner, IStackProvider drop)
		{
			super(owner);
			this.drop = drop;
			// Squared thresholds of 5.715 and 15.240, about 2.39 and 3.90 blocks.
			nearDistance = 5.715F;
			farDistance = 15.240F;
		}
		
		@Override
		public int getCooldown()
		{
			return 200;
		}
		
		@Override
		protected boolean checkCanSpawn(World world, BlockPos pos)
		{
			// Counts item entities anywhere in the world whose stack matches drop.stack() by
			// ItemStack.areItemsEqual.
			List<EntityItem> ents = world.getEntities(EntityItem.class, e -> ItemStack.areItemsEqual(e.getItem(), drop.stack()));
			
			if(ents.size() >= spawnCapTotal) return false;
			
			int far = 0, near = 0;
			for(Entity ent : ents)
			{
				double dist = ent.getDistanceSq(pos);
				
				if(dist < nearDistance)
				{
					++far;
					++near;
				} else if(dist < farDistance)
					++far;
			}
			
			return near < spawnCapNear && far < spawnCapFar;
		}
		
		@Override
		protected Entity spawn(World world, BlockPos pos)
		{
			// Centered on the block 0.75 above its base, with no motion set here.
			EntityLargeItem e = new EntityLargeItem(world, pos.getX() + 0.5D, pos.getY() + 0.75D, pos.getZ() + 0.5D, drop.stack());
			setupEntity(e);
			TerrariaCraft.proxy.spawn(e);
			return e;
		}
		
	}
}
