/*
 * Builds the default mouse cursor by reading a base image plus its "cursor" metadata (hotspot and
 * delays) and an overlay image of the same size, then compositing the two into image with the base
 * tinted by OUTLINE_COLOR and the overlay by CURSOR_COLOR. reload must run before update can draw
 * anything, because update skips work while image is null. reload finally installs
 * nativeCursorGenerator, which turns the composited image into a native cursor on demand.
 */
package org.evralor.terraria.client.cursor.builtin;

import com.zeitheron.hammercore.utils.color.ColorHelper;
import com.zeitheron.hammercore.utils.math.MathHelper;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.cursor.Cursor;
import org.evralor.terraria.client.cursor.CursorMetadataSection;

public class DefaultCursor
		extends Cursor
{
	/**
	 * Tint colors in ARGB form; renderCursorImage copies them into the rendered* fields so update
	 * can tell when they no longer match.
	 */
	public static final int CURSOR_COLOR = 0xFFFF2222,
			OUTLINE_COLOR = 0xFFFFFFFF;

	/**
	 * Overlay image: its pixels are tinted with CURSOR_COLOR and laid over the outline-tinted
	 * base.
	 */
	protected final ResourceLocation path2 = InfoTC.tx("ui/cursors/default_inside.png");
	/**
	 * Source images kept after reload so renderCursorImage can composite them again without
	 * reading the resources.
	 */
	protected BufferedImage baseImage, overlayImage;

	public DefaultCursor()
	{
		super(InfoTC.tx("ui/cursors/default.png"));
	}

	@Override
	public void reload(IResourceManager resources)
			throws IOException
	{
		// Cleared first so that if either resource read or size check below throws, no generator
		// is left that points at a half-built image.
		nativeCursorGenerator = null;

		try(IResource
				baseResource = resources.func_110536_a(path);
			InputStream baseStream = baseResource.func_110527_b();
		)
		{
			// The metadata section and the image come from the same resource, so the hotspot and
			// delays always describe this base image.
			CursorMetadataSection s = baseResource.func_110526_a("cursor");
			baseImage = ImageIO.read(baseStream);
			hotspotX = s.getPointerX();
			hotspotY = s.getPointerY();
			delays = s.getDelay();
		}

		try(IResource
				overlayResource = resources.func_110536_a(path2);
			InputStream overlayStream = overlayResource.func_110527_b();
		)
		{
			overlayImage = ImageIO.read(overlayStream);
			// The overlay is sampled pixel by pixel at the base image's coordinates, so any size
			// mismatch aborts the reload with an IOException.
			if(overlayImage.getWidth() != baseImage.getWidth())
				throw new IOException("The width of the base cursor image (" + baseImage.getWidth() + ") does not match the width of the overlay image (" + overlayImage.getWidth() + ")");

			if(overlayImage.getHeight() != baseImage.getHeight())
				throw new IOException("The height of the base cursor image (" + baseImage.getHeight() + ") does not match the height of the overlay image (" + overlayImage.getHeight() + ")");
		}

		// Fresh ARGB target sized like the base, so a reload with new dimensions never writes into
		// an old buffer.
		image = new BufferedImage(baseImage.getWidth(), baseImage.getHeight(), BufferedImage.TYPE_INT_ARGB);

		renderCursorImage();

		// The lambda reads image and cachedScreenScale when it is called, not when it is created,
		// so later re-renders and scale changes are picked up.
		nativeCursorGenerator = () -> image2nativeCursor(image, cachedScreenScale, hotspotX, hotspotY, delays);
	}

	/**
	 * Colors used by the last renderCursorImage call; update compares them against the constants.
	 */
	protected int renderedCursorColor, renderedOutlineColor;

	/**
	 * Writes every pixel of image, so it needs baseImage, overlayImage and image all loaded with
	 * equal sizes, which reload guarantees.
	 */
	protected void renderCursorImage()
	{
		renderedCursorColor = CURSOR_COLOR;
		renderedOutlineColor = OUTLINE_COLOR;

		int w = image.getWidth(), h = image.getHeight();

		for(int x = 0; x < w; ++x)
			for(int y = 0; y < h; ++y)
			{
				int rgb = baseImage.getRGB(x, y),
						overRgb = overlayImage.getRGB(x, y);

				// Base channels are multiplied by the outline color's channels and overlay
				// channels by the cursor color's; the overlay alpha alone acts as the blend
				// weight.
				float mainAlpha = ColorHelper.getAlpha(rgb) * ColorHelper.getAlpha(renderedOutlineColor),
						overAlpha = ColorHelper.getAlpha(overRgb),
						mainRed = ColorHelper.getRed(rgb) * ColorHelper.getRed(renderedOutlineColor),
						mainGreen = ColorHelper.getGreen(rgb) * ColorHelper.getGreen(renderedOutlineColor),
						mainBlue = ColorHelper.getBlue(rgb) * ColorHelper.getBlue(renderedOutlineColor),
						overlayRed = ColorHelper.getRed(overRgb) * ColorHelper.getRed(renderedCursorColor),
						overlayGreen = ColorHelper.getGreen(overRgb) * ColorHelper.getGreen(renderedCursorColor),
						overlayBlue = ColorHelper.getBlue(overRgb) * ColorHelper.getBlue(renderedCursorColor);

				// Result alpha is the larger of the overlay alpha and the tinted base alpha, so a
				// pixel opaque in either image stays opaque; each color channel goes from the
				// tinted base toward the tinted overlay by the overlay alpha.
				rgb = ColorHelper.packARGB(
						Math.max(overAlpha, mainAlpha),
						MathHelper.interpolate(mainRed, overlayRed, overAlpha),
						MathHelper.interpolate(mainGreen, overlayGreen, overAlpha),
						MathHelper.interpolate(mainBlue, overlayBlue, overAlpha)
				);

				image.setRGB(x, y, rgb);
			}

		// Flags the new pixels so that code outside this class can rebuild the native cursor.
		hasChanged = true;
	}

	@Override
	protected void update()
	{
		// Re-renders only when the stored colors differ from the constants, so an unchanged cursor
		// costs nothing per update; nothing is rendered before the images are loaded.
		if(image != null && (CURSOR_COLOR != renderedCursorColor || OUTLINE_COLOR != renderedOutlineColor))
			renderCursorImage();
	}
}
