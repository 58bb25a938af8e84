// Stand-in for the library class com.zeitheron.hammercore.proxy pipeline proxy (only what the mod uses).
package com.zeitheron.hammercore.proxy;

import net.minecraftforge.fml.relauncher.Side;

public class PipelineProxy_Common
{
	/** Runs the task on the main thread of the given side; this process has one main thread, the caller's. */
	public void runFromMainThread(Side side, Runnable task)
	{
		task.run();
	}
}
