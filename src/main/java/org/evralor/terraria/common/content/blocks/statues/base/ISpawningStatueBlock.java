package org.evralor.terraria.common.content.blocks.statues.base;

import net.minecraft.tileentity.TileEntity;

import org.evralor.terraria.common.content.tiles.statues.base.StatueSpawner;

/**
 * A statue block whose tile spawns something when the statue is triggered.
 */
public interface ISpawningStatueBlock
{
	StatueSpawner createSpawner(TileEntity tile);
}
