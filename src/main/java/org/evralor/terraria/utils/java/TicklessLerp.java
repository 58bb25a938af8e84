/*
 * Interpolates a float over wall-clock milliseconds rather than game ticks: lerpTo sets a new
 * target and duration, and get computes the current value when asked.
 */
package org.evralor.terraria.utils.java;

public class TicklessLerp
{
    protected float prevValue, curValue;
    protected long interpStart, interpDuration;

    public void lerpTo(float target, long duration)
    {
        // Starting from the current interpolated value keeps the output continuous when the target
        // changes mid-way.
        this.prevValue = get();
        this.curValue = target;
        this.interpStart = System.currentTimeMillis();
        this.interpDuration = duration;
    }

    public float get()
    {
        // No (or zero-length) interpolation means the target is reached immediately
        if(interpDuration <= 0L)
            return curValue;
        // Elapsed time is capped at the duration, so progress stays in 0..1. Example: 0 to 10 over
        // 1000 ms, read after 250 ms, gives 2.5.
        float progress = (float) Math.min(System.currentTimeMillis() - interpStart, interpDuration) / interpDuration;
        return prevValue + (curValue - prevValue) * progress;
    }
}
