/*
 * Lets a type act as a four-channel r, g, b, a value by supplying toVec4. Every default method
 * reads channels through it, and Vector4 overrides the getters to read its fields directly.
 */
package org.evralor.terraria.utils.math;

import com.zeitheron.hammercore.utils.ICopyable;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import org.evralor.terraria.compat.mccue.rgb.DotNetColors;

public interface IVectorizable4
        extends ICopyable<IVectorizable4>
{
    Vector4 toVec4();

    default DotNetColors.DNColor toColor()
    {
        return new DotNetColors.DNColor(getRGB());
    }

    default int getRGB()
    {
        Vector4 vec = toVec4();
        // ColorHelper.packARGB takes alpha first, then red, green and blue.
        return ColorHelper.packARGB(vec.a, vec.r, vec.g, vec.b);
    }

    default IVectorizable4 lerpTo(IVectorizable4 b, float slide)
    {
        // Vector4.lerp clamps the slide, so values outside 0..1 return an endpoint.
        return Vector4.lerp(toVec4(), b.toVec4(), slide);
    }

    default float getRF()
    {
        return toVec4().r;
    }

    default float getGF()
    {
        return toVec4().g;
    }

    default float getBF()
    {
        return toVec4().b;
    }

    default float getAF()
    {
        return toVec4().a;
    }
}
