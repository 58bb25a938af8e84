package org.evralor.terraria.common.content.blocks.plants;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;

import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

/**
 * A herb growing on sand. Grown, it gives the herb and one to three seeds.
 */
public class BlockWaterLeaf
		extends BlockSmallHerb
{
	public BlockWaterLeaf()
	{
		super(EnumParticleTypes.WATER_SPLASH);
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		// Universal plant soil or sand only.
		return state.func_177230_c() instanceof IUniversalPlantSoil || state.func_177230_c() == BlocksTC.SAND;
	}
	
	@Override
	protected ItemStack herb()
	{
		// One herb per harvest; the seeds are added by the base class.
		return ItemsTC.WATERLEAF.stack(1);
	}
}
