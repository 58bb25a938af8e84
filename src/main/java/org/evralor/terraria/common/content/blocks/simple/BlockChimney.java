/*
 * Rock-material furniture block that any pickaxe breaks and that puffs smoke on the client each
 * display tick while the block above it is air.
 */
package org.evralor.terraria.common.content.blocks.simple;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A chimney that puffs smoke from its top while the air above is free.
 */
public class BlockChimney
		extends BlockBaseTC
{
	public BlockChimney()
	{
		super(Material.field_151576_e);
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_FURNITURE);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// A covered chimney stays quiet: nothing spawns unless the block directly above is air.
		if(!worldIn.func_175623_d(pos.func_177984_a())) return;
		// One puff per tick, at a random x and z between 0.3 and 0.7 into the block, 1.05 above
		// its base, drifting upward at 0.05 per tick.
		worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, pos.func_177958_n() + 0.3 + rand.nextDouble() * 0.4, pos.func_177956_o() + 1.05, pos.func_177952_p() + 0.3 + rand.nextDouble() * 0.4, 0, 0.05, 0);
	}
}
