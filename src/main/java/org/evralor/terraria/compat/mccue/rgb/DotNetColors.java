/*
 * Holds named color constants and DNColor, an AWT Color that also exposes its channels as 0–1
 * floats and as vectors through IVectorizable4. The constants are packed ints passed to Color's
 * single-int constructor.
 */
package org.evralor.terraria.compat.mccue.rgb;

import java.awt.Color;
import java.awt.color.ColorSpace;

import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector3;
import org.evralor.terraria.utils.math.Vector4;

public class DotNetColors
{
	/**
	 * Color(int) reads only the low 24 bits as red, green and blue and sets alpha to 255, so every
	 * constant here is fully opaque whatever its top byte holds.
	 */
	public static final DNColor BLACK       = new DNColor(-16777216);
	public static final DNColor BLUE        = new DNColor(-16776961);
	public static final DNColor DARK_BLUE   = new DNColor(-16777077);
	public static final DNColor DARK_ORANGE = new DNColor(-29696);
	public static final DNColor DEEP_PINK   = new DNColor(-60269);
	public static final DNColor GRAY        = new DNColor(-8355712);
	public static final DNColor GREEN       = new DNColor(-16744448);
	public static final DNColor HOT_PINK    = new DNColor(-38476);
	public static final DNColor ORANGE      = new DNColor(-23296);
	public static final DNColor PINK        = new DNColor(-16181);
	public static final DNColor PURPLE      = new DNColor(-8388480);
	public static final DNColor RED         = new DNColor(-65536);
	public static final DNColor ROYAL_BLUE  = new DNColor(-12490271);
	public static final DNColor SKY_BLUE    = new DNColor(-7876885);
	public static final DNColor TEAL        = new DNColor(-16742778);
	public static final DNColor WHITE       = new DNColor(-1);
	public static final DNColor YELLOW      = new DNColor(-256);
	
	public static class DNColor
			extends Color
			implements IVectorizable4
	{
		/**
		 * As in java.awt.Color, the integer constructors take 0–255 channels and the float
		 * constructors take 0–1; values out of range throw IllegalArgumentException.
		 */
		public DNColor(final int r, final int g, final int b)
		{
			super(r, g, b);
		}
		
		public DNColor(final int r, final int g, final int b, final int a)
		{
			super(r, g, b, a);
		}
		
		public DNColor(final int rgb)
		{
			super(rgb);
		}
		
		public DNColor(final int rgba, final boolean hasalpha)
		{
			// With hasalpha true, the top byte of rgba becomes alpha; with false, alpha is 255, as
			// in the single-int form.
			super(rgba, hasalpha);
		}
		
		public DNColor(final float r, final float g, final float b)
		{
			super(r, g, b);
		}
		
		public DNColor(final float r, final float g, final float b, final float a)
		{
			super(r, g, b, a);
		}
		
		public DNColor(final ColorSpace cspace, final float[] components, final float alpha)
		{
			super(cspace, components, alpha);
		}
		
		public DNColor(final IVectorizable4 vec4)
		{
			super(vec4.getRGB());
		}
		
		@Override
		public Vector4 toVec4()
		{
			return Vector4.rgb2vec(this.getRGB());
		}
		
		@Override
		public DNColor toColor()
		{
			// Returns this same object, not a copy.
			return this;
		}
		
		/**
		 * Scales the 0–255 channel to 0–1; for example, 128 gives about 0.502.
		 */
		@Override
		public float getRF()
		{
			return this.getRed() / 255.0f;
		}
		
		@Override
		public float getGF()
		{
			return this.getGreen() / 255.0f;
		}
		
		@Override
		public float getBF()
		{
			return this.getBlue() / 255.0f;
		}
		
		@Override
		public float getAF()
		{
			return this.getAlpha() / 255.0f;
		}
		
		/**
		 * toVec3 and toVec3d drop alpha and keep the 0–1 channel scale.
		 */
		public Vector3 toVec3()
		{
			return new Vector3(this.getRF(), this.getGF(), this.getBF());
		}
		
		public Vec3d toVec3d()
		{
			return new Vec3d(this.getRF(), this.getGF(), this.getBF());
		}
		
		@Override
		public IVectorizable4 copy()
		{
			return new DNColor(this.getRGB());
		}
	}
}
