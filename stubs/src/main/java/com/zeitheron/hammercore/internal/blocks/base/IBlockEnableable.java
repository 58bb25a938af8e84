// Stand-in for the library class com.zeitheron.hammercore.internal.blocks.base.IBlockEnableable (only what the mod uses).
package com.zeitheron.hammercore.internal.blocks.base;

import net.minecraft.block.properties.PropertyBool;

/** A block that can be switched on and off. */
public interface IBlockEnableable
{
	PropertyBool ENABLED = PropertyBool.func_177716_a("enabled");
}
