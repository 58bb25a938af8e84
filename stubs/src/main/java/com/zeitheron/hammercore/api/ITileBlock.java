// Stand-in for the library class com.zeitheron.hammercore.api.ITileBlock (only what the mod uses).
package com.zeitheron.hammercore.api;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileBlock<T extends TileEntity>
		extends ITileEntityProvider
{
	Class<T> getTileClass();

	@Override
	default TileEntity func_149915_a(World worldIn, int meta)
	{
		return newTile();
	}

	default T newTile()
	{
		try
		{
			return getTileClass().getDeclaredConstructor().newInstance();
		} catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Unable to create tile " + getTileClass().getName(), e);
		}
	}
}
