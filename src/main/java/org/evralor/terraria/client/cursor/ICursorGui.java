package org.evralor.terraria.client.cursor;

/**
 * A screen that picks the cursor shown over it.
 */
public interface ICursorGui
{
	/**
	 * Receives a fallback cursor that the screen may return when it picks none of its own.
	 */
	Cursor getCurrentCursor(Cursor fallback);
}
