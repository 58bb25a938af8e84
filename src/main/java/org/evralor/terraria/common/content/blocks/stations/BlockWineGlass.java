/*
 * Defines a small glass block built on BlockEmptyBottle with a horizontal facing, its own fixed
 * box, a translucent render layer and shatter sounds.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.init.TagsTC;

public class BlockWineGlass
        extends BlockEmptyBottle
        implements IBlockHorizontal
{
    /**
     * Spans 0.375 to 0.625 on both horizontal axes, a 0.25-wide column centred in the block, and
     * rises to 0.34375, which is 5.5 sixteenths.
     */
    public static final AxisAlignedBB GLASS_AABB = new AxisAlignedBB(0.375f, 0, 0.375f, 0.625f, 0.34375f, 0.625f);

    public BlockWineGlass()
    {
        func_149711_c(1.5F);
        func_149672_a(SoundTypesTC.SHATTER);
        setHarvestLevel("pickaxe", 0);
        addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        // Places the glass in the translucent render pass on the client.
        return BlockRenderLayer.TRANSLUCENT;
    }
    
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // The same box is returned for every state and position, so the facing from
        // IBlockHorizontal does not change it.
        return GLASS_AABB;
    }
}
