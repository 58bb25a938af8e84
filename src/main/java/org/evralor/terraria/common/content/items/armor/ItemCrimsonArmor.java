/*
 * An armor piece with defense 6, 7, 6 that also holds the set bonus for the full set. The bonus
 * heals the wearer on a timer, and its client-only effect spawns red dust around them.
 */
package org.evralor.terraria.common.content.items.armor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.api.items.functional.IArmor;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemCrimsonArmor
		extends ItemBaseArmor
{
	/**
	 * The full set raises life regeneration: one health every second.
	 */
	public static final IArmor.ISetBonus CRIMSON_FX = new IArmor.ISetBonus()
	{
		@Override
		public void apply(PlayerDataTC data)
		{
			EntityPlayer player = data.getPlayer();
			if(player != null)
				if(player.field_70173_aa % 20 == 0) player.func_70691_i(1F);
		}

		@Override
		@SideOnly(Side.CLIENT)
		public void applyFX(PlayerDataTC data)
		{
			EntityPlayer player = data.getPlayer();
			// On each call there is a 1 in 4 chance of spawning one redstone particle at a random
			// point inside the player's width and height, drifting upward at 0.02.
			if(player != null && player.func_70681_au().nextInt(4) == 0)
				player.field_70170_p.func_175688_a(EnumParticleTypes.REDSTONE, player.field_70165_t + (player.func_70681_au().nextFloat() - 0.5F) * player.field_70130_N, player.field_70163_u + player.func_70681_au().nextFloat() * player.field_70131_O, player.field_70161_v + (player.func_70681_au().nextFloat() - 0.5F) * player.field_70130_N, 0D, 0.02D, 0D);
		}
	};

	public ItemCrimsonArmor(EnumArmor slot, String material)
	{
		// Defense values for head, body and legs, in that order.
		super(slot, material, 6, 7, 6);
	}
}
