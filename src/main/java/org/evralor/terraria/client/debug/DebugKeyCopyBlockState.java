/*
 * Debug key that takes the block the client is currently aimed at, reads its state, metadata value
 * and registry name, and builds a matching "/setblock" command with GuiScreen.func_146275_d. It
 * posts the success message "debug.<id>" when that works, and the ".err" variant when there is no
 * player or the current hit is not a block.
 */
package org.evralor.terraria.client.debug;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.InfoTC;

public class DebugKeyCopyBlockState
		extends DebugKey
{
	public DebugKeyCopyBlockState()
	{
		super(InfoTC.id("copy_block_state"));
	}

	@Override
	public boolean process(Minecraft mc)
	{
		EntityPlayerSP player = mc.field_71439_g;
		RayTraceResult hit = mc.field_71476_x;
		// All three checks are needed: field_71476_x may be null or point at an entity or at
		// nothing, and only a BLOCK hit has a block position to read.
		if(player != null && hit != null && hit.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			BlockPos pos = hit.func_178782_a();
			IBlockState state = player.field_70170_p.func_180495_p(pos);
			Block block = state.func_177230_c();
			// The numeric metadata is read from the state, so the command keeps variants such as
			// color or facing and not just the block type.
			int meta = block.func_176201_c(state);
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
			// For example, a block at 10, 64, -3 with id minecraft:stone and meta 1 gives
			// "/setblock 10 64 -3 minecraft:stone 1".
			GuiScreen.func_146275_d("/setblock " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + " " + id + " " + meta);
			this.debugFeedbackTranslated(mc, "debug." + helpId);
			return true;
		} else
		{
			this.debugFeedbackTranslated(mc, "debug." + helpId + ".err");
			return false;
		}
	}
}
