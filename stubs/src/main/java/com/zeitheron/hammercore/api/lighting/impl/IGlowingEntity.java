// Stand-in for the library class com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity (only what the mod uses).
package com.zeitheron.hammercore.api.lighting.impl;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

public interface IGlowingEntity
{
	ColoredLight produceColoredLight(float partialTicks);
}
