/*
 * Defines a flying enemy that does not use the generic mob base and instead wires up a DemonEyeAI,
 * its stats and its loot by hand. updateInfo derives life, damage and knockback resistance from
 * the world's master and expert flags and rebuilds props. It runs when attributes are set up and
 * again every fifth update. Each update copies kbResist into the AI and wraps the superclass
 * update between the AI's pre and post hooks. Touching a player bounces the servant back and deals
 * damage.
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
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.IDefensiveEntity;
import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.EntityLootManager;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.DemonEyeAI;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class EntityServantOfCthulhu
		extends EntityFlying
		implements IDefensiveEntity, IEnemy
{
	/**
	 * Synced vector handed to the AI; func_70088_a registers it with Vec3d.field_186680_a.
	 */
	public static final DataParameter<Vec3d> DATA_DIRECTION = EntityDataManager.func_187226_a(EntityServantOfCthulhu.class, DataSerializersTC.VEC3D);
	
	/**
	 * Replaced with a fresh object on every updateInfo call.
	 */
	public EntityProps props;
	public final DemonEyeAI ai = new DemonEyeAI(this, DATA_DIRECTION);
	
	/**
	 * Saved and loaded with NBT, but updateInfo overwrites all three at the next refresh.
	 */
	public float defense, damage, kbResist;
	
	public EntityServantOfCthulhu(World worldIn)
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
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		defense = nbt.func_74760_g("Defense");
		damage = nbt.func_74760_g("Damage");
		kbResist = nbt.func_74760_g("KBResist");
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(DATA_DIRECTION, Vec3d.field_186680_a);
	}
	
	public void updateInfo()
	{
		props = new EntityProps();
		WorldDataTC wd = WorldDataTC.get(field_70170_p);
		boolean expert = wd.expert;
		// Master is checked first, so it wins over expert; for example, master gives 15 life, 36
		// damage and 20 knockback resistance.
		props.lifeMax = wd.master ? 15 : expert ? 12 : 8;
		damage = wd.master ? 36 : expert ? 24 : 12;
		defense = 0;
		kbResist = wd.master ? 20 : expert ? 10 : 0;
		// Stored as a fraction, so 20 becomes 0.2 and 10 becomes 0.1.
		kbResist /= 100F;
		props.knockBackResist = kbResist;
		props.damage = damage;
		props.defense = defense;
		// Writes lifeMax into the attribute from func_110148_a, so it follows the difficulty.
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(props.lifeMax);
	}
	
	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// From here on props is non-null.
		updateInfo();
	}
	
	@Override
	public void func_70636_d()
	{
		// kbResist reaches the AI before internalUpdate, and the refresh below runs before
		// onLivingUpdatePost, so the post hook sees the refreshed stats.
		ai.kbResist = kbResist;
		ai.internalUpdate();
		
		ai.onLivingUpdatePre();
		super.func_70636_d();
		
		// Refreshes whenever field_70173_aa is a multiple of 5.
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
		
		if(func_70089_S() && entityIn != null)
			if(ourCenter.func_72438_d(plCenter) <= 1.5)
				if(ai.attackCD <= 0)
				{
					// Multiplying by -2 reverses the AI velocity and doubles it, pushing the
					// servant away from the player.
					ai.velX *= -2;
					ai.velY *= -2;
					ai.velZ *= -2;
					
					EnumDamageType.ENEMY.attackEntity(entityIn, this, damage);
					// The cooldown of 10 and the chaseTime reset apply whatever attackEntity
					// returns.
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
		// Extra drops are built into a list from EntityLootManager.alloc and dropped before the
		// superclass loot.
		NonNullList<ItemStack> drops = EntityLootManager.alloc();
		EntityLootManager.createAuxDrops(this, source, drops);
		EntityLootManager.dropGeneratedLoot(this, drops);
		super.func_184610_a(wasRecentlyHit, lootingModifier, source);
	}
	
	@Override
	public float getEntityDefense(EntityLivingBase attacker, EnumDamageType against)
	{
		// The same value for every attacker and damage type; updateInfo keeps it at 0.
		return defense;
	}
	
	@Override
	public EntityPlayer getEnemyAttackTarget()
	{
		return Cast.cast(func_70638_az(), EntityPlayer.class);
	}
	
	@Override
	public EntityProps getEntityProperties()
	{
		return props;
	}
}
