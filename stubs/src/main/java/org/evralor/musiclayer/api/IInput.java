// Stand-in for the musiclayer mod's org.evralor.musiclayer.api.IInput (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.musiclayer.api;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a music stream when it is about to play.
 */
@FunctionalInterface
public interface IInput
{
	InputStream openStream() throws IOException;
}
