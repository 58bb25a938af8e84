/*
 * Defines water walking boots that, on every tick they are worn, set the "terraria.walkOnWater"
 * flag in the player's entity data.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemWaterWalkingBoots
		extends ItemBaseArtifactTC
{
	public ItemWaterWalkingBoots()
	{
		hasTooltip = true;
	}
	
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		NBTTagCompound cp = player.getEntityData();
		// The flag is only ever set to true here; nothing in this class clears it.
		cp.func_74757_a("terraria.walkOnWater", true);
	}
}
