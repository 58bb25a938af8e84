/*
 * Defines a chest block whose tiles are TileSafeChest, so getTileClass returns that class; its
 * client model factory returns the safe model that renderChest draws.
 */
package org.evralor.terraria.common.content.blocks.storage;

import com.zeitheron.hammercore.api.blocks.INoBlockstate;

import net.minecraft.block.material.Material;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.client.model.block.ModelSafe;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.content.tiles.storage.TileSafeChest;

/**
 * Placement, mining, GUI and facing behaviour come from BlockChest; only the tile type and the
 * model differ.
 */
public class BlockSafeChest
		extends BlockChest<TileSafeChest>
		implements INoBlockstate
{
	public BlockSafeChest(Material mat)
	{
		super(mat, TileSafeChest.class);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileChest> createChestModel()
	{
		return new ModelSafe();
	}
}
