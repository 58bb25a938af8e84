/*
 * Defines the frog leg artifact and a jump handler shared by every IFrogLeg item. The instance
 * registers itself on the Forge event bus through a RegisterHook method. On each player jump, the
 * handler scans the player's artifact inventory and scales one motion field by 1.48 when any
 * IFrogLeg is present. While worn, the item also sets the continuous-jump field and reports 15
 * extra safe fall distance.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import com.zeitheron.hammercore.utils.forge.RegisterHook;

import java.util.function.Predicate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.typed.IFrogLeg;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.utils.Translator;

public class ItemFrogLeg
		extends ItemBaseArtifactTC
		implements IFrogLeg
{
	public ItemFrogLeg()
	{
		hasTooltip = true;
	}
	
	@RegisterHook
	public final void registerHook()
	{
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	/**
	 * Runs for every living entity's jump, and non-players are ignored. contains is a yes/no test,
	 * so the 1.48 factor is applied once per jump however many IFrogLeg stacks are worn; for
	 * example, 0.5 becomes 0.74. Stacks for which func_190926_b is true are skipped before the
	 * type test.
	 */
	@SubscribeEvent
	public void jump(LivingEvent.LivingJumpEvent event)
	{
		if(event.getEntityLiving() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			PlayerDataTC pd = PlayerDataTC.get(player);
			// The cast types the lambda as a Predicate of ItemStack for the contains call.
			if(pd.artifactInventory.contains((Predicate<ItemStack>) stack -> !stack.func_190926_b() && stack.func_77973_b() instanceof IFrogLeg))
				player.field_70181_x *= 1.48F;
		}
	}
	
	/**
	 * Assigned 2, not added, like ItemFrogFlipper, but without the fluid-motion field.
	 */
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		data.enableContiniousJumps = 2;
	}
	
	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		if(cap == ArtifactCapability.ADDITIONAL_SAFE_FALL_DISTANCE)
			return cap.out(15F);
		return super.getCapability(cap, parameter);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipLine[] getBuiltinTooltip()
	{
		// Both lines come from this item's own registry path with suffixes ".1" and ".2", the same
		// keys ItemFrogFlipper reuses.
		return new TooltipLine[] {
				Translator.tooltipE(getRegistryName().func_110623_a() + ".1").asLine(),
				Translator.tooltipE(getRegistryName().func_110623_a() + ".2").asLine(),
		};
	}
}
