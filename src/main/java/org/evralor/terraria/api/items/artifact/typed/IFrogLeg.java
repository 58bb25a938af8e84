package org.evralor.terraria.api.items.artifact.typed;

import org.evralor.terraria.api.items.artifact.IArtifact;

/**
 * A frog leg: wearing any number of them raises the jump once.
 */
public interface IFrogLeg
		extends IArtifact
{
}
