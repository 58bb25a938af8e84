/*
 * Defines a wall or ceiling banner two blocks tall: an upper half (OFFSET false) at the placed
 * position and a lower half (OFFSET true) one block below. Placement sets the upper state, then
 * func_180633_a checks support, writes the lower half and gives both halves a TileLinkableBanner
 * linked to the upper position. The halves guard each other: neighbour updates remove a half whose
 * partner or support is gone, func_180663_b breaks the partner, and only the upper half yields
 * drops. The preview methods repeat the placement support checks.
 */
package org.evralor.terraria.common.content.blocks.banners;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.blocks.IBlockItemRegisterListener;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.utils.base.Cast;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IPlacePreviewBlock;
import org.evralor.terraria.api.blocks.IStateMapBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.entity.BannerManager;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.tiles.TileLinkableBanner;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockTerrariaBanner
        extends BlockBaseTC
        implements ITileBlock<TileLinkableBanner>, IPlacePreviewBlock, IBlockItemRegisterListener, IFloodableBlock, IStateMapBlock, ICustomDescriptor
{
    /**
     * Banner height in pixels; the bounding box divides it by 16, so 32 spans both halves.
     */
    protected float heightPx;
    /**
     * Entity class this banner belongs to; it is registered with BannerManager together with the
     * item once the item block exists.
     */
    protected final Class<? extends Entity> entityType;

    /**
     * Shared offset returned as the placement preview offset, one block down.
     */
    final Vec3d minusOneY = new Vec3d(0, -1, 0);

    public BlockTerrariaBanner(float heightPx, Class<? extends Entity> entityType)
    {
        super(Material.field_151576_e);
        func_149672_a(SoundTypesTC.COMMON);
        this.heightPx = heightPx;
        this.minToolPower = 0;
        this.toolMineModifier = 1 / 8F;
        this.entityType = entityType;
        inTab(ItemTabsTC.TI_BANNERS);
        addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
    }

    @Nullable
    @Override
    @SideOnly(Side.CLIENT)
    public StateMap createStateMap()
    {
        // OFFSET is ignored when mapping states to model variants, so both halves resolve to the
        // same variant.
        return new StateMap.Builder().func_178442_a(BlockProperties.OFFSET).func_178441_a();
    }

    /**
     * Keeps the block only while its support holds; any path that does not return falls through to
     * destroying it with drops.
     */
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos neighborPos)
    {
        if(state.func_177229_b(BlockProperties.CEILING))
        {
            // The lower half survives only while the upper half is still directly above it.
            if(state.func_177229_b(BlockProperties.OFFSET) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this)
                return;
            // An upper ceiling half needs the block above solid on its bottom face and its lower
            // half still below.
            if(!state.func_177229_b(BlockProperties.OFFSET) && worldIn.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN) && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this)
                return;
        } else if(!state.func_177229_b(BlockProperties.CEILING))
        {
            // f points from the banner toward the wall it hangs on, the reverse of its facing.
            EnumFacing f = state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176734_d();
            if(state.func_177229_b(BlockProperties.OFFSET) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this)
                return;
            // An upper wall half needs that wall block solid on the side toward the banner and its
            // lower half below.
            if(!state.func_177229_b(BlockProperties.OFFSET) && worldIn.isSideSolid(pos.func_177972_a(f), f.func_176734_d()) && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this)
                return;
        }

        // Support is lost, so the block is destroyed with drops; for the lower half getDrops
        // yields nothing.
        worldIn.func_175655_b(pos, true);
    }

    /**
     * Not a full opaque cube, so neighbouring faces still render and it does not count as a normal
     * block.
     */
    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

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
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        // Only the lower half renders a baked model, and only when the block is not INoBlockstate;
        // the upper half uses the animated entity-block type, which has no baked chunk model.
        return state.func_177229_b(BlockProperties.OFFSET) && !(this instanceof INoBlockstate) ? EnumBlockRenderType.MODEL : EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        // The lower half drops nothing, so a whole banner yields a single item from the upper
        // half.
        if(state.func_177229_b(BlockProperties.OFFSET))
            return;
        super.getDrops(drops, world, pos, state, fortune);
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        // Breaking one half destroys its partner: the lower half removes the block above, the
        // upper half the block below.
        if(state.func_177229_b(BlockProperties.OFFSET) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this)
            worldIn.func_175655_b(pos.func_177984_a(), true);
        if(!state.func_177229_b(BlockProperties.OFFSET) && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this)
            worldIn.func_175655_b(pos.func_177977_b(), true);
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // Upper bits hold the offset/ceiling flags, lower two bits the horizontal facing
        int add = state.func_177229_b(BlockProperties.OFFSET) && state.func_177229_b(BlockProperties.CEILING) ? 3 : state.func_177229_b(BlockProperties.OFFSET) ? 2 : state.func_177229_b(BlockProperties.CEILING) ? 1 : 0;
        // Example: OFFSET and CEILING both true give add 3, times 4 is 12; north has horizontal
        // index 2, so meta is 14. Values run 0 to 15.
        add *= 4;
        return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b() + add;
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Reverses func_176201_c: meta 14 gives add 3 (OFFSET and CEILING true) and meta % 4 = 2,
        // north in horizontal index order.
        int add = meta / 4;
        return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.field_176754_o[meta % 4]).func_177226_a(BlockProperties.OFFSET, add == 3 || add == 2).func_177226_a(BlockProperties.CEILING, add == 3 || add == 1);
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING, BlockProperties.OFFSET, BlockProperties.CEILING);
    }

    @Override
    public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
    {
        return super.func_176198_a(worldIn, pos, side);
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
    {
        // Clicking a block's underside makes a ceiling banner; a horizontal face makes the banner
        // face out of that face, a top or bottom face makes it face back toward the placer. The
        // placed block always starts as the upper half.
        return this.func_176223_P().func_177226_a(BlockProperties.CEILING, facing == EnumFacing.DOWN).func_177226_a(BlockProperties.HORIZONTAL_FACING, facing.func_176740_k() == EnumFacing.Axis.Y ? placer.func_174811_aO().func_176734_d() : facing).func_177226_a(BlockProperties.OFFSET, false);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        if(state.func_177229_b(BlockProperties.CEILING))
        {
            // Without a solid bottom face above, or room below for the lower half, the placed
            // block is destroyed and drops its item.
            if(!worldIn.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN) || !func_176196_c(worldIn, pos.func_177977_b()))
            {
                worldIn.func_175655_b(pos, true);
            } else
            {
                // Each half gets its own tile, both linked to the upper position, so either half
                // resolves to the same anchor.
                TileLinkableBanner tf = newTile();
                tf.linked = pos;
                worldIn.func_175690_a(pos, tf);

                // The lower half copies the upper state with OFFSET set, keeping facing and the
                // ceiling flag.
                worldIn.func_175656_a(pos.func_177977_b(), state.func_177226_a(BlockProperties.CEILING, true).func_177226_a(BlockProperties.OFFSET, true));
                tf = newTile();
                tf.linked = pos;
                worldIn.func_175690_a(pos.func_177977_b(), tf);
            }
        } else
        {
            // wf points toward the supporting wall; its face toward the banner must be solid.
            EnumFacing wf = state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176734_d();
            if(!worldIn.isSideSolid(pos.func_177972_a(wf), wf.func_176734_d()) || !func_176196_c(worldIn, pos.func_177977_b()))
            {
                worldIn.func_175655_b(pos, true);
            } else
            {
                TileLinkableBanner tf = newTile();
                tf.linked = pos;
                worldIn.func_175690_a(pos, tf);

                worldIn.func_175656_a(pos.func_177977_b(), state.func_177226_a(BlockProperties.OFFSET, true));
                tf = newTile();
                tf.linked = pos;
                worldIn.func_175690_a(pos.func_177977_b(), tf);
            }
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Both halves describe the same world-space box anchored at the lower block: the upper
        // half shifts it down one block.
        float y = state.func_177229_b(BlockProperties.OFFSET) ? 0 : -1;
        double minX = 0, minZ = 0, maxX = 1, maxZ = 1;

        EnumFacing face = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
        boolean c = state.func_177229_b(BlockProperties.CEILING);

        // Wall banners are a 3/32-thick slab against the wall side; facing north, z spans 29/32 to
        // 1.
        if(face == EnumFacing.NORTH)
            minZ = 29 / 32D;
        if(face == EnumFacing.SOUTH)
            maxZ = 3 / 32D;
        if(face == EnumFacing.WEST)
            minX = 29 / 32D;
        if(face == EnumFacing.EAST)
            maxX = 3 / 32D;

        // Ceiling banners hang closer to the block center
        if(c)
        {
            // Ceiling banners shift 29/64 toward the centre: facing north, z becomes 29/64 to
            // 35/64, a 3/32 slab centred in the block.
            if(face == EnumFacing.NORTH)
            {
                minZ -= 29 / 64D;
                maxZ -= 29 / 64D;
            }
            if(face == EnumFacing.SOUTH)
            {
                minZ += 29 / 64D;
                maxZ += 29 / 64D;
            }
            if(face == EnumFacing.WEST)
            {
                minX -= 29 / 64D;
                maxX -= 29 / 64D;
            }
            if(face == EnumFacing.EAST)
            {
                minX += 29 / 64D;
                maxX += 29 / 64D;
            }
        }

        // Wall boxes rise heightPx/16 from the lower block's floor; ceiling boxes hang from the
        // upper block's top. For heightPx 24 on the lower half: wall spans y 0 to 1.5, ceiling 0.5
        // to 2.
        return new AxisAlignedBB(minX, y + (c ? 2 - heightPx / 16F : 0), minZ, maxX, y + (c ? 2 : heightPx / 16F), maxZ);
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // No collision box, so entities pass through.
        return null;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        // UNDEFINED face shapes and no solid sides leave nothing for neighbours to attach to.
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return false;
    }

    @Override
    public Class<TileLinkableBanner> getTileClass()
    {
        return TileLinkableBanner.class;
    }

    @Override
    public TileLinkableBanner newTile()
    {
        return new TileLinkableBanner();
    }

    public TileLinkable get(IBlockAccess source, BlockPos pos)
    {
        // Returns the tile at pos cast to TileLinkable via Cast.cast; in either half its linked
        // field holds the upper position.
        return Cast.cast(source.func_175625_s(pos), TileLinkable.class);
    }

    @Override
    public void onItemBlockRegistered(Item item)
    {
        BannerManager.registerBanner(entityType, item);
    }

    @Override
    public Vec3d getPreviewOffset(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
    {
        // The preview is drawn one block down, where the lower half goes.
        return minusOneY;
    }

    @Override
    public boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
    {
        // Mirrors placement: a block's underside gives a ceiling banner, a side face a wall banner
        // against the clicked block, and a top face is rejected. Each case also needs
        // func_176196_c true at the cell below for the lower half.
        if(ray.field_178784_b == EnumFacing.DOWN) return world.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN) && func_176196_c(world, pos.func_177977_b());
        else if(ray.field_178784_b != EnumFacing.UP)
            return world.isSideSolid(pos.func_177972_a(ray.field_178784_b.func_176734_d()), ray.field_178784_b) && func_176196_c(world, pos.func_177977_b());
        return false;
    }

    @Override
    public IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
    {
        // OFFSET true selects the lower-half state, which renders as a model, for the preview
        // drawn at the getPreviewOffset position.
        return func_176223_P().func_177226_a(BlockProperties.CEILING, ray.field_178784_b == EnumFacing.DOWN)
                .func_177226_a(BlockProperties.HORIZONTAL_FACING, ray.field_178784_b.func_176740_k() == EnumFacing.Axis.Y ? player.func_174811_aO().func_176734_d() : ray.field_178784_b)
                .func_177226_a(BlockProperties.OFFSET, true);
    }

    public Class<? extends Entity> getEntityType()
    {
        return entityType;
    }
}
