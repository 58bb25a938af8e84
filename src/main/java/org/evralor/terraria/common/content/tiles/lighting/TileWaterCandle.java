package org.evralor.terraria.common.content.tiles.lighting;

import com.zeitheron.hammercore.tile.TileSyncableTickable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.blocks.mechanical.candles.BlockCandleBase;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

/**
 * Gives the water candle buff to nearby players while the candle block is lit. It stores nothing,
 * since the lit state comes from the block's ENABLED property.
 */
public class TileWaterCandle
		extends TileSyncableTickable
{
	@Override
	public void tick()
	{
		super.tick();
		// Buffs are applied only on the server.
		if(world.isRemote)
			return;
		
		IBlockState state = world.getBlockState(pos);
		if(state.getBlock() instanceof BlockCandleBase
				&& state.getValue(BlockProperties.ENABLED)
				&& atTickRate(10))
			for(EntityPlayer player : world.playerEntities)
				if(player.getDistanceSq(pos) < 1600)
					PlayerDataTC.get(player).activeBuffs().applyBuff(BuffsTC.WATER_CANDLE, 20, 0);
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
