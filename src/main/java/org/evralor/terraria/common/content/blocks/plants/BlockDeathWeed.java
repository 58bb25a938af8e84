package org.evralor.terraria.common.content.blocks.plants;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;

import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

/**
 * An evil herb growing on corrupt and crimson grass. Grown, it gives the herb and one to three seeds.
 */
public class BlockDeathWeed
		extends BlockSmallHerb
{
	public BlockDeathWeed()
	{
		super(EnumParticleTypes.SMOKE_NORMAL);
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		// Like every herb, it accepts universal plant soil. On top of that it takes both corrupt
		// and crimson grass.
		return state.func_177230_c() instanceof IUniversalPlantSoil || state.func_177230_c() == BlocksTC.GRASS_CORRUPTED || state.func_177230_c() == BlocksTC.GRASS_CRIMSON;
	}
	
	@Override
	protected ItemStack herb()
	{
		// One herb per harvest; the seeds are added by the base class.
		return ItemsTC.DEATHWEED.stack(1);
	}
}
