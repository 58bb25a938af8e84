package org.evralor.terraria.utils;

import java.util.Random;

import net.minecraft.util.math.BlockPos;

/**
 * A random with the ranged calls of Terraria's generator: next(max) and next(min, max) are
 * exclusive of max, nextFloat/nextDouble(min, max) give a value in [min, max).
 */
public class ImprovedRandom
{
	/**
	 * One instance per thread, so reseeding in getThreadLocal4Pos does not disturb other threads.
	 */
	private static final ThreadLocal<ImprovedRandom> THREAD_LOCAL = ThreadLocal.withInitial(ImprovedRandom::new);
	
	public final Random rand;
	
	public ImprovedRandom()
	{
		this(new Random());
	}
	
	public ImprovedRandom(long seed)
	{
		this(new Random(seed));
	}
	
	/**
	 * Draws from the given random, so calls on both advance the same sequence.
	 */
	public ImprovedRandom(Random random)
	{
		this.rand = random;
	}
	
	/**
	 * The calling thread's instance, reseeded from the position, so a position always gives the
	 * same sequence.
	 */
	public static ImprovedRandom getThreadLocal4Pos(BlockPos pos)
	{
		// Later calls on the same thread return this same instance and reseed it, so a sequence
		// cannot be kept across such calls.
		ImprovedRandom r = THREAD_LOCAL.get();
		r.setSeed(pos.func_177986_g());
		return r;
	}
	
	public void setSeed(long seed)
	{
		rand.setSeed(seed);
	}
	
	public int next(int max)
	{
		// A bound of 0 or below gives 0 instead of the exception Random.nextInt throws.
		return max <= 0 ? 0 : rand.nextInt(max);
	}
	
	public int next(int min, int max)
	{
		// An empty or inverted range gives min. For example, next(3, 7) returns 3 to 6.
		return max <= min ? min : min + rand.nextInt(max - min);
	}
	
	public int nextInt()
	{
		return rand.nextInt();
	}
	
	public int nextInt(int max)
	{
		return next(max);
	}
	
	public int nextInt(int min, int max)
	{
		return next(min, max);
	}
	
	public long nextLong()
	{
		return rand.nextLong();
	}
	
	public boolean nextBoolean()
	{
		return rand.nextBoolean();
	}
	
	public float nextFloat()
	{
		return rand.nextFloat();
	}
	
	public float nextFloat(float max)
	{
		return rand.nextFloat() * max;
	}
	
	public float nextFloat(float min, float max)
	{
		return min + rand.nextFloat() * (max - min);
	}
	
	public double nextDouble()
	{
		return rand.nextDouble();
	}
	
	public double nextDouble(double max)
	{
		return rand.nextDouble() * max;
	}
	
	public double nextDouble(double min, double max)
	{
		return min + rand.nextDouble() * (max - min);
	}
	
	public double nextGaussian()
	{
		return rand.nextGaussian();
	}
}
