// Stand-in for LWJGL 2.9.3's org.lwjgl.input.Keyboard (the keyboard device; no display here): holds the key state and the events that the client stand-in feeds.
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * Keeps key-down flags and a queue of events that only feed fills; next takes one event at a time
 * for the getEvent methods to read. isCreated is always true, unlike LWJGL, where it is false
 * until Keyboard.create.
 */
public class Keyboard
{
	public static final int KEYBOARD_SIZE = 256;
	public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7,
			KEY_7 = 8, KEY_8 = 9, KEY_9 = 10, KEY_0 = 11, KEY_MINUS = 12, KEY_EQUALS = 13, KEY_BACK = 14, KEY_TAB = 15,
			KEY_Q = 16, KEY_W = 17, KEY_E = 18, KEY_R = 19, KEY_T = 20, KEY_Y = 21, KEY_U = 22, KEY_I = 23, KEY_O = 24,
			KEY_P = 25, KEY_LBRACKET = 26, KEY_RBRACKET = 27, KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_A = 30, KEY_S = 31,
			KEY_D = 32, KEY_F = 33, KEY_G = 34, KEY_H = 35, KEY_J = 36, KEY_K = 37, KEY_L = 38, KEY_SEMICOLON = 39,
			KEY_APOSTROPHE = 40, KEY_GRAVE = 41, KEY_LSHIFT = 42, KEY_BACKSLASH = 43, KEY_Z = 44, KEY_X = 45, KEY_C = 46,
			KEY_V = 47, KEY_B = 48, KEY_N = 49, KEY_M = 50, KEY_COMMA = 51, KEY_PERIOD = 52, KEY_SLASH = 53, KEY_RSHIFT = 54,
			KEY_MULTIPLY = 55, KEY_LMENU = 56, KEY_SPACE = 57, KEY_CAPITAL = 58, KEY_F1 = 59, KEY_F2 = 60, KEY_F3 = 61,
			KEY_F4 = 62, KEY_F5 = 63, KEY_F6 = 64, KEY_F7 = 65, KEY_F8 = 66, KEY_F9 = 67, KEY_F10 = 68, KEY_F11 = 87,
			KEY_F12 = 88, KEY_RCONTROL = 157, KEY_RMENU = 184, KEY_HOME = 199, KEY_UP = 200, KEY_PRIOR = 201, KEY_LEFT = 203,
			KEY_RIGHT = 205, KEY_END = 207, KEY_DOWN = 208, KEY_NEXT = 209, KEY_INSERT = 210, KEY_DELETE = 211;

	private static final String[] keyName = new String[KEYBOARD_SIZE];
	private static final Map<String, Integer> keyMap = new HashMap<>();
	private static final boolean[] down = new boolean[KEYBOARD_SIZE];
	private static final Queue<int[]> events = new ArrayDeque<>();
	private static int[] event = { 0, 0, 0 };
	private static boolean repeat;

	static
	{
		for(Field f : Keyboard.class.getFields())
			if(Modifier.isStatic(f.getModifiers()) && f.getType() == int.class && f.getName().startsWith("KEY_") && !f.getName().equals("KEY_NONE"))
				try
				{
					int code = f.getInt(null);
					keyName[code] = f.getName().substring(4);
					keyMap.put(keyName[code], code);
				} catch(IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
	}

	/** Fed by the client: a key goes down or up, with the character it types. */
	public static synchronized void feed(int key, boolean state, char character)
	{
		down[key] = state;
		events.add(new int[] { key, state ? 1 : 0, character });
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
			event = new int[] { 0, 0, 0 };
			return false;
		}
		return true;
	}

	public static int getEventKey()
	{
		return event[0];
	}

	public static boolean getEventKeyState()
	{
		return event[1] != 0;
	}

	public static char getEventCharacter()
	{
		return (char) event[2];
	}

	public static boolean isKeyDown(int key)
	{
		return down[key];
	}

	public static String getKeyName(int key)
	{
		return key >= 0 && key < KEYBOARD_SIZE ? keyName[key] : null;
	}

	public static int getKeyIndex(String name)
	{
		Integer code = keyMap.get(name);
		return code == null ? KEY_NONE : code;
	}

	/**
	 * The flag is only stored: feed never adds repeat events, unlike LWJGL.
	 */
	public static void enableRepeatEvents(boolean enable)
	{
		repeat = enable;
	}

}
