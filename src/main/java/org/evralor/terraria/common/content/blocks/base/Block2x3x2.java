/*
 * A BlockMulti stamped as four columns of three, twelve placements in all. The columns stand on
 * pos, posR, posR2 and posR3, and each column adds its base's func_177984_a neighbour and
 * func_177981_b(2) cell. canPlace tests all twelve through canPlacePart and stops at the first
 * failure, and place writes only after canPlace passes. Every tile links to the func_185334_h form
 * of pos, and getPreviewOffset returns one fixed vector.
 */
package org.evralor.terraria.common.content.blocks.base;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.tiles.TileLinkable;

public class Block2x3x2
        extends BlockMulti
{
    public Block2x3x2(Material blockMaterialIn, MapColor blockMapColorIn)
    {
        super(blockMaterialIn, blockMapColorIn);
        this.heightPx = 48;
        this.aabbSearchHeight = 2;
    }
    
    public Block2x3x2(Material materialIn)
    {
        super(materialIn);
        this.heightPx = 48;
        this.aabbSearchHeight = 2;
    }
    
    /**
     * Every cell must report func_176200_f. func_176196_c is also required only where the cell's
     * func_177956_o equals origin's: with origin at 64, a cell at 64 needs both tests, while a
     * cell at 65 or higher needs only the first.
     */
    protected boolean canPlacePart(World world, BlockPos pos, BlockPos origin)
    {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_176200_f(world, pos) && (origin.func_177956_o() != pos.func_177956_o() || ((func_176196_c(world, pos))));
    }
    
    @Override
    public boolean canPlace(World worldIn, BlockPos pos, EnumFacing ef)
    {
        // efY, efY2 and efY3 are the facing turned once, twice and three times by func_176746_e.
        // Each base is derived from the previous one: posR3 is reached from pos by stepping efY,
        // then efY2, then efY3.
        EnumFacing efY = ef.func_176746_e();
        EnumFacing efY2 = efY.func_176746_e();
        EnumFacing efY3 = efY2.func_176746_e();
        BlockPos posR = pos.func_177972_a(efY);
        BlockPos posR2 = posR.func_177972_a(efY2);
        BlockPos posR3 = posR2.func_177972_a(efY3);
        // The checks run column by column, starting with the pos column, and && stops at the first
        // failing cell, so later cells are not read.
        return canPlacePart(worldIn, pos, pos) && canPlacePart(worldIn, pos.func_177984_a(), pos) && canPlacePart(worldIn, pos.func_177981_b(2), pos) && canPlacePart(worldIn, posR, pos) && canPlacePart(worldIn, posR.func_177984_a(), pos) && canPlacePart(worldIn, posR.func_177981_b(2), pos) && canPlacePart(worldIn, posR2, pos) && canPlacePart(worldIn, posR2.func_177984_a(), pos) && canPlacePart(worldIn, posR2.func_177981_b(2), pos) && canPlacePart(worldIn, posR3, pos) && canPlacePart(worldIn, posR3.func_177984_a(), pos) && canPlacePart(worldIn, posR3.func_177981_b(2), pos);
    }
    
    @Override
    public boolean place(World worldIn, BlockPos pos, EnumFacing facing)
    {
        IBlockState base = this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);
        if(canPlace(worldIn, pos, facing))
        {
            // origin is computed once and shared by all twelve tiles, so every cell resolves to
            // the same anchor.
            BlockPos origin = pos.func_185334_h();
            worldIn.func_175656_a(pos, base.func_177226_a(OFFSET, true));
            TileLinkable tf = newTile();
            tf.linked = origin;
            worldIn.func_175690_a(pos, tf);
            BlockPos rpos = pos.func_177984_a();
            worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, false));
            tf = newTile();
            tf.linked = origin;
            worldIn.func_175690_a(rpos, tf);
            
            rpos = rpos.func_177984_a();
            worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
            tf = newTile();
            tf.linked = origin;
            worldIn.func_175690_a(rpos, tf);
            
            // The three bases are rebuilt here with the same steps as in canPlace, so place stamps
            // the same positions that were checked.
            EnumFacing efY = facing.func_176746_e();
            EnumFacing efY2 = efY.func_176746_e();
            EnumFacing efY3 = efY2.func_176746_e();
            BlockPos posR = pos.func_177972_a(efY);
            BlockPos posR2 = posR.func_177972_a(efY2);
            BlockPos posR3 = posR2.func_177972_a(efY3);
            // extras holds the three bases other than pos, so one loop body stamps each of those
            // columns. rpos is reused and moved up twice from each base.
            BlockPos[] extras = {posR, posR2, posR3};
            for(BlockPos extra : extras)
            {
                worldIn.func_175656_a(extra, base.func_177226_a(OFFSET, true));
                tf = newTile();
                tf.linked = origin;
                worldIn.func_175690_a(extra, tf);
                
                rpos = extra.func_177984_a();
                worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
                tf = newTile();
                tf.linked = origin;
                worldIn.func_175690_a(rpos, tf);
                
                rpos = rpos.func_177984_a();
                worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
                tf = newTile();
                tf.linked = origin;
                worldIn.func_175690_a(rpos, tf);
            }
            
            return true;
        }
        return false;
    }
    
    /**
     * A single shared constant, so no vector is allocated per preview call.
     */
    protected static final Vec3d Y_ONE = new Vec3d(0, 1, 0);
    
    /**
     * The preview is shifted by Y_ONE whatever the player, world, position or ray, none of which
     * is read.
     */
    @Override
    public Vec3d getPreviewOffset(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
    {
        return Y_ONE;
    }
}
