package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A block whose placement is previewed where the player aims.
 */
public interface IPlacePreviewBlock
{
	boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray);

	IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray);

	/**
	 * How far the preview is drawn from the aimed position.
	 */
	default Vec3d getPreviewOffset(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// The offset is zero, so the preview sits exactly at the aimed position.
		return Vec3d.field_186680_a;
	}
}
