package org.evralor.terraria.api.items.functional;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * A weapon that hits what it is swung at.
 */
public interface IMeleeWeapon
{
	float getMeleeDamage(ItemStack stack, EntityPlayer player);

	/**
	 * Whether a swing also breaks dart-harvestable blocks (plants, pots) in its reach.
	 */
	default boolean breaksDartHarvestables()
	{
		return true;
	}

	@Nullable
	static IMeleeWeapon get(ItemStack stack)
	{
		// Null when the stack is null, when func_190926_b() holds for it, or when its item is not
		// an IMeleeWeapon.
		return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof IMeleeWeapon ? (IMeleeWeapon) stack.func_77973_b() : null;
	}
}
