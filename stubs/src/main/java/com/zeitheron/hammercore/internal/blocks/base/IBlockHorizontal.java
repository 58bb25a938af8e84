// Stand-in for the library class com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal (only what the mod uses).
package com.zeitheron.hammercore.internal.blocks.base;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

/** A block facing one of the four horizontal directions. */
public interface IBlockHorizontal
{
	PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
}
