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
	public static final ClientAPI INSTANCE = new ClientAPI();

	private final List<IClientPlugin> plugins = new ArrayList<>();
	private final Map<String, EnumSet<ClientEvent.Type>> subscriptions = new HashMap<>();

	public void addPlugin(IClientPlugin plugin)
	{
		plugins.add(plugin);
		plugin.initialize(this);
	}

	@Override
	public void subscribe(String modId, EnumSet<ClientEvent.Type> enumSet)
	{
		subscriptions.put(modId, EnumSet.copyOf(enumSet));
	}

	public EnumSet<ClientEvent.Type> getSubscriptions(String modId)
	{
		EnumSet<ClientEvent.Type> set = subscriptions.get(modId);
		return set == null ? EnumSet.noneOf(ClientEvent.Type.class) : EnumSet.copyOf(set);
	}

	/**
	 * Hands the event to each plugin subscribed to its type.
	 */
	public void fire(ClientEvent event)
	{
		for(IClientPlugin plugin : plugins)
			if(getSubscriptions(plugin.getModId()).contains(event.type))
				plugin.onEvent(event);
	}
}
