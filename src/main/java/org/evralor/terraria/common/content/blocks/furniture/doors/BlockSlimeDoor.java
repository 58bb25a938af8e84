/*
 * Slime door variant: a thicknessPx of 3, a solidifier recipe pairing this door's stack with six
 * slime blocks, and a client-only GlStateManager offset along z that scales with open progress.
 */
package org.evralor.terraria.common.content.blocks.furniture.doors;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.client.model.block.furniture.doors.ModelSlimeDoor;
import org.evralor.terraria.common.content.blocks.furniture.BlockDoor;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;
import org.evralor.terraria.init.BlocksTC;

public class BlockSlimeDoor
		extends BlockDoor
{
	public BlockSlimeDoor()
	{
		thicknessPx = 3;
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		c.addSolidifierRecipe(stack(), BlocksTC.SLIME_BLOCK.stack(6));
	}

	@Override
	@SideOnly(Side.CLIENT)
	protected void doCustomOffsets(float openProgress)
	{
		// 0.0625 is 1/16, so openProgress 1 gives a z offset of 0.0625 and 0.5 gives 0.03125.
		GlStateManager.func_179109_b(0, 0, 0.0625f * openProgress);
	}

	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelSlimeDoor();
	}
}
