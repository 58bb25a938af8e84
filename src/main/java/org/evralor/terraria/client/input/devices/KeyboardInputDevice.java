/*
 * Tracks the pressed state of each key code from Keys.keys() in one shared map, and every
 * KeyboardButton reads that map. Key events write into the map as they arrive. poll() empties the
 * map whenever an open GuiScreen has field_146291_p false, and once such a screen is gone it
 * refills the empty map from Keyboard.isKeyDown.
 */
package org.evralor.terraria.client.input.devices;

import it.unimi.dsi.fastutil.ints.Int2BooleanMap;
import it.unimi.dsi.fastutil.ints.Int2BooleanOpenHashMap;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;
import org.evralor.terraria.api.client.input.IInputDevice;
import org.evralor.terraria.api.client.input.physical.ButtonKey;
import org.evralor.terraria.api.client.input.physical.IInputButton;
import org.evralor.terraria.api.client.input.physical.InputButtonBinary;
import org.evralor.terraria.client.input.DefaultKeys;
import org.evralor.terraria.compat.mccue.rgb.Keys;

public class KeyboardInputDevice
		implements IInputDevice
{
	/**
	 * Maps key code to pressed. fastutil's default return value of false answers any code not
	 * present, so every lookup reads as released after a clear.
	 */
	private final Int2BooleanMap buttons = new Int2BooleanOpenHashMap();
	private final List<IInputButton> buttonLst;

	public KeyboardInputDevice()
	{
		// One button per key code, built once here, so the list that getAllButtons returns never
		// changes.
		buttonLst = Keys.keys().stream()
				.map(glKey -> new KeyboardButton(glKey, ButtonKey.builder()
						.key(DefaultKeys.keyboardKey(glKey))
						.build()))
				.collect(Collectors.toList());

		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void inputEvent(InputEvent.KeyInputEvent e)
	{
		// Records whatever key the current LWJGL event carries, including codes outside
		// Keys.keys(), which no button reads.
		int btn = Keyboard.getEventKey();
		buttons.put(btn, Keyboard.getEventKeyState());
	}

	@Override
	public void poll()
	{
		GuiScreen s = Minecraft.func_71410_x().field_71462_r;
		if(s != null && !s.field_146291_p)
		{
			buttons.clear();
			return;
		}

		// Re-read every key's current state once the map has been cleared.
		if(buttons.isEmpty())
			for(int k : Keys.keys())
				buttons.put(k, Keyboard.isKeyDown(k));
	}

	@Override
	public boolean isConnected()
	{
		return true;
	}

	@Override
	public List<IInputButton> getAllButtons()
	{
		return buttonLst;
	}

	public class KeyboardButton
			extends InputButtonBinary
	{
		private final int id;
		private final ButtonKey key;

		public KeyboardButton(int id, ButtonKey key)
		{
			this.id = id;
			this.key = key;
		}

		@Override
		public boolean getBinary()
		{
			// Reads the shared map on each call rather than caching, so the result follows the
			// latest event or poll.
			return buttons.get(id);
		}

		@Override
		public ButtonKey getKey()
		{
			return key;
		}
	}
}
