package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.mechanical.candles.BlockCandleBase;

@SimplyRegister(prefix = "furniture/candles/")
public interface CandlesTC
{
	@RegistryName("candle")
	BlockCandleBase CANDLE = new BlockCandleBase();
}
