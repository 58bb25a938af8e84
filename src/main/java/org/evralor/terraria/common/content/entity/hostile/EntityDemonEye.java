/*
 * Defines a flying hostile mob whose stats depend on a synced eye variant and on world progression
 * flags. The variant is rolled in the range 0–6 when the data parameters are registered, then
 * saved to and restored from NBT. updateInfo reads the variant and rebuilds the EntityProps and
 * the max-health attribute from the WorldDataTC hardmode, expert and Plantera state. It runs at
 * attribute setup and again every fifth living tick, so the stats follow changes to the world.
 * Movement is delegated to the DemonEyeAI instance, which shares the DATA_DIRECTION parameter and
 * is driven from the living-update hook, while contact damage is applied on player collision.
 */
package org.evralor.terraria.common.content.entity.hostile;

import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.IDefensiveEntity;
import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.EntityLootManager;
import org.evralor.terraria.common.content.entity.IEntityDropMoney;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.DemonEyeAI;
import org.evralor.terraria.common.content.entity.api.EnemyPropCalculator;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class EntityDemonEye
		extends EntityFlying
		implements IDefensiveEntity, IEntityDropMoney, IEnemy
{
	/**
	 * Synced vector handed to the AI at construction; it starts as the zero vector.
	 */
	public static final DataParameter<Vec3d> DATA_DIRECTION = EntityDataManager.func_187226_a(EntityDemonEye.class, DataSerializersTC.VEC3D);
	public static final DataParameter<Integer> EYE_TYPE = EntityDataManager.func_187226_a(EntityDemonEye.class, DataSerializers.field_187192_b);
	public EntityProps props;
	
	/**
	 * Built at field initialisation with this entity and the shared direction parameter, so the AI
	 * and the entity read the same synced value.
	 */
	public final DemonEyeAI ai = new DemonEyeAI(this, DATA_DIRECTION);
	
	public int money;
	/**
	 * All three are overwritten by updateInfo. kbResist holds a fraction (for example 0.28), not a
	 * percentage.
	 */
	public float defense, damage, kbResist;
	
	public EntityDemonEye(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74776_a("Defense", defense);
		nbt.func_74776_a("Damage", damage);
		nbt.func_74776_a("KBResist", kbResist);
		nbt.func_74768_a("Money", money);
		// Read through the data manager, so the value saved is the synced variant.
		nbt.func_74768_a("EyeType", getEyeType());
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// These restored values only last until the next updateInfo, at most five ticks later,
		// because it recomputes them from the variant and world state.
		defense = nbt.func_74760_g("Defense");
		damage = nbt.func_74760_g("Damage");
		kbResist = nbt.func_74760_g("KBResist");
		money = nbt.func_74762_e("Money");
		// A tag without the key keeps the variant rolled in the registration hook.
		if(nbt.func_74764_b("EyeType"))
			field_70180_af.func_187227_b(EYE_TYPE, nbt.func_74762_e("EyeType"));
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// nextInt(7) yields 0–6, and updateInfo has one branch for each of these.
		field_70180_af.func_187214_a(EYE_TYPE, field_70146_Z.nextInt(7));
		field_70180_af.func_187214_a(DATA_DIRECTION, Vec3d.field_186680_a);
	}
	
	/**
	 * Variants 0 and 1 take health and damage from these calculators; the other variants use
	 * literal tables inside updateInfo.
	 */
	public static final EnemyPropCalculator TYPE_0_HP = new EnemyPropCalculator(60).withHardmodeBase(132);
	public static final EnemyPropCalculator TYPE_0_DMG = new EnemyPropCalculator(18).withHardmodeBase(32);
	
	public static final EnemyPropCalculator TYPE_1_HP = new EnemyPropCalculator(69).withHardmodeBase(151.5f);
	public static final EnemyPropCalculator TYPE_1_DMG = new EnemyPropCalculator(20).withHardmodeBase(36.5f);
	
	public void updateInfo()
	{
		// Only values 0–6 match a branch. Any other value leaves hp at 0 and keeps the previous
		// damage, defense, resistance and money.
		int type = field_70180_af.func_187225_a(EYE_TYPE);
		
		props = new EntityProps();
		float hp = 0;
		
		WorldDataTC wd = WorldDataTC.get(field_70170_p);
		boolean hardmode = wd.hardmode;
		boolean expert = wd.expert;
		boolean postPlantera = wd.defeatedBosses.contains(WorldDataTC.BossIDs.PLANTERA);
		
		if(type == 0)
		{
			hp = TYPE_0_HP.compute(wd);
			damage = TYPE_0_DMG.compute(wd);
			defense = hardmode && expert ? 4 : 2;
			kbResist = expert ? 28 : 20F;
			
			money = 75;
		}
		if(type == 1)
		{
			hp = TYPE_1_HP.compute(wd);
			damage = TYPE_1_DMG.compute(wd);
			defense = hardmode && expert ? 4 : 2;
			kbResist = expert ? 39 : 32F;
			
			money = 86;
		}
		
		if(type == 2)
		{
			// Nested ternaries read outside-in: expert with hardmode gives 286, expert alone gives
			// 130, and anything else gives 65.
			hp = expert ? hardmode ? 286 : 130 : 65;
			damage = expert ? hardmode ? 64 : 36 : 18;
			defense = hardmode && expert ? 8 : 4;
			kbResist = expert ? 37 : 30F;
			
			money = 75;
		}
		
		if(type == 3)
		{
			hp = expert ? hardmode ? 328 : 149 : 74;
			damage = expert ? hardmode ? 73 : 41 : 20;
			defense = hardmode && expert ? 9 : 4;
			kbResist = expert ? 46 : 41F;
			
			money = 86;
		}
		
		if(type == 4)
		{
			// Adds a third level: expert, hardmode and Plantera defeated give 330; without
			// Plantera 220; expert only 100; otherwise 50.
			hp = expert ? hardmode ? postPlantera ? 330 : 220 : 100 : 50;
			damage = expert ? hardmode ? postPlantera ? 96 : 64 : 36 : 18;
			defense = expert && hardmode ? postPlantera ? 6 : 4 : 2;
			kbResist = expert ? 28 : 20F;
			
			money = 75;
		}
		
		if(type == 5)
		{
			hp = expert ? hardmode ? 264 : 120 : 60;
			damage = expert ? hardmode ? 72 : 40 : 20;
			defense = 0;
			kbResist = expert ? 28 : 20F;
			
			money = 75;
		}
		
		if(type == 6)
		{
			hp = expert ? hardmode ? postPlantera ? 396 : 264 : 120 : 60;
			damage = expert ? hardmode ? postPlantera ? 74 : 50 : 28 : 14;
			defense = expert && hardmode ? postPlantera ? 12 : 8 : 4;
			kbResist = expert ? 28 : 20F;
			
			money = 75;
		}
		
		// Tables are written as percentages, so expert 28 becomes 0.28 here before it is copied
		// into props.
		kbResist /= 100F;
		
		props.lifeMax = hp;
		props.knockBackResist = kbResist;
		props.damage = damage;
		props.defense = defense;
		props.value = money;
		
		// Only the max-health attribute is set; current health is not touched here.
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(hp);
	}
	
	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Computing the stats during attribute setup means props and max health exist before the
		// first tick.
		updateInfo();
	}
	
	@Override
	public void func_70636_d()
	{
		// On peaceful the entity is removed and returns before any AI or parent update runs.
		if(field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL)
		{
			func_70106_y();
			return;
		}
		
		// Copied every tick so the AI always uses the resistance from the latest updateInfo.
		ai.kbResist = kbResist;
		ai.internalUpdate();
		
		ai.onLivingUpdatePre();
		
		super.func_70636_d();
		// Re-evaluated every 5 ticks, so a world that enters hardmode or defeats Plantera changes
		// the stats of living eyes.
		if(field_70173_aa % 5 == 0)
			updateInfo();
		
		ai.onLivingUpdatePost();
	}
	
	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		super.func_70100_b_(entityIn);
		
		Vec3d ourCenter = AABBUtils.getCenter(func_174813_aQ());
		Vec3d plCenter = AABBUtils.getCenter(entityIn.func_174813_aQ());
		
		// Damage needs a live entity, a player whose box center is within 1.5 blocks of this one,
		// and an expired AI cooldown.
		if(func_70089_S() && entityIn != null && ourCenter.func_72438_d(plCenter) <= 1.5 && ai.attackCD <= 0)
		{
			// Reverses and doubles the AI velocity to bounce off the player; for example 0.3
			// becomes -0.6.
			ai.velX *= -2;
			ai.velY *= -2;
			ai.velZ *= -2;
			EnumDamageType.ENEMY.attackEntity(entityIn, this, damage);
			// Adds 10 to the cooldown, which blocks further hits until the AI brings it back to 0
			// or below; chase time also restarts.
			ai.attackCD += 10;
			ai.chaseTime = 0;
		}
	}
	
	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundsTC.DEATH_1.sound;
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource src)
	{
		return SoundsTC.HIT_1.sound;
	}
	
	@Override
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
		NonNullList<ItemStack> drops = EntityLootManager.alloc();
		
		// With money drops enabled the black lens is 1 in 100 and the lens 1 in 3; otherwise both
		// bounds are multiplied by 20 (1 in 2000 and 1 in 60). The lens is only rolled when the
		// black lens misses.
		if(field_70146_Z.nextInt(100 * (shouldDropMoneyUponDeath() ? 1 : 20)) == 0)
			drops.add(ItemsTC.BLACK_LENS.stack());
		else if(field_70146_Z.nextInt(3 * (shouldDropMoneyUponDeath() ? 1 : 20)) == 0)
			drops.add(ItemsTC.LENS.stack());
		
		EntityLootManager.createAuxDrops(this, source, drops);
		EntityLootManager.dropGeneratedLoot(this, drops);
		
		// Custom loot is dropped before the parent drop logic runs.
		super.func_184610_a(wasRecentlyHit, lootingModifier, source);
	}
	
	@Override
	public float getEntityDefense(EntityLivingBase attacker, EnumDamageType against)
	{
		return defense;
	}
	
	@Override
	public int getBaseCoins()
	{
		return money;
	}
	
	public int getEyeType()
	{
		return field_70180_af.func_187225_a(EYE_TYPE);
	}
	
	@Override
	public EntityPlayer getEnemyAttackTarget()
	{
		// The current attack target, narrowed to EntityPlayer with Cast.cast.
		return Cast.cast(func_70638_az(), EntityPlayer.class);
	}
	
	@Override
	public EntityProps getEntityProperties()
	{
		return props;
	}
}
