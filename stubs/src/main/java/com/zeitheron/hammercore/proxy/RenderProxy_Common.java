// Stand-in for the library class com.zeitheron.hammercore.proxy render proxy of the server side (only what the mod uses).
package com.zeitheron.hammercore.proxy;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

public class RenderProxy_Common
{
	/** Blocks that have no blockstate model. */
	public final Set<Block> noModelBlocks = new LinkedHashSet<>();

	public void noModel(Block block)
	{
		noModelBlocks.add(block);
	}

	/** The player of this game's client; none on a server. */
	public EntityPlayer getClientPlayer()
	{
		return null;
	}
}
