/*
 * Defines a chest block for plain TileChest tiles that overrides only the client model factory, so
 * renderChest draws the water chest model.
 */
package org.evralor.terraria.common.content.blocks.storage;

import net.minecraft.block.material.Material;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.client.model.block.ModelChestWater;
import org.evralor.terraria.common.content.tiles.storage.TileChest;

/**
 * All behaviour except the model comes unchanged from BlockChest.
 */
public class BlockWaterChest
		extends BlockChest<TileChest>
{
	public BlockWaterChest(Material mat)
	{
		super(mat, TileChest.class);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileChest> createChestModel()
	{
		return new ModelChestWater();
	}
}
