package org.evralor.terraria.api.blocks;

import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A block that maps its states to models in its own way.
 */
public interface IStateMapBlock
{
	/**
	 * Stripped from the server side, so only client code may call it.
	 */
	@SideOnly(Side.CLIENT)
	StateMap createStateMap();
}
