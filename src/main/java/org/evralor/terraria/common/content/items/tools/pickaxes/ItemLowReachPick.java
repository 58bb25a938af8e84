/*
 * A pickaxe whose mining power falls to zero unless a block lies within the player's block reach
 * minus one.
 */
package org.evralor.terraria.common.content.items.tools.pickaxes;

import com.zeitheron.hammercore.raytracer.RayTracer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick;

/**
 * A pickaxe that reaches one block less: blocks farther than that it does not mine.
 */
public class ItemLowReachPick
		extends ItemTerrariaPick
{
	public ItemLowReachPick(int tier, String material, float power, int useAnimation, float damage, float useTime)
	{
		super(tier, material, power, useAnimation, damage, useTime);
	}

	@Override
	public float getPower(EntityPlayer player, ItemStack stack)
	{
		// A second trace with the shortened reach decides the power. With reach 5, a block 4.5
		// away is not hit, so the power is 0.
		RayTraceResult near = RayTracer.retrace(player, RayTracer.getBlockReachDistance(player) - 1D);
		return near != null && near.field_72313_a == RayTraceResult.Type.BLOCK ? super.getPower(player, stack) : 0F;
	}
}
