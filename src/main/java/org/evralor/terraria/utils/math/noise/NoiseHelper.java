package org.evralor.terraria.utils.math.noise;

import java.util.Random;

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
}
