/*
 * Registers the plain candle and the water candle under "furniture/candles/". The plain one is a
 * BlockCandleBase built with no argument, unlike the torches, and the water candle has its own
 * subclass.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.mechanical.candles.BlockCandleBase;
import org.evralor.terraria.common.content.blocks.mechanical.candles.BlockWaterCandle;

@SimplyRegister(prefix = "furniture/candles/")
public interface CandlesTC
{
	@RegistryName("candle")
	BlockCandleBase CANDLE = new BlockCandleBase();
	
	@RegistryName("water_candle")
	BlockWaterCandle WATER_CANDLE = new BlockWaterCandle();
}
