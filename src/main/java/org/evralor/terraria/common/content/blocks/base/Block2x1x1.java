/*
 * A two-cell BlockMulti made of pos and its neighbour along the facing turned once by
 * func_176746_e. canPlace and place both gate on canPlaceAll for those same two cells, and place
 * writes nothing unless that check passes. The origin cell gets OFFSET false and the neighbour
 * OFFSET true, each with its own newTile linked to the origin.
 */
package org.evralor.terraria.common.content.blocks.base;

import com.zeitheron.hammercore.api.ITileBlock;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.ICustomPlaceable;
import org.evralor.terraria.api.blocks.IPlacePreviewBlock;
import org.evralor.terraria.common.content.tiles.TileLinkable;

public class Block2x1x1
        extends BlockMulti
        implements ITileBlock<TileLinkable>, IPlacePreviewBlock, ICustomPlaceable
{
    public Block2x1x1(Material blockMaterialIn, MapColor blockMapColorIn)
    {
        super(blockMaterialIn, blockMapColorIn);
        // heightPx is set after super returns, replacing whatever the parent constructor stored;
        // both constructors use 16, so either path gives the same shape.
        this.heightPx = 16;
    }
    
    public Block2x1x1(Material materialIn)
    {
        super(materialIn);
        this.heightPx = 16;
    }
    
    @Override
    public boolean canPlace(World worldIn, BlockPos pos, EnumFacing ef)
    {
        BlockPos rpos = pos.func_177972_a(ef.func_176746_e());
        return canPlaceAll(worldIn, pos, rpos);
    }
    
    @Override
    public boolean place(World worldIn, BlockPos pos, EnumFacing facing)
    {
        IBlockState base = this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);
        // pos is replaced by its func_185334_h result before the neighbour is derived, so the same
        // value serves as the first cell and as the linked origin of both tiles.
        pos = pos.func_185334_h();
        BlockPos rpos = pos.func_177972_a(facing.func_176746_e());
        if(canPlaceAll(worldIn, pos, rpos))
        {
            TileLinkable ts = newTile();
            ts.linked = pos;
            worldIn.func_175656_a(pos, base.func_177226_a(OFFSET, false));
            worldIn.func_175690_a(pos, ts);
            
            ts = newTile();
            ts.linked = pos;
            worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
            worldIn.func_175690_a(rpos, ts);
            return true;
        }
        return false;
    }
}
