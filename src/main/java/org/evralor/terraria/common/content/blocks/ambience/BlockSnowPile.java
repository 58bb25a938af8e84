/*
 * Defines a snow pile decoration that needs a solid top face directly beneath it, is mined with a
 * pickaxe and is tagged as snowy surface decor. The poppable check and the neighbor-change handler
 * use the same rule on the block below, and a failed check turns the cell into air. The block is
 * non-opaque, exposes no solid or attachable faces and has a short box. It spawns nothing on break
 * and keeps the default mob pathing.
 */
package org.evralor.terraria.common.content.blocks.ambience;

import com.zeitheron.hammercore.api.INoItemBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.ICaveFormableBlock;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.TagsTC;

public class BlockSnowPile
        extends BlockBaseTC
        implements INoItemBlock, ICaveFormableBlock, IPoppableBlock, IFloodableBlock
{
    public BlockSnowPile()
    {
        super(Material.field_151576_e);
        this.toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
        this.minToolPower = 1;
        this.toolMineModifier = 100;
        this.canCollide = false;
        this.addToTag(TagsTC.Blocks.SURFACE_DECOR_SNOW);
    }

    @Override
    public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
    {
        // Only the top face of the block one step down decides whether the pile may stay.
        return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Checked on every neighbor update, so losing the base anywhere in the world, by mining or
        // otherwise, pops the pile immediately.
        if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
            worldIn.func_175698_g(pos);
    }

    /**
     * Not a full cube, full block or opaque block, so it does not hide the faces of neighbors.
     */
    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149730_j(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    /**
     * Every side reports non-solid, so stacking another decoration on top of the pile fails its
     * support test.
     */
    @Override
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return false;
    }

    /**
     * UNDEFINED faces stop neighbors from attaching to the pile.
     */
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * Full-footprint box cut off at 0.375 (6/16) of the block height.
     */
    public final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, 0.375, 1);

    @Override
    @SuppressWarnings("deprecation")
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return aabb;
    }
}
