/*
 * Plants a random flower at the wearer's feet while they walk on a particular block, with one try
 * every fourth tick.
 */
package org.evralor.terraria.common.content.items.artifact.misc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Flower boots: flowers grow on the grass the wearer walks over.
 */
public class ItemFlowerBoots
		extends ItemBaseArtifactTC
{
	public ItemFlowerBoots()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Returns early when field_72995_K is set, when the player is not on the ground, or when
		// field_70173_aa is not a multiple of 4.
		if(player.field_70170_p.field_72995_K || !player.field_70122_E || player.field_70173_aa % 4 != 0)
			return;
		BlockPos feet = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		// Places a flower only into an air block that sits on Blocks.field_150349_c. A coin flip
		// picks one of two flower blocks.
		if(player.field_70170_p.func_175623_d(feet) && player.field_70170_p.func_180495_p(feet.func_177977_b()).func_177230_c() == Blocks.field_150349_c)
			player.field_70170_p.func_175656_a(feet, (player.func_70681_au().nextBoolean() ? Blocks.field_150328_O : Blocks.field_150327_N).func_176223_P());
	}
}
