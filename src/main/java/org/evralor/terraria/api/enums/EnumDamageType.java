package org.evralor.terraria.api.enums;

import java.util.Locale;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.api.entity.IAttackHookEntity;
import org.evralor.terraria.api.entity.ICustomDamageSourceEntity;
import org.evralor.terraria.api.entity.IDefensiveEntity;
import org.evralor.terraria.api.entity.IInvulnerableToPlayer;
import org.evralor.terraria.api.entity.INoCritDamageEntity;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.util.PacketSpawnNumber;
import org.evralor.terraria.utils.Translator;

/**
 * The class of damage an attack deals; defenses and immunities are asked per class.
 */
public enum EnumDamageType
{
	GENERIC,
	MELEE,
	RANGED,
	MAGIC,
	SUMMON,
	ENEMY;

	/**
	 * Shared by all constants for the critical hit roll.
	 */
	private static final Random RANDOM = new Random();

	public String getId()
	{
		// Locale.ROOT keeps the id the same under every system locale; MAGIC becomes magic.
		return name().toLowerCase(Locale.ROOT);
	}

	/**
	 * The tooltip line "N <type> damage" for a weapon stack.
	 */
	public I18nTooltipElement getTranslationTooltipElementCorrected(float damage, ItemStack stack)
	{
		// Damage is rounded half up, so 7.5 shows as 8.
		return Translator.tooltipE(getId() + "_damage", Math.round(damage));
	}

	public boolean attackEntity(Entity target, @Nullable Entity attacker, float damage)
	{
		// With no intermediate entity and an empty stack, this hit can never roll a critical.
		return attackEntity(target, attacker, null, damage, ItemStack.field_190927_a);
	}

	/**
	 * Hits the target for the attacker through an intermediate entity (a projectile, a yoyo, a
	 * minion). The target's defense is subtracted at half value (at least 1 damage stays), a
	 * player's weapon may roll a critical hit for double damage.
	 *
	 * @return whether the target took the hit.
	 */
	public boolean attackEntity(Entity target, @Nullable Entity attacker, @Nullable Entity intermediate, float damage, ItemStack stack)
	{
		// A missing target, a client-side world, or zero or negative damage never causes a hit.
		if(target == null || target.field_70170_p.field_72995_K || damage <= 0F)
			return false;
		// An attacker that is not living counts as none for immunity, defense and the damage
		// source.
		EntityLivingBase living = attacker instanceof EntityLivingBase ? (EntityLivingBase) attacker : null;
		if(target instanceof IInvulnerableToPlayer && attacker instanceof EntityPlayer)
			return false;
		if(target instanceof IDefensiveEntity)
		{
			IDefensiveEntity def = (IDefensiveEntity) target;
			if(def.isImmuneTo(living, this))
				return false;
			// Example: 10 damage against defense 6 gives 10 - 3 = 7. Against defense 30 it stays
			// at the minimum of 1.
			damage = Math.max(1F, damage - def.getEntityDefense(living, this) / 2F);
		}
		boolean crit = false;
		// Only a player holding an IWeapon stack can roll a critical hit.
		if(attacker instanceof EntityPlayer && stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof IWeapon)
			crit = RANDOM.nextFloat() < ((IWeapon) stack.func_77973_b()).getCritChance(stack, PlayerDataTC.get((EntityPlayer) attacker));
		// The intermediate entity may veto a critical hit for this particular target.
		if(crit && intermediate instanceof INoCritDamageEntity && ((INoCritDamageEntity) intermediate).disableCriticalDamage(target))
			crit = false;
		// Doubling comes after the defense cut, so 7 becomes 14.
		if(crit)
			damage *= 2F;
		DamageSource src;
		// An intermediate entity's own damage source takes precedence over the default one.
		if(intermediate instanceof ICustomDamageSourceEntity)
			src = ((ICustomDamageSourceEntity) intermediate).createDamage(target);
		else
			src = living == null && this == GENERIC ? DamageSourcesTC.GENERIC : DamageSourcesTC.causeTerrariaPlayerDamage(living, intermediate, crit);
		// Defense and the critical hit are already applied here. The number popup and the attack
		// hook both see the final damage.
		boolean hit = target.func_70097_a(src, damage);
		// The number above the target: orange, or red-orange for a critical hit.
		if(hit)
			Net.sendToAllAround(new PacketSpawnNumber(new Vec3d(target.field_70165_t, target.field_70163_u + target.field_70131_O, target.field_70161_v), crit ? 0xFF641E : 0xFFA050, Math.round(damage), 40), Net.point(target, 64D));
		if(hit && attacker instanceof IAttackHookEntity)
			((IAttackHookEntity) attacker).onDamageDealt(target, damage, intermediate, src, this);
		return hit;
	}

	/**
	 * Hits the target with a projectile on behalf of whoever threw it.
	 */
	public boolean attackAsProjectile(Entity target, Entity projectile, float damage)
	{
		// Only an EntityThrowable yields an owner. Any other projectile hits with no attacker.
		Entity owner = projectile instanceof EntityThrowable ? ((EntityThrowable) projectile).func_85052_h() : null;
		return attackEntity(target, owner, projectile, damage, ItemStack.field_190927_a);
	}
}
