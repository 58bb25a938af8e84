/*
 * Daybloom crop: grows with a one-in-four chance per tick, gives out a value of 2 through
 * func_149750_m once grown, and sits only on universal plant soil, forest grass or dirt. Drops
 * depend on both age and daytime, and so does the particle effect. It shares bounds, colour and
 * jitter handling with blinkroot but uses its own box sizes and a tighter jitter.
 */
package org.evralor.terraria.common.content.blocks.plants;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.client.fx.ParticleFlash;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

public class BlockDaybloom
		extends Block3StageCrop
{
	public static final AxisAlignedBB[] DAYBLOOM_AABB = {
			new AxisAlignedBB(.40625F, 0, .40625F, .59375F, .25F, .59375F),
			new AxisAlignedBB(.3125F, 0F, .3125F, .6875F, .453125F, .6875F),
			new AxisAlignedBB(.3125F, 0F, .3125F, .6875F, .640625F, .6875F),
	};

	public BlockDaybloom()
	{
		growProbability = 4;
	}

	@Override
	public int func_149750_m(IBlockState state)
	{
		// Age 2 returns 2 and younger ages return 0.
		return func_176201_c(state) == 2 ? 2 : 0;
	}

	@Override
	public boolean isSoil(IBlockState state)
	{
		// Unlike blinkroot, BlockTerrariaGrass is not accepted here.
		return state.func_177230_c() instanceof IUniversalPlantSoil || state
				.func_177230_c() == BlocksTC.GRASS_FOREST
				|| state.func_177230_c() == BlocksTC.DIRT;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// The day check needs a World, so through any other IBlockAccess a grown plant drops
		// nothing. In a World, daytime adds 1 to 3 of this block's stack, and one DAYBLOOM item
		// drops by day or night.
		if(func_176201_c(state) == 2 && world instanceof World)
		{
			World worldIn = (World) world;
			if(TerrariaCraft.isDaytime(worldIn))
				drops.add(stack(1 + RANDOM.nextInt(3)));
			drops.add(ItemsTC.DAYBLOOM.stack(1));
		}
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return DAYBLOOM_AABB[func_176201_c(state) % DAYBLOOM_AABB.length].func_191194_a(state.func_191059_e(source, pos));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void randomClayPotDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand, Vec3d offset)
	{
		// Flashes only when grown and in daytime, centred 0.54 up with jitter of up to 0.15 per
		// axis.
		if(canHarvestWithDart(worldIn, pos, stateIn) && TerrariaCraft.isDaytime(worldIn))
		{
			double x = pos.func_177958_n() + 0.5;
			x += (rand.nextDouble() - rand.nextDouble()) * 0.15D;
			double y = pos.func_177956_o() + 0.54;
			y += (rand.nextDouble() - rand.nextDouble()) * 0.15D;
			double z = pos.func_177952_p() + 0.5;
			z += (rand.nextDouble() - rand.nextDouble()) * 0.15D;

			final int color = 254 << 16 | 193 << 8 | 2;

			ParticleFlash flash = new ParticleFlash(worldIn, new Vec3d(x, y, z).func_178787_e(offset).func_178787_e(stateIn.func_191059_e(worldIn, pos)), new Vec3i((color >> 16) & 255, (color >> 8) & 255, color & 255)).setAgeMax(15);
			flash.setVel(0, 0, 0);
			flash.setLightStrength(0F);
			flash.spawn();
		}
	}
}
