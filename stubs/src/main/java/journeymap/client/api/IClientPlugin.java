// Stand-in for JourneyMap 1.12.2's journeymap.client.api.IClientPlugin (other mod's client API; only what this mod calls).
package journeymap.client.api;

import journeymap.client.api.event.ClientEvent;

public interface IClientPlugin
{
	void initialize(IClientAPI jmClientApi);

	String getModId();

	void onEvent(ClientEvent event);
}
