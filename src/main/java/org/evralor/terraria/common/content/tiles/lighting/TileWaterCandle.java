/*
 * Periodically gives the water-candle buff to nearby players while the block at this tile's
 * position is an enabled BlockCandleBase. All the work happens in tick, which re-reads the block
 * state on each call, so toggling the block's ENABLED property turns the effect on or off without
 * touching the tile; nothing is saved to NBT.
 */
package org.evralor.terraria.common.content.tiles.lighting;

import com.zeitheron.hammercore.tile.TileSyncableTickable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.blocks.mechanical.candles.BlockCandleBase;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

public class TileWaterCandle
		extends TileSyncableTickable
{
	@Override
	public void tick()
	{
		super.tick();
		// Returns before any buff work when field_72995_K is set, so players are only updated on
		// the other side.
		if(field_145850_b.field_72995_K)
			return;
		
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		// All three checks must pass: the block is still a BlockCandleBase, its ENABLED property
		// is true, and atTickRate(10) holds this tick. 1600 is a squared distance, so players
		// within 40 blocks qualify; applyBuff gets 20 and 0 as its extra arguments.
		if(state.getBlock() instanceof BlockCandleBase
				&& state.getValue(BlockProperties.ENABLED)
				&& atTickRate(10))
			for(EntityPlayer player : field_145850_b.field_73010_i)
				if(player.getDistanceSq(field_174879_c) < 1600)
					PlayerDataTC.get(player).activeBuffs().applyBuff(BuffsTC.WATER_CANDLE, 20, 0);
	}
	
	/**
	 * Nothing to persist, because the on/off flag is read from the block state.
	 */
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
	}
}
