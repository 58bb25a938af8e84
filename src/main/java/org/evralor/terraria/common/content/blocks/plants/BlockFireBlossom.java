package org.evralor.terraria.common.content.blocks.plants;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;

import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

/**
 * A fiery herb growing on ash. Grown, it gives the herb and one to three seeds.
 */
public class BlockFireBlossom
		extends BlockSmallHerb
{
	public BlockFireBlossom()
	{
		super(EnumParticleTypes.FLAME);
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		// Universal plant soil or ash only.
		return state.func_177230_c() instanceof IUniversalPlantSoil || state.func_177230_c() == BlocksTC.ASH;
	}
	
	@Override
	protected ItemStack herb()
	{
		// One herb per harvest; the seeds are added by the base class.
		return ItemsTC.FIREBLOSSOM.stack(1);
	}
}
