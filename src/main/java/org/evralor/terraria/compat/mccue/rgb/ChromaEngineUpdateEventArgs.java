/*
 * Posted on an engine's onUpdate bus at the start of each frame that passes throttling; it carries
 * the engine and the seconds since the last successful frame.
 */
package org.evralor.terraria.compat.mccue.rgb;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ChromaEngineUpdateEventArgs extends Event
{
	public final ChromaEngine engine;
	public final float timeElapsed;
	
	public ChromaEngineUpdateEventArgs(final ChromaEngine engine, float timeElapsed)
	{
		this.engine = engine;
		this.timeElapsed = timeElapsed;
	}
}
