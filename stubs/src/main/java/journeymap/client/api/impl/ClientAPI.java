// Stand-in for JourneyMap 1.12.2's client API implementation (other mod; keeps plugins and their subscriptions, maps nothing).
package journeymap.client.api.impl;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.event.ClientEvent;

public class ClientAPI
		implements IClientAPI
{
	private final Map<String, EnumSet<ClientEvent.Type>> subscriptions = new HashMap<>();

	@Override
	public void subscribe(String modId, EnumSet<ClientEvent.Type> enumSet)
	{
		subscriptions.put(modId, EnumSet.copyOf(enumSet));
	}
}
