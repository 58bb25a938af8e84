/*
 * Abstract base for hostile mobs whose behaviour comes from a subclass-supplied AI object and an
 * EntityProps filled by initProps. The constructor builds the AI, fills and scales props, then
 * sizes the AI arrays and sets health and size from them. In func_70636_d the AI pre hook runs
 * before the inherited update; on the server the post hook follows, and the AI velocity fields are
 * then published through DATA_DIRECTION, optionally copied into motion, and sent as NBT when
 * sync() was called. func_70091_d re-runs the collision clipping so that collideX/Y/Z show which
 * axes were blocked.
 */
package org.evralor.terraria.common.content.entity.api;

import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.api.entity.IDefensiveEntity;
import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.api.entity.IEntityState;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.client.ClientProxy;
import org.evralor.terraria.common.config.TerrariaConfigs;
import org.evralor.terraria.common.content.entity.EntityLootManager;
import org.evralor.terraria.common.content.entity.IEntityDropMoney;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;
import org.evralor.terraria.common.data.world.spawn.MobSpawnCalculator;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.evralor.terraria.net.entity.PacketSyncEntityNBT;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.java.DirectStorage;

public abstract class EntityGenericTerrariaMob<T extends AI<?>>
		extends EntityMob
		implements IDefensiveEntity, IEntityDropMoney, IEnemy, IEntityState
{
	/**
	 * Both parameters get their defaults in func_70088_a. DATA_DIRECTION carries the server's
	 * velX/velY/velZ each tick, and getVel and faceDir read it.
	 */
	public static final DataParameter<Float> SCALE_DATA = EntityDataManager.func_187226_a(EntityGenericTerrariaMob.class, DataSerializers.field_187193_c);
	public static final DataParameter<Vec3d> DATA_DIRECTION = EntityDataManager.func_187226_a(EntityGenericTerrariaMob.class, DataSerializersTC.VEC3D);
	
	public final T aiObj;
	
	/**
	 * Main is refreshed by Main.update before every AI step and once in the constructor.
	 */
	public final EntityMainData Main = new EntityMainData();
	public final EntityProps props;
	/**
	 * Both arrays have length props.maxAI as it stands after initProps and scaleStats; a later
	 * change to maxAI does not resize them.
	 */
	public final float[] ai, localAI;
	
	public boolean justHit;
	
	public EntityLivingBase target;
	public Vec3d targetCenter = Vec3d.field_186680_a, center = Vec3d.field_186680_a;
	
	public boolean dontDoHardmodeScaling;
	
	/**
	 * While positive, func_70610_aX returns true. It drops by one per update.
	 */
	public int freezeTimer = 0;
	
	public final boolean wet = false;
	public boolean collideX, collideY, collideZ;
	
	/**
	 * AI-side velocity. It reaches the motion fields only when props.overrideVel is set, scaled by
	 * 0.075; for example velX 4 becomes 0.3.
	 */
	public double velX, velY, velZ;
	public double oldVelX, oldVelY, oldVelZ;
	/**
	 * Writing a Vec3d splits it into velX/velY/velZ, and reading builds a new Vec3d from those
	 * three fields.
	 */
	public final DirectStorage<Vec3d> velocity = DirectStorage.create(vel ->
	{
		velX = vel.field_72450_a;
		velY = vel.field_72448_b;
		velZ = vel.field_72449_c;
	}, () -> new Vec3d(velX, velY, velZ));
	
	public int directionX = 0, directionZ = 0, directionY = 0;
	/**
	 * Contact-damage cooldowns in ticks. Each is set to 5 after a hit and counted down in
	 * sharedTick.
	 */
	public int attackCDForPlayer = 0, attackCDForEntities = 0;
	
	/**
	 * Set by sync(). It is consumed on the next server update, which sends one PacketSyncEntityNBT
	 * however many times sync() was called.
	 */
	public boolean netUpdate;
	
	public EntityGenericTerrariaMob(World worldIn)
	{
		super(worldIn);
		// createAI and initProps run inside this constructor, before the subclass's own field
		// initializers, so they must not depend on those fields.
		aiObj = createAI();
		Main.rand = new ImprovedRandom(field_70146_Z);
		Main.update(this);
		
		props = new EntityProps();
		
		// Order matters: props must be filled and scaled before the arrays, gravity, size and
		// maximum health are read from them.
		initProps(props);
		
		props.scaleStats(this);
		
		ai = new float[props.maxAI];
		localAI = new float[props.maxAI];
		
		func_189654_d(props.noGravity);
		
		if(props.width > 0 && props.height > 0)
			func_70105_a(props.width / 32F, props.height / 32F);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(props.lifeMax);
		func_70606_j(func_110138_aP());
		setScale(props.scale);
	}
	
	public boolean shouldDespawnNow()
	{
		return field_70173_aa > 400 && !MobDespawner.isInViewAngleOfAnyPlayer(this, 24);
	}
	
	@Override
	public EntityProps getEntityProperties()
	{
		return props;
	}
	
	protected abstract T createAI();
	
	@Override
	protected boolean func_70610_aX()
	{
		return freezeTimer > 0 || super.func_70610_aX();
	}
	
	@Override
	public void func_70664_aZ()
	{
		super.func_70664_aZ();
	}
	
	@Override
	public boolean func_180431_b(DamageSource source)
	{
		return super.func_180431_b(source) || source == DamageSource.field_76368_d || source == DamageSource.field_76369_e;
	}
	
	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		// Player contact damage runs only on the server, while alive, and only when the two
		// bounding boxes intersect.
		if(entityIn == null || !func_70089_S() || field_70170_p.field_72995_K || !entityIn.func_174813_aQ().func_72326_a(func_174813_aQ()))
			return;
		if(attackCDForPlayer <= 0)
		{
			// sharedTick lowers this cooldown while it is at least 0, so it rests at -1.
			// Continuous contact hits at 0 without a bounce. The first hit after an idle tick, at
			// -1, reverses and doubles velocity: velX 3 becomes -6.
			if(props.bounceAfterAttack && attackCDForPlayer < 0)
			{
				velX *= -2;
				velY *= -2;
				velZ *= -2;
			}
			
			EnumDamageType.ENEMY.attackEntity(entityIn, this, props.damage);
			attackCDForPlayer = 5;
		}
	}
	
	@Override
	protected void func_82167_n(Entity entityIn)
	{
		// Only EntityCreature targets take damage here. This cooldown stops at 0, and the
		// inherited collision still runs afterwards.
		if(func_70089_S() && entityIn instanceof EntityCreature && attackCDForEntities <= 0)
		{
			EnumDamageType.ENEMY.attackEntity(entityIn, this, props.damage);
			attackCDForEntities = 5;
		}
		
		super.func_82167_n(entityIn);
	}
	
	public void sync()
	{
		netUpdate = true;
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(DATA_DIRECTION, Vec3d.field_186680_a);
		field_70180_af.func_187214_a(SCALE_DATA, 1F);
	}
	
	public void setScale(float scale)
	{
		// Written to both props and the data manager. The client's props.scale changes only
		// through func_184206_a, which is why getScale reads the data manager on the client.
		props.scale = scale;
		field_70180_af.func_187227_b(SCALE_DATA, scale);
	}
	
	public float getScale()
	{
		if(field_70170_p.field_72995_K)
			return field_70180_af.func_187225_a(SCALE_DATA);
		else return props.scale;
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		if(key == SCALE_DATA)
			props.scale = field_70180_af.func_187225_a(SCALE_DATA);
		super.func_184206_a(key);
	}
	
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return props.hitSound;
	}
	
	protected SoundEvent func_184615_bR()
	{
		return props.deathSound;
	}
	
	@Nullable
	protected SoundEvent func_184639_G()
	{
		return props.ambienceSound;
	}
	
	public void handleDespawn()
	{
		// Uses a 200-tick threshold, where shouldDespawnNow uses 400. IBoss instances are never
		// removed here.
		if(field_70173_aa > 200 && !MobDespawner.isInViewAngleOfAnyPlayer(this, 24) && !(this instanceof IBoss))
			func_70106_y();
	}
	
	@SideOnly(Side.CLIENT)
	public void FX()
	{
	}
	
	public void sharedTick()
	{
		if(attackCDForPlayer >= 0) --attackCDForPlayer;
		if(attackCDForEntities > 0) --attackCDForEntities;
	}
	
	protected void faceDir()
	{
		// The synced velocity is added to the eye position, so the mob turns toward where it is
		// moving, at most 10 degrees per call on each axis.
		Vec3d dir = field_70180_af.func_187225_a(DATA_DIRECTION);
		
		if(dir != null)
			facePosition(dir.func_178787_e(func_174791_d().func_72441_c(0, func_70047_e(), 0)), 10F, 10F);
	}
	
	public abstract void initProps(EntityProps props);
	
	@SideOnly(Side.CLIENT)
	public Vec3d getVel()
	{
		return field_70180_af.func_187225_a(DATA_DIRECTION);
	}
	
	@Override
	public void func_70636_d()
	{
		// Until the entity is added to the world, only the inherited update runs and no AI hooks
		// fire.
		if(!isAddedToWorld())
		{
			super.func_70636_d();
			return;
		}
		
		if(target != null)
			targetCenter = AABBUtils.getCenter(target.func_174813_aQ());
		justHit = field_70737_aN > 0;
		
		center = AABBUtils.getCenter(func_174813_aQ());
		
		Main.update(this);
		aiObj.internalUpdate();
		
		aiObj.onLivingUpdatePre();
		
		// Recomputed after the pre hook so that later code sees the box as that hook left it.
		center = AABBUtils.getCenter(func_174813_aQ());
		
		super.func_70636_d();
		
		if(freezeTimer > 0) --freezeTimer;
		
		if(target != null && !isAttackable(target))
		{
			target = null;
			func_70624_b(null);
		}
		
		// Taken from collideY as recorded by the most recent func_70091_d call.
		field_70122_E = collideY;
		
		if(field_70170_p.field_72995_K)
		{
			FX();
		} else
		{
			aiObj.onLivingUpdatePost();
			
			// Published before a dead mob's velocity is zeroed, so clients get that tick's
			// velocity. The old* fields keep it too.
			field_70180_af.func_187227_b(DATA_DIRECTION, new Vec3d(velX, velY, velZ));
			oldVelX = velX;
			oldVelY = velY;
			oldVelZ = velZ;
			
			if(!func_70089_S())
				velX = velZ = velY = 0;
			
			if(props.overrideVel)
			{
				field_70159_w = velX * 0.075F;
				field_70181_x = velY * 0.075F;
				field_70179_y = velZ * 0.075F;
				
				if(field_70737_aN > 0 && func_70643_av() != null)
				{
				}
			}
			
			if(netUpdate)
			{
				netUpdate = false;
				PacketSyncEntityNBT.sync(this);
			}
			
			handleDespawn();
		}
		
		// sharedTick, and so the cooldown countdown, is skipped once field_70128_L is set.
		if(!field_70128_L)
			sharedTick();
	}
	
	@Override
	public float getEntityDefense(EntityLivingBase attacker, EnumDamageType against)
	{
		return props.defense;
	}
	
	@Override
	public int getBaseCoins()
	{
		return props.value;
	}
	
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
	
	}
	
	@Override
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
		// Subclass drops come first, then auxiliary drops, then the whole list is spawned, and
		// only then does the inherited drop logic run.
		NonNullList<ItemStack> drops = EntityLootManager.alloc();
		createDrop(lootingModifier, source, drops);
		EntityLootManager.createAuxDrops(this, source, drops);
		EntityLootManager.dropGeneratedLoot(this, drops);
		super.func_184610_a(wasRecentlyHit, lootingModifier, source);
	}
	
	/**
	 * Higher aggressionIncrease wins, with distance as the tie-breaker. A player with 400 at 30
	 * blocks beats one with 0 at 5. Because aggro starts at 0, a player with a negative increase
	 * is never picked, and with no match the previous target is kept.
	 */
	public void targetClosest()
	{
		Vec3d entCenter = AABBUtils.getCenter(func_174813_aQ());
		double closest = Double.POSITIVE_INFINITY;
		float aggro = 0F;
		for(EntityPlayer player : field_70170_p.field_73010_i)
		{
			PlayerDataTC pd = PlayerDataTC.get(player);
			if(!isAttackable(player)) continue;
			
			Vec3d playerBB = AABBUtils.getCenter(player.func_174813_aQ());
			double d = playerBB.func_72438_d(entCenter);
			float inc = pd.attack().aggressionIncrease;
			
			if(inc > aggro || inc == aggro && d < closest)
			{
				closest = d;
				aggro = Math.max(inc, aggro);
				targetCenter = playerBB;
				target = player;
			}
		}
		
		func_70624_b(target);
	}
	
	@Override
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		// Pre-computes the collision-adjusted motion to record per-axis collisions
		if(!field_70145_X)
		{
			double d10 = field_70165_t;
			double d11 = field_70163_u;
			double d1 = field_70161_v;
			double d2 = x;
			double d3 = y;
			double d4 = z;
			// Motion is clipped against the boxes inside the movement-expanded box, in Y, X, Z
			// order, and each axis uses the current box.
			List<AxisAlignedBB> list1 = field_70170_p.func_184144_a(this, func_174813_aQ().func_72321_a(x, y, z));
			
			if(y != 0.0)
			{
				int l = 0;
				
				for(int k = list1.size(); l < k; ++l)
				{
					y = list1.get(l).func_72323_b(func_174813_aQ(), y);
				}
			}
			
			if(x != 0.0)
			{
				int l5 = 0;
				
				for(int j5 = list1.size(); l5 < j5; ++l5)
				{
					x = list1.get(l5).func_72316_a(func_174813_aQ(), x);
				}
			}
			
			if(z != 0.0)
			{
				int i6 = 0;
				
				for(int k5 = list1.size(); i6 < k5; ++i6)
				{
					z = list1.get(i6).func_72322_c(func_174813_aQ(), z);
				}
			}
			
			// True when on the ground or when downward motion was stopped.
			boolean flag = field_70122_E || d3 != y && d3 < 0.0D;
			
			// Step-up trial: when horizontal motion was blocked and step height is positive, two
			// raise strategies are tried. The one covering more horizontal distance wins, and y is
			// then set to settle back down.
			if(field_70138_W > 0.0F && flag && (d2 != x || d4 != z))
			{
				double d14 = x;
				double d6 = y;
				double d7 = z;
				y = field_70138_W;
				List<AxisAlignedBB> list = field_70170_p.func_184144_a(this, func_174813_aQ().func_72321_a(d2, y, d4));
				AxisAlignedBB axisalignedbb2 = func_174813_aQ();
				AxisAlignedBB axisalignedbb3 = axisalignedbb2.func_72321_a(d2, 0.0D, d4);
				double d8 = y;
				int k1 = 0;
				
				for(int j1 = list.size(); k1 < j1; ++k1)
				{
					d8 = list.get(k1).func_72323_b(axisalignedbb3, d8);
				}
				
				axisalignedbb2 = axisalignedbb2.func_72317_d(0.0D, d8, 0.0D);
				double d18 = d2;
				int i2 = 0;
				
				for(int l1 = list.size(); i2 < l1; ++i2)
				{
					d18 = list.get(i2).func_72316_a(axisalignedbb2, d18);
				}
				
				axisalignedbb2 = axisalignedbb2.func_72317_d(d18, 0.0D, 0.0D);
				double d19 = d4;
				int k2 = 0;
				
				for(int j2 = list.size(); k2 < j2; ++k2)
				{
					d19 = list.get(k2).func_72322_c(axisalignedbb2, d19);
				}
				
				AxisAlignedBB axisalignedbb4 = func_174813_aQ();
				double d20 = y;
				int i3 = 0;
				
				for(int l2 = list.size(); i3 < l2; ++i3)
				{
					d20 = list.get(i3).func_72323_b(axisalignedbb4, d20);
				}
				
				axisalignedbb4 = axisalignedbb4.func_72317_d(0.0D, d20, 0.0D);
				double d21 = d2;
				int k3 = 0;
				
				for(int j3 = list.size(); k3 < j3; ++k3)
				{
					d21 = list.get(k3).func_72316_a(axisalignedbb4, d21);
				}
				
				axisalignedbb4 = axisalignedbb4.func_72317_d(d21, 0.0D, 0.0D);
				double d22 = d4;
				int i4 = 0;
				
				for(int l3 = list.size(); i4 < l3; ++i4)
				{
					d22 = list.get(i4).func_72322_c(axisalignedbb4, d22);
				}
				
				double d23 = d18 * d18 + d19 * d19;
				double d9 = d21 * d21 + d22 * d22;
				
				if(d23 > d9)
				{
					x = d18;
					z = d19;
					y = -d8;
				} else
				{
					x = d21;
					z = d22;
					y = -d20;
				}
				
				int k4 = 0;
				
				for(int j4 = list.size(); k4 < j4; ++k4)
				{
					y = list.get(k4).func_72323_b(func_174813_aQ(), y);
				}
				
				// The step is discarded unless it moves farther horizontally than the plain
				// clipped motion.
				if(d14 * d14 + d7 * d7 >= x * x + z * z)
				{
					x = d14;
					y = d6;
					z = d7;
				}
			}
			
			// Each flag is true when clipping changed that axis. When field_70145_X is set, the
			// flags keep their previous values.
			collideX = d2 != x;
			collideY = d3 != y;
			collideZ = d4 != z;
		}
		
		super.func_70091_d(type, x, y, z);
		
		field_70124_G = collideY;
	}
	
	public boolean isAgressive()
	{
		return !Main.dayTime;
	}
	
	public boolean isAttackable(EntityLivingBase ent)
	{
		if(ent instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) ent;
			// && binds tighter than ||, so enabling targetCreative allows spectator or creative
			// players, but dead or zero-health players are still excluded. Entities that are not
			// players always give false.
			return !player.field_70128_L && player.func_110143_aJ() > 0 &&
					(!player.func_175149_v() &&
							!PlayerDataTC.get(player).isCreative() ||
							TerrariaConfigs.targetCreative);
		}
		return false;
	}
	
	public List<EntityPlayerMP> getMatchingPlayers(Predicate<EntityPlayerMP> filter)
	{
		return field_70170_p.func_175661_b(EntityPlayerMP.class, p ->
				p.func_70032_d(this) < 512 &&
						filter.test(p)
		);
	}
	
	public List<EntityPlayerMP> getPlayers()
	{
		return field_70170_p.func_175661_b(EntityPlayerMP.class, p -> p.func_70032_d(this) < 512);
	}
	
	@SideOnly(Side.CLIENT)
	public boolean func_70112_a(double distance)
	{
		return distance < (double) (ClientProxy.renderDistanceBlocks);
	}
	
	public void facePosition(Vec3d pos, float maxYawIncrease, float maxPitchIncrease)
	{
		double d0 = pos.field_72450_a - field_70165_t;
		double d2 = pos.field_72449_c - field_70161_v;
		double d1 = pos.field_72448_b - (field_70163_u + (double) this.func_70047_e());
		double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d2 * d2);
		// A target straight along +x gives atan2(0, d) = 0, so the yaw is -90. Pitch is negated,
		// so a higher target gives a negative pitch.
		float f = (float) (MathHelper.func_181159_b(d2, d0) * (180D / Math.PI)) - 90.0F;
		float f1 = (float) -(MathHelper.func_181159_b(d1, d3) * (180D / Math.PI));
		this.field_70125_A = this.updateRotation(this.field_70125_A, f1, maxPitchIncrease);
		this.field_70177_z = this.updateRotation(this.field_70177_z, f, maxYawIncrease);
	}
	
	private float updateRotation(float angle, float targetAngle, float maxIncrease)
	{
		// The difference is wrapped before clamping. From 170 to -170 the turn is +20, not -340,
		// and it is then limited to maxIncrease.
		float f = MathHelper.func_76142_g(targetAngle - angle);
		
		if(f > maxIncrease)
		{
			f = maxIncrease;
		}
		
		if(f < -maxIncrease)
		{
			f = -maxIncrease;
		}
		
		return angle + f;
	}
	
	protected boolean atTickRate(int rate)
	{
		// With rate 20 this is true every twentieth tick. A rate of 0 throws ArithmeticException.
		return field_70173_aa % rate == 0;
	}
	
	@Override
	public EntityPlayer getEnemyAttackTarget()
	{
		return Cast.cast(target, EntityPlayer.class);
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		props.put("scale", Float.toString(getScale()));
	}
	
	public void setPositionAndUpdate(Vec3d pos)
	{
		func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}
	
	public boolean canHitTarget()
	{
		// Only a player target can be hit. The line of sight is checked from the last computed
		// center.
		return target instanceof EntityPlayer && MobSpawnCalculator.noBlockingSight((EntityPlayer) target, center);
	}
}
