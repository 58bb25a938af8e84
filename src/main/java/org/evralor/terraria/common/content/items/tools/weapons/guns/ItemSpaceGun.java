/*
 * A mana-powered gun. On each left click with enough mana, the server charges the cost, starts the
 * cooldown from getBaseUseTime, and fires one non-bouncing EntityGeneralAmmo that carries the
 * laser damage properties, then plays the shoot sound. getManaCost is read once per click and used
 * for both the check and the charge, so they always agree.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.magic.ItemMagicWeapon;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ArmorTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.Translator;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

/**
 * Fires a straight laser for mana; with the full meteor set it costs none.
 */
public class ItemSpaceGun
		extends ItemMagicWeapon
		implements IWeapon
{
	/**
	 * Damage properties forced onto every shot: 17 magic damage, the same value the tooltip shows.
	 */
	public final AmmoProperty laser = new AmmoProperty(17F, EnumDamageType.MAGIC);

	public ItemSpaceGun()
	{
		func_77625_d(1);
		inTab(ItemTabsTC.TI_GUNS);
	}

	public int getManaCost(PlayerDataTC data)
	{
		// Wearing the full meteor armor set makes each shot free; any other set, or none, costs 8.
		return data.getFullArmorSet(false) == ArmorTC.METEOR_ARMOR ? 0 : 8;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		int mana = getManaCost(pd);
		// Returns on the client and when mana is short, so no cooldown starts and no mana is spent
		// then.
		if(player.field_70170_p.field_72995_K || !hasEnoughMana(swingStack, player, mana))
			return;
		pd.startCustomSwingAndCooldown(getBaseUseTime());
		tryUseMana(swingStack, player, mana);

		EntityGeneralAmmo shot = new EntityGeneralAmmo(player.field_70170_p, player);
		shot.setNoBounces();
		shot.maxAge = 60;
		// The forced properties decide the shot's damage, whatever the projectile would otherwise
		// use.
		shot.forceDamageProps = laser;
		// The effective velocity set here is what the shooter call below reads.
		shot.setEffectiveVelocity(0, 12, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(shot, player, shot.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, shot, player.func_184591_cq(), .4F);
		TerrariaCraft.proxy.spawn(shot);

		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_157_SPACE_GUN_SHOOT, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
	}

	@Override
	public int getBaseUseTime()
	{
		// Also the length of the cooldown started on each shot.
		return 16;
	}

	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStack(stack, lines, player);
		lines.append(EnumDamageType.MAGIC.getTranslationTooltipElementCorrected(laser.damage, stack));
		lines.append(Translator.tooltipE("uses_mana", 8));
	}
}
