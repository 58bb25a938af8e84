package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.state.IBlockState;

import org.evralor.terraria.init.ItemTabsTC;

/**
 * Dungeon bricks: only a strong pickaxe breaks them, and explosions leave them standing.
 */
public class BlockBricksDungeon
		extends BlockBuilding
{
	public BlockBricksDungeon()
	{
		minToolPower = 65F;
		func_149752_b(6000000F);
		inTab(ItemTabsTC.TI_BRICKS);
	}
	
	@Override
	public float getMinExplosivePower(IBlockState state)
	{
		return Float.POSITIVE_INFINITY;
	}
}
