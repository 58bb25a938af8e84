package org.evralor.terraria.api.items.weaponry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.functional.IMeleeWeapon;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A melee weapon that hits everything in an arc in front of the player (a broadsword swing).
 */
public interface IAoEMeleeWeapon
		extends IMeleeWeapon
{
	/**
	 * The width of the arc, in degrees.
	 */
	float getWeaponDamageAngle(ItemStack stack, PlayerDataTC data);

	/**
	 * How far the swing reaches, in blocks.
	 */
	float getWeaponRange(ItemStack stack, PlayerDataTC data);

	/**
	 * Hits one entity in the arc.
	 */
	default void dealDamage(ItemStack stack, PlayerDataTC data, EntityLivingBase target, float damage)
	{
		// No projectile is passed, so the player is the direct attacker; the damage is applied
		// exactly as given.
		EnumDamageType.MELEE.attackEntity(target, data.getPlayer(), null, damage, stack);
	}

	/**
	 * Runs once per swing that hit anything.
	 */
	default void onAttacked(ItemStack stack, PlayerDataTC data)
	{
	}
}
