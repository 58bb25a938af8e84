package org.evralor.terraria.init.hammeranims.geometry;

import org.evralor.hammeranims.api.geometry.GeometryContainer;
import org.evralor.terraria.InfoTC;

/**
 * Geometry files under assets/terraria/geometry/entity/; each container registers itself with
 * HammerAnimationsApi, so it is read again on every resource reload.
 */
public class EntityGeomTC
{
	public static final GeometryContainer MONEY_TROUGH = geometry("money_trough");
	/**
	 * The classic and slim player shapes are separate files, so both must exist.
	 */
	public static final GeometryContainer PLAYER_CLASSIC = geometry("player_classic");
	public static final GeometryContainer PLAYER_SLIM = geometry("player_slim");
	
	/**
	 * "money_trough" gives geometry/entity/money_trough.geo.json through InfoTC.id.
	 */
	private static GeometryContainer geometry(String name)
	{
		return new GeometryContainer(InfoTC.id("geometry/entity/" + name + ".geo.json"));
	}
}
