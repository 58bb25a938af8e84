/*
 * An armor piece with defense 3 in each slot that also holds its full-set bonus. Here the bonus
 * only overrides the client-side effect; the space gun's mana rule is read elsewhere.
 */
package org.evralor.terraria.common.content.items.armor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.api.items.functional.IArmor;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemMeteorArmor
		extends ItemBaseArmor
{
	/**
	 * The full set lets the space gun fire without mana (see ItemSpaceGun) and trails sparks.
	 */
	public static final IArmor.ISetBonus METEOR_FX = new IArmor.ISetBonus()
	{
		@Override
		@SideOnly(Side.CLIENT)
		public void applyFX(PlayerDataTC data)
		{
			EntityPlayer player = data.getPlayer();
			// On each call there is a 1 in 4 chance of spawning one flame particle at a random
			// point inside the player's width and height, drifting upward at 0.02.
			if(player != null && player.func_70681_au().nextInt(4) == 0)
				player.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, player.field_70165_t + (player.func_70681_au().nextFloat() - 0.5F) * player.field_70130_N, player.field_70163_u + player.func_70681_au().nextFloat() * player.field_70131_O, player.field_70161_v + (player.func_70681_au().nextFloat() - 0.5F) * player.field_70130_N, 0D, 0.02D, 0D);
		}
	};

	public ItemMeteorArmor(EnumArmor slot, String material)
	{
		super(slot, material, 3, 3, 3);
	}
}
