/*
 * Each swing refills a per-player hit counter to hitsPerPierce, and dealDamage spends one per
 * target until none are left. One thrust therefore damages at most that many entities, within a
 * 10-degree angle and 4 + extraReach blocks.
 */
package org.evralor.terraria.common.content.items.tools.base;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.weaponry.IAoEMeleeWeapon;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A thrust along the look direction that pierces: one swing hits at most hitsPerPierce
 * entities, reaching extraReach blocks farther than a shortsword.
 */
public class ItemTerrariaSpear
		extends ItemTerrariaShortsword
		implements IAoEMeleeWeapon
{
	/**
	 * Weak keys let an entry go once the player data is no longer referenced elsewhere. Every
	 * access is synchronized because WeakHashMap is not thread-safe.
	 */
	private final Map<PlayerDataTC, Integer> hitsLeft = new WeakHashMap<>();

	protected int hitsPerPierce = 1;
	protected float extraReach;

	public ItemTerrariaSpear(int damage, int useTime, String material)
	{
		super(damage, useTime, material);
		inTab(ItemTabsTC.TI_SPEARS);
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		super.onLeftClick(player, swingStack);
		synchronized(hitsLeft)
		{
			hitsLeft.put(PlayerDataTC.get(player), hitsPerPierce);
		}
	}

	@Override
	public float getWeaponDamageAngle(ItemStack stack, PlayerDataTC data)
	{
		return 10F;
	}

	@Override
	public float getWeaponRange(ItemStack stack, PlayerDataTC data)
	{
		return 4F + extraReach;
	}

	@Override
	public void dealDamage(ItemStack stack, PlayerDataTC data, EntityLivingBase target, float damage)
	{
		synchronized(hitsLeft)
		{
			// Without a prior swing the count falls back to hitsPerPierce. With the default of 1,
			// the first target is hit and any later target returns early.
			int left = hitsLeft.getOrDefault(data, hitsPerPierce);
			if(left <= 0) return;
			hitsLeft.put(data, left - 1);
		}
		IAoEMeleeWeapon.super.dealDamage(stack, data, target, damage);
	}
}
