/*
 * A three-stage crop that grows on IUniversalPlantSoil blocks or on BlocksTC.SNOW. It picks its
 * selection box from the value func_176201_c gives for the state, and drops produce only when that
 * value is 2. In randomClayPotDisplayTick, once isGrown holds, it spawns pale flash particles that
 * do not move.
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
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

public class BlockShiverThorn
		extends Block3StageCrop
{
	/**
	 * Holds one box per value of func_176201_c, in sixteenths of a block; the third and widest
	 * spans 4/16 to 12/16 across and rises to 10/16.
	 */
	public static final AxisAlignedBB[] SIVERTHORN_AABB = {
			new AxisAlignedBB(6.0D / 16D, 0, 6.0D / 16D, 10.0D / 16D, 4.0D / 16D, 10.0D / 16D),
			new AxisAlignedBB(6.0D / 16D, 0, 6.0D / 16D, 11.0D / 16D, 9.0D / 16D, 11.0D / 16D),
			new AxisAlignedBB(4.0D / 16D, 0, 4.0D / 16D, 12.0D / 16D, 10.0D / 16D, 12.0D / 16D),
	};

	public BlockShiverThorn()
	{
		this.growProbability = 5;
	}

	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() instanceof IUniversalPlantSoil || state.func_177230_c() == BlocksTC.SNOW;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Values 0 and 1 drop nothing; at 2 the drop is 1 to 3 of stack(...), since nextInt(3)
		// gives 0 to 2, plus one SHIVERTHORN item.
		if(func_176201_c(state) == 2)
		{
			drops.add(stack(1 + Block.RANDOM.nextInt(3)));
			drops.add(ItemsTC.SHIVERTHORN.stack(1));
		}
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The modulo keeps the index within 0 to 2 for any non-negative value; the chosen box is
		// then passed through func_191194_a with the vector from func_191059_e, the same vector
		// that is added to the particle position below.
		return SIVERTHORN_AABB[func_176201_c(state) % SIVERTHORN_AABB.length].func_191194_a(state.func_191059_e(source, pos));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void randomClayPotDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand, Vec3d offset)
	{
		if(isGrown(stateIn))
		{
			// (nextDouble - nextDouble) lies between -1 and 1, so each coordinate jitters by up to
			// 0.25 around a point half a block in and a quarter block up.
			double x = pos.func_177958_n() + 0.5D + (rand.nextDouble() - rand.nextDouble()) * 0.25D;
			double y = pos.func_177956_o() + 0.25D + (rand.nextDouble() - rand.nextDouble()) * 0.25D;
			double z = pos.func_177952_p() + 0.5D + (rand.nextDouble() - rand.nextDouble()) * 0.25D;
			// The shifts below split this into the channels 0xBE, 0xDF and 0xE8, that is 190, 223
			// and 232.
			int color = 0xBEDFE8;
			ParticleFlash flash = new ParticleFlash(worldIn, new Vec3d(x, y, z).func_178787_e(offset).func_178787_e(stateIn.func_191059_e(worldIn, pos)), new Vec3i((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF)).setAgeMax(15);
			flash.setVel(0, 0, 0);
			flash.setLightStrength(0F);
			flash.spawn();
		}
	}
}
