package org.evralor.terraria.api.items.artifact.typed;

import org.evralor.terraria.api.items.artifact.IArtifact;

/**
 * An angler earring: it raises the fishing skill.
 */
public interface IAnglerEarring
		extends IArtifact
{
}
