/*
 * Cancelable Forge event that holds an original toast and a replacement which starts equal to it.
 * Listeners can cancel the event or swap the replacement, and the original stays readable.
 */
package org.evralor.terraria.api.events.client;

import net.minecraft.client.gui.toasts.IToast;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class AddToastEvent
		extends Event
{
	private final IToast origin;
	private IToast newToast;
	
	public AddToastEvent(IToast origin)
	{
		this.origin = origin;
		// Starts as the original, so if no listener calls setNewToast, getNewToast returns origin.
		this.newToast = origin;
	}
	
	public IToast getOrigin()
	{
		return origin;
	}
	
	public IToast getNewToast()
	{
		return newToast;
	}
	
	public void setNewToast(IToast newToast)
	{
		this.newToast = newToast;
	}
}
