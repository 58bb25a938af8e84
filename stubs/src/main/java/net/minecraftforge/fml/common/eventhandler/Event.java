// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.Event (host class; only what the mod calls).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Event
{
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface HasResult
	{
	}

	public enum Result
	{
		DENY,
		DEFAULT,
		ALLOW
	}

	private boolean isCanceled = false;
	private Result result = Result.DEFAULT;
	private EventPriority phase = null;

	public Event()
	{
	}

	public boolean isCancelable()
	{
		return EventBus.isAnnotated(getClass(), Cancelable.class);
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}

	public void setCanceled(boolean cancel)
	{
		if(!isCancelable())
			throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
		isCanceled = cancel;
	}

	public Result getResult()
	{
		return result;
	}

	/**
	 * Nothing is checked here; Forge rejects a null phase or one that is not later than the
	 * current phase.
	 */
	public void setPhase(EventPriority value)
	{
		phase = value;
	}
}
