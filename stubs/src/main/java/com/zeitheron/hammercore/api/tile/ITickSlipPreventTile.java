// Stand-in for the library class com.zeitheron.hammercore.api.tile.ITickSlipPreventTile (only what the mod uses).
package com.zeitheron.hammercore.api.tile;

/** A ticking tile that keeps ticking while its chunk lags behind. */
public interface ITickSlipPreventTile
{
}
