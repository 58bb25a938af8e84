/*
 * Defines a low snow decoration that lasts only while the block beneath it is solid on top. It is
 * mined with a pickaxe and tagged as snowy surface decor. canPoppableStay and the neighbor-change
 * handler apply the same test on the block below, and the handler clears the cell to air when the
 * test fails. It is non-opaque with no solid faces and a short box, and unlike the rock decoration
 * it spawns nothing when broken.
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

public class BlockMediumSnow
        extends BlockBaseTC
        implements INoItemBlock, ICaveFormableBlock, IPoppableBlock, IFloodableBlock
{
    public BlockMediumSnow()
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
        // Support means the upward face of the block directly beneath is solid; nothing else is
        // checked.
        return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Any neighbor change repeats the support test, so mining the base removes the snow at
        // once rather than leaving it floating.
        if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
            worldIn.func_175698_g(pos);
    }

    /**
     * Reports itself as neither full nor opaque, so adjacent faces stay rendered and it does not
     * count as a full block.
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
     * No side is solid, so other decorations needing a solid top cannot stand on this snow.
     */
    @Override
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return false;
    }

    /**
     * No face offers an attachable shape to neighbors.
     */
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * Shared box covering the full width and depth but only 0.375 (6/16) of the height.
     */
    public final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, 0.375, 1);

    @Override
    @SuppressWarnings("deprecation")
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return aabb;
    }
}
