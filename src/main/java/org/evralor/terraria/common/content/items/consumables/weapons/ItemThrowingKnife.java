/*
 * Reuses the poisoned knife's throwing, with damage set to 12 and its own projectile renderer and
 * texture. The two empty overrides replace the inherited recipes and collision effect with
 * nothing.
 */
package org.evralor.terraria.common.content.items.consumables.weapons;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;

/**
 * The plain knife the poisoned one is made from: thrown the same way, 12 damage, no poison.
 */
public class ItemThrowingKnife
		extends ItemPoisonedKnife
{
	public ItemThrowingKnife()
	{
		field_185051_m.damage = 12F;
	}
	
	/**
	 * Left empty, so this item registers no recipes of its own.
	 */
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
	}
	
	/**
	 * Empty, so nothing the poisoned knife does on collision happens here.
	 */
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
	}
	
	@Override
	protected ResourceLocation getThrownRenderer()
	{
		return ProjectileRendering.THROWN_KNIFE;
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return InfoTC.tx("entity/projectile/thrown_knife.png");
	}
}
