/*
 * Forge event posted to collect input device drivers. Handlers pass each driver to registerDriver,
 * which forwards it to the consumer given at construction. They can also keep refreshDeviceHook to
 * rebuild the device list later.
 */
package org.evralor.terraria.api.client.input;

import java.util.function.Consumer;

import net.minecraftforge.fml.common.eventhandler.Event;

public class GatherInputDriversEvent
		extends Event
{
	private final Runnable refreshDevices;
	private final Consumer<IInputDeviceDriver> registrar;

	public GatherInputDriversEvent(Runnable refreshDevices, Consumer<IInputDeviceDriver> registrar)
	{
		this.refreshDevices = refreshDevices;
		this.registrar = registrar;
	}

	public void registerDriver(IInputDeviceDriver driver)
	{
		registrar.accept(driver);
	}

	/**
	 * To remove or add devices, fire this to re-populate all devices.
	 */
	public Runnable refreshDeviceHook()
	{
		return refreshDevices;
	}
}
