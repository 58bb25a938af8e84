/*
 * Keeps the pressed state of six mouse buttons in a shared array, and each MouseButton reads it by
 * index. Mouse input events update single entries between polls. Each poll() either clears the
 * array while an open GuiScreen has field_146291_p false, or overwrites all six entries from
 * Mouse.isButtonDown.
 */
package org.evralor.terraria.client.input.devices;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Mouse;
import org.evralor.terraria.api.client.input.IInputDevice;
import org.evralor.terraria.api.client.input.physical.ButtonKey;
import org.evralor.terraria.api.client.input.physical.IInputButton;
import org.evralor.terraria.api.client.input.physical.InputButtonBinary;
import org.evralor.terraria.client.input.DefaultKeys;

public class MouseInputDevice
		implements IInputDevice
{
	/**
	 * Indexed by LWJGL button number 0 to 5, and the id of each MouseButton below is its index
	 * here.
	 */
	private final boolean[] buttons = new boolean[6];

	public final InputButtonBinary LEFT_MOUSE_BUTTON = new MouseButton(0, ButtonKey.builder().key(DefaultKeys.MOUSE_LEFT).build());
	public final InputButtonBinary RIGHT_MOUSE_BUTTON = new MouseButton(1, ButtonKey.builder().key(DefaultKeys.MOUSE_RIGHT).build());
	public final InputButtonBinary MIDDLE_MOUSE_BUTTON = new MouseButton(2, ButtonKey.builder().key(DefaultKeys.MOUSE_MIDDLE).build());
	public final InputButtonBinary MOUSE_BUTTON_3 = new MouseButton(3, ButtonKey.builder().key(DefaultKeys.MOUSE_3).build());
	public final InputButtonBinary MOUSE_BUTTON_4 = new MouseButton(4, ButtonKey.builder().key(DefaultKeys.MOUSE_4).build());
	public final InputButtonBinary MOUSE_BUTTON_5 = new MouseButton(5, ButtonKey.builder().key(DefaultKeys.MOUSE_5).build());

	/**
	 * Field initializers run in textual order, so this list must stay below the six button fields
	 * or it would hold nulls.
	 */
	private final List<IInputButton> buttonLst = Arrays.asList(
			LEFT_MOUSE_BUTTON,
			RIGHT_MOUSE_BUTTON,
			MIDDLE_MOUSE_BUTTON,
			MOUSE_BUTTON_3,
			MOUSE_BUTTON_4,
			MOUSE_BUTTON_5
	);

	public MouseInputDevice()
	{
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void inputEvent(InputEvent.MouseInputEvent e)
	{
		// LWJGL reports -1 for events with no button, such as movement or the wheel, and buttons
		// above 5 have no slot. The range check skips both instead of throwing.
		int btn = Mouse.getEventButton();
		if(btn >= 0 && btn < buttons.length)
			buttons[btn] = Mouse.getEventButtonState();
	}

	@Override
	public void poll()
	{
		GuiScreen s = Minecraft.func_71410_x().field_71462_r;
		if(s != null && !s.field_146291_p)
		{
			Arrays.fill(buttons, false);
		} else
		{
			// A full re-read each poll replaces whatever the event handler wrote, so those writes
			// only hold until the next poll.
			for(int i = 0; i < buttons.length; ++i)
				buttons[i] = Mouse.isButtonDown(i);
		}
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

	public class MouseButton
			extends InputButtonBinary
	{
		private final int id;
		private final ButtonKey key;

		public MouseButton(int id, ButtonKey key)
		{
			this.id = id;
			this.key = key;
		}

		@Override
		public boolean getBinary()
		{
			return buttons[id];
		}

		@Override
		public ButtonKey getKey()
		{
			return key;
		}
	}
}
