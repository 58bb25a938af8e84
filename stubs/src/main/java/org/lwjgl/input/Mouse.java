// Stand-in for LWJGL 2.9.3's org.lwjgl.input.Mouse (the mouse device; no display here): holds the pointer, the buttons and the events that the client stand-in feeds.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Queue;

import org.lwjgl.LWJGLException;

public class Mouse
{
	private static final boolean[] buttons = new boolean[16];
	private static final Queue<int[]> events = new ArrayDeque<>();
	private static int[] event = { -1, 0, 0, 0, 0 };
	private static int x, y, dx, dy, dwheel;
	private static Cursor cursor;

	/** Fed by the client: the pointer moves to x, y (from the display's lower left). */
	public static synchronized void feedMove(int toX, int toY)
	{
		dx += toX - x;
		dy += toY - y;
		x = toX;
		y = toY;
		events.add(new int[] { -1, 0, x, y, 0 });
	}

	/** Fed by the client: a button goes down or up where the pointer is. */
	public static synchronized void feedButton(int button, boolean state)
	{
		buttons[button] = state;
		events.add(new int[] { button, state ? 1 : 0, x, y, 0 });
	}

	public static boolean isCreated()
	{
		return true;
	}

	public static synchronized boolean next()
	{
		event = events.poll();
		if(event == null)
		{
			event = new int[] { -1, 0, x, y, 0 };
			return false;
		}
		dwheel += event[4];
		return true;
	}

	public static int getEventButton()
	{
		return event[0];
	}

	public static boolean getEventButtonState()
	{
		return event[1] != 0;
	}

	public static int getEventX()
	{
		return event[2];
	}

	public static int getEventY()
	{
		return event[3];
	}

	public static int getEventDWheel()
	{
		return event[4];
	}

	public static int getX()
	{
		return x;
	}

	public static int getY()
	{
		return y;
	}

	public static synchronized int getDX()
	{
		int d = dx;
		dx = 0;
		return d;
	}

	public static synchronized int getDY()
	{
		int d = dy;
		dy = 0;
		return d;
	}

	/**
	 * This stays 0 here because no fed event carries wheel movement, while LWJGL returns the wheel
	 * turned since the last call.
	 */
	public static int getDWheel()
	{
		int d = dwheel;
		dwheel = 0;
		return d;
	}

	public static boolean isButtonDown(int button)
	{
		return button >= 0 && button < buttons.length && buttons[button];
	}

	public static int getButtonIndex(String name)
	{
		return name.matches("BUTTON[0-9]{1,2}") && Integer.parseInt(name.substring(6)) < buttons.length ? Integer.parseInt(name.substring(6)) : -1;
	}

	public static boolean isInsideWindow()
	{
		return true;
	}

	public static Cursor setNativeCursor(Cursor newCursor) throws LWJGLException
	{
		Cursor old = cursor;
		cursor = newCursor;
		return old;
	}

}
