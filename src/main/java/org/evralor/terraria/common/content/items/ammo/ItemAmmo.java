/*
 * An ammo item that holds its ammo type and a ranged AmmoProperty built from its damage and
 * velocity, and hands both to the IAmmo callers. Its projectile texture path comes from the item's
 * registry path.
 */
package org.evralor.terraria.common.content.items.ammo;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * An arrow or a bullet: the bows and guns of its type fire it, adding its damage to theirs.
 */
public class ItemAmmo
		extends ItemBaseTC
		implements IAmmo
{
	public final AmmoType type;
	public final AmmoProperty properties;

	public ItemAmmo(AmmoType type, float damage, float velocity)
	{
		this.type = type;
		this.properties = new AmmoProperty(damage, EnumDamageType.RANGED).withVelocity(velocity);
		// Arrows go to the arrow tab, and every other ammo type goes to the bullet tab.
		inTab(type == AmmoType.ARROW ? ItemTabsTC.TI_ARROWS : ItemTabsTC.TI_BULLETS);
	}

	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		return type;
	}

	@Override
	public AmmoProperty getAmmoProperties()
	{
		return properties;
	}

	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		// A registry path such as "wooden_arrow" gives "entity/projectile/wooden_arrow.png".
		return InfoTC.tx("entity/projectile/" + getRegistryName().func_110623_a() + ".png");
	}
}
