/*
 * Defines a 2x2x2 crafting-station block whose collision shape comes from BoundingBoxGenerator and
 * which, on the client, draws lightning bolts from its upper edge towards its centre. The
 * constructor registers the block with the same generator instance that the collision method asks
 * first. The superclass is used only when that generator returns false. spawnFX receives the
 * block's TileLinkable, which it uses both to pace the effect and to find the centre point the
 * bolts end at.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.HammerCore;
import com.zeitheron.hammercore.net.internal.thunder.Thunder;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IFXLinkableBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x2x2;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockSolidifier
        extends Block2x2x2
        implements IFXLinkableBlock
{
    public BlockSolidifier()
    {
        super(Material.field_151576_e);
        func_149672_a(SoundTypesTC.COMMON);
        func_149711_c(1.5F);
        setHarvestLevel("pickaxe", 0);
        toolMineModifier = 0.025F;
        minToolPower = 0F;
        toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
        inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
        BoundingBoxGenerator.getInstance().register(this);
        addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
    }

    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
        // When the generator returns true the superclass is skipped, and when it returns false the
        // superclass adds the boxes instead, so only one of the two sources contributes for a
        // call.
        if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
            super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void spawnFX(World world, BlockPos pos, IBlockState state, TileLinkable tile)
    {
        // Only states with OFFSET false draw the effect, and the tick interval is drawn again on
        // each call as 3 + nextInt(5), a value from 3 to 7, so bolts come at irregular spacing.
        if(!state.func_177229_b(OFFSET) && tile.atTickRate(3 + world.field_73012_v.nextInt(5)))
        {
            EnumFacing face = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
            Vec3d center = tile.getCenterVec();
            // Keeps the tile centre's horizontal coordinates but replaces the height with the
            // block's y plus 1.4 to 1.6, so each bolt ends at a slightly different height.
            center = new Vec3d(center.field_72450_a, pos.func_177956_o() + 1.4F + world.field_73012_v.nextFloat() * 0.2F, center.field_72449_c);
            Vec3d start, end;
            // For each facing, the two endpoints lie 1.7 above the block and 1.8 apart along one
            // horizontal axis; e.g. NORTH runs from x+0.1 to x+1.9 at z+1, while SOUTH runs from
            // x+0.9 to x-0.9 at z+0.
            switch(face)
            {
                case NORTH:
                    start = new Vec3d(pos).func_72441_c(0.1f, 1.7f, 1);
                    end = new Vec3d(pos).func_72441_c(1.9f, 1.7f, 1);
                    break;
                case SOUTH:
                    start = new Vec3d(pos).func_72441_c(0.9f, 1.7f, 0);
                    end = new Vec3d(pos).func_72441_c(-0.9f, 1.7f, 0);
                    break;
                case EAST:
                    start = new Vec3d(pos).func_72441_c(0, 1.7f, 0.1f);
                    end = new Vec3d(pos).func_72441_c(0, 1.7f, 1.9f);
                    break;
                case WEST:
                    start = new Vec3d(pos).func_72441_c(1, 1.7f, 0.9f);
                    end = new Vec3d(pos).func_72441_c(1, 1.7f, -0.9f);
                    break;
                // Vertical facings have no segment, so nothing is spawned for them.
                default:
                    return;
            }

            int[] colors = {0xA1ECFF, 0x77E3FF, 0x4FDCFF};
            // Each of the three colors is equally likely, and both layers of the bolt share the
            // chosen one.
            int RGB = colors[world.field_73012_v.nextInt(colors.length)];
            // The bolt starts at a randomly chosen end of the segment and runs to the centre
            // point, with a fresh nextLong seed on every spawn.
            HammerCore.particleProxy.spawnSimpleThunder(world, world.field_73012_v.nextBoolean() ? start : end, center, world.field_73012_v.nextLong(), 2, 4, new Thunder.Layer(771, RGB, true), new Thunder.Layer(771, RGB, false));
        }
    }
}
