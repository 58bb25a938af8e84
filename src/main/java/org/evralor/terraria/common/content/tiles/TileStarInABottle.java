/*
 * Ticking tile for a star in a bottle: after the base tick, it applies the star-in-a-bottle buff
 * near the block every tick while the block is enabled. Nothing is written to NBT.
 */
package org.evralor.terraria.common.content.tiles;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;
import com.zeitheron.hammercore.internal.blocks.base.IBlockEnableable;
import com.zeitheron.hammercore.tile.TileSyncableTickable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.api.blocks.tile.IPreventsMeteoriteSpawn;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockStarInABottle;
import org.evralor.terraria.init.BuffsTC;

public class TileStarInABottle
		extends TileSyncableTickable
		implements ITickSlipPreventTile, IPreventsMeteoriteSpawn
{
	@Override
	public void tick()
	{
		super.tick();
		
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		// The block type is checked first because reading ENABLED from a state without it would
		// throw.
		if(state.func_177230_c() instanceof BlockStarInABottle && state.func_177229_b(IBlockEnableable.ENABLED))
			BuffsTC.STAR_IN_A_BOTTLE.applyToNearby(field_145850_b, field_174879_c, 5, 0, 30F);
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
	}
}
