package org.evralor.terraria.api.blocks;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;

/**
 * Stone-like blocks that ore veins and marble caves may replace.
 */
public interface IOreGenReplaceable
{
	/**
	 * Null states are rejected, not passed to the instanceof check.
	 */
	Predicate<IBlockState> FILTER = state -> state != null && state.func_177230_c() instanceof IOreGenReplaceable;
}
