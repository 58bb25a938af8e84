/*
 * A BlockMulti that fills two cells: pos, and the neighbour from func_177984_a, or from
 * func_177977_b when isUpsideDown is set. canPlace tests both cells through canPlacePart. place
 * instead checks canReplaceAll and the support test on pos, and it does this before any write, so
 * a failed check leaves the world unchanged. The pos cell gets OFFSET false and the other cell
 * OFFSET true. Each cell gets its own newTile whose linked field holds pos.
 */
package org.evralor.terraria.common.content.blocks.base;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.tiles.TileLinkable;

public class Block1x2x1
        extends BlockMulti
{
    public Block1x2x1(Material blockMaterialIn, MapColor blockMapColorIn)
    {
        super(blockMaterialIn, blockMapColorIn);
    }
    
    public Block1x2x1(Material materialIn)
    {
        super(materialIn);
    }
    
    /**
     * When isUpsideDown is set, support comes from the neighbour reached by func_177984_a, whose
     * DOWN side must be solid; otherwise the parent's rule decides.
     */
    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        return isUpsideDown ? worldIn.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN) : super.func_176196_c(worldIn, pos);
    }
    
    /**
     * A cell passes only if its current block reports func_176200_f. The support test is also
     * required only when the cell's func_177956_o equals origin's: with origin at 64, a cell at 64
     * needs both tests, while a cell at 65 needs only the first.
     */
    protected boolean canPlacePart(World world, BlockPos pos, BlockPos origin)
    {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_176200_f(world, pos) && (origin.func_177956_o() != pos.func_177956_o() || ((func_176196_c(world, pos))));
    }
    
    @Override
    public boolean canPlace(World worldIn, BlockPos pos, EnumFacing ef)
    {
        BlockPos rpos = isUpsideDown ? pos.func_177977_b() : pos.func_177984_a();
        return canPlacePart(worldIn, pos, pos) && canPlacePart(worldIn, rpos, pos);
    }
    
    @Override
    public boolean place(World worldIn, BlockPos pos, EnumFacing facing)
    {
        IBlockState base = this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);
        BlockPos rpos = isUpsideDown ? pos.func_177977_b() : pos.func_177984_a();
        if(canReplaceAll(worldIn, pos, rpos))
        {
            if(this.func_176196_c(worldIn, pos))
            {
                worldIn.func_180501_a(pos, base.func_177226_a(OFFSET, false), 3);
                TileLinkable ts = newTile();
                // Both tiles store pos rather than their own position, so either cell resolves to
                // the same origin.
                ts.linked = pos;
                worldIn.func_175690_a(pos, ts);
                
                worldIn.func_180501_a(rpos, base.func_177226_a(OFFSET, true), 3);
                ts = newTile();
                ts.linked = pos;
                worldIn.func_175690_a(rpos, ts);
                return true;
            }
        }
        return false;
    }
}
