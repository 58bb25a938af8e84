// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.gameevent.InputEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event
{
	public static class MouseInputEvent extends InputEvent
	{
	}

	public static class KeyInputEvent extends InputEvent
	{
	}
}
