/*
 * Builds an abstract three-stage herb whose subclasses give its herb item, its soil and a
 * particle. The stage, read as meta, picks one of three growing boxes. Only the last stage drops
 * anything. In a clay pot the grown herb sometimes gives off the particle from the pot.
 */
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

/**
 * A small herb of three stages. Grown, it gives the herb and one to three seeds, and in a clay pot
 * now and then sends up its particle.
 */
public abstract class BlockSmallHerb
		extends Block3StageCrop
{
	/**
	 * One box per stage, indexed by meta, with height rising from .25 to about .45 to about .64.
	 */
	public static final AxisAlignedBB[] AABB = {
			new AxisAlignedBB(.40625F, 0, .40625F, .59375F, .25F, .59375F),
			new AxisAlignedBB(.3125F, 0F, .3125F, .6875F, .453125F, .6875F),
			new AxisAlignedBB(.3125F, 0F, .3125F, .6875F, .640625F, .6875F),
	};
	
	protected final EnumParticleTypes particle;
	
	public BlockSmallHerb(EnumParticleTypes particle)
	{
		this.particle = particle;
		growProbability = 4;
	}
	
	/**
	 * One of the herb this plant gives when grown.
	 */
	protected abstract ItemStack herb();
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Stages 0 and 1 drop nothing at all. At stage 2 the method adds stack(n) with n from 1 to
		// 3, then one herb.
		if(func_176201_c(state) != 2) return;
		drops.add(stack(1 + RANDOM.nextInt(3)));
		drops.add(herb());
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The modulo keeps an out-of-range meta from indexing past the three boxes; a meta of 4,
		// for example, uses box 1.
		return AABB[func_176201_c(state) % AABB.length].func_191194_a(state.func_191059_e(source, pos));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void randomClayPotDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand, Vec3d offset)
	{
		// Only a grown herb emits, and only on about 1 in 4 of the display ticks.
		if(func_176201_c(stateIn) != 2 || rand.nextInt(4) != 0) return;
		// The spawn point starts at the block centre, 0.55 up, and adds the pot's offset and the
		// plant's random offset so the particle rises from where the herb is drawn.
		Vec3d at = new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.55, pos.func_177952_p() + 0.5).func_178787_e(offset).func_178787_e(stateIn.func_191059_e(worldIn, pos));
		worldIn.func_175688_a(particle, at.field_72450_a, at.field_72448_b, at.field_72449_c, 0, 0.01, 0);
	}
}
