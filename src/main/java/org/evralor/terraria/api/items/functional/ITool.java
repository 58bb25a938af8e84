package org.evralor.terraria.api.items.functional;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;

/**
 * A mining tool: pickaxes, axes, hammers and their combinations.
 */
public interface ITool
{
	/**
	 * Which kinds of blocks the tool mines.
	 */
	BlockHarvestManager.ToolType getToolType(EntityPlayer player, ItemStack stack);

	/**
	 * The tool power (pickaxe power in percent); blocks needing more cannot be mined.
	 */
	float getPower(EntityPlayer player, ItemStack stack);

	/**
	 * How fast the tool mines.
	 */
	float getToolSpeed(EntityPlayer player, ItemStack stack);
}
