// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.MouseEvent (host class; only what the mod calls).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class MouseEvent extends Event
{
	/**
	 * No getters here; Forge's MouseEvent exposes each of these values.
	 */
	private final int x;
	private final int y;
	private final int dx;
	private final int dy;
	private final int dwheel;
	private final int button;
	private final boolean buttonstate;
	private final long nanoseconds;

	public MouseEvent(int x, int y, int dx, int dy, int dwheel, int button, boolean buttonstate, long nanoseconds)
	{
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		this.dwheel = dwheel;
		this.button = button;
		this.buttonstate = buttonstate;
		this.nanoseconds = nanoseconds;
	}
}
