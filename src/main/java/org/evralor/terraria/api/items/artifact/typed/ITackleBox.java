package org.evralor.terraria.api.items.artifact.typed;

import org.evralor.terraria.api.items.artifact.IArtifact;

/**
 * A tackle box: bait is used up less often.
 */
public interface ITackleBox
		extends IArtifact
{
}
