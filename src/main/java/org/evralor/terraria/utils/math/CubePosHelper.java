/*
 * Packs three cube coordinates into one long as bit fields via Bits.packSignedToLong. Both
 * overloads use the same layout, so equal coordinates give equal longs.
 */
package org.evralor.terraria.utils.math;

import io.github.opencubicchunks.cubicchunks.api.util.Bits;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

public class CubePosHelper
{
    private static final int Y_BITS = 20;
    private static final int X_BITS = 22;
    private static final int Z_BITS = 22;
    private static final int Z_BIT_OFFSET = 0;
    /**
     * Offsets chain up from bit 0: Z_BIT_OFFSET is 0, X_BIT_OFFSET 22 and Y_BIT_OFFSET 44, and 20
     * + 22 + 22 bits fill all 64.
     */
    private static final int X_BIT_OFFSET = Z_BIT_OFFSET + Z_BITS;
    private static final int Y_BIT_OFFSET = X_BIT_OFFSET + X_BITS;

    public static long asLong(CubePos pos)
    {
        // The x value goes into the 20-bit field at bit 44, y into the 22-bit field at bit 22, and
        // z into bits 0 to 21.
        return Bits.packSignedToLong(pos.getX(), Y_BITS, Y_BIT_OFFSET) |
                Bits.packSignedToLong(pos.getY(), X_BITS, X_BIT_OFFSET) |
                Bits.packSignedToLong(pos.getZ(), Z_BITS, Z_BIT_OFFSET);
    }

    public static long asLong(int cubeX, int cubeY, int cubeZ)
    {
        return Bits.packSignedToLong(cubeX, Y_BITS, Y_BIT_OFFSET) |
                Bits.packSignedToLong(cubeY, X_BITS, X_BIT_OFFSET) |
                Bits.packSignedToLong(cubeZ, Z_BITS, Z_BIT_OFFSET);
    }
}
