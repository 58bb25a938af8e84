package org.evralor.terraria.common.content.items.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * An accessory: one per stack, worn in the artifact slots.
 */
public class ItemBaseArtifactTC
		extends ItemBaseTC
		implements IArtifact
{
	public ItemBaseArtifactTC()
	{
		// Goes through the override in ItemBaseTC, so the stored stack size becomes 1 as well.
		func_77625_d(1);
		// Subclasses that call inTab again replace this tab rather than add to it.
		inTab(ItemTabsTC.TI_ACCESSORIES);
	}

	/**
	 * Whether the player wears this artifact in one of the artifact slots.
	 */
	public boolean isEquipped(PlayerDataTC data)
	{
		// Null data counts as not worn. A match needs this exact item, and empty slots are
		// skipped.
		if(data == null)
			return false;
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() == this)
				return true;
		}
		return false;
	}

	/**
	 * Whether wearing this stack keeps the buff off the player.
	 */
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, BuffBase buff, PlayerDataTC data)
	{
		return false;
	}

	/**
	 * Whether any worn artifact keeps the buff off the player.
	 */
	public static boolean isImmuneByArtifacts(PlayerDataTC data, BuffBase buff)
	{
		// Null data means no immunity.
		if(data == null)
			return false;
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			// Stops at the first artifact that grants immunity. Stacks of other item classes are
			// skipped.
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemBaseArtifactTC && ((ItemBaseArtifactTC) stack.func_77973_b()).grantsImmunityTo(stack, data.getPlayer(), buff, data))
				return true;
		}
		return false;
	}
}
