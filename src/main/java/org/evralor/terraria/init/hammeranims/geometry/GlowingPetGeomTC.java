package org.evralor.terraria.init.hammeranims.geometry;

import org.evralor.hammeranims.api.geometry.GeometryContainer;
import org.evralor.terraria.InfoTC;

/**
 * Geometry files under assets/terraria/geometry/pets/; each container registers itself with
 * HammerAnimationsApi, so it is read again on every resource reload.
 */
public class GlowingPetGeomTC
{
	public static final GeometryContainer SHADOW_ORB = geometry("shadow_orb");
	/**
	 * This shares its name with BlockGeomTC.CRIMSON_HEART but reads a different file, the one
	 * under pets/.
	 */
	public static final GeometryContainer CRIMSON_HEART = geometry("crimson_heart");
	
	/**
	 * "shadow_orb" gives geometry/pets/shadow_orb.geo.json.
	 */
	private static GeometryContainer geometry(String name)
	{
		return new GeometryContainer(InfoTC.id("geometry/pets/" + name + ".geo.json"));
	}
}
