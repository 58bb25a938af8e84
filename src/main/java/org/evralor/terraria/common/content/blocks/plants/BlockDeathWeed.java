package org.evralor.terraria.common.content.blocks.plants;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

/**
 * An evil herb growing on corrupt and crimson grass. Grown, it gives the herb and one to three seeds.
 */
public class BlockDeathWeed
		extends Block3StageCrop
{
	public static final AxisAlignedBB[] AABB = {
			new AxisAlignedBB(.40625F, 0, .40625F, .59375F, .25F, .59375F),
			new AxisAlignedBB(.3125F, 0F, .3125F, .6875F, .453125F, .6875F),
			new AxisAlignedBB(.3125F, 0F, .3125F, .6875F, .640625F, .6875F),
	};
	
	public BlockDeathWeed()
	{
		growProbability = 4;
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() instanceof IUniversalPlantSoil || state.func_177230_c() == BlocksTC.GRASS_CORRUPTED || state.func_177230_c() == BlocksTC.GRASS_CRIMSON;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		if(func_176201_c(state) != 2) return;
		drops.add(stack(1 + RANDOM.nextInt(3)));
		drops.add(ItemsTC.DEATHWEED.stack(1));
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return AABB[func_176201_c(state) % AABB.length].func_191194_a(state.func_191059_e(source, pos));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void randomClayPotDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand, Vec3d offset)
	{
		if(func_176201_c(stateIn) != 2 || rand.nextInt(4) != 0) return;
		Vec3d at = new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.55, pos.func_177952_p() + 0.5).func_178787_e(offset).func_178787_e(stateIn.func_191059_e(worldIn, pos));
		worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, at.field_72450_a, at.field_72448_b, at.field_72449_c, 0, 0.01, 0);
	}
}
