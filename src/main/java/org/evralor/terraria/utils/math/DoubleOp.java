/*
 * Maps one double to another; the constants supply ready-made curves.
 */
package org.evralor.terraria.utils.math;

@FunctionalInterface
public interface DoubleOp
{
    /**
     * TO_SINE turns 0..1 into the sine of 0..90 degrees, so 0.5 gives about 0.707.
     */
    DoubleOp IDENTITY = in -> in, SQRT = Math::sqrt, SQR = in -> Math.pow(in, 2), TO_SINE = in -> Math.sin(Math.toRadians(in * 90D));

    double op(double value);
}
