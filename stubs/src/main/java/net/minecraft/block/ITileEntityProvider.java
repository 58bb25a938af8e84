// Stand-in for Minecraft 1.12.2's net.minecraft.block.ITileEntityProvider (host interface; only what the mod calls).
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
	@Nullable
	TileEntity func_149915_a(World world, int meta);
}
