/*
 * Defines ice skates that zero the player's slipperiness factor on each worn tick. They answer the
 * block-fall-prevention capability with whether the block involved has ice material. The tooltip
 * appends two translated lines after the base description.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.params.BlockFallParam;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.Translator;

public class ItemIceSkates
		extends ItemBaseArtifactTC
{
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStack(stack, lines, player);
		lines.append(Translator.tooltipE("ice_skates.1"));
		lines.append(Translator.tooltipE("ice_skates.2"));
	}
	
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		data.slipperinessFactor = 0F;
	}
	
	/**
	 * Only PREVENT_BLOCK_FALL_CALL is answered, using the ice-material test on the parameter's
	 * callable; every other capability returns null here, without asking the base class.
	 */
	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		if(cap == ArtifactCapability.PREVENT_BLOCK_FALL_CALL)
		{
			BlockFallParam p = ArtifactCapability.PREVENT_BLOCK_FALL_CALL.param(parameter);
			return cap.out(p.callable.hasBlockMaterial(TagsTC.Blocks.ICE));
		}
		return null;
	}
}
