// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.model.GeometryPose (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry.model;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The transforms of each bone of a model for one frame.
 */
public class GeometryPose
{
	private final Map<String, GeometryTransforms> transforms = new LinkedHashMap<>();

	public GeometryPose(Collection<String> bones)
	{
		for(String bone : bones)
			transforms.put(bone, new GeometryTransforms());
	}

	@Nullable
	public GeometryTransforms getTransform(String bone)
	{
		return transforms.get(bone);
	}
}
