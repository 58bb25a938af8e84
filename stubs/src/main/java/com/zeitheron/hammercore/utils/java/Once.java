// Stand-in for the library class com.zeitheron.hammercore.utils.java.Once (only what the mod uses).
package com.zeitheron.hammercore.utils.java;

/** Runs its task on the first call only. */
public class Once
{
	private final Runnable task;
	private boolean done;

	private Once(Runnable task)
	{
		this.task = task;
	}

	public static Once run(Runnable task)
	{
		return new Once(task);
	}

	public synchronized void call()
	{
		if(!done)
		{
			done = true;
			task.run();
		}
	}
}
