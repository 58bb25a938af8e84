// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.model.IGeometricModel (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry.model;

import javax.annotation.Nullable;

public interface IGeometricModel
		extends IPositionalModel
{
	GeometryPose emptyPose();

	void applyPose(GeometryPose pose);

	@Nullable
	IRenderableBone getBone(String name);

	void renderModel(RenderData data);
}
