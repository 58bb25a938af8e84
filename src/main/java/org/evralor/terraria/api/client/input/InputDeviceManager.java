/*
 * Keeps the client's input devices and indexes their buttons by key id. setup posts
 * GatherInputDriversEvent to collect drivers, builds devices from them, then sets up the logical
 * inputs. updateDevices and updateKeys rebuild the device list and the key-to-buttons map, and
 * poll refreshes each device and rebuilds the map when its button list changes. getButtons is the
 * lookup KeyInput uses to turn key ids into buttons.
 */
package org.evralor.terraria.api.client.input;

import com.google.common.base.Suppliers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.input.physical.IInputButton;
import org.evralor.terraria.client.input.LogicalInputsTC;

public class InputDeviceManager
{
	/**
	 * Lazily created single instance, shared through get.
	 */
	private static final Supplier<InputDeviceManager> INSTANCE = Suppliers.memoize(InputDeviceManager::new);

	private final List<IInputDeviceDriver> drivers = new ArrayList<>();
	private final List<IInputDevice> devices = new ArrayList<>();

	private boolean isSetup;
	private final Map<ResourceLocation, List<IInputButton>> buttons = new HashMap<>();

	private InputDeviceManager()
	{
	}

	public void setup()
	{
		drivers.clear();
		MinecraftForge.EVENT_BUS.post(new GatherInputDriversEvent(this::updateDevices, drivers::add));
		// While isSetup is true, both rebuilds run immediately instead of being handed to the
		// Minecraft instance, so devices and buttons are filled before LogicalInputsTC.setup.
		isSetup = true;
		updateDevices();
		isSetup = false;

		LogicalInputsTC.setup();
	}

	public void updateDevices()
	{
		var task = (Runnable) () ->
		{
			devices.clear();
			for(IInputDeviceDriver driver : drivers) driver.createDevices(devices::add);
			TerrariaCraft.LOG.info("Registered {} devices from {} drivers.", devices.size(), drivers.size());
		};
		if(isSetup) task.run();
		else Minecraft.func_71410_x().func_152344_a(task);
		// Outside setup, both tasks are queued with the device rebuild first, so the button map is
		// built from the new device list.
		updateKeys();
	}

	public void updateKeys()
	{
		var task = (Runnable) () ->
		{
			buttons.clear();
			for(IInputDevice dev : devices)
				for(IInputButton btn : dev.getAllButtons())
					buttons.computeIfAbsent(btn.getKey().getKey(), __ -> new ArrayList<>()).add(btn);
			TerrariaCraft.LOG.info("Registered {} buttons from {} devices.", buttons.size(), devices.size());
		};
		if(isSetup) task.run();
		else Minecraft.func_71410_x().func_152344_a(task);
	}

	public void poll()
	{
		for(IInputDevice device : devices)
		{
			List<IInputButton> bt1 = device.getAllButtons();
			int b1s = bt1.size();

			device.poll();

			// Rebuild the button map if polling changed the device's button list
			List<IInputButton> bt2 = device.getAllButtons();
			// A device that returns the same list object with the same size is treated as
			// unchanged; otherwise updateKeys runs for that device.
			if(bt1 == bt2 && b1s == bt2.size()) continue;
			updateKeys();
		}
	}

	public Stream<IInputButton> getButtons(ResourceLocation key)
	{
		// Unknown keys give an empty stream, never null.
		return buttons.getOrDefault(key, Collections.emptyList()).stream();
	}

	public static InputDeviceManager get()
	{
		return INSTANCE.get();
	}
}
