/*
 * Wall trophy filling a 2x2 patch of cells, two wide and two tall, with shared base behaviour from
 * Block2x2x1. canPlace checks each of the four cells for replaceability and a solid wall behind
 * it, neighbour updates destroy the block when its wall support is gone, and flatten squeezes the
 * inherited bounding box into a thin slab against that wall. BlockBossTrophy is a variant that
 * adds ICustomDescriptor.
 */
package org.evralor.terraria.common.content.blocks.banners;

import com.zeitheron.hammercore.api.ITileBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IPlacePreviewBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.common.content.blocks.base.Block2x2x1;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockTrophy
        extends Block2x2x1
        implements ITileBlock<TileLinkable>, IPlacePreviewBlock, IFloodableBlock
{
    /**
     * Slab thickness in pixels; 3 gives a 3/16-block slab when the inherited box is one block
     * deep.
     */
    protected float thicknessPx = 3;

    public BlockTrophy()
    {
        super(Material.field_151576_e);
        func_149672_a(SoundTypesTC.COMMON);
        inTab(ItemTabsTC.TI_TROPHIES);
        heightPx = 32;
        minToolPower = 0;
        toolMineModifier = 1 / 8F;
        canCollide = false;
        addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public BlockTrophy setThicknessPx(float thicknessPx)
    {
        this.thicknessPx = thicknessPx;
        return this;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return flatten(super.func_185496_a(state, source, pos), state.func_177229_b(BlockProperties.HORIZONTAL_FACING));
    }

    protected AxisAlignedBB flatten(AxisAlignedBB aabb, EnumFacing f)
    {
        // Shrinks the depth axis by 0.5 - t/32 on each side, then shifts toward the wall. Example,
        // facing north, z 0 to 1, thickness 3: shrink to 0.40625..0.59375, shift +0.40625 to
        // 0.8125..1.0. Other facings use x or shift the other way; vertical facings return the box
        // unchanged.
        if(f == EnumFacing.NORTH)
        {
            return aabb.func_72314_b(0, 0, -.5 + thicknessPx / 32F).func_72317_d(0, 0, .5 - thicknessPx / 32F);
        }
        if(f == EnumFacing.SOUTH)
        {
            return aabb.func_72314_b(0, 0, -.5 + thicknessPx / 32F).func_72317_d(0, 0, thicknessPx / 32F - .5);
        }
        if(f == EnumFacing.WEST)
        {
            return aabb.func_72314_b(-.5 + thicknessPx / 32F, 0, 0).func_72317_d(.5 - thicknessPx / 32F, 0, 0);
        }
        if(f == EnumFacing.EAST)
        {
            return aabb.func_72314_b(-.5 + thicknessPx / 32F, 0, 0).func_72317_d(thicknessPx / 32F - .5, 0, 0);
        }
        return aabb;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos neighborPos)
    {
        // The reversed facing points at the supporting wall; if its face toward the trophy is not
        // solid, the block is destroyed with drops before the base class handles the update.
        EnumFacing f = state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176734_d();
        if(!worldIn.isSideSolid(pos.func_177972_a(f), f.func_176734_d()))
        {
            worldIn.func_175655_b(pos, true);
        }
        super.func_189540_a(state, worldIn, pos, blockIn, neighborPos);
    }

    protected boolean canPlacePart(World world, BlockPos pos, EnumFacing ef)
    {
        IBlockState state = world.func_180495_p(pos);
        // A cell qualifies when it is replaceable and the block behind it, opposite ef, is solid
        // on the ef side.
        return state.func_177230_c().func_176200_f(world, pos) && world.isSideSolid(pos.func_177972_a(ef.func_176734_d()), ef);
    }

    @Override
    public boolean canPlace(World worldIn, BlockPos pos, EnumFacing ef)
    {
        // Checks pos, the cell above, the cell beside it along ef rotated clockwise, and the cell
        // above that; facing north, the second column lies to the east.
        return canPlacePart(worldIn, pos, ef)
                && canPlacePart(worldIn, pos.func_177984_a(), ef)
                && canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()), ef)
                && canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()).func_177984_a(), ef);
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        // True for any position; the four-cell test lives in canPlace.
        return true;
    }

    /**
     * Boss variant that adds ICustomDescriptor and has no members of its own.
     */
    public static class BlockBossTrophy
            extends BlockTrophy
            implements ICustomDescriptor
    {
    }
}
