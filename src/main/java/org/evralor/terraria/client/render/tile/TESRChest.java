/*
 * Renders a chest tile through its block. The block state at the tile's position is read, and when
 * it is a BlockChest its texture is bound and its renderChest draws the model at the tile's
 * interpolated open progress. The drawing is centred on the block, lifted 1.5, turned by the
 * facing's horizontal angle and flipped on Y and Z. For any other block, render draws nothing and
 * getTexture falls back to the first entry of the inherited texture array.
 */
package org.evralor.terraria.client.render.tile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.blocks.storage.BlockChest;
import org.evralor.terraria.common.content.tiles.storage.TileChest;

/**
 * Draws a chest with its block's model, turned to the block's facing, the lid opened by the
 * chest's progress.
 */
@SideOnly(Side.CLIENT)
public class TESRChest
		extends TesrBase<TileChest>
{
	@Override
	protected void render(TileChest te, double x, double y, double z, float partialTicks, ResourceLocation texture, float alpha)
	{
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		// When the block here is not a chest, nothing is drawn, which also keeps the cast further
		// down from failing.
		if(!(state.func_177230_c() instanceof BlockChest)) return;
		func_147499_a(texture);
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x + 0.5, y + 1.5, z + 0.5);
		EnumFacing facing = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
		GlStateManager.func_179114_b(-facing.func_185119_l(), 0F, 1F, 0F);
		// Models are built upside down, as entity models are.
		GlStateManager.func_179152_a(1F, -1F, -1F);
		((BlockChest) state.func_177230_c()).renderChest(te, te.getOpenProgress(partialTicks));
		GlStateManager.func_179121_F();
	}
	
	@Override
	protected ResourceLocation getTexture(TileChest te)
	{
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		return state.func_177230_c() instanceof BlockChest ? ((BlockChest) state.func_177230_c()).getTexture() : field_178460_a[0];
	}
}
