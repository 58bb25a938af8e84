// Stand-in for the library class com.zeitheron.hammercore.api.IProcess (only what the mod uses).
package com.zeitheron.hammercore.api;

import com.zeitheron.hammercore.HammerCore;

/** A task updated once per server tick while alive. */
public interface IProcess
{
	void update();

	boolean isAlive();

	default void start()
	{
		HammerCore.updatables.add(this);
	}
}
