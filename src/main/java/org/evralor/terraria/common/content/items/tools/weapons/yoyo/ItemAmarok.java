/*
 * Yoyo whose hits can apply frostburn to the target after a successful melee hit.
 */
package org.evralor.terraria.common.content.items.tools.weapons.yoyo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.projectile.EntityYoyo;
import org.evralor.terraria.init.BuffsTC;

public class ItemAmarok
		extends ItemTerrariaYoyo
{
	public ItemAmarok()
	{
		// Not one-drop, damage 43, reach 16.5 * 2 / 3 = 11, duration 15, knockback multiplier 2.8
		// / 4 = 0.7, crit chance 4 / 100 = 0.04.
		super(false, 43, 16.5F, 15, 2.8F, 4);
	}

	@Override
	public void attack(EntityPlayer player, EntityYoyo yoyo, EntityLivingBase base, ItemStack stack)
	{
		// Frostburn is rolled only when the melee hit lands; nextInt(3) gives 0, 1 or 2, so the
		// check passes two times in three.
		if(EnumDamageType.MELEE.attackEntity(base, player, yoyo, damage, stack))
			if(player.func_70681_au().nextInt(3) <= 1)
			{
				IBuffData data = IBuffData.get(base);
				if(data != null)
					data.applyBuffBy(BuffsTC.FROSTBURN, 40 + player.func_70681_au().nextInt(60), 0, player);
			}
	}
}
