/*
 * One-drop yoyo that may set its target on fire and, on the client, trails glowing dust behind the
 * yoyo each tick. attack decides the burn after the melee hit succeeds. onYoyoTick is the entry
 * point for the effect, and it hands off to the client-only updateFX.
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
import org.evralor.terraria.client.fx.ParticleDust;
import org.evralor.terraria.common.content.entity.projectile.EntityYoyo;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

public class ItemCascade
		extends ItemTerrariaYoyo
{
	public ItemCascade()
	{
		// One-drop, damage 27, reach 15.5 * 2 / 3 ≈ 10.33, duration 16, knockback multiplier 4.3 /
		// 4 = 1.075, crit chance 0.04.
		super(true, 27, 15.5F, 16, 4.3F, 4);
	}

	@Override
	public void attack(EntityPlayer player, EntityYoyo yoyo, EntityLivingBase base, ItemStack stack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		if(EnumDamageType.MELEE.attackEntity(base, player, yoyo, damage, stack))
			if(pd.rollLuck(3) == 0)
			{
				IBuffData data = IBuffData.get(base);
				if(data != null)
					data.applyBuffBy(BuffsTC.ON_FIRE, 20 + player.func_70681_au().nextInt(60), 0, player);
			}
	}

	@Override
	public void onYoyoTick(EntityPlayer player, EntityYoyo yoyo)
	{
		// The world check keeps the call to the client-only updateFX off the server side.
		if(yoyo.field_70170_p.field_72995_K) updateFX(yoyo);
	}

	@SideOnly(Side.CLIENT)
	public void updateFX(EntityYoyo yoyo)
	{
		Random rand = yoyo.field_70170_p.field_73012_v;

		// Each axis gets (rand - rand) / 5 of jitter around the yoyo, which stays inside -0.2 to
		// 0.2.
		ParticleDust fx = new ParticleDust(yoyo.field_70170_p, new Vec3d(yoyo.field_70165_t + (rand.nextDouble() - rand.nextDouble()) / 5D, yoyo.field_70163_u + (rand.nextDouble() - rand.nextDouble()) / 5D, yoyo.field_70161_v + (rand.nextDouble() - rand.nextDouble()) / 5D), 6);
		// Light strength alternates between 0.25 on even tick counts and 0 on odd ones, so the
		// trail flickers.
		fx.setLightStrength(yoyo.field_70173_aa % 2 == 0 ? .25F : 0F);
		// The hex bytes are scaled into 0 to 1 RGB: about 0.99, 0.57 and 0.01.
		fx.lightColor = new Vec3d(0xFD / 255F, 0x92 / 255F, 0x03 / 255F);
		fx.setScale(.15F + rand.nextFloat() * .15F);
		fx.spawn();
	}
}
