// Stand-in for the library class com.zeitheron.hammercore.client.utils.GLList (only what the mod uses).
package com.zeitheron.hammercore.client.utils;

/** A GL display list, recorded once and called when drawn. */
public class GLList
{
	private Runnable drawer;

	public GLList(Runnable drawer)
	{
		this.drawer = drawer;
	}
}
