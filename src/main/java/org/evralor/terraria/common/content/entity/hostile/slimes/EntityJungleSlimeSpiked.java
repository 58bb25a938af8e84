/*
 * A jungle slime variant that, on top of the base slime behaviour, shoots stinger projectiles at
 * its current target and can poison whoever those stingers hit. initProps sets the contact stats
 * and the rangedDamage field that the shooting code later reads, so it has to run before shots are
 * built. Each living update, func_70636_d fires either one aimed stinger (normal mode) or a wide
 * fan of them (expert mode). onDamageDealt, from IAttackHookEntity, looks at hits made through an
 * EntityGeneralAmmo and rolls poison on the victim.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.entity.IAttackHookEntity;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class EntityJungleSlimeSpiked
		extends EntityBaseSlime
		implements IAttackHookEntity
{
	public static final int COLOR = 0x7CD836;
	
	public float rangedDamage;
	
	public EntityJungleSlimeSpiked(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// In expert mode a stinger is always added; otherwise there is a 50% chance. The base
		// slime drops are then added as well.
		if(Main.expertMode || Main.rand.nextBoolean())
			drops.add(ItemsTC.STINGER.stack());
		super.createDrop(looting, source, drops);
	}
	
	@Override
	public ItemStack chooseCarriedItem()
	{
		return ItemStack.field_190927_a;
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Example: a normal world gives 65 life, expert gives 120, and expert hardmode gives 264.
		// rangedDamage depends only on expert mode and is the value that the projectile code
		// reads.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? 264 : 120) : 65;
		props.damage = Main.expertMode ? (Main.hardMode ? 50 : 56) : 28;
		rangedDamage = Main.expertMode ? 52 : 26;
		props.defense = 8;
		props.value = 100 * (Main.expertMode ? (Main.hardMode ? 8 : 5) : 2);
	}
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		
		// Firing needs a live target and is paced by atTickRate(30).
		if(this.atTickRate(30) && target != null)
		{
			AmmoProperty property = new AmmoProperty(rangedDamage, EnumDamageType.ENEMY);
			
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_17_SHOOT, field_70170_p, field_70165_t, field_70163_u, field_70161_v, 1, 1, SoundCategory.HOSTILE);
			
			if(Main.expertMode)
			{
				// Only the horizontal offset is used here, because the fan sets its own fixed
				// pitch. If the target lies straight along +x, dz is 0, so atan2 gives 0 and yaw
				// becomes -90.
				double dx = target.field_70165_t - field_70165_t;
				double dz = target.field_70161_v - field_70161_v;
				
				// get the angle pointing towards the target
				float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180F / Math.PI)) - 90F;
				
				int amt = Main.rand.next(10, 14);
				
				// yaw span (270*) divided by amount of bullets
				float angleShift = 270F / amt;
				
				for(int i = 0; i < amt; ++i)
				{
					EntityGeneralAmmo ent = EntityGeneralAmmo.create(this, property, 0.05F, false, ItemStack.field_190927_a);
					ent.setEffectiveVelocity(4F, 9F, 0);
					// Bullet i is launched at yaw - 135 + angleShift * i, so the fan starts 135
					// degrees to one side of the target direction and covers nearly 270 degrees.
					// The fixed -65 pitch lobs the bullets upward.
					EntityThrowableShooter.shootNoThrowerVelocity(ent, this, 0.5F, 1F, yaw + angleShift * i - 135, -65F);
					
					ent.field_70163_u += this.field_70131_O;
					// The damage applied on hit is forced to half of rangedDamage as RANGED. In
					// expert mode that is 52 / 2 = 26.
					ent.forceDamageProps = new AmmoProperty(rangedDamage / 2, EnumDamageType.RANGED);
					
					ent.ammoStack = ItemStack.field_190927_a;
					ent.ammo = null;
					ent.powerup = 0;
					
					ent.doCriticalDamage = false;
					
					ent.maxAge = 150;
					// The fan uses twice the gravity of the aimed shot (0.04 against 0.02), so its
					// high lobs come back down.
					ent.gravity = 0.04F;
					
					ent.inflictsDamage = true;
					
					ent.setRenderer(ProjectileRendering.JUNGLE_STINGER);
					
					TerrariaCraft.proxy.spawn(ent);
				}
			} else
			{
				double dx = target.field_70165_t - field_70165_t;
				// The vertical offset is measured from this entity's position raised by
				// func_70047_e, and the pitch comes from that offset against the horizontal
				// distance.
				double dy = target.field_70163_u - (field_70163_u + (double) this.func_70047_e());
				double dz = target.field_70161_v - field_70161_v;
				double dist = MathHelper.func_76133_a(dx * dx + dz * dz);
				
				// get the angle pointing towards the target
				float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180F / Math.PI)) - 90F;
				float pitch = (float) -(MathHelper.func_181159_b(dy, dist) * (180F / Math.PI));
				
				EntityGeneralAmmo ent = EntityGeneralAmmo.create(this, property, 0.05F, false, ItemStack.field_190927_a);
				ent.setEffectiveVelocity(4F, 9F, 0);
				// Subtracting 10 tilts the shot above the direct line. A target at the same level
				// gives pitch 0, so the shot goes out at -10.
				EntityThrowableShooter.shootNoThrowerVelocity(ent, this, 0.5F, 1F, yaw, pitch - 10);
				
				ent.field_70163_u += this.field_70131_O;
				ent.forceDamageProps = new AmmoProperty(rangedDamage / 2, EnumDamageType.RANGED);
				
				ent.ammoStack = ItemStack.field_190927_a;
				ent.ammo = null;
				ent.powerup = 0;
				
				ent.doCriticalDamage = false;
				
				ent.maxAge = 150;
				ent.gravity = 0.02F;
				
				ent.inflictsDamage = true;
				
				ent.setRenderer(ProjectileRendering.JUNGLE_STINGER);
				
				TerrariaCraft.proxy.spawn(ent);
			}
		}
	}
	
	@Override
	protected boolean isAggressiveInitially()
	{
		return true;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
	
	@Override
	public void onDamageDealt(Entity victim, float damage, @Nullable Entity intermediate, DamageSource totalSrc, EnumDamageType primaryType)
	{
		if(victim instanceof EntityLivingBase)
		{
			boolean ranged = intermediate instanceof EntityGeneralAmmo;
			
			IBuffData data = IBuffData.get((EntityLivingBase) victim);
			if(data != null && ranged)
			{
				if(field_70146_Z.nextFloat() < 0.25F)
					data.applyBuffBy(BuffsTC.POISONED, ranged ? (Main.expertMode ? 200 : 100) : 30, 1, this);
				else if(field_70146_Z.nextFloat() < 0.375F)
					data.applyBuffBy(BuffsTC.POISONED, ranged ? (Main.expertMode ? 800 : 400) : 30, 1, this);
			}
		}
	}
}
