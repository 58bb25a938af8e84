/*
 * Defines a three-stage crop that grows on any IUniversalPlantSoil block, jungle grass or mud,
 * with growProbability set to 5 for the Block3StageCrop parent. Its selection box is picked from a
 * per-stage table using the number func_176201_c gives for the state. When canHarvestWithDart
 * allows it, harvesting yields the moonglow item and, outside daytime, an extra stack of 1 to 3
 * from this.stack. Planted in a clay pot at night, it spawns short-lived pale blue flash particles
 * around the plant.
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

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.api.world.IWorldAwareBlockAccess;
import org.evralor.terraria.client.fx.ParticleFlash;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

public class BlockMoonGlow
		extends Block3StageCrop
{
	/**
	 * One box per growth stage, in block units from 0 to 1: the first is a thin sprout 0.25 tall,
	 * and the later two are 0.625 tall.
	 */
	public static final AxisAlignedBB[] MOONGLOW_AABB = new AxisAlignedBB[] {
			new AxisAlignedBB(0.4375, 0, 0.4375, 0.5625, 0.25, 0.5625),
			new AxisAlignedBB(0.25, 0, 0.25, 0.75, 0.625, 0.75),
			new AxisAlignedBB(0.25, 0, 0.25, 0.8125, 0.625, 0.8125)
	};
	
	public BlockMoonGlow()
	{
		this.growProbability = 5;
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() instanceof IUniversalPlantSoil || state.func_177230_c() == BlocksTC.GRASS_JUNGLE || state.func_177230_c() == BlocksTC.MUD_BLOCK;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Drops are only added when the access can supply its World, since both the dart check and
		// the daytime check need one; otherwise the list is left untouched.
		if(world instanceof IWorldAwareBlockAccess)
		{
			World worldIn = ((IWorldAwareBlockAccess) world).getWorld();
			if(this.canHarvestWithDart(worldIn, pos, state))
			{
				// The extra count is 1 + nextInt(3), so 1, 2 or 3; during daytime only the single
				// moonglow item is added.
				if(!TerrariaCraft.isDaytime(worldIn))
					drops.add(this.stack(1 + RANDOM.nextInt(3)));
				drops.add(ItemsTC.MOONGLOW.stack(1));
			}
		}
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The modulo keeps the index inside the three-entry table even for larger values, e.g. 4 %
		// 3 picks the middle box; the box is then moved by the vector func_191059_e returns for
		// this position.
		return MOONGLOW_AABB[func_176201_c(state) % MOONGLOW_AABB.length].func_191194_a(state.func_191059_e(source, pos));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void randomClayPotDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand, Vec3d offset)
	{
		if(this.canHarvestWithDart(worldIn, pos, stateIn) && !TerrariaCraft.isDaytime(worldIn))
		{
			// Each coordinate is a point near the block centre (0.25 up for y) plus the difference
			// of two uniform randoms times 0.25, so jitter stays within ±0.25 and clusters near
			// the middle.
			double x = pos.func_177958_n() + .5 + (rand.nextDouble() - rand.nextDouble()) * .25;
			double y = pos.func_177956_o() + .25 + (rand.nextDouble() - rand.nextDouble()) * .25;
			double z = pos.func_177952_p() + .5 + (rand.nextDouble() - rand.nextDouble()) * .25;
			// The packed RGB value is split into bytes below: 0x98, 0xC4, 0xF2, i.e. 152, 196,
			// 242.
			int color = 0x98C4F2;
			// The position also adds the clay-pot offset and the same per-position vector used for
			// the selection box, so the flash lines up with the drawn plant.
			ParticleFlash flash = new ParticleFlash(worldIn, new Vec3d(x, y, z).func_178787_e(offset).func_178787_e(stateIn.func_191059_e(worldIn, pos)), new Vec3i((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF)).setAgeMax(15);
			// Velocity and light strength are both set to zero, so the 15-tick flash stays in
			// place.
			flash.setVel(0, 0, 0);
			flash.setLightStrength(0);
			flash.spawn();
		}
	}
}
