// Stand-in for the library class com.zeitheron.hammercore.internal.blocks.IItemBlock (only what the mod uses).
package com.zeitheron.hammercore.internal.blocks;

import net.minecraft.item.ItemBlock;

/** A block that makes its own item; null means no item. */
public interface IItemBlock
{
	ItemBlock getItemBlock();
}
