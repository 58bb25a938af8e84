package org.evralor.terraria.init.hammeranims.geometry;

import org.evralor.hammeranims.api.geometry.GeometryContainer;
import org.evralor.terraria.InfoTC;

/**
 * Geometry files under assets/terraria/geometry/blocks/; each container registers itself with
 * HammerAnimationsApi, so it is read again on every resource reload.
 */
public class BlockGeomTC
{
	public static final GeometryContainer LARVA = geometry("larva");
	public static final GeometryContainer CRIMSON_HEART = geometry("crimson_heart");
	
	/**
	 * The name becomes the file name: "larva" gives geometry/blocks/larva.geo.json, passed to
	 * InfoTC.id.
	 */
	private static GeometryContainer geometry(String name)
	{
		return new GeometryContainer(InfoTC.id("geometry/blocks/" + name + ".geo.json"));
	}
}
