/*
 * Ticking tile for a heart lantern: every tick, while its block is enabled, it applies the heart
 * lamp buff around itself. It stores nothing in NBT.
 */
package org.evralor.terraria.common.content.tiles;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;
import com.zeitheron.hammercore.internal.blocks.base.IBlockEnableable;
import com.zeitheron.hammercore.tile.TileSyncableTickable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.api.blocks.tile.IPreventsMeteoriteSpawn;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockHeartLantern;
import org.evralor.terraria.init.BuffsTC;

public class TileHeartLantern
		extends TileSyncableTickable
		implements ITickSlipPreventTile, IPreventsMeteoriteSpawn
{
	@Override
	public void tick()
	{
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		// The block type is checked first because reading ENABLED from a state that lacks that
		// property throws.
		if(state.func_177230_c() instanceof BlockHeartLantern && state.func_177229_b(IBlockEnableable.ENABLED))
			BuffsTC.HEART_LAMP.applyToNearby(field_145850_b, field_174879_c, 5, 0, 30F);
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
