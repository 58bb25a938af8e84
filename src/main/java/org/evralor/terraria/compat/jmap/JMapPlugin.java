/*
 * Subscribes to the JourneyMap client API for display-update events only, and routes each of those
 * events to updateDisplay.
 */
package org.evralor.terraria.compat.jmap;

import java.util.EnumSet;

import journeymap.client.api.ClientPlugin;
import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.event.ClientEvent;
import journeymap.client.api.event.DisplayUpdateEvent;

@ClientPlugin
public class JMapPlugin
		implements IClientPlugin
{
	@Override
	public void initialize(IClientAPI jmapClientApi)
	{
		// Registers under the id from getModId, requesting only DISPLAY_UPDATE events.
		jmapClientApi.subscribe(getModId(), EnumSet.of(ClientEvent.Type.DISPLAY_UPDATE));
	}
	
	@Override
	public String getModId()
	{
		return "terraria";
	}
	
	@Override
	public void onEvent(ClientEvent clientEvent)
	{
		// Other event types are ignored; the subscription asks only for display updates.
		if(clientEvent instanceof DisplayUpdateEvent)
			updateDisplay((DisplayUpdateEvent) clientEvent);
	}
	
	public void updateDisplay(DisplayUpdateEvent event)
	{
	}
}
