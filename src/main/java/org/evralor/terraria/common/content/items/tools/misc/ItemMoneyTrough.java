/*
 * Each left click starts a swing and cooldown of 28 on both sides. On the server it then builds a
 * money trough owned by the player's UUID and spawns it in front of them.
 */
package org.evralor.terraria.common.content.items.tools.misc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.content.entity.misc.EntityMoneyTrough;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.entities.MinionEntityTypesTC;

/**
 * Used, summons a money trough in front of the player, bound to them; it replaces their last one.
 */
public class ItemMoneyTrough
		extends ItemBaseTC
{
	public ItemMoneyTrough()
	{
		inTab(ItemTabsTC.TI_TOOLS);
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC.get(player).startCustomSwingAndCooldown(28);
		if(player.field_70170_p.field_72995_K)
			return;
		Vec3d look = player.func_70676_i(1F);
		EntityMoneyTrough trough = MinionEntityTypesTC.MONEY_TROUGH.apply(player.field_70170_p).withOwner(player.func_110124_au());
		// The trough goes two units along the look vector's x and z, 0.25 below player y plus
		// func_70047_e. The look's y part is ignored, so a look of x 1, z 0 places it at x plus 2.
		trough.func_70107_b(player.field_70165_t + look.field_72450_a * 2D, player.field_70163_u + player.func_70047_e() - 0.25D, player.field_70161_v + look.field_72449_c * 2D);
		player.field_70170_p.func_72838_d(trough);
	}
}
