/*
 * Draws a multiblock from its master tile only: a tile draws only when its linked position equals
 * its own, it is not offset, and its block implements IRenderableMultiblock. Before calling
 * renderMultiblock it moves the origin to the block corner that matches the tile's horizontal
 * facing. It also picks a breaking texture from the client harvest progress. The translation and
 * the brightness are stored in public static fields, so other render code can re-apply the same
 * placement through restoreLastTranslation; those fields hold the values from the most recent
 * call.
 */
package org.evralor.terraria.client.render.tile;

import com.zeitheron.hammercore.annotations.AtTESR;
import com.zeitheron.hammercore.client.render.tesr.TESR;
import com.zeitheron.hammercore.client.utils.RenderBlocks;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.blocks.IRenderableMultiblock;
import org.evralor.terraria.common.content.tiles.TileRenderableLinkable;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;

@AtTESR(TileRenderableLinkable.class)
public class TESRenderableLinkable
		extends TESR<TileRenderableLinkable>
{
	/**
	 * These hold the last values passed to translate; facing stays null until a facing is stored,
	 * and restoreLastTranslation checks for that.
	 */
	public static double x, y, z;
	public static int brightness;
	public static EnumFacing facing;
	
	/**
	 * Each rotation about the vertical axis comes with a shift to another block corner, so the
	 * rotated unit cube still covers the same block. For SOUTH, a 180 degree turn maps local 0..1
	 * to x+1..x, so the origin moves to (x+1, z+1) first. UP, DOWN or null only store the values
	 * and apply no transform.
	 */
	public static void translate(double x, double y, double z, EnumFacing facing)
	{
		TESRenderableLinkable.x = x;
		TESRenderableLinkable.y = y;
		TESRenderableLinkable.z = z;
		TESRenderableLinkable.facing = facing;
		
		if(facing == EnumFacing.NORTH)
			GlStateManager.func_179137_b(x, y, z);
		else if(facing == EnumFacing.SOUTH)
		{
			GlStateManager.func_179137_b(x + 1, y, z + 1);
			GlStateManager.func_179114_b(180, 0, 1, 0);
		} else if(facing == EnumFacing.WEST)
		{
			GlStateManager.func_179137_b(x, y, z + 1);
			GlStateManager.func_179114_b(90, 0, 1, 0);
		} else if(facing == EnumFacing.EAST)
		{
			GlStateManager.func_179137_b(x + 1, y, z);
			GlStateManager.func_179114_b(270, 0, 1, 0);
		}
	}
	
	/**
	 * Re-applies the stored transform on top of whatever matrix is current; it does nothing while
	 * no facing is stored.
	 */
	public static void restoreLastTranslation()
	{
		if(facing != null)
			translate(x, y, z, facing);
	}
	
	@Override
	public void renderTileEntityAt(@Nonnull TileRenderableLinkable te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
		// Linked tiles whose link points elsewhere skip here, so only the self-linked master draws
		// the multiblock.
		if(Objects.equals(te.linked, te.func_174877_v()))
		{
			IBlockState state = te.getState();
			if(!te.offset && state.func_177230_c() instanceof IRenderableMultiblock)
			{
				float harvest = BlockHarvestManager.getCLProgress(te.func_174877_v());
				
				// The incoming destroyStage is always replaced. Progress is scaled to an index
				// over the stage textures: with 10 stages, a progress of 0.5 gives round(4.5) = 5.
				// Zero or negative progress clears the overlay.
				if(harvest > 0)
					destroyStage = field_178460_a[Math.round(harvest * (field_178460_a.length - 1))];
				else
					destroyStage = null;
				
				// The push comes before translate, so the shift and rotation are undone by the pop
				// after rendering.
				GlStateManager.func_179094_E();
				translate(x, y, z, te.horizontalFacing);
				brightness = getBrightnessForRB(te, RenderBlocks.getInstance());
				((IRenderableMultiblock) state.func_177230_c()).renderMultiblock(te, partialTicks, destroyStage);
				GlStateManager.func_179121_F();
			}
		}
	}
	
}
