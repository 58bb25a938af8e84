// Stand-in for the library class com.zeitheron.hammercore.net.internal.thunder.Thunder (only what the mod uses).
package com.zeitheron.hammercore.net.internal.thunder;

public class Thunder
{
	/** One drawn layer of an arc: GL blend function, colour and whether it is the core. */
	public static class Layer
	{
		public final int blend;
		public final int color;
		public final boolean core;

		public Layer(int blend, int color, boolean core)
		{
			this.blend = blend;
			this.color = color;
			this.core = core;
		}
	}
}
