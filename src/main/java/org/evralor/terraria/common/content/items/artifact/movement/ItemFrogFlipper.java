/*
 * Defines a worn artifact that combines the frog leg and the flipper. It is crafted from both in
 * the tinker workshop, sets two movement fields in the player's data on each worn tick, adds 15 to
 * safe fall distance and shows both parts' tooltip lines. Because it implements IFrogLeg, the jump
 * handler in ItemFrogLeg also treats it as a frog leg.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.typed.IFrogLeg;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.utils.Translator;

public class ItemFrogFlipper
		extends ItemBaseArtifactTC
		implements IFrogLeg
{
	public ItemFrogFlipper()
	{
		hasTooltip = true;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery craftery)
	{
		craftery.addTinkerWorkshopRecipe(stack(), ItemsTC.FROG_LEG.stack(), ItemsTC.FLIPPER.stack());
	}
	
	/**
	 * Both fields are assigned 2 rather than added to, so wearing several items that set them
	 * gives the same result as wearing one.
	 */
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		data.enableContiniousJumps = 2;
		data.allowUpwardsFluidMotion = 2;
	}
	
	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		// Only the extra safe fall distance is answered here, as 15F; every other capability falls
		// through to the base class.
		if(cap == ArtifactCapability.ADDITIONAL_SAFE_FALL_DISTANCE)
			return cap.out(15F);
		return super.getCapability(cap, parameter);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipLine[] getBuiltinTooltip()
	{
		// Reuses the flipper's tooltip key and the frog leg's ".1" and ".2" keys, so these lines
		// match the two source items.
		return new TooltipLine[] {
				Translator.tooltipE(ItemsTC.FLIPPER.getRegistryName().func_110623_a()).asLine(),
				Translator.tooltipE(ItemsTC.FROG_LEG.getRegistryName().func_110623_a() + ".1").asLine(),
				Translator.tooltipE(ItemsTC.FROG_LEG.getRegistryName().func_110623_a() + ".2").asLine(),
		};
	}
}
