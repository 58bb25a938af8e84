package org.evralor.terraria.init.hammeranims.geometry;

import org.evralor.hammeranims.api.geometry.GeometryContainer;
import org.evralor.terraria.InfoTC;

/**
 * Geometry files under assets/terraria/geometry/creatures/; each container registers itself with
 * HammerAnimationsApi, so it is read again on every resource reload.
 */
public class CreatureGeomTC
{
	public static final GeometryContainer FAELING = geometry("faeling");
	
	/**
	 * "faeling" gives geometry/creatures/faeling.geo.json through InfoTC.id.
	 */
	private static GeometryContainer geometry(String name)
	{
		return new GeometryContainer(InfoTC.id("geometry/creatures/" + name + ".geo.json"));
	}
}
