/*
 * Rolls integers in 0..max-1, sending player-caused rolls to PlayerDataTC.rollLuck and all other
 * rolls to a shared Random.
 */
package org.evralor.terraria.utils;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

import org.evralor.terraria.common.data.player.PlayerDataTC;

public class Luck
{
    /**
     * setSeed is ignored, so code holding RNG can't reseed it.
     */
    public static final Random RNG = new Random()
    {
        @Override
        public synchronized void setSeed(long seed)
        {
            // NO-OP
        }
    };

    public static boolean rollLuckZero(DamageSource src, int max)
    {
        // With the shared RNG and max 10, this is true about one time in ten.
        return rollLuck(src, max) == 0;
    }

    public static int rollLuck(DamageSource src, int max)
    {
        // A null or non-player entity fails the instanceof check and falls through to the shared
        // RNG.
        Entity tsrc = src.func_76346_g();
        if(tsrc instanceof EntityPlayer) return rollLuck((EntityPlayer) tsrc, max);
        // max must be positive, since Random.nextInt throws otherwise.
        return RNG.nextInt(max);
    }

    public static int rollLuck(EntityPlayer player, int max)
    {
        if(player == null) return RNG.nextInt(max);
        return PlayerDataTC.get(player).rollLuck(max);
    }

    public static int rollLuck(PlayerDataTC player, int max)
    {
        if(player == null) return RNG.nextInt(max);
        return player.rollLuck(max);
    }
}
