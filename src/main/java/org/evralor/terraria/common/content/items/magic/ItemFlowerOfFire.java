/*
 * Defines a magic weapon that, on a left click, spends 15 mana to launch an EntityFireFlowerCharge
 * from the player, and lists its damage, mana cost and effect text in the tooltip. onLeftClick
 * does the firing and takes its cooldown length from getBaseUseTime. The other overrides supply
 * the animator, the weapon flag and a fixed crit chance.
 */
package org.evralor.terraria.common.content.items.magic;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.IAnimatableItem;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.animations.item.ItemBoopAnimator;
import org.evralor.terraria.common.content.entity.projectile.EntityFireFlowerCharge;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.Translator;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemFlowerOfFire
		extends ItemMagicWeapon
		implements ILeftClickableItem, IAnimatableItem, IWeapon
{
	{
		inTab(ItemTabsTC.TI_COMBAT);
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// The cost is a local value, so the 15 in describeStack's uses_mana line has to be changed
		// along with it.
		int mana = 15;
		// hasEnoughMana and tryUseMana come from IManaUsingItem through ItemMagicWeapon. Nothing
		// below runs when field_72995_K is true or the mana check fails, so a failed click sets no
		// cooldown.
		if(!player.field_70170_p.field_72995_K && hasEnoughMana(swingStack, player, mana))
		{
			PlayerDataTC.get(player).cooldown(getBaseUseTime());
			tryUseMana(swingStack, player, mana);
			
			EntityFireFlowerCharge charge = new EntityFireFlowerCharge(player.field_70170_p, player);
			// Shooting and offsetting both happen before func_72942_c adds the charge, so it
			// enters with its final motion and position.
			EntityThrowableShooter.shootNoThrowerVelocity(charge, player, 0.75F, 1F);
			
			EntityThrowableShooter.offsetForPlayer(player, charge, player.func_184591_cq(), 1.2F);
			
			player.field_70170_p.func_72942_c(charge);
			
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.MAGIC_TOOL_2, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MAGIC.getTranslationTooltipElementCorrected(48, stack));
		lines.append(Translator.tooltipE("uses_mana", 15));
		lines.append(Translator.tooltipE("flower_of_fire"));
	}
	
	@Override
	public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
	{
		return ItemBoopAnimator.BOOP;
	}
	
	@Override
	public boolean isActuallyAWeapon()
	{
		return true;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return 20;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// A fixed 0.04 chance, whatever the stack or player data.
		return .04F;
	}
}
