// Stand-in for the library class com.zeitheron.hammercore.internal.blocks.base.IBlockOrientable (only what the mod uses).
package com.zeitheron.hammercore.internal.blocks.base;

import net.minecraft.block.properties.PropertyDirection;

/** A block facing any of the six directions. */
public interface IBlockOrientable
{
	PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
}
