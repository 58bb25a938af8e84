/*
 * Adjusts every living knockback event on the Forge bus: the strength is scaled by the attacker's
 * multiplier, then by the victim's resistance, and the event is canceled once almost nothing is
 * left.
 */
package org.evralor.terraria.common.events;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.terraria.api.entity.IEntityTC;
import org.evralor.terraria.api.entity.IKnockingAttackerEntity;
import org.evralor.terraria.api.items.IKnockbackItem;
import org.evralor.terraria.common.data.player.PlayerDataTC;

@Mod.EventBusSubscriber
public class LivingEvents
{
	@SubscribeEvent
	public static void handleKnockback(LivingKnockBackEvent e)
	{
		float strength = e.getStrength();
		
		Entity attacker = e.getOriginalAttacker();
		// A player attacker is scaled only through the selected stack; the entity-multiplier
		// branch applies just to non-player attackers.
		if(attacker instanceof EntityPlayer)
		{
			PlayerDataTC pd = PlayerDataTC.get((EntityPlayer) attacker);
			
			ItemStack sel = pd.getSelectedItem();
			if((sel.func_77973_b()) instanceof IKnockbackItem)
				strength *= ((IKnockbackItem) sel.func_77973_b()).getItemKnockbackMultiplier(pd, sel);
		} else if(attacker instanceof IKnockingAttackerEntity)
			strength *= ((IKnockingAttackerEntity) attacker).getKnockbackMultiplier();
		
		EntityLivingBase ent = e.getEntityLiving();
		if(ent instanceof IEntityTC)
		{
			IEntityTC tce = (IEntityTC) ent;
			// Example: 0.4 scaled by a 1.5 multiplier gives 0.6, and resist 0.25 leaves 0.45; a
			// resist of 1 or more yields 0 or less, so the event is canceled below.
			float kbStrength = 1F - tce.getEntityProperties().knockBackResist;
			strength *= kbStrength;
		}
		
		if(strength <= 0.001F)
			e.setCanceled(true);
		
		e.setStrength(strength);
	}
}
