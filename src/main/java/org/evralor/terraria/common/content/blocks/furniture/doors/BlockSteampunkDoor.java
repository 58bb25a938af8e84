/*
 * Steampunk door variant: a thicknessPx of 2, a steampunk boiler recipe pairing this door's stack
 * with six cogs, and a client-only GlStateManager offset that scales with open progress.
 */
package org.evralor.terraria.common.content.blocks.furniture.doors;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.client.model.block.furniture.doors.ModelSteampunkDoor;
import org.evralor.terraria.common.content.blocks.furniture.BlockDoor;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;
import org.evralor.terraria.init.BlocksTC;

public class BlockSteampunkDoor
		extends BlockDoor
{
	public BlockSteampunkDoor()
	{
		thicknessPx = 2;
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		c.addSteampunkBoilerRecipe(stack(), BlocksTC.COG.stack(6));
	}

	@Override
	@SideOnly(Side.CLIENT)
	protected void doCustomOffsets(float openProgress)
	{
		// The x and z offsets have equal size and opposite sign, so openProgress 0.5 gives
		// (-0.03125, 0, 0.03125) and 1 gives (-0.0625, 0, 0.0625).
		GlStateManager.func_179109_b(-0.0625f * openProgress, 0, 0.0625f * openProgress);
	}

	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelSteampunkDoor();
	}
}
