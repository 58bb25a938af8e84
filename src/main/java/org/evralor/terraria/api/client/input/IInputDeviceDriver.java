/*
 * A driver hands each device it creates to the supplied consumer.
 */
package org.evralor.terraria.api.client.input;

import java.util.function.Consumer;

public interface IInputDeviceDriver
{
	void createDevices(Consumer<IInputDevice> devices);
}
