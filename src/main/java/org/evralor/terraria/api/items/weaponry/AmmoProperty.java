package org.evralor.terraria.api.items.weaponry;

import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;

/**
 * The damage and flight of a projectile.
 */
public class AmmoProperty
{
	public float damage;
	public EnumDamageType type;
	/** Added to the launch velocity. */
	public float velocity;
	/** Extra movement updates per tick (faster projectiles). */
	public int extraUpdates;
	/** When it holds, firing does not use the ammo up. */
	@Nullable
	public Predicate<Random> doRetain;

	public AmmoProperty(float damage, EnumDamageType type)
	{
		this.damage = damage;
		this.type = type;
	}

	/**
	 * Changes this instance and returns it for chaining; an instance shared by several items
	 * changes for all of them.
	 */
	public AmmoProperty withVelocity(float velocity)
	{
		this.velocity = velocity;
		return this;
	}

	public AmmoProperty withExtraUpdates(int extraUpdates)
	{
		this.extraUpdates = extraUpdates;
		return this;
	}

	public AmmoProperty withRetain(Predicate<Random> doRetain)
	{
		this.doRetain = doRetain;
		return this;
	}

	/**
	 * Hits the entity with the projectile on behalf of its thrower.
	 *
	 * @param damage the projectile's damage; the bonus is added to it.
	 */
	public boolean applyDamage(EntityGeneralAmmo ammo, Entity hit, float damage, float bonus, ItemStack ammoStack)
	{
		// The projectile's owner is passed as attacker and the projectile as direct source; the
		// bonus adds flat, e.g. 10 + 4 deals 14.
		return type.attackEntity(hit, ammo.func_85052_h(), ammo, damage + bonus, ammoStack);
	}
}
