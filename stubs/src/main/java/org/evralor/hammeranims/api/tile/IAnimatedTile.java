// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.tile.IAnimatedTile (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.tile;

import org.evralor.hammeranims.api.animsys.IAnimatedObject;

public interface IAnimatedTile
		extends IAnimatedObject
{
}
