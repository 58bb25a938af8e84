/*
 * A four-cell BlockMulti: pos, its func_177984_a neighbour, the cell beside pos along the facing
 * turned once by func_176746_e, and that cell's func_177984_a neighbour. canPlace tests each cell
 * through canPlacePart, and place calls canPlace before any write, so a failure leaves the world
 * unchanged. Each placed cell gets its own newTile linked to pos, and only pos has OFFSET false.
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

public class Block2x2x1
        extends BlockMulti
{
    public Block2x2x1(Material blockMaterialIn, MapColor blockMapColorIn)
    {
        super(blockMaterialIn, blockMapColorIn);
        // Both constructors set the same mining values after super, so the block behaves the same
        // whichever constructor is used.
        this.minToolPower = 0;
        this.toolMineModifier = 0.025F;
    }
    
    public Block2x2x1(Material materialIn)
    {
        super(materialIn);
        this.minToolPower = 0;
        this.toolMineModifier = 0.025F;
    }
    
    /**
     * Every cell must report func_176200_f. The support test func_176196_c is added only for cells
     * whose func_177956_o matches origin's: with origin at 64, a cell at 64 must pass both tests,
     * while a cell at 65 needs only the first.
     */
    protected boolean canPlacePart(World world, BlockPos pos, BlockPos origin)
    {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_176200_f(world, pos) && (origin.func_177956_o() != pos.func_177956_o() || ((func_176196_c(world, pos))));
    }
    
    @Override
    public boolean canPlace(World worldIn, BlockPos pos, EnumFacing ef)
    {
        return canPlacePart(worldIn, pos, pos) && canPlacePart(worldIn, pos.func_177984_a(), pos) && canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()), pos) && canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()).func_177984_a(), pos);
    }
    
    @Override
    public boolean place(World worldIn, BlockPos pos, EnumFacing ef)
    {
        if(!canPlace(worldIn, pos, ef))
            return false;
        IBlockState base = this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, ef);
        worldIn.func_175656_a(pos, base.func_177226_a(OFFSET, false));
        TileLinkable tf = newTile();
        tf.linked = pos;
        worldIn.func_175690_a(pos, tf);
        
        // The walk goes from pos to its func_177984_a neighbour, sideways along the turned facing,
        // then func_177977_b. rpos is reused, so each move starts from the cell just written.
        BlockPos rpos = pos.func_177984_a();
        worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
        tf = newTile();
        tf.linked = pos;
        worldIn.func_175690_a(rpos, tf);
        
        rpos = rpos.func_177972_a(ef.func_176746_e());
        worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
        tf = newTile();
        tf.linked = pos;
        worldIn.func_175690_a(rpos, tf);
        
        rpos = rpos.func_177977_b();
        worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
        tf = newTile();
        tf.linked = pos;
        worldIn.func_175690_a(rpos, tf);
        return true;
    }
}
