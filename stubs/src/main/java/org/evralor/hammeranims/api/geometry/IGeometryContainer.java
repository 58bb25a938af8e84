// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.IGeometryContainer (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry;

import org.evralor.hammeranims.api.geometry.model.IGeometricModel;
import org.evralor.hammeranims.api.geometry.model.IPositionalModel;

public interface IGeometryContainer
{
	/** A new model of the geometry as last read. */
	IGeometricModel createModel();

	/** One shared model for finding bone positions. */
	IPositionalModel getPositionalModel();
}
