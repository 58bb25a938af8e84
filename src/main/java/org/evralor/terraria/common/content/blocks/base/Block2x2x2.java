/*
 * A BlockMulti built from two-cell stacks: a base cell on a four-step path (turn the facing with
 * func_176746_e, then step one cell), plus that cell's func_177984_a neighbour. canPlace checks
 * every reached cell except pos and stops at the first failure. place runs its own check, then
 * stamps both cells of each stack, linking every tile to pos.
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

public class Block2x2x2
        extends BlockMulti
{
    public Block2x2x2(Material blockMaterialIn, MapColor blockMapColorIn)
    {
        super(blockMaterialIn, blockMapColorIn);
    }
    
    public Block2x2x2(Material materialIn)
    {
        super(materialIn);
    }
    
    @Override
    public boolean canPlace(World worldIn, BlockPos pos, EnumFacing ef)
    {
        // canPlaceAll starts true and becomes false on the first failed base or stacked cell; the
        // break stops further world reads once the answer is known.
        boolean canPlaceAll = true;
        EnumFacing tmpf = ef;
        BlockPos rpos = pos;
        for(int i = 0; i < 4; i++)
        {
            tmpf = tmpf.func_176746_e();
            rpos = rpos.func_177972_a(tmpf);
            // If the path comes back to pos, that step is skipped, so canPlace never tests the
            // stack at pos.
            if(rpos.equals(pos))
                continue;
            if(!canReplaceAll(worldIn, rpos, rpos.func_177984_a()))
            {
                canPlaceAll = false;
                break;
            }
            if(!this.func_176196_c(worldIn, rpos))
            {
                canPlaceAll = false;
                break;
            }
        }
        return canPlaceAll;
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
            // place does not rely on canPlace and returns before any write if any stack fails
            // either test.
            if(!canReplaceAll(worldIn, rpos, rpos.func_177984_a()))
                return false;
            if(!this.func_176196_c(worldIn, rpos))
                return false;
        }
        
        IBlockState base = this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);
        
        EnumFacing tmpf1 = facing;
        BlockPos rpos1 = pos;
        
        for(int i = 0; i < 4; i++)
        {
            worldIn.func_175656_a(rpos1, base.func_177226_a(OFFSET, !rpos1.equals(pos)));
            TileLinkable tf = newTile();
            tf.linked = pos;
            worldIn.func_175690_a(rpos1, tf);
            
            // The upper cell of every stack, including the one above pos, is always OFFSET true,
            // so OFFSET false appears only on base cells equal to pos.
            worldIn.func_175656_a(rpos1.func_177984_a(), base.func_177226_a(OFFSET, true));
            tf = newTile();
            tf.linked = pos;
            worldIn.func_175690_a(rpos1.func_177984_a(), tf);
            
            tmpf1 = tmpf1.func_176746_e();
            rpos1 = rpos1.func_177972_a(tmpf1);
        }
        return true;
    }
}
