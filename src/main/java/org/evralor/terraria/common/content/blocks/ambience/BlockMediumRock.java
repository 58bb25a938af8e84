/*
 * Defines a small, see-through rock decoration that sits on a solid top face, is mined with a
 * pickaxe and is tagged as surface decor. The support rule is the top face of the block directly
 * below. canPoppableStay reports it, and every neighbor change re-checks it and replaces the rock
 * with air once support is gone. When broken on the server it sometimes releases a worm that hops
 * up and crawls off in a random direction. Its box covers the full footprint but only the lower
 * part of the cell, and mob pathing treats it as open space.
 */
package org.evralor.terraria.common.content.blocks.ambience;

import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.ICaveFormableBlock;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityWorm;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.TagsTC;

public class BlockMediumRock
        extends BlockBaseTC
        implements INoItemBlock, ICaveFormableBlock, IPoppableBlock, IFloodableBlock
{
    public BlockMediumRock()
    {
        super(Material.field_151576_e);
        this.toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
        this.minToolPower = 1;
        this.toolMineModifier = 100;
        this.canCollide = false;
        this.addToTag(TagsTC.Blocks.SURFACE_DECOR);
    }

    @Override
    public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
    {
        // Only the upward face of the block directly below counts; neighbors at the sides or above
        // are ignored.
        return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // This runs on any neighbor update, not just one from below, so the rock disappears as
        // soon as its base stops being solid on top.
        if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
            worldIn.func_175698_g(pos);
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        // The parent break logic runs first, so the worm roll is an extra on top of the normal
        // removal.
        super.func_180663_b(worldIn, pos, state);

        Random rand = worldIn.field_73012_v;

        // Occasionally releases a worm crawling off in a random direction
        if(!worldIn.field_72995_K && rand.nextInt(8) == 0)
        {
            // Each component is a difference of two uniform floats, so it lies in (-1, 1) and
            // leans toward zero; normalizing and scaling gives a speed of 0.25, e.g. (0.3, -0.4)
            // becomes (0.6, -0.8) and then (0.15, -0.2).
            Vec2D motion = new Vec2D(
                    rand.nextFloat() - rand.nextFloat(),
                    rand.nextFloat() - rand.nextFloat()
            ).normalize().scale(.25);

            EntityWorm worm = new EntityWorm(worldIn);
            // Centered horizontally and one block up, so the worm appears on top of the spot where
            // the rock was.
            worm.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + .5);
            // The 2D x component drives world X and the 2D y component drives world Z; upward
            // speed is a fixed 0.4 hop.
            worm.field_70159_w = motion.x;
            worm.field_70181_x = .4f;
            worm.field_70179_y = motion.y;
            // The worm AI keeps the same heading as its launch, with directionLength between 200
            // and 399.
            worm.ai.directionLength = 200 + rand.nextInt(200);
            worm.ai.setDirection(motion);
            worm.setGolden(false);
            TerrariaCraft.proxy.spawn(worm);
        }
    }

    /**
     * Not a full cube, not a full block and not opaque, so the faces of adjacent blocks keep
     * rendering around it.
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
     * No face is solid, so another block that needs a solid top, such as a second rock, cannot
     * rest on this one.
     */
    @Override
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return false;
    }

    /**
     * UNDEFINED on every face, so nothing treats it as a surface to attach to.
     */
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * One shared box, 0.375 (6/16) of a block tall, spanning the whole footprint.
     */
    public final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, 0.375, 1);

    @Override
    @SuppressWarnings("deprecation")
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return aabb;
    }

    @Nullable
    @Override
    public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity)
    {
        // Mobs plan paths straight through the cell as if it were empty.
        return PathNodeType.OPEN;
    }
}
