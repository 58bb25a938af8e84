package org.evralor.terraria.init.hammeranims.geometry;

import org.evralor.hammeranims.api.geometry.GeometryContainer;
import org.evralor.terraria.InfoTC;

/**
 * Geometry files under assets/terraria/geometry/hostile/; each container registers itself with
 * HammerAnimationsApi, so it is read again on every resource reload.
 */
public class HostileGeomTC
{
	public static final GeometryContainer BEE = geometry("bee");
	/**
	 * The small bee is its own file, not a scaled BEE.
	 */
	public static final GeometryContainer BEE_SMOL = geometry("bee_smol");
	public static final GeometryContainer BLOOD_ZOMBIE = geometry("blood_zombie");
	
	/**
	 * "blood_zombie" gives geometry/hostile/blood_zombie.geo.json through InfoTC.id.
	 */
	private static GeometryContainer geometry(String name)
	{
		return new GeometryContainer(InfoTC.id("geometry/hostile/" + name + ".geo.json"));
	}
}
