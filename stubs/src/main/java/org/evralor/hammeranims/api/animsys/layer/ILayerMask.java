// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animsys.layer.ILayerMask (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animsys.layer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Which bones a layer may move.
 */
@FunctionalInterface
public interface ILayerMask
{
	boolean test(String bone);

	static ILayerMask anyOf(String... bones)
	{
		Set<String> set = new HashSet<>(Arrays.asList(bones));
		return set::contains;
	}
}
