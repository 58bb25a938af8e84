/*
 * Yoyo that sets every target it successfully hits on fire and, on the client, emits larger
 * emissive dust each tick. Its fallback string color is read from the orange string item's
 * yoyo-string capability rather than the white default. onYoyoTick handles the side check and then
 * calls the client-only updateFX.
 */
package org.evralor.terraria.common.content.items.tools.weapons.yoyo;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.client.fx.ParticleDust;
import org.evralor.terraria.common.content.entity.projectile.EntityYoyo;
import org.evralor.terraria.common.content.items.artifact.combat.ItemString;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;

public class ItemHelFire
		extends ItemTerrariaYoyo
{
	public ItemHelFire()
	{
		// Damage 41, reach 17 * 2 / 3 ≈ 11.33, duration 12, knockback multiplier 1.125, crit
		// chance 0.04.
		super(false, 41, 17F, 12, 4.5F, 4);
	}

	@Override
	public void attack(EntityPlayer player, EntityYoyo yoyo, EntityLivingBase base, ItemStack stack)
	{
		if(EnumDamageType.MELEE.attackEntity(base, player, yoyo, damage, stack))
		{
			IBuffData data = IBuffData.get(base);
			if(data != null)
				data.applyBuffBy(BuffsTC.ON_FIRE, 60 + player.func_70681_au().nextInt(100), 0, player);
		}
	}

	@Override
	public ItemString.StringColor getFallbackStringColor()
	{
		// The capability is queried with the empty stack, so the color does not depend on any
		// particular string stack.
		return ItemsTC.ORANGE_STRING.getCapability(ArtifactCapability.YOYO_STRING_COLOR, ItemStack.field_190927_a);
	}

	@Override
	public void onYoyoTick(EntityPlayer player, EntityYoyo yoyo)
	{
		// The updateFX call is made only in the client world, because that method exists only on
		// the client.
		if(yoyo.field_70170_p.field_72995_K) updateFX(yoyo);
	}

	@SideOnly(Side.CLIENT)
	public void updateFX(EntityYoyo yoyo)
	{
		Random rand = yoyo.field_70170_p.field_73012_v;

		ParticleDust fx = new ParticleDust(yoyo.field_70170_p, new Vec3d(yoyo.field_70165_t + (rand.nextDouble() - rand.nextDouble()) / 5D, yoyo.field_70163_u + (rand.nextDouble() - rand.nextDouble()) / 5D, yoyo.field_70161_v + (rand.nextDouble() - rand.nextDouble()) / 5D), 6);
		fx.setLightStrength(yoyo.field_70173_aa % 2 == 0 ? .25F : 0F);
		fx.lightColor = new Vec3d(0xFD / 255F, 0x92 / 255F, 0x03 / 255F);
		// Full emission and a scale of 0.85 to 1.15 make these particles larger and brighter than
		// the Cascade's 0.15 to 0.30 ones.
		fx.emission = 1F;
		fx.setScale(.85F + rand.nextFloat() * .3F);
		fx.spawn();
	}
}
