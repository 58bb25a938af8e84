/*
 * Supplies the built-in input devices. The class registers an instance of itself when a
 * GatherInputDriversEvent is posted on the client, and that instance then hands a mouse, a
 * keyboard and, when one exists, a gamepad to the caller's register consumer, in that order.
 */
package org.evralor.terraria.client.input;

import java.util.function.Consumer;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.api.client.input.GatherInputDriversEvent;
import org.evralor.terraria.api.client.input.IInputDevice;
import org.evralor.terraria.api.client.input.IInputDeviceDriver;
import org.evralor.terraria.client.input.devices.KeyboardInputDevice;
import org.evralor.terraria.client.input.devices.MouseInputDevice;
import org.evralor.terraria.client.input.devices.XInputGamepadInputDevice;

@Mod.EventBusSubscriber(Side.CLIENT)
public class DefaultInputDriver
		implements IInputDeviceDriver
{
	@SubscribeEvent
	public static void drivers(GatherInputDriversEvent e)
	{
		e.registerDriver(new DefaultInputDriver());
	}

	@Override
	public void createDevices(Consumer<IInputDevice> register)
	{
		register.accept(new MouseInputDevice());
		register.accept(new KeyboardInputDevice());
		// create(0) returns an Optional, so gamepad slot 0 is passed to register only when create
		// yields a device.
		XInputGamepadInputDevice.create(0).ifPresent(register);
	}
}
