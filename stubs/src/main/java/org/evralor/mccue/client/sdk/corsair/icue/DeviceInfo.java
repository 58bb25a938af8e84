// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue;

public class DeviceInfo
{
	private final int deviceIndex;
	private final String model;
	private final int ledsCount;

	public DeviceInfo(int deviceIndex, String model, int ledsCount)
	{
		this.deviceIndex = deviceIndex;
		this.model = model;
		this.ledsCount = ledsCount;
	}

	public int getDeviceIndex()
	{
		return deviceIndex;
	}

	public String getModel()
	{
		return model;
	}
}
