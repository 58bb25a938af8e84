/*
 * Blinkroot crop: grows with a one-in-four chance per tick, is sized by one of three boxes chosen
 * by age, and accepts universal plant soil, forest grass, dirt or any BlockTerrariaGrass below.
 * Only a grown plant drops anything. A grown plant also shows small orange-yellow flashes both in
 * the world and in a clay pot.
 */
package org.evralor.terraria.common.content.blocks.plants;

import java.util.Random;

import net.minecraft.block.Block;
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

import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.client.fx.ParticleFlash;
import org.evralor.terraria.common.content.blocks.grass.BlockTerrariaGrass;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

public class BlockBlinkRoot
		extends Block3StageCrop
{
	/**
	 * One box per age, picked by the state number modulo 3, so age 0 gives the smallest box and
	 * age 2 the tallest.
	 */
	public static final AxisAlignedBB[] BLINKROOT_AABB = {
			new AxisAlignedBB(.3125F, 0, .3125F, .5625F, .25F, .5625F),
			new AxisAlignedBB(.25F, 0, .25F, .75F, .5625F, .75F),
			new AxisAlignedBB(.25F, 0, .25F, .75F, .625F, .75F),
	};

	public BlockBlinkRoot()
	{
		growProbability = 4;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		if(isGrown(state))
		{
			// 1 + nextInt(3) gives 1 to 3 of this block's stack, plus one BLINKROOT item; younger
			// plants drop nothing.
			drops.add(stack(1 + Block.RANDOM.nextInt(3)));
			drops.add(ItemsTC.BLINKROOT.stack(1));
		}
	}

	@Override
	public boolean isSoil(IBlockState state)
	{
		// Wider than Daybloom's soil, since any BlockTerrariaGrass also counts.
		return state.func_177230_c() instanceof IUniversalPlantSoil || state
				.func_177230_c() == BlocksTC.GRASS_FOREST
				|| state.func_177230_c() == BlocksTC.DIRT
				|| state.func_177230_c() instanceof BlockTerrariaGrass;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The box is moved by the same func_191059_e offset the flash position uses, so outline
		// and particles follow the shifted plant.
		return BLINKROOT_AABB[func_176201_c(state) % BLINKROOT_AABB.length].func_191194_a(state.func_191059_e(source, pos));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void randomClayPotDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand, Vec3d offset)
	{
		if(canHarvestWithDart(worldIn, pos, stateIn))
		{
			double x = pos.func_177958_n() + 0.5;
			// The difference of two nextDouble values lies in (-1, 1), so each axis jitters up to
			// 0.25 around the point; for x that is 0.25 to 0.75 inside the block.
			x += (rand.nextDouble() - rand.nextDouble()) * 0.25D;
			double y = pos.func_177956_o() + 0.25;
			y += (rand.nextDouble() - rand.nextDouble()) * 0.25D;
			double z = pos.func_177952_p() + 0.5;
			z += (rand.nextDouble() - rand.nextDouble()) * 0.25D;

			// Packs 254, 193 and 2 into one int; the Vec3i below unpacks them back into three
			// components.
			final int color = 254 << 16 | 193 << 8 | 2;

			ParticleFlash flash = new ParticleFlash(worldIn, new Vec3d(x, y, z).func_178787_e(offset).func_178787_e(stateIn.func_191059_e(worldIn, pos)), new Vec3i((color >> 16) & 255, (color >> 8) & 255, color & 255)).setAgeMax(15);
			flash.setVel(0, 0, 0);
			flash.setLightStrength(0F);
			flash.spawn();
		}
	}
}
