/*
 * Builds UV wrappers that change how another UV draws: a tinted UV, a foreground centred over a
 * background, and a UV whose target comes from a supplier on each draw. Each returns an anonymous
 * UV subclass that delegates its render calls, so the wrapped UVs are read at draw time.
 */
package org.evralor.terraria.api.client.gui;

import com.zeitheron.hammercore.client.utils.UV;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import java.util.function.Supplier;

import net.minecraft.client.renderer.texture.TextureMap;

public class UVs
{
	public static UV tint(UV src, int rgb)
	{
		return new UV(src.path, src.posX, src.posY, src.width, src.height)
		{
			@Override
			public void render(double x, double y, double width, double height)
			{
				// Sets the GL colour before delegating and resets it to white afterwards, so later
				// draws are not tinted.
				ColorHelper.glColor1i(rgb);
				src.render(x, y, width, height);
				ColorHelper.glColor1i(0xFFFFFF);
			}

			@Override
			public void render(double x, double y)
			{
				ColorHelper.glColor1i(rgb);
				src.render(x, y);
				ColorHelper.glColor1i(0xFFFFFF);
			}
		};
	}

	public static UV compose(UV background, UV foreground)
	{
		return new UV(background.path, background.posX, background.posY, background.width, background.height)
		{
			@Override
			public void render(double x, double y)
			{
				background.render(x, y);
				// Centres the foreground in the background's own size: a 32x32 background with a
				// 16x16 foreground draws it at x+8, y+8.
				foreground.render(
						x + (background.width - foreground.width) / 2D,
						y + (background.height - foreground.height) / 2D
				);
			}

			@Override
			public void render(double x, double y, double width, double height)
			{
				background.render(x, y, width, height);
				// Scales the foreground by the same ratio as the background. Drawing a 32-wide
				// background at width 64 gives xScale 2, so a 16-wide foreground becomes 32 wide
				// and starts at x+16.
				double xScale = width / background.width;
				double yScale = height / background.height;
				foreground.render(
						x + (width - foreground.width * xScale) / 2D,
						y + (height - foreground.height * yScale) / 2D,
						foreground.width * xScale,
						foreground.height * yScale
				);
			}
		};
	}

	public static UV wrap(Supplier<UV> uv)
	{
		// The overridden render and bindTexture calls ignore the region given here and go to
		// whatever the supplier returns at that moment.
		return new UV(TextureMap.field_110575_b, 0D, 0D, 16D, 16D)
		{
			@Override
			public void render(double x, double y)
			{
				uv.get().render(x, y);
			}

			@Override
			public void render(double x, double y, double width, double height)
			{
				uv.get().render(x, y, width, height);
			}

			@Override
			public void bindTexture()
			{
				uv.get().bindTexture();
			}
		};
	}
}
