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

/**
 * Hands each plugin the events of the types it subscribed to, and keeps them in the order
 * handed.
 */
public class ClientAPI
		implements IClientAPI
{
	public static final ClientAPI INSTANCE = new ClientAPI();

	private final Map<String, IClientPlugin> plugins = new HashMap<>();
	private final Map<String, EnumSet<ClientEvent.Type>> subscriptions = new HashMap<>();
	private final List<ClientEvent> fired = new ArrayList<>();

	public void initialize(IClientPlugin plugin)
	{
		plugins.put(plugin.getModId(), plugin);
		plugin.initialize(this);
	}

	@Override
	public void subscribe(String modId, EnumSet<ClientEvent.Type> enumSet)
	{
		subscriptions.put(modId, EnumSet.copyOf(enumSet));
	}

	public void fire(ClientEvent event)
	{
		for(Map.Entry<String, EnumSet<ClientEvent.Type>> e : subscriptions.entrySet())
			if(e.getValue().contains(event.type) && plugins.containsKey(e.getKey()))
			{
				plugins.get(e.getKey()).onEvent(event);
				fired.add(event);
			}
	}

	/** The events handed to plugins so far. */
	public List<ClientEvent> getFiredEvents()
	{
		return new ArrayList<>(fired);
	}
}
