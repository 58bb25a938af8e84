// Stand-in for JourneyMap 1.12.2's journeymap.client.api.event.DisplayUpdateEvent (other mod's client API; only what this mod calls).
package journeymap.client.api.event;

public class DisplayUpdateEvent
		extends ClientEvent
{
	public DisplayUpdateEvent(int dimension)
	{
		super(Type.DISPLAY_UPDATE, dimension);
	}
}
