/*
 * Immutable four-float value used both as an r, g, b, a colour and as a plain vector. Every
 * arithmetic method returns a new instance, and the IVectorizable4 getters read the fields
 * directly.
 */
package org.evralor.terraria.utils.math;

import com.zeitheron.hammercore.utils.color.ColorHelper;

public class Vector4
        implements IVectorizable4
{
    /**
     * Shared constants; the final fields keep them from changing.
     */
    public static final Vector4 ZERO = new Vector4(0, 0, 0, 0),
            ONE = new Vector4(1, 1, 1, 1);

    public final float r, g, b, a;

    public Vector4(float r, float g, float b, float a)
    {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /**
     * Grey shorthand: all colour channels take v and alpha is 1, so Vector4(0.5F) is (0.5, 0.5,
     * 0.5, 1).
     */
    public Vector4(float v)
    {
        this.b = this.g = this.r = v;
        this.a = 1;
    }

    public Vector4 alpha(float a)
    {
        return new Vector4(r, g, b, a);
    }

    /**
     * Splits a packed int colour into four channels through ColorHelper, in the same r, g, b, a
     * order as the fields.
     */
    public static Vector4 rgb2vec(int rgb)
    {
        return new Vector4(ColorHelper.getRed(rgb), ColorHelper.getGreen(rgb), ColorHelper.getBlue(rgb), ColorHelper.getAlpha(rgb));
    }

    /**
     * Each input is first converted with toVec4, then each channel is interpolated with the same
     * clamped slide.
     */
    public static Vector4 lerp(IVectorizable4 av, IVectorizable4 bv, float slide)
    {
        Vector4 a = av.toVec4();
        Vector4 b = bv.toVec4();
        return new Vector4(clampedLerp(a.r, b.r, slide), clampedLerp(a.g, b.g, slide), clampedLerp(a.b, b.b, slide), clampedLerp(a.a, b.a, slide));
    }

    /**
     * A slide below 0 returns lowerBnd and one above 1 returns upperBnd. Between them it
     * interpolates, so (2, 6, 0.25) gives 2 + 4 * 0.25 = 3.
     */
    public static float clampedLerp(float lowerBnd, float upperBnd, float slide)
    {
        if(slide < 0.0F)
        {
            return lowerBnd;
        } else
        {
            return slide > 1.0F ? upperBnd : lowerBnd + (upperBnd - lowerBnd) * slide;
        }
    }

    /**
     * Picks each channel's maximum independently, so (1, 0, 0, 1) and (0, 1, 0, 0.5) give (1, 1,
     * 0, 1).
     */
    public static Vector4 max(Vector4 a, Vector4 b)
    {
        return new Vector4(Math.max(a.r, b.r), Math.max(a.g, b.g), Math.max(a.b, b.b), Math.max(a.a, b.a));
    }

    public Vector4 mult(float v)
    {
        return new Vector4(r * v, g * v, b * v, a * v);
    }

    public Vector4 mult(Vector4 o)
    {
        return new Vector4(r * o.r, g * o.g, b * o.b, a * o.a);
    }

    /**
     * Accepts any IVectorizable4 by reading its four getters.
     */
    public Vector4 add(IVectorizable4 o)
    {
        return new Vector4(r + o.getRF(), g + o.getGF(), b + o.getBF(), a + o.getAF());
    }

    /**
     * Division by zero follows float rules, giving infinity or NaN rather than throwing.
     */
    public Vector4 divide(float v)
    {
        return new Vector4(r / v, g / v, b / v, a / v);
    }

    @Override
    public Vector4 toVec4()
    {
        // Returns itself rather than a copy; the final fields mean sharing it cannot alter it.
        return this;
    }

    @Override
    public float getRF()
    {
        return r;
    }

    @Override
    public float getGF()
    {
        return g;
    }

    @Override
    public float getBF()
    {
        return b;
    }

    @Override
    public float getAF()
    {
        return a;
    }

    @Override
    public String toString()
    {
        return "Vector4{" +
                "r=" + r +
                ", g=" + g +
                ", b=" + b +
                ", a=" + a +
                '}';
    }

    @Override
    public IVectorizable4 copy()
    {
        return new Vector4(r, g, b, a);
    }
}
