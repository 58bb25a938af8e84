// Stand-in for the library class com.zeitheron.hammercore.utils.PositionedStateImplementation (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.util.Collection;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A block state that also knows the world and position it was read from. */
public class PositionedStateImplementation
		implements IBlockState
{
	private final IBlockAccess world;
	private final BlockPos pos;
	private final IBlockState state;

	public PositionedStateImplementation(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public IBlockAccess getWorld()
	{
		return world;
	}

	public BlockPos getPos()
	{
		return pos;
	}

	public IBlockState getState()
	{
		return state;
	}

	@Override
	public Collection<IProperty<?>> func_177227_a()
	{
		return state.func_177227_a();
	}

	@Override
	public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
	{
		return state.func_177229_b(property);
	}

	@Override
	public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
	{
		return new PositionedStateImplementation(world, pos, state.func_177226_a(property, value));
	}

	@Override
	public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b()
	{
		return state.func_177228_b();
	}

	@Override
	public Block func_177230_c()
	{
		return state.func_177230_c();
	}

	@Override
	public String toString()
	{
		return state + "@" + pos;
	}
}
