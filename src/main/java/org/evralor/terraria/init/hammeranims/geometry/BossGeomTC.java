/*
 * Keeps boss geometry in BossGeometry objects that wrap a GeometryContainer and pass createModel
 * and getPositionalModel straight through to it. Callers can therefore treat one as any
 * IGeometryContainer and still reach the container itself through getGeometry.
 */
package org.evralor.terraria.init.hammeranims.geometry;

import org.evralor.hammeranims.api.geometry.GeometryContainer;
import org.evralor.hammeranims.api.geometry.IGeometryContainer;
import org.evralor.hammeranims.api.geometry.model.IGeometricModel;
import org.evralor.hammeranims.api.geometry.model.IPositionalModel;
import org.evralor.terraria.InfoTC;

/**
 * Geometry files under assets/terraria/geometry/bosses/. A boss refers to its geometry through a
 * BossGeometry, whose file is read again on every resource reload.
 */
public class BossGeomTC
{
	public static final BossGeometry QUEEN_BEE = geometry("queen_bee");
	
	/**
	 * Builds the path through InfoTC.id, so "queen_bee" becomes
	 * geometry/bosses/queen_bee.geo.json.
	 */
	private static BossGeometry geometry(String name)
	{
		return new BossGeometry(new GeometryContainer(InfoTC.id("geometry/bosses/" + name + ".geo.json")));
	}
	
	public static class BossGeometry
			implements IGeometryContainer
	{
		/**
		 * Set once in the constructor; every method below forwards to this container.
		 */
		private final GeometryContainer geometry;
		
		public BossGeometry(GeometryContainer geometry)
		{
			this.geometry = geometry;
		}
		
		public GeometryContainer getGeometry()
		{
			return geometry;
		}
		
		@Override
		public IGeometricModel createModel()
		{
			return geometry.createModel();
		}
		
		@Override
		public IPositionalModel getPositionalModel()
		{
			return geometry.getPositionalModel();
		}
	}
}
