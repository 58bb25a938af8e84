/*
 * Tracks the world's wind: update eases the current speed toward a target, raised by rain
 * intensity, and periodically perturbs or rerolls that target on two nested countdowns, starting
 * or ending the windy day event from the resulting speed. Wind direction at any point comes from
 * two noise fields in the cube generator, sampled at scaled and time-drifting coordinates and
 * normalized into a WindVector. getWindDirectionWithStrength combines the direction sampled at the
 * origin with the current speed. Speed, counters and the last direction persist through NBT.
 */
package org.evralor.terraria.api.world;

import com.zeitheron.hammercore.api.io.IAutoNBTSerializable;

import java.util.Objects;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Java;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector3;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class Wind
        implements IAutoNBTSerializable
{
    private static final double POS = 2048, TIME = 512;
    public final WorldDataTC worldData;

    public Wind(WorldDataTC worldDataTC)
    {
        this.worldData = worldDataTC;
    }

    public final ImprovedRandom rand = new ImprovedRandom(new Random());
    public WindVector direction = WindVector.ZERO;

    public boolean windy;
    public float windSpeedCurrent, windSpeedTarget;

    public int windCounter, extremeWindCounter;

    /**
     * Gets wind speed in Miles Per Hour for given world
     */
    public static float getMPH(World world)
    {
        // Wind speed is multiplied by 50 and keeps its sign, so a current speed of -0.4 gives -20.
        return WorldDataTC.get(world).wind.windSpeedCurrent * 50;
    }

    public void update()
    {
        // The stored direction is resampled every tick at world x 0, z 0, so it follows the noise
        // drift over time.
        direction = get(worldData.getWorldMP(), 0, 0);

        float windStep = 0.0003F;
        // Rain intensity raises the effective target: with maxRaining 0.3 the target is multiplied
        // by about 1.167.
        float targetSpeed = windSpeedTarget * (1F + 0.5555556F * worldData.weather.maxRaining);

        boolean freezeWind = worldData.gameModeData.freezeWind;

        if(!freezeWind)
        {
            // Lantern night zeroes the target, but targetSpeed was already computed above, so the
            // change takes effect on the next tick.
            if(worldData.isEventActive(WorldDataTC.EventIDs.LANTERN_NIGHT))
                windSpeedTarget = 0;
        }

        // The step grows with the gap: a gap of 0.5 gives 0.0003 + 0.5 * 0.0045 = 0.00255 per
        // tick, and both branches clamp at the target so it is never overshot.
        windStep += Math.abs(targetSpeed - windSpeedCurrent) * 0.0015F * 3F;

        if(windSpeedCurrent < targetSpeed)
        {
            windSpeedCurrent += windStep;
            if(windSpeedCurrent > targetSpeed)
                windSpeedCurrent = targetSpeed;
        } else if(windSpeedCurrent > targetSpeed)
        {
            windSpeedCurrent -= windStep;
            if(windSpeedCurrent < targetSpeed)
                windSpeedCurrent = targetSpeed;
        }

        if(!freezeWind)
        {
            this.windCounter -= 3;
            if(windCounter <= 0)
            {
                float oldSign = 1F;
                if(windSpeedTarget < 0F)
                    oldSign = -1F;

                // Small drift of the target: 1/4 chance within ±0.025, 3/8 within ±0.05, 3/8
                // within ±0.1.
                if(rand.nextInt(4) == 0)
                    windSpeedTarget += rand.nextInt(-25, 26) * 0.001F;
                else if(rand.nextInt(2) == 0)
                    windSpeedTarget += rand.nextInt(-50, 51) * 0.001F;
                else
                    windSpeedTarget += rand.nextInt(-100, 101) * 0.001F;

                // The extreme counter drops by 3 each time windCounter expires, so a full reroll
                // of the target happens only after several ordinary perturbations.
                extremeWindCounter -= 3;
                if(extremeWindCounter <= 0)
                {
                    // Both counters are reset before the new target is chosen, so the calm branch
                    // below can override windCounter with its longer 7200 to 28800 range.
                    resetWindCounter(true);

                    // 13 in 30 of rerolls pick calm (0) or a mild target within ±0.2 with equal
                    // chance; of the rest, 13 in 20 pick within ±0.4 and the others within ±0.85.
                    if(rand.nextInt(30) < 13)
                        if(rand.nextInt(2) == 0)
                        {
                            windSpeedTarget = 0F;
                            windCounter = rand.nextInt(4 * 1800, 16 * 1800 + 1);
                        } else
                            windSpeedTarget = rand.nextInt(-200, 201) * 0.001F;
                    else if(rand.nextInt(20) < 13)
                        windSpeedTarget = rand.nextInt(-400, 401) * 0.001F;
                    else
                        windSpeedTarget = rand.nextInt(-850, 851) * 0.001F;

                    // The bonuses stack, so a target above 0.7 adds all three ranges and delays
                    // the next full reroll the most.
                    if(Math.abs(windSpeedTarget) > 0.3D)
                        extremeWindCounter += rand.nextInt(5, 11);

                    if(Math.abs(windSpeedTarget) > 0.5D)
                        extremeWindCounter += rand.nextInt(10, 21);

                    if(Math.abs(windSpeedTarget) > 0.7D)
                        extremeWindCounter += rand.nextInt(15, 31);
                } else
                    resetWindCounter(false);

                // Two times in three a sign change is undone, so wind mostly keeps its heading
                // across perturbations.
                if(rand.nextInt(3) != 0 && ((oldSign < 0F && windSpeedTarget > 0F) || (oldSign > 0F && windSpeedTarget < 0F)))
                    windSpeedTarget *= -1F;
            }
        }

        float windSpeed = Math.abs(windSpeedCurrent * 50.0f);
        // Speed in the units of getMPH; the gap between 16 and 20 keeps the event's state
        // unchanged, so a speed of 18 neither starts nor ends it.
        if(windSpeed > 20.0f)
            worldData.startEvent(WorldDataTC.EventIDs.WINDY_DAY);
        if(windSpeed < 16.0f)
            worldData.endEvent(WorldDataTC.EventIDs.WINDY_DAY);
    }

    public void resetWindCounter(boolean resetExtreme)
    {
        // Reseeds the shared random from the world seed and a value read from the world, so later
        // draws, including the target reroll in update, depend on those two values.
        rand.setSeed(Java.hashCode(worldData.getWorldSeed(), worldData.getWorldMP().func_82737_E()));

        // Counted down by 3 per tick, 900 to 2700 lasts about 300 to 900 ticks.
        windCounter = rand.nextInt(900, 2701);

        if(resetExtreme)
            extremeWindCounter = rand.nextInt(10, 31);
    }

    public static WindVector getClientWind()
    {
        WorldDataTC wd = WorldDataTC.getClientWorldData();
        return wd != null ? wd.wind.getWindDirectionWithStrength() : WindVector.ZERO;
    }

    public WindVector getWindDirectionWithStrength()
    {
        // direction is a unit vector or zero, and scale skips normalizing, so the result's length
        // equals the absolute current speed.
        return direction.scale(windSpeedCurrent);
    }

    public static WindVector get(World world, Vec3i pos)
    {
        // Adds 0.5 to sample at the center of the block.
        return get(world, pos.func_177958_n() + 0.5D, pos.func_177952_p() + 0.5D);
    }

    public static WindVector get(World world, Entity ent)
    {
        return get(world, ent.field_70165_t, ent.field_70161_v);
    }

    public static WindVector get(World world, Vec3d pos)
    {
        return get(world, pos.field_72450_a, pos.field_72449_c);
    }

    public static WindVector get(World world, double x, double z)
    {
        TerrariaCubeGenerator tcg = WorldgenHelper.getCubeGenerator(world);
        if(tcg != null)
        {
            // The shift grows linearly with the world value divided by 262144 and the generator's
            // shift factors, so the noise pattern slides slowly across the world.
            double xShift = world.func_82737_E() / 262144D * tcg.windShiftX;
            double zShift = world.func_82737_E() / 262144D * tcg.windShiftZ;

            // Coordinates are divided by 2048, so direction changes only gradually over thousands
            // of blocks; the two noise values are normalized into a unit vector.
            float wx = (float) tcg.windNoise[0].get(x / POS + xShift, z / POS + zShift);
            float wz = (float) tcg.windNoise[1].get(x / POS + xShift, z / POS + zShift);
            return new WindVector(wx, wz, true);
        }

        // With no cube generator for the world there is no wind direction.
        return WindVector.ZERO;
    }

    @Override
    public NBTTagCompound serializeNBT()
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74776_a("X", direction.x);
        tag.func_74776_a("Z", direction.z);
        tag.func_74776_a("SpCur", windSpeedCurrent);
        tag.func_74776_a("SpTar", windSpeedTarget);
        tag.func_74768_a("WnCo", windCounter);
        tag.func_74768_a("ExWnCo", extremeWindCounter);
        tag.func_74757_a("W", windy);
        return tag;
    }

    @Override
    public void deserializeNBT(NBTTagCompound tag)
    {
        // Restored without normalizing, exactly as saved; update replaces it on its next call.
        this.direction = new WindVector(tag.func_74760_g("X"), tag.func_74760_g("Z"), false);
        this.windSpeedCurrent = tag.func_74760_g("SpCur");
        this.windSpeedTarget = tag.func_74760_g("SpTar");
        this.windCounter = tag.func_74762_e("WnCo");
        this.extremeWindCounter = tag.func_74762_e("ExWnCo");
        this.windy = tag.func_74767_n("W");
    }

    public static class WindVector
    {
        public static final WindVector ZERO = new WindVector(0, 0, false);
        public final float x, z;

        public WindVector(float x, float z, boolean normalize)
        {
            if(normalize)
            {
                float length = MathHelper.func_76129_c(x * x + z * z);

                // Vectors shorter than 1e-4 become zero instead of being divided by a near-zero
                // length; (3, 4) normalizes to (0.6, 0.8).
                if(length < 1e-4)
                {
                    this.z = 0;
                    this.x = 0;
                } else
                {
                    this.x = x / length;
                    this.z = z / length;
                }
            } else
            {
                this.x = x;
                this.z = z;
            }
        }

        public Vector2 toVector2()
        {
            return new Vector2(x, z);
        }

        public Vector3 toVector3()
        {
            return new Vector3(x, 0F, z);
        }

        public Vector3 toVector3(float y)
        {
            return new Vector3(x, y, z);
        }

        public Vec3d toVec3d()
        {
            return new Vec3d(x, 0D, z);
        }

        public Vec3d toVec3d(double y)
        {
            return new Vec3d(x, y, z);
        }

        public float strength()
        {
            return (float) Vector2.length(x, z);
        }

        public float strengthSq()
        {
            return (float) Vector2.lengthSq(x, z);
        }

        @Override
        public boolean equals(Object o)
        {
            if(this == o) return true;
            if(o == null || getClass() != o.getClass()) return false;
            WindVector that = (WindVector) o;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
            // the boxed Float hashing in hashCode.
            return Float.compare(that.x, x) == 0 && Float.compare(that.z, z) == 0;
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(x, z);
        }

        @Override
        public String toString()
        {
            return "WindVector{" + "x=" + x + ", z=" + z + '}';
        }

        public WindVector scale(float scale)
        {
            return new WindVector(x * scale, z * scale, false);
        }
    }
}
