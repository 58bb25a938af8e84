package org.evralor.terraria.client.cursor;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.cursor.builtin.DefaultCursor;

public class CursorsTC
{
	public static final Cursor DEFAULT = new DefaultCursor();
	/**
	 * Shown over stacks that can be marked as favourite.
	 */
	public static final Cursor FAVE = new Cursor(InfoTC.tx("ui/cursors/fave.png"));
	
	/**
	 * Hands both cursors to CursorRegistry, DEFAULT before FAVE; both are built when the class
	 * loads.
	 */
	public static void register()
	{
		CursorRegistry.register(DEFAULT);
		CursorRegistry.register(FAVE);
	}
}
