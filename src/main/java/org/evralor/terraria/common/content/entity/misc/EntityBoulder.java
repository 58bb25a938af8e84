/*
 * A falling, block-shaped living entity whose look and reactions come from two synced data
 * entries: the block state it renders as, and a pluggable BoulderBehavior. Each tick it runs the
 * behavior's tick hook, applies its own gravity and horizontal drag, lets the behavior inspect the
 * blocks beneath it, and then moves. On the server, touching the ground kills it unless the
 * behavior's onKilled claims the death. Collisions are forwarded to the behavior for damage.
 * Behaviors are saved with a string id taken from a static class-to-id registry and are rebuilt on
 * load from the factory registered for that id.
 */
package org.evralor.terraria.common.content.entity.misc;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.INBTSerializable;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.entity.INoCritDamageEntity;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.evralor.terraria.net.entity.existence.PacketRemoveEntity;
import org.evralor.terraria.net.util.Net;

public class EntityBoulder
		extends EntityLiving
		implements INoCritDamageEntity
{
	private static final DataParameter<IBlockState> RENDER_STATE = EntityDataManager.func_187226_a(EntityBoulder.class, DataSerializersTC.BLOCK_STATE);
	private static final DataParameter<BoulderBehavior> BOULDER_BEHAVIOR = EntityDataManager.func_187226_a(EntityBoulder.class, DataSerializersTC.BOULDER_BEHAVIOR);
	
	public EntityBoulder(World worldIn)
	{
		super(worldIn);
		field_70131_O = 0.8F;
		field_70130_N = 0.8F;
	}
	
	/**
	 * Call after construction to replace the defaults from the data-entry setup. Both values go
	 * through the data manager so tracking clients render and behave the same way.
	 */
	public void setup(IBlockState block, BoulderBehavior behavior)
	{
		this.field_70180_af.func_187227_b(RENDER_STATE, block);
		this.field_70180_af.func_187227_b(BOULDER_BEHAVIOR, behavior);
	}
	
	@Override
	public String func_70005_c_()
	{
		return getRenderState().func_177230_c().func_149732_F();
	}
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		BoulderBehavior behavior = getBehavior();
		behavior.tick(this);
		
		// Vanilla gravity is turned off every tick so that the manual pull of 0.08 per tick,
		// capped at a fall speed of 2, is the only vertical acceleration. From rest this gives
		// -0.08, -0.16 and so on, reaching the cap after 25 ticks.
		this.func_189654_d(true);
		this.field_70181_x = Math.max(this.field_70181_x - 0.08, -2D);
		this.field_70159_w *= 0.9;
		this.field_70179_y *= 0.9;
		
		BlockPos pos = this.func_180425_c();
		// Scans downward from the boulder's own block, one block per unit of fall speed but always
		// at least offsets 0 and 1. At full speed -2 it checks offsets 0, 1 and 2, so plants the
		// boulder passes through within one tick are still reached.
		for(int i = 0; i <= Math.max(1, Math.abs(field_70181_x)); i++)
		{
			BlockPos checkPos = pos.func_177979_c(i);
			this.getBehavior().handleBlockCollision(this, checkPos);
		}
		
		// The block checks run before the move, against the position from the previous tick.
		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		
		// Only the server ends the boulder; clients lose it through the removal packet sent in
		// killBoulder.
		if(field_70122_E && !field_70170_p.field_72995_K)
		{
			killBoulder();
		}
	}
	
	public void killBoulder()
	{
		// A behavior returning true skips the break effect, the removal and the packet, so the
		// boulder keeps living.
		if(getBehavior().onKilled(this)) return;
		// Plays the block-break effect, using the rendered state's numeric id as its data.
		field_70170_p.func_175718_b(2001, func_180425_c(), Block.func_176210_f(getRenderState()));
		this.func_70106_y();
		Net.sendToTrackingEntity(this, new PacketRemoveEntity(func_110124_au()));
	}
	
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Only damage that ignores armour and has no causing entity gets through; every other
		// source is refused, so players and mobs cannot hurt it directly.
		if(source.func_76363_c() && source.func_76346_g() == null)
			return super.func_70097_a(source, amount);
		return false;
	}
	
	public IBlockState getRenderState()
	{
		return field_70180_af.func_187225_a(RENDER_STATE);
	}
	
	public BoulderBehavior getBehavior()
	{
		return field_70180_af.func_187225_a(BOULDER_BEHAVIOR);
	}
	
	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		super.func_70100_b_(player);
		
		// Runs on both sides, but the default behavior returns at once on the client.
		getBehavior().collideWithPlayer(this, player);
	}
	
	@Override
	protected void func_82167_n(Entity entityIn)
	{
		super.func_82167_n(entityIn);
		// Players are handled by the player-collision hook, so they are skipped here and are not
		// hit by both paths.
		if(entityIn instanceof EntityPlayer) return;
		
		if(!field_70170_p.field_72995_K)
			getBehavior().collideWithEntity(this, entityIn);
	}
	
	@Override
	public void func_70108_f(Entity entityIn)
	{
		super.func_70108_f(entityIn);
		if(entityIn instanceof EntityPlayer) return;
		
		if(!field_70170_p.field_72995_K)
			getBehavior().collideWithEntity(this, entityIn);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Defaults are registered here so the entries exist before setup or an NBT read writes to
		// them.
		this.field_70180_af.func_187214_a(RENDER_STATE, BlocksTC.BOULDER.func_176223_P());
		this.field_70180_af.func_187214_a(BOULDER_BEHAVIOR, new BoulderBehavior());
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// The state is stored as its numeric id and rebuilt with the inverse lookup on read.
		compound.func_74768_a("BlockState", Block.func_176210_f(getRenderState()));
		compound.func_74782_a("Behavior", getBehavior().serializeNBT());
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		field_70180_af.func_187227_b(RENDER_STATE, Block.func_176220_d(compound.func_74762_e("BlockState")));
		field_70180_af.func_187227_b(BOULDER_BEHAVIOR, BoulderBehavior.create(compound.func_74775_l("Behavior")));
	}
	
	@Override
	public boolean func_70104_M()
	{
		return false;
	}
	
	/**
	 * Shared by every boulder. putIfAbsent means the first registration wins for a repeated id or
	 * class.
	 */
	private static final Map<String, Supplier<? extends BoulderBehavior>> BEHAVIOR_REGISTRY = new HashMap<>();
	private static final Map<Class<?>, String> BEHAVIOR_TYPE_REGISTRY = new HashMap<>();
	
	public static <T extends BoulderBehavior> void registerBehavior(ResourceLocation id, Class<T> base, Supplier<T> factory)
	{
		BEHAVIOR_TYPE_REGISTRY.putIfAbsent(base, id.toString());
		BEHAVIOR_REGISTRY.putIfAbsent(id.toString(), factory);
	}
	
	public static class BoulderBehavior
			implements INBTSerializable<NBTTagCompound>
	{
		public boolean harvestPlants = true;
		
		public static BoulderBehavior create(NBTTagCompound nbt)
		{
			// A missing or unregistered Id falls back to the base behavior. The stored fields are
			// then applied to whichever instance was built.
			BoulderBehavior bb = ((Supplier<BoulderBehavior>) BEHAVIOR_REGISTRY
					.getOrDefault(nbt.func_74779_i("Id"), BoulderBehavior::new)
			).get();
			bb.deserializeNBT(nbt);
			return bb;
		}
		
		protected void readFromNBT(NBTTagCompound nbt)
		{
		
		}
		
		protected void writeToNBT(NBTTagCompound nbt)
		{
		
		}
		
		/**
		 * Final so the harvestPlants flag and the Id are always written. The subclass writes
		 * first, so these base keys overwrite any subclass key with the same name. The Id lookup
		 * uses the exact runtime class; an unregistered subclass is saved under the default
		 * boulder id.
		 */
		@Override
		public final NBTTagCompound serializeNBT()
		{
			NBTTagCompound nbt = new NBTTagCompound();
			writeToNBT(nbt);
			nbt.func_74757_a("harvestPlants", harvestPlants);
			nbt.func_74778_a("Id", BEHAVIOR_TYPE_REGISTRY.getOrDefault(getClass(), InfoTC.id("boulder").toString()));
			return nbt;
		}
		
		@Override
		public final void deserializeNBT(NBTTagCompound nbt)
		{
			harvestPlants = nbt.func_74767_n("harvestPlants");
			readFromNBT(nbt);
		}
		
		/**
		 * Blocks implementing IDartHarvestable are harvested on the server when they allow it. If
		 * such a block would stop a dart, the boulder's on-ground flag is cleared.
		 */
		public void handleBlockCollision(EntityBoulder boulder, BlockPos pos)
		{
			World world = boulder.func_130014_f_();
			IBlockState state = world.func_180495_p(pos);
			if(harvestPlants && state.func_177230_c() instanceof IDartHarvestable)
			{
				IDartHarvestable h = (IDartHarvestable) state.func_177230_c();
				if(h.canHarvestWithDart(world, pos, state) && !world.field_72995_K)
					h.harvestWithDart(world, pos, state, boulder);
				if(!h.canDartContinueTravelling(world, pos))
					boulder.field_70122_E = false;
			}
		}
		
		public void tick(EntityBoulder boulder)
		{
		
		}
		
		public void collideWithEntity(EntityBoulder boulder, Entity entity)
		{
			World world = boulder.func_130014_f_();
			if(world.field_72995_K) return;
			
			WorldDataTC wd = WorldDataTC.get(world);
			// Damage is 120 plus a roll of 0 to 39, scaled by the world's enemy difficulty or 1
			// without world data. A roll of 20 at multiplier 1.5 deals 210.
			float mul = wd != null ? wd.enemyDifficulty : 1F;
			
			EnumDamageType.GENERIC.attackEntity(entity, null, (120 + boulder.func_70681_au().nextInt(40)) * mul);
		}
		
		public void collideWithPlayer(EntityBoulder boulder, EntityPlayer player)
		{
			World world = boulder.func_130014_f_();
			if(world.field_72995_K) return;
			
			WorldDataTC wd = WorldDataTC.get(world);
			float mul = wd != null ? wd.enemyDifficulty : 1F;
			
			// Players take ENEMY-type damage, where other entities take GENERIC.
			EnumDamageType.ENEMY.attackEntity(player, null, (120 + boulder.func_70681_au().nextInt(40)) * mul);
		}
		
		/**
		 * Returning false lets killBoulder carry on with the normal removal.
		 */
		public boolean onKilled(EntityBoulder boulder)
		{
			return false;
		}
	}
}
