// Stand-in for the library class com.zeitheron.hammercore.utils.base.EvtBus (only what the mod uses).
package com.zeitheron.hammercore.utils.base;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class EvtBus
{
	/** Posts the event; a subscriber that throws is logged and the event counts as not cancelled. */
	public static <T extends Event> Posted<T> postSafe(EventBus bus, T event)
	{
		boolean cancelled;
		try
		{
			cancelled = bus.post(event);
		} catch(Throwable err)
		{
			org.apache.logging.log4j.LogManager.getLogger("EvtBus").error("Failed to post {}", event, err);
			cancelled = event.isCancelable() && event.isCanceled();
		}
		return new Posted<>(event, cancelled);
	}

	public static class Posted<T extends Event>
	{
		public final T event;
		private final boolean cancelled;

		public Posted(T event, boolean cancelled)
		{
			this.event = event;
			this.cancelled = cancelled;
		}

		/** The event went through: not cancelled. */
		public boolean isOpen()
		{
			return !cancelled;
		}

		public boolean isClosed()
		{
			return cancelled;
		}
	}
}
