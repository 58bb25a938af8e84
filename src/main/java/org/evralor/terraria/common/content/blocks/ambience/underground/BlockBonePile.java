/*
 * Defines an underground bone decoration that pops off when the block under it loses its solid top
 * face. It is tagged as underground decor, and mob pathing treats it as open space. Its support
 * test first resolves the position through TileLinkable.getBlockPosition, and the neighbor-change
 * handler reuses canPoppableStay instead of repeating the check, so both follow one rule. It sets
 * no tool settings or custom box and leaves those to BlockBaseTC.
 */
package org.evralor.terraria.common.content.blocks.ambience.underground;

import com.zeitheron.hammercore.api.INoItemBlock;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.ICaveFormableBlock;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.TagsTC;

public class BlockBonePile
        extends BlockBaseTC
        implements IFloodableBlock, INoItemBlock, ICaveFormableBlock, IPoppableBlock
{
    public BlockBonePile()
    {
        super(Material.field_151576_e);
        this.addToTag(TagsTC.Blocks.UNDERGROUND_DECOR);
    }

    @Override
    public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
    {
        // Support is tested below the position TileLinkable returns, which need not be the
        // position passed in.
        pos = TileLinkable.getBlockPosition(world, pos);
        return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Reusing canPoppableStay keeps neighbor updates and the poppable check on one rule,
        // including the position resolution.
        if(!canPoppableStay(worldIn, pos, state))
            worldIn.func_175698_g(pos);
    }

    /**
     * Not a full cube, full block or opaque block, so neighbors keep rendering their faces next to
     * the bones.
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
     * No solid side, so blocks that need solid support cannot sit on the bones.
     */
    @Override
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return false;
    }

    /**
     * No face is attachable for neighbors.
     */
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }

    @Nullable
    @Override
    public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity)
    {
        // Mobs path through the bones as if the cell were empty.
        return PathNodeType.OPEN;
    }
}
