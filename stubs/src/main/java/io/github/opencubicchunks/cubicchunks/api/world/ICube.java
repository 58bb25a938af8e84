// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.world.ICube (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public interface ICube
		extends ICapabilityProvider
{
	World getWorld();

	CubePos getCoords();

	default int getX()
	{
		return getCoords().getX();
	}

	default int getY()
	{
		return getCoords().getY();
	}

	default int getZ()
	{
		return getCoords().getZ();
	}

	default boolean containsBlockPos(BlockPos pos)
	{
		return getCoords().containsBlock(pos);
	}

	IBlockState getBlockState(BlockPos pos);

	ClassInheritanceMultiMap<Entity> getEntitySet();

	boolean isPopulated();
}
