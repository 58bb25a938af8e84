/*
 * Summons a MinionBabySlime for the player on a left click, paying 10 mana, and applies the
 * BABY_SLIME buff while at least one such minion is counted. The spawn point is worked out first,
 * on either side. Only the server then creates, places and registers the minion through the
 * player's minion data.
 */
package org.evralor.terraria.common.content.items.magic;

import com.zeitheron.hammercore.raytracer.RayTracer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.entity.minions.MinionBabySlime;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.Translator;

public class ItemSlimeStaff
		extends ItemMagicWeapon
		implements ILeftClickableItem, IWeapon
{
	{
		inTab(ItemTabsTC.TI_COMBAT);
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The cooldown is set on every click, before the side and mana checks, so it applies even
		// when no slime is summoned.
		pd.cooldown(getBaseUseTime());
		
		Vec3d spawn = player.func_70676_i(1F);
		// Without a block hit, the slime appears half the block reach along func_70676_i's vector
		// from the corrected head position. With a reach of 5, that is 2.5 blocks out.
		double reach = RayTracer.getBlockReachDistance(player) / 2D;
		spawn = RayTracer.getCorrectedHeadVec(player).func_72441_c(spawn.field_72450_a * reach, spawn.field_72448_b * reach, spawn.field_72449_c * reach);
		
		RayTraceResult rtr = RayTracer.retrace(player);
		// A block hit overrides this with the block next to the hit face, centred on x and z and
		// raised by 0.25.
		if(rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK)
			spawn = new Vec3d(rtr.func_178782_a().func_177972_a(rtr.field_178784_b)).func_72441_c(.5, .25, .5);
		
		if(!player.field_70170_p.field_72995_K && hasEnoughMana(swingStack, player, 10F))
		{
			tryUseMana(swingStack, player, 10F);
			
			SoundsTC.MINION_SUMMON.playAsPlayer(player, 1F, 1F);
			
			MinionBabySlime slime = new MinionBabySlime(player.field_70170_p, player.func_110124_au());
			slime.func_70107_b(spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c);
			
			pd.minions().allocateMinion(slime);
			
			// The count includes whatever allocateMinion has just recorded. The buff is applied
			// with arguments 720020 and 0.
			if(pd.minions().countMinionsOfType(MinionBabySlime.class) > 0)
				pd.activeBuffs().applyBuff(BuffsTC.BABY_SLIME, 720020, 0);
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.SUMMON.getTranslationTooltipElementCorrected(8, stack));
		lines.append(Translator.tooltipE("uses_mana", 10));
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
		return 0F;
	}
}
