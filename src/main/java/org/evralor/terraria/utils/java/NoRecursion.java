/*
 * Runs a task unless the same thread is already inside a prevent call on this instance, tracked
 * with a per-thread flag. Nested calls are skipped, and the Supplier form returns null for them.
 */
package org.evralor.terraria.utils.java;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.function.Supplier;

/**
 * Class for auto-blocking calls upon recursive execution.
 */
public class NoRecursion
{
    protected final ThreadLocal<Boolean> state = ThreadLocal.withInitial(Cast.constant(false));

    public void prevent(Runnable task)
    {
        if(state.get())
            return;
        state.set(true);
        try
        {
            task.run();
        } finally
        {
            state.set(false);
        }
    }

    public <T> T prevent(Supplier<T> task)
    {
        if(state.get())
            return null;
        state.set(true);
        try
        {
            return task.get();
        } finally
        {
            state.set(false);
        }
    }
}
