package org.evralor.terraria.client.render.tile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.blocks.furniture.BlockDoor;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

/**
 * Draws a whole door from its base block: turned to the block's facing, mirrored when the door
 * hangs the other way, and swung by its open progress.
 */
@SideOnly(Side.CLIENT)
public class TESRDoor
		extends TesrBase<TileDoor>
{
	@Override
	protected void render(TileDoor te, double x, double y, double z, float partialTicks, ResourceLocation texture, float alpha)
	{
		// The state is read each frame, because the block may change while the tile lingers.
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		// The upper half is drawn with the base.
		if(!(state.func_177230_c() instanceof BlockDoor) || state.func_177229_b(BlockProperties.OFFSET)) return;
		func_147499_a(texture);
		GlStateManager.func_179094_E();
		// As for chests, the 1.5 lift pairs with the negative y and z scale below.
		GlStateManager.func_179137_b(x + 0.5, y + 1.5, z + 0.5);
		EnumFacing facing = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
		GlStateManager.func_179114_b(-facing.func_185119_l(), 0F, 1F, 0F);
		// A negative x mirrors the door hinge side; the negative y and z turn the upside-down
		// model upright.
		GlStateManager.func_179152_a(te.mirrored.get() ? -1F : 1F, -1F, -1F);
		((BlockDoor) state.func_177230_c()).renderDoor(te, te.getOpenProgress(partialTicks));
		GlStateManager.func_179121_F();
	}
	
	@Override
	protected ResourceLocation getTexture(TileDoor te)
	{
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		// The block is checked separately from render, so the texture is chosen correctly even if
		// the block changed.
		return state.func_177230_c() instanceof BlockDoor ? ((BlockDoor) state.func_177230_c()).getTexture() : field_178460_a[0];
	}
}
