package org.evralor.terraria.utils.math.noise;

import java.util.Random;

import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.noise.impl.OSNoise;

public class NoiseHelper
{
    /**
     * All instances draw from the same Random, so each differs and the set depends on the Random's
     * state. An amount below 0 throws.
     */
    public static <T extends Noise> Noise[] create(Class<T> type, int amount, Random rand)
    {
        Noise[] array = new Noise[amount];
        for(int i = 0; i < amount; ++i)
            array[i] = Noise.createNoise(type, rand);
        return array;
    }

    /**
     * One shared, fixed-seed noise field backs the shader helpers below, so a coordinate always
     * gives the same value on every call.
     */
    private static final Noise SHADER_NOISE = new OSNoise(new Random(0x5EEDL));

    /**
     * Noise that only depends on the coordinate, in [0, 1].
     */
    public static float getStaticNoise(float x)
    {
        return (float) SHADER_NOISE.getNorm(x * 0.618F, 0.5D, 0.5D);
    }

    public static float getStaticNoise(Vector2 pos)
    {
        return (float) SHADER_NOISE.getNorm(pos.x, pos.y, 0.5D);
    }

    /**
     * Noise that drifts through the field with the time value, in [0, 1].
     */
    public static float getDynamicNoise(Vector2 pos, float time)
    {
        return getDynamicNoise(pos.x, pos.y, time);
    }

    public static float getDynamicNoise(float x, float y, float time)
    {
        return (float) SHADER_NOISE.getNorm(x, y, time);
    }

    /**
     * Clamps an already shifted OpenSimplex sample into [0, 1].
     */
    public static double normalizeOSN(double value)
    {
        return Math.max(0D, Math.min(1D, value));
    }
}
