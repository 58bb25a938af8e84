package org.evralor.terraria.compat.mccue.rgb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The devices of one SDK, drawn only while the group is enabled.
 */
public class RgbDeviceGroup
		implements Iterable<RgbDevice>
{
	private final List<RgbDevice> devices;
	/**
	 * A group starts disabled, so it draws nothing until enable is called.
	 */
	private boolean enabled;

	public RgbDeviceGroup(List<RgbDevice> devices)
	{
		// The list is copied, so later changes to the caller's list do not reach the group.
		this.devices = new ArrayList<>(devices);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void enable()
	{
		enabled = true;
	}

	public void disable()
	{
		enabled = false;
	}

	/**
	 * No devices while disabled, so nothing is drawn on them.
	 */
	@Override
	public Iterator<RgbDevice> iterator()
	{
		return enabled ? Collections.unmodifiableList(devices).iterator() : Collections.emptyIterator();
	}
}
