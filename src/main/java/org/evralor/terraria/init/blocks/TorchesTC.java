/*
 * Registers four torches under "torches/" as BlockCandleBase blocks, the same class as the plain
 * candle. Each gets a hex value of its own and an InternalItemId number.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.blocks.mechanical.candles.BlockCandleBase;

/**
 * Torches are small lit light sources like the candles, each with the color of its flame.
 */
@SimplyRegister(prefix = "torches/")
public interface TorchesTC
{
	/**
	 * Unlike CandlesTC.CANDLE, which uses the no-argument constructor, every torch passes its own
	 * value to BlockCandleBase.
	 */
	@InternalItemId(8)
	@RegistryName("torch")
	BlockCandleBase TORCH = new BlockCandleBase(0xFFC864);
	
	@InternalItemId(4383)
	@RegistryName("desert")
	BlockCandleBase DESERT_TORCH = new BlockCandleBase(0xFFB43C);
	
	@InternalItemId(3004)
	@RegistryName("green")
	BlockCandleBase GREEN_TORCH = new BlockCandleBase(0x3CFF3C);
	
	@InternalItemId(974)
	@RegistryName("ice")
	BlockCandleBase ICE_TORCH = new BlockCandleBase(0xB4E6FF);
}
