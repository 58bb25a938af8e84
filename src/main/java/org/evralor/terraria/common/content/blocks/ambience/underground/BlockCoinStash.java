/*
 * Defines a coin pile whose tier scales the coins it drops and which can sparkle with colored
 * flash particles on the client. It covers two cells: its own position and the one a clockwise
 * turn from its facing. Only the state whose OFFSET is false yields coins: tier times a random
 * roll, turned into coin stacks by Economy. Collision boxes come from BoundingBoxGenerator,
 * registered in the constructor, with the parent's boxes as a fallback. The pile stays only while
 * both of its cells pass the upward solid-side check from the resolved base position.
 */
package org.evralor.terraria.common.content.blocks.ambience.underground;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.ICaveFormableBlock;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.ISpelunkable;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.client.fx.ParticleFlash;
import org.evralor.terraria.common.content.blocks.base.Block2x1x1;
import org.evralor.terraria.common.content.blocks.simple.BlockOre;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.ImprovedRandom;

public class BlockCoinStash
        extends Block2x1x1
        implements IFloodableBlock, ICaveFormableBlock, IPoppableBlock, ISpelunkable
{
    /**
     * Multiplier on the random coin value in getDrops; tier 0 makes the value 0.
     */
    protected final int tier;
    /**
     * Optional particle settings; null switches sparkles off entirely.
     */
    public final BlockOre.SparkleInfo sparkle;

    public BlockCoinStash(int tier, BlockOre.SparkleInfo sparkle)
    {
        super(Material.field_151576_e);
        this.tier = tier;
        this.sparkle = sparkle;
        this.heightPx = 10F;
        this.inTab(ItemTabsTC.TI_BACKGROUND_OBJECTS);
        // This registration lets addCollisionBoxToList below get boxes for this block from the
        // generator.
        BoundingBoxGenerator.getInstance()
                .register(this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
        // Generator boxes take priority; the parent's default boxes are added only when the
        // generator reports false.
        if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
            super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        // States with OFFSET set drop nothing, so breaking a pile pays out once rather than twice.
        if(state.func_177229_b(OFFSET))
            return;

        // A fresh unseeded Random on each call, separate from the world's random.
        ImprovedRandom random = new ImprovedRandom(new Random());
        // Example: tier 3 and a roll of 40 from nextInt(10, 100) pass a value of 120 to
        // Economy.valueToCoins.
        drops.addAll(Economy.valueToCoins(tier * random.nextInt(10, 100)));
    }

    @Override
    public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
    {
        // Support is measured from the resolved TileLinkable position, whichever cell was queried.
        pos = TileLinkable.getBlockPosition(world, pos);

        EnumFacing facing = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);

        pos = pos.func_185334_h();
        // The second cell is one step clockwise from the facing; e.g. facing NORTH puts it to the
        // EAST.
        BlockPos rpos = pos.func_177972_a(facing.func_176746_e());

        // Both cells must pass isSideSolidAll for the UP face, so losing either support pops the
        // pile.
        return isSideSolidAll(world, EnumFacing.UP, pos, rpos);
    }

    @Override
    @SuppressWarnings("deprecation")
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        // Piles built without sparkle info never emit particles.
        if(sparkle == null)
            return;
        float under = sparkle.under;
        int color = sparkle.color;
        int maxAmt = sparkle.maxAmt;

        // nextFloat()*2.5 is uniform over [0, 2.5), so an under of 0.5 fires on about 20% of calls
        // and 2.5 or more fires on every call.
        if(rand.nextFloat() * 2.5f <= under)
        {
            {
                // Only sparkle when at least one side is visible
                boolean render = false;
                // Skips particles when no face would render, for example when the pile is fully
                // enclosed.
                for(EnumFacing face : EnumFacing.field_82609_l)
                    if(stateIn.func_185894_c(worldIn, pos, face))
                    {
                        render = true;
                        break;
                    }
                if(!render)
                    return;
            }

            // The count is 0 to maxAmt-1, so maxAmt must be positive for nextInt, and a maxAmt of
            // 1 never spawns anything.
            maxAmt = rand.nextInt(maxAmt);
            for(int i = 0; i < maxAmt; ++i)
            {
                // Each axis adds a difference of two uniforms times 0.5, so particles stay within
                // half a block of the center and cluster near it.
                double x = pos.func_177958_n() + .5 + (rand.nextDouble() - rand.nextDouble()) * .5;
                double y = pos.func_177956_o() + .5 + (rand.nextDouble() - rand.nextDouble()) * .5;
                double z = pos.func_177952_p() + .5 + (rand.nextDouble() - rand.nextDouble()) * .5;
                // Color is unpacked as 0xRRGGBB, e.g. 0xFFD700 becomes (255, 215, 0); each flash
                // has a maximum age of 30.
                new ParticleFlash(worldIn, new Vec3d(x, y, z), new Vec3i(color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF))
                        .setAgeMax(30)
                        .spawn();
            }
        }
    }
}
