package org.evralor.terraria.api.items.functional;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.IClientUpdatableAmmo;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;

/**
 * An item that flies as an EntityGeneralAmmo: thrown weapons, arrows, bullets, explosives.
 */
public interface IAmmo
		extends IClientUpdatableAmmo
{
	/**
	 * The type decides which weapons can fire this ammo.
	 */
	AmmoType getAmmoType(ItemStack stack);

	AmmoProperty getAmmoProperties();

	/**
	 * The texture the flying projectile is drawn with.
	 */
	ResourceLocation getTexture(ItemStack stack);

	/**
	 * Whether the stack may go into the ammo slots.
	 */
	default boolean canBePutIntoInventory(ItemStack stack)
	{
		return true;
	}

	/**
	 * How many entities the projectile goes through before it is gone.
	 */
	default int getMaxEntityPierceAmount()
	{
		// 1 means the projectile is gone after the first entity it hits.
		return 1;
	}

	default void onSpawned(EntityGeneralAmmo ammo)
	{
	}

	default void onUpdate(EntityGeneralAmmo ammo)
	{
	}

	default void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
	}

	/**
	 * Runs when the projectile's lifetime is over.
	 */
	default void onAmmoExpired(EntityGeneralAmmo ammo)
	{
	}

	/**
	 * Leaves the item where the projectile stopped; by default nothing is left.
	 */
	default void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
	}

	default void onSetDead(EntityGeneralAmmo ammo)
	{
	}
}
