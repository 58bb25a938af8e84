package org.evralor.terraria.client.cursor;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;

/**
 * A mouse cursor drawn from a texture. Frames of an animated cursor are stacked top to bottom in
 * the image, one per delay from the "cursor" metadata. The native cursor is scaled with the GUI.
 */
public class Cursor
{
	public final ResourceLocation path;
	
	protected BufferedImage image;
	protected int hotspotX, hotspotY;
	protected int[] delays = new int[0];
	protected int cachedScreenScale = 1;
	/**
	 * Set whenever the image is redrawn, so the native cursor is rebuilt on its next use.
	 */
	protected boolean hasChanged;
	protected Callable<org.lwjgl.input.Cursor> nativeCursorGenerator;
	
	private org.lwjgl.input.Cursor nativeCursor;
	
	public Cursor(ResourceLocation path)
	{
		this.path = path;
	}
	
	/**
	 * Reads the image and its metadata again after a resource reload.
	 */
	public void reload(IResourceManager resources) throws IOException
	{
		nativeCursorGenerator = null;
		try(IResource res = resources.func_110536_a(path); InputStream in = res.func_110527_b())
		{
			CursorMetadataSection s = res.func_110526_a("cursor");
			image = ImageIO.read(in);
			if(s != null)
			{
				hotspotX = s.getPointerX();
				hotspotY = s.getPointerY();
				delays = s.getDelay();
			}
		}
		hasChanged = true;
		nativeCursorGenerator = () -> image2nativeCursor(image, cachedScreenScale, hotspotX, hotspotY, delays);
	}
	
	/**
	 * Called before the cursor is shown each frame.
	 */
	protected void update()
	{
	}
	
	/**
	 * The native cursor for this GUI scale, rebuilt when the scale or the image changed. Null until
	 * the cursor is loaded or when the platform cannot make it.
	 */
	public org.lwjgl.input.Cursor getNativeCursor(int screenScale)
	{
		update();
		if(nativeCursorGenerator == null) return null;
		if(nativeCursor == null || hasChanged || screenScale != cachedScreenScale)
		{
			cachedScreenScale = Math.max(1, screenScale);
			hasChanged = false;
			if(nativeCursor != null) nativeCursor.destroy();
			try
			{
				nativeCursor = nativeCursorGenerator.call();
			} catch(Exception e)
			{
				nativeCursor = null;
			}
		}
		return nativeCursor;
	}
	
	/**
	 * Scales every frame by scale (nearest neighbour), flips it to the bottom-up row order native
	 * cursors use, and makes the native cursor with the hotspot scaled the same way.
	 */
	public static org.lwjgl.input.Cursor image2nativeCursor(BufferedImage image, int scale, int hotspotX, int hotspotY, int[] delays) throws LWJGLException
	{
		int frames = Math.max(1, delays == null ? 0 : delays.length);
		int w = image.getWidth(), fh = image.getHeight() / frames;
		int sw = w * scale, sh = fh * scale;
		IntBuffer pixels = BufferUtils.createIntBuffer(sw * sh * frames);
		for(int f = 0; f < frames; ++f)
			for(int y = sh - 1; y >= 0; --y)
				for(int x = 0; x < sw; ++x)
					pixels.put(image.getRGB(x / scale, f * fh + y / scale));
		pixels.flip();
		IntBuffer delayBuf = null;
		if(frames > 1)
		{
			delayBuf = BufferUtils.createIntBuffer(frames);
			delayBuf.put(delays).flip();
		}
		int hx = Math.min(sw - 1, hotspotX * scale), hy = Math.max(0, sh - 1 - hotspotY * scale);
		return new org.lwjgl.input.Cursor(sw, sh, hx, hy, frames, pixels, delayBuf);
	}
}
