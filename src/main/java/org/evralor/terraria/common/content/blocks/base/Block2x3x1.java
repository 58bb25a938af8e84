/*
 * A six-cell BlockMulti in two columns of three. One column is pos, its func_177984_a neighbour
 * and its func_177981_b(2) cell; the other is the same three cells above the cell beside pos along
 * the facing turned by func_176746_e. canPlace tests every cell through canPlacePart, and place
 * writes nothing unless canPlace passes. Every tile links to the func_185334_h form of pos, and
 * getPreviewOffset returns a fixed vector.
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

public class Block2x3x1
        extends BlockMulti
{
    public Block2x3x1(Material blockMaterialIn, MapColor blockMapColorIn)
    {
        super(blockMaterialIn, blockMapColorIn);
        // heightPx and aabbSearchHeight are set after super in both constructors, so they replace
        // the parent's values the same way on either path.
        this.heightPx = 48;
        this.aabbSearchHeight = 2;
    }
    
    public Block2x3x1(Material materialIn)
    {
        super(materialIn);
        this.heightPx = 48;
        this.aabbSearchHeight = 2;
    }
    
    /**
     * Every cell must report func_176200_f. func_176196_c is also required only where the cell's
     * func_177956_o equals origin's: with origin at 64, a cell at 64 needs both tests, while a
     * cell at 65 needs only the first.
     */
    protected boolean canPlacePart(World world, BlockPos pos, BlockPos origin)
    {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_176200_f(world, pos) && (origin.func_177956_o() != pos.func_177956_o() || ((func_176196_c(world, pos))));
    }
    
    @Override
    public boolean canPlace(World worldIn, BlockPos pos, EnumFacing ef)
    {
        // The && chain tests the pos column first, then the side column, and stops at the first
        // failing cell.
        return canPlacePart(worldIn, pos, pos) && canPlacePart(worldIn, pos.func_177984_a(), pos) && canPlacePart(worldIn, pos.func_177981_b(2), pos) && canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()), pos) && canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()).func_177984_a(), pos) && canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()).func_177981_b(2), pos);
    }
    
    @Override
    public boolean place(World worldIn, BlockPos pos, EnumFacing facing)
    {
        IBlockState base = this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);
        if(canPlace(worldIn, pos, facing))
        {
            // origin is computed once and shared by all six tiles, so every cell resolves to the
            // same anchor.
            BlockPos origin = pos.func_185334_h();
            worldIn.func_175656_a(pos, base.func_177226_a(OFFSET, true));
            TileLinkable tf = newTile();
            tf.linked = origin;
            worldIn.func_175690_a(pos, tf);
            // The walk climbs from pos twice with func_177984_a, steps sideways along the turned
            // facing, then descends twice with func_177977_b. rpos is reused, so each move starts
            // from the cell just written.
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
            
            rpos = rpos.func_177972_a(facing.func_176746_e());
            worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
            tf = newTile();
            tf.linked = origin;
            worldIn.func_175690_a(rpos, tf);
            
            rpos = rpos.func_177977_b();
            worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
            tf = newTile();
            tf.linked = origin;
            worldIn.func_175690_a(rpos, tf);
            
            rpos = rpos.func_177977_b();
            worldIn.func_175656_a(rpos, base.func_177226_a(OFFSET, true));
            tf = newTile();
            tf.linked = origin;
            worldIn.func_175690_a(rpos, tf);
            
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
