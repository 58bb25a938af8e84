package org.evralor.terraria.api.client.render;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Where on the body an artifact is drawn; of the worn artifacts sharing an id only the first is
 * drawn (one pair of boots, one set of bottles).
 */
public class ArtifactRenderIDs
{
	public static final UUID BOOTS = id("boots");
	public static final UUID BOTTLES = id("bottles");

	public static UUID id(String name)
	{
		// A name-based UUID, so the same name always gives the same id, in every run and from
		// every mod.
		return UUID.nameUUIDFromBytes(("terraria:artifact_render/" + name).getBytes(StandardCharsets.UTF_8));
	}
}
