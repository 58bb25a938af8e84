// Stand-in for JourneyMap 1.12.2's journeymap.client.api.event.ClientEvent (other mod's client API; only what this mod calls).
package journeymap.client.api.event;

public class ClientEvent
{
	public final Type type;
	public final int dimension;

	public ClientEvent(Type type, int dimension)
	{
		this.type = type;
		this.dimension = dimension;
	}

	public enum Type
	{
		DISPLAY_UPDATE,
		DEATH_WAYPOINT,
		MAPPING_STARTED,
		MAPPING_STOPPED,
		REGISTRY
	}
}
