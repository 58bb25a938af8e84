// Stand-in for the library class com.zeitheron.hammercore.api.blocks.IBlockItemRegisterListener (only what the mod uses).
package com.zeitheron.hammercore.api.blocks;

import net.minecraft.item.Item;

public interface IBlockItemRegisterListener
{
	void onItemBlockRegistered(Item item);
}
