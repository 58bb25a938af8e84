/*
 * World event that chooses tonight's moon type. It starts from the world data's base moon, and
 * listeners may replace it with setMoon.
 */
package org.evralor.terraria.api.events.world;

import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

import org.evralor.terraria.api.world.MoonType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class SelectNightMoonEvent
		extends WorldEvent
{
	private final WorldDataTC data;
	private MoonType moon;
	
	public SelectNightMoonEvent(World world, WorldDataTC data)
	{
		super(world);
		this.data = data;
		// data must not be null; if no listener calls setMoon, getMoon returns this base moon.
		moon = data.getBaseMoon();
	}
	
	public MoonType getMoon()
	{
		return moon;
	}
	
	public void setMoon(MoonType moon)
	{
		this.moon = moon;
	}
	
	public WorldDataTC getData()
	{
		return data;
	}
}
