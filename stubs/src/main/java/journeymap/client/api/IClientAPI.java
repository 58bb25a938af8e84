// Stand-in for JourneyMap 1.12.2's journeymap.client.api.IClientAPI (other mod's client API; only what this mod calls).
package journeymap.client.api;

import java.util.EnumSet;

import journeymap.client.api.event.ClientEvent;

public interface IClientAPI
{
	void subscribe(String modId, EnumSet<ClientEvent.Type> enumSet);
}
