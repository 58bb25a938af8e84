// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.utils.IResourceProvider (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.IOUtils;

public interface IResourceProvider
{
	/**
	 * @return the text of the resource, or empty when it is missing.
	 */
	Optional<String> readAsString(ResourceLocation path);
}
