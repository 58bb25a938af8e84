/*
 * Defines a magic weapon that fires an EntitySpark on a left click, charging mana through the
 * IManaUsingItem helpers, and describes itself in a three-line tooltip. The shot follows the same
 * shoot-then-offset steps as the fire flower, with arguments 1 and 1. It starts a custom swing
 * together with the cooldown of 28 and adds the projectile through TerrariaCraft.proxy.spawn.
 */
package org.evralor.terraria.common.content.items.magic;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.IAnimatableItem;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.animations.item.ItemBoopAnimator;
import org.evralor.terraria.common.content.entity.projectile.EntitySpark;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.Translator;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemWandOfSparking
		extends ItemMagicWeapon
		implements ILeftClickableItem, IAnimatableItem, IWeapon
{
	{
		inTab(ItemTabsTC.TI_COMBAT);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MAGIC.getTranslationTooltipElementCorrected(8, stack));
		lines.append(Translator.tooltipE("uses_mana", 5));
		lines.append(Translator.tooltipE("wand_of_sparking"));
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		int mana = 2;
		// Nothing below runs when field_72995_K is true or the mana check fails, so the swing and
		// cooldown start only for a paid shot.
		if(!player.field_70170_p.field_72995_K && hasEnoughMana(swingStack, player, mana))
		{
			PlayerDataTC.get(player).startCustomSwingAndCooldown(getBaseUseTime());
			tryUseMana(swingStack, player, mana);
			
			EntitySpark spark = new EntitySpark(player.field_70170_p, player);
			// The spark gets its motion first and is then moved by offsetForPlayer, using the hand
			// from func_184591_cq and 1.2, before it is spawned.
			EntityThrowableShooter.shootNoThrowerVelocity(spark, player, 1F, 1F);
			
			EntityThrowableShooter.offsetForPlayer(player, spark, player.func_184591_cq(), 1.2F);
			
			TerrariaCraft.proxy.spawn(spark);
			
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.MAGIC_TOOL_1, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		}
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
		return 28;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// A fixed 0.04 chance, whatever the stack or player data.
		return .04F;
	}
}
