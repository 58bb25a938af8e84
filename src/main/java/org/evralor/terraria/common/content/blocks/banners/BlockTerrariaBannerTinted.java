/*
 * A banner block with one fixed tint: getColor returns the value given at construction for every
 * state, position and tint index, while placement, pairing and shape come from
 * BlockTerrariaBanner.
 */
package org.evralor.terraria.common.content.blocks.banners;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.evralor.terraria.api.blocks.ITintedBlock;

public class BlockTerrariaBannerTinted
        extends BlockTerrariaBanner
        implements ITintedBlock
{
    public final int color;

    public BlockTerrariaBannerTinted(float heightPx, Class<? extends Entity> entityType, int color)
    {
        super(heightPx, entityType);
        this.color = color;
    }

    @Override
    public int getColor(IBlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex)
    {
        return color;
    }
}
