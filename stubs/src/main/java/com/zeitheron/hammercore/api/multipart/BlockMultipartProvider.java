// Stand-in for the library class com.zeitheron.hammercore.api.multipart.BlockMultipartProvider (only what the mod uses).
package com.zeitheron.hammercore.api.multipart;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

/** A block that provides its own item (used for multipart placement). */
public abstract class BlockMultipartProvider
		extends Block
{
	public BlockMultipartProvider(Material material)
	{
		super(material);
	}

	public abstract Item createItem();
}
