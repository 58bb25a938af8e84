/*
 * Runs a configurable projectile entity whose behaviour comes from public tuning fields plus
 * optional IAmmo callbacks, with appearance, homing target, pin position and bounce count shared
 * through synced data parameters. Each tick, func_70071_h_ runs one or more passes of
 * onUpdateNoExtraUpdates, which handles expiry, homing steering and texture lookup, then calls
 * onUpdateWithPhysics for movement, drag and gravity, and sends any trace hit to func_70184_a.
 * func_70184_a applies entity damage and pierce limits, ends the projectile on non-block hits, and
 * either pins, bounces or removes it on blocks. create must set the effective velocity before
 * shooting, because the shot speed is derived from it. Tuning survives save and load through the
 * NBT read and write methods.
 */
package org.evralor.terraria.common.content.entity.projectile;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;
import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.base.EvtBus;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.ICollideListener;
import org.evralor.terraria.api.client.render.AmmoRenderingRegistry;
import org.evralor.terraria.api.entity.IClientUpdatableAmmo;
import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.api.entity.IKnockingAttackerEntity;
import org.evralor.terraria.api.entity.INoCritDamageEntity;
import org.evralor.terraria.api.entity.INonPersistentEntity;
import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.api.events.calc.GetEffectiveVelocityEvent;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.evralor.terraria.net.entity.PacketSyncEntityVelocity;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class EntityGeneralAmmo
		extends EntityThrowable
		implements IGlowingEntity, INoCritDamageEntity, IKnockingAttackerEntity, INonPersistentEntity
{
	/**
	 * Registry name of the ammo item, written on the side where field_72995_K is false and read on
	 * the other side to look the item up when ammo is still null.
	 */
	private static final DataParameter<String> ITEM_TEXTURE = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187194_d);
	/**
	 * When non-empty, this is parsed into renderLocation on the field_72995_K side on every pass.
	 * Only setRenderTexture writes it.
	 */
	private static final DataParameter<String> RENDER_TEXTURE = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187194_d);
	/**
	 * Renderer id string. Empty means no renderer, which is how setRenderer stores null.
	 */
	private static final DataParameter<String> RENDERER = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187194_d);
	/**
	 * Entity id of the homing target, or -1 for none. func_184206_a turns a change back into
	 * attackTarget, so both sides steer toward the same entity.
	 */
	private static final DataParameter<Integer> TRACK_ENTITY = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187192_b);
	/**
	 * Written by onUpdateWithPhysics and when the projectile pins. It drives displayCollisionTime
	 * and getInGroundTime.
	 */
	private static final DataParameter<Boolean> NET_COLLISION = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187198_h);
	/**
	 * Defaults to null, in which case produceColoredLight returns null.
	 */
	private static final DataParameter<ColoredLight> AMMO_LIGHT = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializersTC.LIGHT);
	
	private static final DataParameter<Float> THROW_YAW = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> THROW_PITCH = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187193_c);
	/**
	 * Position the projectile is pinned to, or null while it is free. func_70071_h_ rewrites it
	 * each tick from field_174854_a, and the other side snaps to it.
	 */
	private static final DataParameter<Vec3d> STICK_POS = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializersTC.VEC3D);
	/**
	 * Remaining block bounces. func_70184_a removes the projectile when this is 0 or less and
	 * decrements it after each bounce.
	 */
	private static final DataParameter<Integer> MAX_BOUNCES = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187192_b);
	
	/**
	 * Example: weaponVelocity 8, props.velocity 4, an event multiplier of 1 and an add of 0 give
	 * effectiveVelocity 3, so the shot speed is 3*3/5 = 1.8. The velocity must be set first
	 * because the shoot call reads effectiveVelocity. An empty ammoStack leaves ammo null, so
	 * damage then comes only from forceDamageProps. powerup is the base damage, and
	 * getActualDamage adds the ammo's own property damage to it.
	 */
	public static EntityGeneralAmmo create(EntityLivingBase thrower, AmmoProperty props, float velocity, boolean lookOffset, ItemStack ammoStack)
	{
		EntityGeneralAmmo ent = new EntityGeneralAmmo(thrower.field_70170_p, thrower);
		ent.setEffectiveVelocity(velocity, props.velocity, props.extraUpdates);
		EntityThrowableShooter.shootNoThrowerVelocity(ent, thrower, ent.effectiveVelocity * 3F / 5F, 1F);
		if(lookOffset)
		{
			// Moves the start point by thrower.func_70676_i(1F) times 0.75, so the projectile
			// begins ahead of the thrower rather than inside it.
			Vec3d v = thrower.func_70676_i(1F).func_186678_a(0.75);
			ent.field_70165_t += v.field_72450_a;
			ent.field_70163_u += v.field_72448_b;
			ent.field_70161_v += v.field_72449_c;
		}
		if(!ammoStack.func_190926_b())
		{
			ent.ammoStack = ammoStack;
			ent.ammo = Cast.cast(ammoStack.func_77973_b(), IAmmo.class);
		}
		ent.powerup = props.damage;
		return ent;
	}
	
	/**
	 * extraUpdates is stored before the event is posted, so listeners see the new value. Example:
	 * weapon 8 plus projectile 4, with mult 1.5 and add 2, gives 12*1.5/4 + 2/4 = 4.5 + 0.5 = 5.
	 */
	public void setEffectiveVelocity(float weaponVelocity, float projectileVelocity, int extraUpdates)
	{
		this.extraUpdates = extraUpdates;
		
		GetEffectiveVelocityEvent e = new GetEffectiveVelocityEvent(this);
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		effectiveVelocity = (weaponVelocity + projectileVelocity) * e.getMult() / 4F + e.getAdd() / 4F;
	}
	
	public ItemStack ammoStack;
	public IAmmo ammo;
	public IClientUpdatableAmmo clientTicker;
	/**
	 * gravity is returned by func_70185_h and subtracted from the vertical motion after drag on
	 * each physics pass. It is ignored while func_189652_ae is set.
	 */
	public float powerup, gravity = 0F;
	public boolean doCriticalDamage = true;
	public boolean isSticky = false;
	/**
	 * 0 turns the homing scan off. Otherwise the value is clipped to 0..1 and used as the per-pass
	 * blend weight toward the target.
	 */
	public float followEnemyStrength = 0F;
	public float followEnemyRadius = 64F;
	public float effectiveVelocity;
	/**
	 * After a bounce, the horizontal motion is multiplied by bounceCoeficient and the vertical
	 * motion by bounceCoeficientY.
	 */
	public float bounceCoeficient = 1F, bounceCoeficientY = 1F;
	/**
	 * Number of additional update passes per tick. For example, 2 gives 3 passes of homing and
	 * physics each tick.
	 */
	public int extraUpdates;
	public boolean inflictsDamage = true;
	/**
	 * A positive value removes the projectile once field_70173_aa reaches it. A value of 0 or
	 * below means no age limit, but the projectile is removed once its speed drops under 0.25.
	 */
	public int maxAge = -1;
	/**
	 * Guards onSpawned so it runs once. The flag is set only when ammo is present, so a later ammo
	 * assignment still triggers setup.
	 */
	public boolean avoidBulletSetup = false;
	/**
	 * Suppresses onSpawned, onAmmoExpired, dropAmmo, onCollided, onUpdate and onSetDead, but not
	 * onClientUpdate.
	 */
	public boolean disableAmmoAI = false;
	public float knockbackMultiplier = 1F;
	
	public EntityGeneralAmmo(World worldIn)
	{
		super(worldIn);
		field_70145_X = false;
		field_70130_N = 0.125F;
		field_70131_O = 0.125F;
	}
	
	public EntityGeneralAmmo(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
		field_70145_X = false;
		field_70130_N = 0.125F;
		field_70131_O = 0.125F;
	}
	
	/**
	 * The thrower constructor uses a 0.25 box, while the other constructors use 0.125.
	 * field_70145_X starts false and is set true when the projectile pins. It also lets the homing
	 * scan skip the line-of-sight test.
	 */
	public EntityGeneralAmmo(World worldIn, EntityLivingBase throwerIn)
	{
		super(worldIn, throwerIn);
		field_70145_X = false;
		field_70130_N = 0.25F;
		field_70131_O = 0.25F;
	}
	
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		// Moves the synced light to this entity at partialTicks.
		ColoredLight light = getLight();
		if(light != null)
			return light.reposition(this, partialTicks);
		return null;
	}
	
	@Override
	protected void func_70088_a()
	{
		// Every parameter gets its default before the super call. STICK_POS and AMMO_LIGHT start
		// as null, so their getters can return null.
		field_70180_af.func_187214_a(ITEM_TEXTURE, "");
		field_70180_af.func_187214_a(RENDER_TEXTURE, "");
		field_70180_af.func_187214_a(RENDERER, "");
		field_70180_af.func_187214_a(AMMO_LIGHT, null);
		field_70180_af.func_187214_a(TRACK_ENTITY, -1);
		field_70180_af.func_187214_a(NET_COLLISION, false);
		
		field_70180_af.func_187214_a(THROW_PITCH, 0F);
		field_70180_af.func_187214_a(THROW_YAW, 0F);
		field_70180_af.func_187214_a(STICK_POS, null);
		field_70180_af.func_187214_a(MAX_BOUNCES, 0);
		
		super.func_70088_a();
	}
	
	public float getThrowYaw()
	{
		return field_70180_af.func_187225_a(THROW_YAW);
	}
	
	public float getThrowPitch()
	{
		return field_70180_af.func_187225_a(THROW_PITCH);
	}
	
	public void setThrowYaw(float fl)
	{
		field_70180_af.func_187227_b(THROW_YAW, fl);
	}
	
	public void setThrowPitch(float fl)
	{
		field_70180_af.func_187227_b(THROW_PITCH, fl);
	}
	
	public void setRenderer(ResourceLocation id)
	{
		field_70180_af.func_187227_b(RENDERER, id == null ? "" : id.toString());
	}
	
	public EntityGeneralAmmo setInfiniteBounces()
	{
		// Each bounce decrements the count by one, so starting at Integer.MAX_VALUE never
		// realistically reaches 0.
		return setMaxBounces(Integer.MAX_VALUE);
	}
	
	public EntityGeneralAmmo setNoBounces()
	{
		return setMaxBounces(0);
	}
	
	public EntityGeneralAmmo setMaxBounces(int i)
	{
		field_70180_af.func_187227_b(MAX_BOUNCES, i);
		return this;
	}
	
	public int getMaxBounces()
	{
		return field_70180_af.func_187225_a(MAX_BOUNCES);
	}
	
	@Nullable
	@SideOnly(Side.CLIENT)
	public AmmoRenderingRegistry.IAmmoRenderer getRenderer()
	{
		// The renderer is re-resolved from the synced id on every call and cached in the renderer
		// field. Cast.cast then narrows the Object to IAmmoRenderer.
		String rid = field_70180_af.func_187225_a(RENDERER);
		if(rid.isEmpty()) renderer = null;
		else renderer = AmmoRenderingRegistry.getRenderer(new ResourceLocation(rid));
		return Cast.cast(renderer, AmmoRenderingRegistry.IAmmoRenderer.class);
	}
	
	public String getItemTexture()
	{
		return field_70180_af.func_187225_a(ITEM_TEXTURE);
	}
	
	public void setItemTexture(String val)
	{
		field_70180_af.func_187227_b(ITEM_TEXTURE, val);
	}
	
	public String getRenderTexture()
	{
		return field_70180_af.func_187225_a(RENDER_TEXTURE);
	}
	
	public void setRenderTexture(String val)
	{
		field_70180_af.func_187227_b(RENDER_TEXTURE, val);
	}
	
	public ColoredLight getLight()
	{
		return field_70180_af.func_187225_a(AMMO_LIGHT);
	}
	
	public void setLight(ColoredLight val)
	{
		field_70180_af.func_187227_b(AMMO_LIGHT, val);
	}
	
	@Override
	protected float func_70185_h()
	{
		// Sticking calls func_189654_d(true), so a pinned projectile reports no gravity here.
		return func_189652_ae() ? 0 : gravity;
	}
	
	/**
	 * Used only to damp motion when the block the projectile was pinned in changes.
	 */
	public final Random field_70146_Z = new Random();
	public ResourceLocation renderLocation;
	public ICollideListener icl;
	
	/**
	 * Set by the scan on the side where field_72995_K is false, and set from TRACK_ENTITY on the
	 * other side. It is cleared when the target is dead, has no health or is out of line of sight.
	 */
	private EntityLivingBase attackTarget;
	
	public RayTraceResult lastHit;
	/**
	 * Counts distinct entities damaged. It is compared with getMaxEntityPierceAmount and used as
	 * the exponent in getActualDamage.
	 */
	public int entityImpacts = 0;
	/**
	 * Damage is multiplied by this value raised to entityImpacts. For example, 0.8 after 2 impacts
	 * gives 0.64.
	 */
	public float pierceDamageMultiplier = 1;
	
	/**
	 * Entities already damaged by this shot. Nothing in this class clears it, so an entity can be
	 * damaged at most once.
	 */
	public final Set<Entity> collisions = new HashSet<>();
	public boolean processDamageOnCollission = true;
	
	/**
	 * Captured on the first tick. It is the start of the one-time catch-up trace.
	 */
	public Vec3d spawnPosition;
	public boolean calculateCollide = true;
	
	/**
	 * When non-null, this replaces the ammo's properties for damage. It is the only damage path
	 * when ammo is null.
	 */
	public AmmoProperty forceDamageProps = null;
	
	/**
	 * Per-tick displacement history. Index 0 is the newest, and values shift toward index 2 each
	 * tick.
	 */
	public final float[] deltaPosX = new float[3];
	public final float[] deltaPosY = new float[3];
	public final float[] deltaPosZ = new float[3];
	
	/**
	 * Declared as Object and narrowed in getRenderer.
	 */
	public Object renderer;
	/**
	 * If this is true after onAmmoExpired returns, it is reset and that pass returns early, so the
	 * next pass checks expiry again.
	 */
	public boolean prolongedAge;
	
	/**
	 * Consecutive ticks with NET_COLLISION set on the field_72995_K side. It resets to 0 when the
	 * flag clears.
	 */
	public int displayCollisionTime;
	
	@Override
	public void func_70071_h_()
	{
		if(spawnPosition == null)
			spawnPosition = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
		
		// The start-of-tick position, used below to fill the displacement history.
		double cpx = field_70165_t;
		double cpy = field_70163_u;
		double cpz = field_70161_v;
		
		if(!avoidBulletSetup)
		{
			if(ammo != null)
			{
				if(!disableAmmoAI)
					ammo.onSpawned(this);
				avoidBulletSetup = true;
			}
		}
		
		if(field_70170_p.field_72995_K)
		{
			if(field_70180_af.func_187225_a(NET_COLLISION))
				++displayCollisionTime;
			else
				displayCollisionTime = 0;
		}
		
		// Falls back to the ammo item as the client ticker when none was assigned.
		if(clientTicker == null && ammo != null)
			clientTicker = ammo;
		
		// Each pass repeats the scan and the whole update. An enemy must be alive, pass
		// IEnemy.isEnemy, and either be visible or field_70145_X must be set. The nearest by
		// func_70032_d wins, and its id is synced through TRACK_ENTITY.
		for(int i = 0; i < extraUpdates + 1; ++i)
		{
			if(!field_70170_p.field_72995_K
					&& followEnemyStrength != 0)
			{
				List<EntityLivingBase> enemies = field_70170_p.func_175647_a(EntityLivingBase.class, func_174813_aQ()
						.func_186662_g(followEnemyRadius), enemy -> enemy.func_70089_S() && IEnemy.isEnemy(enemy) && (field_70145_X || RayHelper.hasDirectLineOfSight(EntityGeneralAmmo.this, enemy)));
				if(!enemies.isEmpty())
				{
					EntityLivingBase closest = null;
					double closestDist = Double.POSITIVE_INFINITY;
					
					for(EntityLivingBase e : enemies)
					{
						double ed = e.func_70032_d(this);
						if(closest == null || closestDist > ed)
						{
							closest = e;
							closestDist = ed;
						}
					}
					
					attackTarget = closest;
				} else
					attackTarget = null;
				
				field_70180_af.func_187227_b(TRACK_ENTITY, attackTarget != null ? attackTarget.func_145782_y() : -1);
			}
			
			onUpdateNoExtraUpdates();
		}
		
		// Publishing null when the projectile is not pinned clears STICK_POS, so the other side
		// stops snapping.
		Vec3d forcePos = field_174854_a ? func_174791_d() : null;
		if(!field_70170_p.field_72995_K)
			field_70180_af.func_187227_b(STICK_POS, forcePos);
		
		// The motion is sent every 20 ticks to correct drift between sides.
		if(!field_70170_p.field_72995_K && this.field_70173_aa % 20 == 0)
			PacketSyncEntityVelocity.sync(this);
		
		forcePos = field_70180_af.func_187225_a(STICK_POS);
		if(field_70170_p.field_72995_K && forcePos != null)
		{
			// The two previous-position triples are overwritten too, so interpolation between
			// frames cannot pull the drawn projectile off its pin.
			field_70165_t = field_70142_S = field_70169_q = forcePos.field_72450_a;
			field_70163_u = field_70137_T = field_70167_r = forcePos.field_72448_b;
			field_70161_v = field_70136_U = field_70166_s = forcePos.field_72449_c;
		}
		
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		
		// Pushes the older displacements back one slot before storing this tick's.
		deltaPosX[2] = deltaPosX[1];
		deltaPosX[1] = deltaPosX[0];
		deltaPosX[0] = (float) (field_70165_t - cpx);
		
		deltaPosY[2] = deltaPosY[1];
		deltaPosY[1] = deltaPosY[0];
		deltaPosY[0] = (float) (field_70163_u - cpy);
		
		deltaPosZ[2] = deltaPosZ[1];
		deltaPosZ[1] = deltaPosZ[0];
		deltaPosZ[0] = (float) (field_70161_v - cpz);
		
		// One-time trace from the spawn position to catch anything skipped on the first ticks.
		if(calculateCollide && this.field_70173_aa > 0 && !field_70128_L)
		{
			// The segment runs from the spawn point to one motion step past the current position,
			// and the trace fires once, from the second tick on.
			Vec3d pos = spawnPosition;
			Vec3d npos = func_174791_d().func_72441_c(field_70159_w, field_70181_x, field_70179_y);
			
			RayTraceResult rt = RayHelper.vectorRayTrace(field_70170_p, pos, npos, this);
			if(rt != null) func_70184_a(rt);
			calculateCollide = false;
		}
	}
	
	/**
	 * Repeats the tick's pin snap before each frame, because rendering can happen between ticks.
	 */
	@SideOnly(Side.CLIENT)
	public void preRender()
	{
		Vec3d forcePos = field_70180_af.func_187225_a(STICK_POS);
		if(forcePos != null)
		{
			field_70165_t = field_70142_S = field_70169_q = forcePos.field_72450_a;
			field_70163_u = field_70137_T = field_70167_r = forcePos.field_72448_b;
			field_70161_v = field_70136_U = field_70166_s = forcePos.field_72449_c;
		}
	}
	
	public void onUpdateNoExtraUpdates()
	{
		// This runs on every pass on the field_72995_K side, even with disableAmmoAI set.
		if(field_70170_p.field_72995_K && ammo != null)
			ammo.onClientUpdate(this);
		
		// Example: with maxAge 100, expiry fires on the first pass of the tick where
		// field_70173_aa reaches 100. Items are dropped only when ammo is present and allowed to
		// act.
		if(maxAge > 0 && field_70173_aa >= maxAge
				&& !field_70170_p.field_72995_K)
		{
			if(ammo != null && !disableAmmoAI)
			{
				ammo.onAmmoExpired(this);
				if(prolongedAge)
				{
					prolongedAge = false;
					return;
				}
				ammo.dropAmmo(field_70170_p, func_174791_d(), this);
			}
			func_70106_y();
			return;
		}
		
		if(attackTarget != null
				&& attackTarget.func_110143_aJ() > 0
				&& !attackTarget.field_70128_L
				&& RayHelper.hasDirectLineOfSight(this, attackTarget))
		{
			// The desired velocity points at the target's box centre, with its length scaled to
			// effectiveVelocity. Example: a target 10 blocks along +x with effectiveVelocity 2
			// gives (2, 0, 0). The current motion is then blended toward it by ival.
			Vec3d targetPos = AABBUtils.getCenter(attackTarget.func_174813_aQ());
			double smX = targetPos.field_72450_a - field_70165_t;
			double smY = targetPos.field_72448_b - field_70163_u;
			double smZ = targetPos.field_72449_c - field_70161_v;
			double d0 = MathHelper.func_76133_a(smX * smX + smY * smY + smZ * smZ);
			smX /= d0 / effectiveVelocity;
			smY /= d0 / effectiveVelocity;
			smZ /= d0 / effectiveVelocity;
			float ival = com.zeitheron.hammercore.utils.math.MathHelper.clip(followEnemyStrength, 0F, 1F);
			field_70159_w = com.zeitheron.hammercore.utils.math.MathHelper.interpolate(field_70159_w, smX, ival);
			field_70181_x = com.zeitheron.hammercore.utils.math.MathHelper.interpolate(field_70181_x, smY, ival);
			field_70179_y = com.zeitheron.hammercore.utils.math.MathHelper.interpolate(field_70179_y, smZ, ival);
		} else attackTarget = null;
		
		// Only side where field_72995_K is false. Pinned or resting projectiles have zero motion,
		// so only those with a positive maxAge survive once stopped.
		if(!field_70170_p.field_72995_K
				&& maxAge <= 0
				&& new Vec3d(field_70159_w, field_70181_x, field_70179_y).func_72438_d(Vec3d.field_186680_a) < 0.25)
			func_70106_y();
		
		// Any Throwable in the rest of the pass is caught and discarded, so a failing callback
		// ends only that pass.
		try
		{
			// Objects.toString yields the text "null" when the item has no registry name.
			if(ammo != null && !field_70170_p.field_72995_K)
				setItemTexture(Objects.toString(((Item) ammo).getRegistryName()));
			else if(field_70170_p.field_72995_K)
			{
				String rt = getRenderTexture();
				if(rt != null && !rt.isEmpty())
					renderLocation = new ResourceLocation(rt);
				// The registry lookup from ITEM_TEXTURE happens only while neither ammo nor a
				// render texture is known. Once found, ammo stays set for later passes.
				if(ammo == null && renderLocation == null)
				{
					String tex = getItemTexture();
					if(tex != null)
					{
						ammo = Cast.cast(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tex)), IAmmo.class);
						if(ammo != null)
							renderLocation = ammo.getTexture(new ItemStack((Item) ammo));
					}
				}
			}
			
			// pos is taken before the physics step and npos one motion step after it, so the trace
			// also covers ground that the physics step's own check could skip.
			Vec3d pos = func_174791_d();
			Vec3d npos;
			
			onUpdateWithPhysics();
			
			npos = func_174791_d().func_72441_c(field_70159_w, field_70181_x, field_70179_y);
			
			RayTraceResult rt = RayHelper.vectorRayTrace(field_70170_p, pos, npos, this);
			
			if(rt != null) func_70184_a(rt);
			if(ammo != null && !disableAmmoAI) ammo.onUpdate(this);
		} catch(Throwable e)
		{
		}
	}
	
	/**
	 * The client-only handler runs first, then the target id is resolved on both sides. Cast.cast
	 * leaves attackTarget null when the id is not a living entity.
	 */
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		if(field_70170_p != null && field_70170_p.field_72995_K)
			notifyDataManagerChangeClient(key);
		
		if(key == TRACK_ENTITY)
		{
			int track = field_70180_af.func_187225_a(TRACK_ENTITY);
			if(track == -1)
				attackTarget = null;
			else
				attackTarget = Cast.cast(field_70170_p.func_73045_a(track), EntityLivingBase.class);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void notifyDataManagerChangeClient(DataParameter<?> key)
	{
		if(key == RENDERER)
		{
			String rid = field_70180_af.func_187225_a(RENDERER);
			if(rid.isEmpty()) renderer = null;
			else renderer = AmmoRenderingRegistry.getRenderer(new ResourceLocation(rid));
		}
	}
	
	public float getInGroundTime(float partialTime)
	{
		// Returns 0 unless NET_COLLISION is set. Otherwise it returns the counted ticks plus the
		// partial tick, for smooth animation.
		if(!field_70180_af.func_187225_a(NET_COLLISION))
			return 0;
		return displayCollisionTime + partialTime;
	}
	
	protected void func_70184_a(RayTraceResult ray)
	{
		if(field_70128_L) return;
		
		// A block hit is first applied to every collidable living entity overlapping this box,
		// nearest first. These recursive calls carry an entity, so they do not recurse again, and
		// the loop stops once the projectile is removed.
		if(ray != null && ray.field_72308_g == null)
		{
			List<EntityLivingBase> ents = field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ());
			ents.sort(Comparator.comparingDouble(this::func_70032_d));
			
			for(EntityLivingBase ent : ents)
			{
				if(!ent.func_70067_L()) continue;
				if(field_70128_L) return;
				func_70184_a(ray.field_72307_f != null ? new RayTraceResult(ent, ray.field_72307_f) : new RayTraceResult(ent));
			}
		}
		
		EntityLivingBase thr = func_85052_h();
		try
		{
			// On a sticky block hit, the projectile is pinned: motion is zeroed, it moves to the
			// hit point, and the block and its coordinates are recorded so onUpdateWithPhysics can
			// tell when that block changes. STICK_POS and NET_COLLISION are published and the
			// motion is synced.
			if(isSticky && ray.field_72313_a == RayTraceResult.Type.BLOCK && !field_70170_p.field_72995_K && RayHelper.hasCollidedWithBlock(ray, this))
			{
				field_174854_a = true;
				
				field_70181_x = 0;
				field_70159_w = 0;
				field_70179_y = 0;
				
				field_70145_X = true;
				
				func_70107_b(ray.field_72307_f.field_72450_a, ray.field_72307_f.field_72448_b, ray.field_72307_f.field_72449_c);
				
				xTile = ray.func_178782_a().func_177958_n();
				yTile = ray.func_178782_a().func_177956_o();
				zTile = ray.func_178782_a().func_177952_p();
				inTile = field_70170_p.func_180495_p(ray.func_178782_a()).func_177230_c();
				
				field_70180_af.func_187227_b(STICK_POS, new Vec3d(field_70165_t, field_70163_u, field_70161_v));
				field_70180_af.func_187227_b(NET_COLLISION, true);
				func_189654_d(true);
				
				PacketSyncEntityVelocity.sync(this);
			}
			
			lastHit = ray;
			// Everything after this point runs only on the side where field_72995_K is false.
			if(field_70170_p.field_72995_K) return;
			
			Entity hit = ray.field_72308_g;
			
			// With no ammo, forceDamageProps damages the first non-thrower entity hit and the
			// projectile is removed.
			if(ammo == null && hit != null && forceDamageProps != null && processDamageOnCollission)
			{
				if(thr != null && hit.func_145782_y() == thr.func_145782_y())
					return;
				
				if(!collisions.contains(hit))
				{
					if(inflictsDamage)
						forceDamageProps.applyDamage(this, hit, getActualDamage(), 0F, ammoStack);
					collisions.add(hit);
					func_70106_y();
				}
			}
			
			// Without a hit vector, the entry point is found by casting from this box's centre
			// along 100 motion steps into the entity's box, falling back to that box's centre.
			Vec3d collidePos = ray.field_72307_f;
			if(collidePos == null && ray.field_72308_g != null)
			{
				Vec3d vpos = AABBUtils.getCenter(func_174813_aQ());
				RayTraceResult res = ray.field_72308_g.func_174813_aQ().func_72327_a(vpos, vpos.func_72441_c(field_70159_w * 100, field_70181_x * 100, field_70179_y * 100));
				if(res != null && res.field_72313_a != RayTraceResult.Type.MISS)
					collidePos = res.field_72307_f;
				else
					collidePos = AABBUtils.getCenter(ray.field_72308_g.func_174813_aQ());
			}
			
			// Skipped when the hit entity has the same id as field_70192_c.
			if(!disableAmmoAI && (hit == null || field_70192_c == null || field_70192_c.func_145782_y() != hit.func_145782_y()) && ammo != null)
				ammo.onCollided(this, ray, collidePos);
			
			if(hit != null && this.ammo != null)
			{
				if(processDamageOnCollission)
				{
					if(thr != null && hit.func_145782_y() == thr.func_145782_y())
						return;
					
					if(!collisions.contains(hit))
					{
						// getActualDamage is read before entityImpacts is incremented, so the
						// first hit uses the multiplier to the power 0. Example: a pierce amount
						// of 3 removes the projectile on the third distinct entity.
						AmmoProperty prop = forceDamageProps != null ? forceDamageProps : this.ammo.getAmmoProperties();
						
						if(prop != null && inflictsDamage)
							prop.applyDamage(this, hit, getActualDamage(), 0F, ammoStack);
						
						collisions.add(hit);
						
						if(++entityImpacts >= this.ammo.getMaxEntityPierceAmount())
							func_70106_y();
						
						return;
					} else
						// Disallow entities to get multiple hits from the same shot.
						return;
				} else
					return;
			}
			
			// Any non-block result reaching here, such as an entity hit with no ammo, drops the
			// ammo and removes the projectile.
			if(ray.field_72313_a != RayTraceResult.Type.BLOCK)
			{
				if(!disableAmmoAI && this.ammo != null)
					this.ammo.dropAmmo(field_70170_p, func_174791_d(), this);
				
				func_70106_y();
				return;
			}
			
			if(!RayHelper.hasCollidedWithBlock(ray, this))
				return;
			
			// Sticky projectiles were already pinned above, so they never bounce.
			if(isSticky) return;
			
			if(getMaxBounces() <= 0)
			{
				if(!disableAmmoAI && this.ammo != null)
					this.ammo.dropAmmo(field_70170_p, func_174791_d(), this);
				func_70106_y();
				return;
			}
			
			// Only the motion component along the hit face's axis is reflected. Example: a Y-face
			// hit with motion (0.5, -0.8, 0) and both coefficients 0.5 gives (0.25, 0.4, 0).
			EnumFacing.Axis axis = ray.field_178784_b.func_176740_k();
			
			if(axis == EnumFacing.Axis.X)
				field_70159_w = -field_70159_w;
			
			if(axis == EnumFacing.Axis.Y)
				field_70181_x = -field_70181_x;
			
			if(axis == EnumFacing.Axis.Z)
				field_70179_y = -field_70179_y;
			
			field_70159_w *= bounceCoeficient;
			field_70181_x *= bounceCoeficientY;
			field_70179_y *= bounceCoeficient;
			
			// Components under 0.04 are zeroed. When all three are zeroed, the projectile comes to
			// rest and is pinned exactly as a sticky hit would be.
			boolean rx;
			if(rx = Math.abs(field_70159_w) < 0.04)
				field_70159_w = 0;
			boolean ry;
			if(ry = Math.abs(field_70181_x) < 0.04)
				field_70181_x = 0;
			boolean rz;
			if(rz = Math.abs(field_70179_y) < 0.04)
				field_70179_y = 0;
			
			if(rx && ry && rz)
			{
				field_174854_a = true;
				
				field_70181_x = 0;
				field_70159_w = 0;
				field_70179_y = 0;
				
				field_70145_X = true;
				
				func_70107_b(ray.field_72307_f.field_72450_a, ray.field_72307_f.field_72448_b, ray.field_72307_f.field_72449_c);
				
				xTile = ray.func_178782_a().func_177958_n();
				yTile = ray.func_178782_a().func_177956_o();
				zTile = ray.func_178782_a().func_177952_p();
				inTile = field_70170_p.func_180495_p(ray.func_178782_a()).func_177230_c();
				
				field_70180_af.func_187227_b(STICK_POS, new Vec3d(field_70165_t, field_70163_u, field_70161_v));
				field_70180_af.func_187227_b(NET_COLLISION, true);
				func_189654_d(true);
				
				PacketSyncEntityVelocity.sync(this);
			}
			
			// The count is decremented even when the projectile came to rest on this bounce.
			setMaxBounces(getMaxBounces() - 1);
		} catch(Throwable err)
		{
			err.printStackTrace();
		}
	}
	
	public float getActualDamage()
	{
		// powerup plus the property damage, where forceDamageProps takes precedence over the
		// ammo's. Example: powerup 5, property damage 3, multiplier 0.5 and 2 impacts give 8*0.25
		// = 2.
		float v = powerup;
		AmmoProperty props = forceDamageProps;
		if(props != null || (ammo != null && (props = ammo.getAmmoProperties()) != null))
			v += props.damage;
		
		float mul = (float) Math.pow(pierceDamageMultiplier, entityImpacts);
		
		return v * mul;
	}
	
	@Override
	public boolean disableCriticalDamage(Entity victim)
	{
		return !doCriticalDamage;
	}
	
	@Override
	public void func_70106_y()
	{
		// The ammo is notified before the base removal runs.
		if(ammo != null && !disableAmmoAI)
			ammo.onSetDead(this);
		super.func_70106_y();
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		
		// forceDamageProps, collisions, avoidBulletSetup and the light are not written. After a
		// load, onSpawned therefore runs again when ammo is present.
		if(ammoStack != null)
			nbt.func_74782_a("Item", ammoStack.serializeNBT());
		nbt.func_74776_a("Powerup", powerup);
		nbt.func_74778_a("Texture", renderLocation != null ? renderLocation.toString() : "");
		nbt.func_74778_a("Render", field_70180_af.func_187225_a(RENDERER));
		nbt.func_74776_a("Gravity", gravity);
		nbt.func_74757_a("Crit", doCriticalDamage);
		nbt.func_74776_a("FollowC", followEnemyStrength);
		nbt.func_74776_a("FollowR", followEnemyRadius);
		nbt.func_74776_a("EffectVel", effectiveVelocity);
		nbt.func_74768_a("MaxBounces", getMaxBounces());
		nbt.func_74776_a("KnockbackMultiplier", knockbackMultiplier);
		nbt.func_74776_a("BounceC", bounceCoeficient);
		nbt.func_74776_a("BounceCY", bounceCoeficientY);
		nbt.func_74768_a("XtraUpdates", extraUpdates);
		nbt.func_74757_a("Hurtful", inflictsDamage);
		nbt.func_74768_a("MaxAge", maxAge);
		nbt.func_74757_a("DisableAmmoAI", disableAmmoAI);
		nbt.func_74768_a("Impacts", entityImpacts);
		nbt.func_74768_a("InGroundTime", field_70194_h);
		nbt.func_74757_a("IsSticky", isSticky);
		nbt.func_74757_a("ProcDmg", processDamageOnCollission);
		nbt.func_74776_a("PierceDamageMultiplier", pierceDamageMultiplier);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		// Keys must match the writer. A missing key reads as 0 or false, so a tag without
		// "BounceC" zeroes horizontal bounce speed.
		super.func_70037_a(nbt);
		
		ammoStack = new ItemStack(nbt.func_74775_l("Item"));
		// ammo is set only when the stored item is an IAmmo. clientTicker takes the same, possibly
		// null, value.
		if(!ammoStack.func_190926_b() && ammoStack.func_77973_b() instanceof IAmmo)
			ammo = (IAmmo) ammoStack.func_77973_b();
		this.clientTicker = ammo;
		powerup = nbt.func_74760_g("Powerup");
		if(!nbt.func_74779_i("Texture").isEmpty()) renderLocation = new ResourceLocation(nbt.func_74779_i("Texture"));
		setRenderer(new ResourceLocation(nbt.func_74779_i("Render")));
		gravity = nbt.func_74760_g("Gravity");
		doCriticalDamage = nbt.func_74767_n("Crit");
		followEnemyStrength = nbt.func_74760_g("FollowC");
		followEnemyRadius = nbt.func_74760_g("FollowR");
		effectiveVelocity = nbt.func_74760_g("EffectVel");
		setMaxBounces(nbt.func_74762_e("MaxBounces"));
		knockbackMultiplier = nbt.func_74760_g("KnockbackMultiplier");
		bounceCoeficient = nbt.func_74760_g("BounceC");
		bounceCoeficientY = nbt.func_74760_g("BounceCY");
		extraUpdates = nbt.func_74762_e("XtraUpdates");
		inflictsDamage = nbt.func_74767_n("Hurtful");
		maxAge = nbt.func_74762_e("MaxAge");
		disableAmmoAI = nbt.func_74767_n("DisableAmmoAI");
		entityImpacts = nbt.func_74762_e("Impacts");
		field_70194_h = nbt.func_74762_e("InGroundTime");
		isSticky = nbt.func_74767_n("IsSticky");
		processDamageOnCollission = nbt.func_74767_n("ProcDmg");
		pierceDamageMultiplier = nbt.func_74760_g("PierceDamageMultiplier");
	}
	
	protected void func_191955_a(IBlockState state)
	{
		// Returns early when func_175623_d holds for this entity's block position.
		if(field_70170_p.func_175623_d(func_180425_c()))
			return;
		
		// This pins only the motion and flags. STICK_POS is filled by the next tick from
		// field_174854_a.
		if(isSticky && RayHelper.doesEntityPhysicallyCollide(this, func_180425_c()))
		{
			field_174854_a = true;
			
			field_70181_x = 0;
			field_70159_w = 0;
			field_70179_y = 0;
			
			field_70145_X = true;
			func_189654_d(true);
			
			PacketSyncEntityVelocity.sync(this);
		}
	}
	
	
	//
	//  START OF THROWABLE RIPOFF
	//
	
	public int field_70194_h;
	/**
	 * Block coordinates and block recorded when pinning. While the block there stays the same, the
	 * projectile remains pinned.
	 */
	private int xTile, yTile, zTile;
	private Block inTile;
	
	private int ticksInAir;
	/**
	 * Passes left before field_184539_c stops being ignored. It is refilled to 2 whenever that
	 * entity is seen overlapping.
	 */
	private int ignoreTime;
	
	/*
	 * Updates the entity with throwable-like physics:
	 * block and entity collision tracing, movement,
	 * rotation and drag.
	 */
	public void onUpdateWithPhysics()
	{
		// The previous-position triple is stored before the base update.
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		onUpdateSuperest();
		
		if(this.field_70191_b > 0)
			--this.field_70191_b;
		
		// A pinned projectile only counts field_70194_h and returns without moving. If the
		// recorded block has changed, it is released, with each motion component multiplied by a
		// random value in [0, 0.2).
		if(this.field_174854_a)
		{
			BlockPos theBlock = new BlockPos(this.xTile, this.yTile, this.zTile);
			Block block = this.field_70170_p.func_180495_p(theBlock).func_177230_c();
			if(block == this.inTile)
			{
				++this.field_70194_h;
				
				if(isSticky && RayHelper.doesEntityPhysicallyCollide(this, theBlock))
				{
					this.field_70179_y = 0;
					this.field_70181_x = 0;
					this.field_70159_w = 0;
					func_189654_d(true);
					this.field_70145_X = true;
				}
				
				return;
			} else
			{
				this.field_174854_a = false;
				this.field_70159_w *= (this.field_70146_Z.nextFloat() * 0.2F);
				this.field_70181_x *= (this.field_70146_Z.nextFloat() * 0.2F);
				this.field_70179_y *= (this.field_70146_Z.nextFloat() * 0.2F);
				this.field_70194_h = 0;
				this.ticksInAir = 0;
			}
		} else
		{
			// Clears the gravity and field_70145_X changes made by pinning, so a released
			// projectile falls again.
			++this.ticksInAir;
			if(func_189652_ae())
			{
				func_189654_d(false);
				field_70145_X = false;
			}
		}
		
		Vec3d vec3d = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d vec3d1 = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		
		double mituDistance = vec3d.func_72438_d(vec3d1);
		
		if(!field_70170_p.field_72995_K)
		{
			// Example: a per-step motion length of 0.05 counts as colliding, because it is no more
			// than 0.06.
			field_70180_af.func_187227_b(NET_COLLISION, field_70132_H || field_174854_a || mituDistance <= 0.06);
		}
		
		RayTraceResult raytraceresult = this.field_70170_p.func_72933_a(vec3d, vec3d1);
		vec3d = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		vec3d1 = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		
		// Clipping the segment end to the block hit means entities behind that block are not
		// considered.
		if(raytraceresult != null)
			vec3d1 = new Vec3d(raytraceresult.field_72307_f.field_72450_a, raytraceresult.field_72307_f.field_72448_b, raytraceresult.field_72307_f.field_72449_c);
		
		Entity entity = null;
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ()
				.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y)
				.func_186662_g(1.0D));
		double d0 = 0.0D;
		boolean flag = false;
		
		for(Entity entity1 : list)
		{
			if(entity1.func_70067_L())
			{
				if(entity1 == this.field_184539_c)
				{
					flag = true;
					continue;
				}
				
				// During the first two ticks, the first collidable entity met becomes
				// field_184539_c and is ignored.
				if(this.field_70192_c != null && this.field_70173_aa < 2 && this.field_184539_c == null)
				{
					this.field_184539_c = entity1;
					flag = true;
					continue;
				}
				
				flag = false;
				// Boxes are grown by 0.3, and the entity whose hit point is nearest the segment
				// start wins.
				AxisAlignedBB axisalignedbb = entity1.func_174813_aQ().func_186662_g(0.30000001192092896D);
				RayTraceResult raytraceresult1 = axisalignedbb.func_72327_a(vec3d, vec3d1);
				
				if(raytraceresult1 != null)
				{
					double d1 = vec3d.func_72436_e(raytraceresult1.field_72307_f);
					
					if(d1 < d0 || d0 == 0.0D)
					{
						entity = entity1;
						d0 = d1;
					}
				}
			}
		}
		
		if(this.field_184539_c != null)
		{
			if(flag)
				this.ignoreTime = 2;
			else if(this.ignoreTime-- <= 0)
				this.field_184539_c = null;
		}
		
		// An entity hit replaces any block hit for this step.
		if(entity != null)
			raytraceresult = new RayTraceResult(entity);
		
		// The impact is skipped when a Forge listener cancels the projectile impact event.
		if(raytraceresult != null && !ForgeEventFactory.onProjectileImpact(this, raytraceresult))
			this.func_70184_a(raytraceresult);
		
		double motionX = this.field_70159_w;
		double motionY = this.field_70181_x;
		double motionZ = this.field_70179_y;
		
		// If func_70091_d altered the motion fields, the values from before the move are restored,
		// so bounces and stops come only from func_70184_a.
		this.func_70091_d(MoverType.SELF, motionX, motionY, motionZ);
		if(this.field_70159_w != motionX || this.field_70181_x != motionY || this.field_70179_y != motionZ)
		{
			this.field_70159_w = motionX;
			this.field_70181_x = motionY;
			this.field_70179_y = motionZ;
		}
		
		float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		
		field_70177_z = (float) (MathHelper.func_181159_b(this.field_70159_w, this.field_70179_y) * (180D / Math.PI));
		field_70125_A = (float) (MathHelper.func_181159_b(this.field_70181_x, f) * (180D / Math.PI));
		
		// The previous angles are unwrapped to within 180 degrees, and the new ones eased 20%
		// toward them. Example: previous yaw 170 and new -170 give -190 and then -190 + 20*0.2 =
		// -186.
		while(this.field_70125_A - this.field_70127_C < -180F)
			this.field_70127_C -= 360.0F;
		
		while(this.field_70125_A - this.field_70127_C >= 180.0F)
			this.field_70127_C += 360.0F;
		
		while(this.field_70177_z - this.field_70126_B < -180.0F)
			this.field_70126_B -= 360.0F;
		
		while(this.field_70177_z - this.field_70126_B >= 180.0F)
			this.field_70126_B += 360.0F;
		
		this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
		this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;
		
		float f1 = 0.99F;
		float f2 = this.func_70185_h();
		
		if(this.func_70090_H())
			;
		
		// A drag of 0.99 is applied on every pass, so extra updates also multiply the drag.
		this.field_70159_w *= (double) f1;
		this.field_70181_x *= (double) f1;
		this.field_70179_y *= (double) f1;
		
		if(!func_189652_ae())
			this.field_70181_x -= (double) f2;
		
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}
	
	/*
	 * Runs the base entity update and syncs
	 * the glowing flag, without any
	 * trajectory calculations.
	 */
	public void onUpdateSuperest()
	{
		if(!this.field_70170_p.field_72995_K)
			this.func_70052_a(6, this.func_184202_aL());
		this.func_70030_z();
	}
	
	// No step sounds.
	protected void func_180429_a(BlockPos pos, Block blockIn)
	{
	}
	
	//
	//  END OF THROWABLE RIPOFF
	//
	
	/**
	 * Returns the amount of knockback the attacker inflicts upon the targeted entity
	 *
	 * @return the multiplier
	 */
	@Override
	public float getKnockbackMultiplier()
	{
		return knockbackMultiplier;
	}
}
