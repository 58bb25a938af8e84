/*
 * A BlockMulti laid out along a path built by turning the facing with func_176746_e and stepping
 * one cell that way, four times. canPlace and place run the same check of canReplaceAll and
 * func_176196_c on each step. place repeats that check itself, so it does not rely on the caller
 * having called canPlace, and it stamps blocks only after every step passes. pos gets OFFSET
 * false, the other cells OFFSET true, and every tile links to pos.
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

public class Block2x1x2
        extends BlockMulti
{
    public Block2x1x2(Material blockMaterialIn, MapColor blockMapColorIn)
    {
        super(blockMaterialIn, blockMapColorIn);
        this.heightPx = 16;
    }
    
    public Block2x1x2(Material materialIn)
    {
        super(materialIn);
        this.heightPx = 16;
    }
    
    @Override
    public boolean canPlace(World worldIn, BlockPos pos, EnumFacing facing)
    {
        EnumFacing tmpf = facing;
        BlockPos rpos = pos;
        // Each pass turns and then steps before testing, so the cells tested are the ones reached
        // after one to four steps; pos is tested only if the fourth step lands back on it.
        for(int i = 0; i < 4; i++)
        {
            tmpf = tmpf.func_176746_e();
            rpos = rpos.func_177972_a(tmpf);
            if(!canReplaceAll(worldIn, rpos))
                return false;
            if(!this.func_176196_c(worldIn, rpos))
                return false;
        }
        return true;
    }
    
    @Override
    public boolean place(World worldIn, BlockPos pos, EnumFacing facing)
    {
        EnumFacing tmpf = facing;
        BlockPos rpos = pos;
        for(int i = 0; i < 4; i++)
        {
            tmpf = tmpf.func_176746_e();
            rpos = rpos.func_177972_a(tmpf);
            if(!canReplaceAll(worldIn, rpos))
                return false;
            if(!this.func_176196_c(worldIn, rpos))
                return false;
        }
        IBlockState base = this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);
        EnumFacing tmpf1 = facing;
        BlockPos rpos1 = pos;
        // This loop writes at the current cell before turning and stepping, so it covers pos and
        // the cells reached after one to three steps; OFFSET is false only where the cell equals
        // pos.
        for(int i = 0; i < 4; i++)
        {
            worldIn.func_175656_a(rpos1, base.func_177226_a(OFFSET, !rpos1.equals(pos)));
            TileLinkable tf = newTile();
            tf.linked = pos;
            worldIn.func_175690_a(rpos1, tf);
            tmpf1 = tmpf1.func_176746_e();
            rpos1 = rpos1.func_177972_a(tmpf1);
        }
        return true;
    }
}
