package org.evralor.terraria.utils.math.noise;

import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import java.awt.Point;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.util.math.Vec2f;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector3;
import org.evralor.terraria.utils.math.noise.impl.OSNoise;
import org.evralor.terraria.utils.math.noise.impl.SNoise;

/**
 * Base for noise generators. Implementations supply raw sampling and the mapping to and from a
 * normalized range; the overloads below only adapt coordinate types.
 */
public abstract class Noise
{
    /**
     * Maps each type to a factory that builds it from a Random. A type with no factory falls back
     * to reflection.
     */
    private static final Map<Class<? extends Noise>, Function<Random, ? extends Noise>> NOISE_FACTORIES = new HashMap<>();
    /**
     * Requires a constructor taking exactly a Random, which may be non-public. A missing
     * constructor, or one that throws, is rethrown unchecked.
     */
    private static final BiFunction<Class<? extends Noise>, Random, ? extends Noise> REFLECTION_NOISE_GEN = (type, rand) ->
    {
        try
        {
            Constructor<? extends Noise> ctor = type.getDeclaredConstructor(Random.class);
            ctor.setAccessible(true);
            return ctor.newInstance(rand);
        } catch(ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    };

    protected static <T extends Noise> void registerNoise(Class<T> type, Function<Random, T> factory)
    {
        // Registering the same type again replaces the earlier factory.
        NOISE_FACTORIES.put(type, factory);
    }

    /**
     * Uses the registered factory when there is one; otherwise it builds by reflection. The cast
     * checks the result really is type.
     */
    public static <T extends Noise> T createNoise(Class<T> type, Random rand)
    {
        Function<Random, ? extends Noise> factory = NOISE_FACTORIES.get(type);
        if(factory == null) return type.cast(REFLECTION_NOISE_GEN.apply(type, rand));
        return type.cast(factory.apply(rand));
    }

    /**
     * Maps a raw sample into the normalized range that getNorm returns; denormalize goes the other
     * way.
     */
    public abstract double normalize(double value);

    public abstract double denormalize(double value);

    /**
     * Evaluates raw noise along a line.
     */
    public abstract double get(double x);

    /**
     * Evaluates raw noise on a coordinate plane.
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @return Noise value sample
     */
    public abstract double get(double x, double y);

    /**
     * Evaluates raw noise on a coordinate volume.
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @param z Z coordinate
     * @return Noise value sample
     */
    public abstract double get(double x, double y, double z);

    /**
     * Evaluates raw noise on a coordinate plane.
     *
     * @param coord 2D coordinate
     * @return Noise value sample
     */
    public double get(Vector2 coord)
    {
        return get(coord.x, coord.y);
    }

    /**
     * Evaluates raw noise on a coordinate plane.
     *
     * @param coord 2D coordinate
     * @return Noise value sample
     */
    public double get(Point coord)
    {
        return get(coord.x, coord.y);
    }

    /**
     * Evaluates raw noise on a coordinate plane.
     *
     * @param coord 2D coordinate
     * @return Noise value sample
     */
    public double get(Vec2D coord)
    {
        return get(coord.x, coord.y);
    }

    /**
     * Evaluates raw noise on a coordinate plane.
     *
     * @param coord 2D coordinate
     * @return Noise value sample
     */
    public double get(Vec2f coord)
    {
        return get(coord.field_189982_i, coord.field_189983_j);
    }

    /**
     * Evaluates raw noise on a coordinate volume.
     *
     * @param coord 3D coordinate
     * @return Noise value sample
     */
    public double get(Vec3d coord)
    {
        return get(coord.field_72450_a, coord.field_72448_b, coord.field_72449_c);
    }

    /**
     * Evaluates raw noise on a coordinate volume.
     *
     * @param coord 3D coordinate
     * @return Noise value sample
     */
    public double get(Vector3 coord)
    {
        // Reads r, g, b as x, y, z.
        return get(coord.r, coord.g, coord.b);
    }

    /**
     * Evaluates raw noise on a coordinate volume.
     *
     * @param coord 3D coordinate
     * @return Noise value sample
     */
    public double get(com.zeitheron.hammercore.utils.math.vec.Vector3 coord)
    {
        return get(coord.x, coord.y, coord.z);
    }

    /**
     * Evaluates normalized noise along a line.
     */
    public double getNorm(double x)
    {
        return normalize(get(x));
    }

    /**
     * Evaluates normalized noise on a coordinate plane.
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @return Noise value sample
     */
    public double getNorm(double x, double y)
    {
        return normalize(get(x, y));
    }

    /**
     * Evaluates normalized noise on a coordinate volume.
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @param z Z coordinate
     * @return Noise value sample
     */
    public double getNorm(double x, double y, double z)
    {
        return normalize(get(x, y, z));
    }

    /**
     * Evaluates normalized noise on a coordinate plane.
     *
     * @param coord 2D coordinate
     * @return Noise value sample
     */
    public double getNorm(Vector2 coord)
    {
        return normalize(get(coord.x, coord.y));
    }

    /**
     * Evaluates normalized noise on a coordinate plane.
     *
     * @param coord 2D coordinate
     * @return Noise value sample
     */
    public double getNorm(Point coord)
    {
        return normalize(get(coord.x, coord.y));
    }

    /**
     * Evaluates normalized noise on a coordinate plane.
     *
     * @param coord 2D coordinate
     * @return Noise value sample
     */
    public double getNorm(Vec2D coord)
    {
        return normalize(get(coord.x, coord.y));
    }

    /**
     * Evaluates normalized noise on a coordinate plane.
     *
     * @param coord 2D coordinate
     * @return Noise value sample
     */
    public double getNorm(Vec2f coord)
    {
        return normalize(get(coord.field_189982_i, coord.field_189983_j));
    }

    /**
     * Evaluates normalized noise on a coordinate volume.
     *
     * @param coord 3D coordinate
     * @return Noise value sample
     */
    public double getNorm(Vec3d coord)
    {
        return normalize(get(coord.field_72450_a, coord.field_72448_b, coord.field_72449_c));
    }

    /**
     * Evaluates normalized noise on a coordinate volume.
     *
     * @param coord 3D coordinate
     * @return Noise value sample
     */
    public double getNorm(Vector3 coord)
    {
        return normalize(get(coord.r, coord.g, coord.b));
    }

    /**
     * Evaluates normalized noise on a coordinate volume.
     *
     * @param coord 3D coordinate
     * @return Noise value sample
     */
    public double getNorm(com.zeitheron.hammercore.utils.math.vec.Vector3 coord)
    {
        return normalize(get(coord.x, coord.y, coord.z));
    }

    /**
     * Must run before createNoise for these types to use their factories instead of reflection.
     */
    public static void registerNoises()
    {
        registerNoise(OSNoise.class, OSNoise::new);
        registerNoise(SNoise.class, SNoise::new);
    }
}
