package org.evralor.terraria.api.client.render;

import java.awt.image.BufferedImage;

import javax.annotation.Nullable;

/**
 * Added to downloaded textures (by a mixin): their image as downloaded.
 */
public interface ITextureWithBufferedImage
{
	/**
	 * May be null, so check it before reading the image.
	 */
	@Nullable
	BufferedImage getTextureImage();
}
