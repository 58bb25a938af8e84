// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.multipart.Multipart (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model.multipart;

import net.minecraft.block.state.BlockStateContainer;

public class Multipart
{
	private BlockStateContainer field_188140_b;

	public void func_188138_a(BlockStateContainer stateContainer)
	{
		field_188140_b = stateContainer;
	}
}
