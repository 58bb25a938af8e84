/*
 * Attaches one CubeDataTC to each cubic-chunks Cube and exposes it through the getter and setter
 * of ICubeTC. The slot starts as null and holds whatever was last set; this mixin neither creates
 * nor copies the data.
 */
package org.evralor.terraria.asm.mixins.compat.cc;

import io.github.opencubicchunks.cubicchunks.core.world.cube.Cube;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.evralor.terraria.api.world.data.ICubeTC;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;

@Mixin(Cube.class)
@Implements(@Interface(iface = ICubeTC.class, prefix = "ictc$"))
public class CubeMixin
{
	@Unique
	private CubeDataTC tc$data;
	
	public CubeDataTC ictc$getTCData()
	{
		return tc$data;
	}
	
	public void ictc$setTCData(CubeDataTC data)
	{
		tc$data = data;
	}
}
