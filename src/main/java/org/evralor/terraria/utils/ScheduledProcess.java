/*
 * HammerCore process that runs a task once after a countdown of update calls; schedule creates one
 * and starts it.
 */
package org.evralor.terraria.utils;

import com.zeitheron.hammercore.api.IProcess;

public class ScheduledProcess
		implements IProcess
{
	public int left;
	public Runnable task;

	public ScheduledProcess(int left, Runnable task)
	{
		this.left = left;
		this.task = task;
	}

	@Override
	public void update()
	{
		// Decrementing before the test means a count of 1 fires on the first update, and isAlive
		// turns false on that same update; the count must start at 1 or more for the task to run.
		--left;
		if(left == 0) try
		{
			task.run();
		} catch(Throwable err)
		{
			// Errors are printed, not rethrown, so a failing task does not escape update.
			err.printStackTrace();
		}
	}

	@Override
	public boolean isAlive()
	{
		return left > 0;
	}

	public static void schedule(int ticks, Runnable task)
	{
		new ScheduledProcess(ticks, task).start();
	}
}
