/*
 * Mutable holder pairing a value of any type with a block position; the no-arg constructor leaves
 * both null.
 */
package org.evralor.terraria.utils;

import net.minecraft.util.math.BlockPos;

public class PosNBlock<T>
{
	public T block;
	public BlockPos pos;

	public PosNBlock(T block, BlockPos pos)
	{
		this.block = block;
		this.pos = pos;
	}

	public PosNBlock()
	{
	}
}
