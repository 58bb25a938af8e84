/*
 * Reads one XInput controller slot through a native binding and exposes it as eighteen buttons:
 * two thumbstick axes, two triggers and fourteen digital buttons. poll() asks XInputGetState for
 * the slot. On failure it drops to a disconnected state with no buttons. On success it builds the
 * button list if needed, refreshes state and turns the stick values into new Vector2 objects. Each
 * button holds a supplier over those fields, so its getter returns whatever the last poll stored.
 * Instances come from create(), which yields nothing off Windows because the binding is only made
 * there.
 */
package org.evralor.terraria.client.input.devices;

import com.google.common.collect.ImmutableList;
import com.zeitheron.hammercore.utils.java.OSArch;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import org.evralor.terraria.api.client.input.IInputDevice;
import org.evralor.terraria.api.client.input.physical.ButtonKey;
import org.evralor.terraria.api.client.input.physical.IInputButton;
import org.evralor.terraria.api.client.input.physical.InputButtonAnalog;
import org.evralor.terraria.api.client.input.physical.InputButtonAxial;
import org.evralor.terraria.api.client.input.physical.InputButtonBinary;
import org.evralor.terraria.client.input.DefaultKeys;
import org.evralor.terraria.client.natives.xinput.XInputButtonsState;
import org.evralor.terraria.client.natives.xinput.XInputJNA;
import org.evralor.terraria.client.natives.xinput.XInputState;
import org.evralor.terraria.utils.math.Vector2;

public class XInputGamepadInputDevice
		implements IInputDevice
{
	/**
	 * Null on any OS other than Windows. poll() calls through this directly, so instances are made
	 * via create(), which returns empty while it is null.
	 */
	private static final XInputJNA XINPUT = OSArch.getArchitecture().getType() == OSArch.OSType.WINDOWS
			? XInputJNA.create()
			: null;

	protected final int player;
	protected final XInputState device;
	protected final XInputButtonsState state;

	/**
	 * Empty while disconnected, and poll() treats emptiness as the cue to build the list again
	 * after a reconnect.
	 */
	protected List<IInputButton> buttons = Collections.emptyList();
	/**
	 * Replaced with a new Vector2 each poll rather than mutated, which is why the axial buttons
	 * read these fields through suppliers.
	 */
	protected Vector2 leftThumbstick = Vector2.ZERO;
	protected Vector2 rightThumbstick = Vector2.ZERO;

	public XInputGamepadInputDevice(int player)
	{
		this.device = new XInputState();
		this.state = new XInputButtonsState(device);
		this.player = player;
	}

	protected boolean isConnected = false;

	protected void updateButtons()
	{
		// The lambdas capture this and read fields at call time, so the list is built once per
		// connection and still reports current values.
		ImmutableList.Builder<IInputButton> buttons = ImmutableList.builder();

		buttons.add(new GamepadAxialButton(() -> leftThumbstick, ButtonKey.builder().key(DefaultKeys.GAMEPAD_LEFT_THUMBSTICK_AXIAL).build()));
		buttons.add(new GamepadAxialButton(() -> rightThumbstick, ButtonKey.builder().key(DefaultKeys.GAMEPAD_RIGHT_THUMBSTICK_AXIAL).build()));

		buttons.add(new GamepadAnalogButton(() -> state.lt, ButtonKey.builder().key(DefaultKeys.GAMEPAD_LEFT_TRIGGER).build()));
		buttons.add(new GamepadAnalogButton(() -> state.rt, ButtonKey.builder().key(DefaultKeys.GAMEPAD_RIGHT_TRIGGER).build()));

		buttons.add(new GamepadBinaryButton(() -> state.a, ButtonKey.builder().key(DefaultKeys.GAMEPAD_A).build()));
		buttons.add(new GamepadBinaryButton(() -> state.b, ButtonKey.builder().key(DefaultKeys.GAMEPAD_B).build()));
		buttons.add(new GamepadBinaryButton(() -> state.x, ButtonKey.builder().key(DefaultKeys.GAMEPAD_X).build()));
		buttons.add(new GamepadBinaryButton(() -> state.y, ButtonKey.builder().key(DefaultKeys.GAMEPAD_Y).build()));

		buttons.add(new GamepadBinaryButton(() -> state.back, ButtonKey.builder().key(DefaultKeys.GAMEPAD_BACK).build()));
		buttons.add(new GamepadBinaryButton(() -> state.start, ButtonKey.builder().key(DefaultKeys.GAMEPAD_START).build()));

		buttons.add(new GamepadBinaryButton(() -> state.lb, ButtonKey.builder().key(DefaultKeys.GAMEPAD_LEFT_SHOULDER).build()));
		buttons.add(new GamepadBinaryButton(() -> state.rb, ButtonKey.builder().key(DefaultKeys.GAMEPAD_RIGHT_SHOULDER).build()));

		buttons.add(new GamepadBinaryButton(() -> state.lthumb, ButtonKey.builder().key(DefaultKeys.GAMEPAD_LEFT_THUMBSTICK_BINARY).build()));
		buttons.add(new GamepadBinaryButton(() -> state.rthumb, ButtonKey.builder().key(DefaultKeys.GAMEPAD_RIGHT_THUMBSTICK_BINARY).build()));

		buttons.add(new GamepadBinaryButton(() -> state.up, ButtonKey.builder().key(DefaultKeys.GAMEPAD_DPAD_UP).build()));
		buttons.add(new GamepadBinaryButton(() -> state.down, ButtonKey.builder().key(DefaultKeys.GAMEPAD_DPAD_DOWN).build()));
		buttons.add(new GamepadBinaryButton(() -> state.left, ButtonKey.builder().key(DefaultKeys.GAMEPAD_DPAD_LEFT).build()));
		buttons.add(new GamepadBinaryButton(() -> state.right, ButtonKey.builder().key(DefaultKeys.GAMEPAD_DPAD_RIGHT).build()));

		this.buttons = buttons.build();
	}

	@Override
	public void poll()
	{
		// Zero means the slot answered, and any other code is taken as no controller.
		int pollRes = XINPUT.XInputGetState(player, device);

		if(pollRes != 0)
		{
			// The reset and list removal run only on the change from connected to disconnected, so
			// repeated failures while unplugged do no work.
			if(isConnected)
			{
				state.reset();
				isConnected = false;
				buttons = Collections.emptyList();
			}

			return;
		}

		if(!isConnected)
		{
			isConnected = true;
		}

		if(buttons.isEmpty())
		{
			updateButtons();
		}

		state.fetchData();

		// Built after fetchData so the sticks reflect this poll's reading.
		leftThumbstick = new Vector2(state.lx, state.ly);
		rightThumbstick = new Vector2(state.rx, state.ry);

		GuiScreen s = Minecraft.func_71410_x().field_71462_r;
		// A blocking GuiScreen zeroes only the triggers and sticks here, and the digital buttons
		// in state keep their values.
		if(s != null && !s.field_146291_p)
		{
			state.rt = state.lt = 0;
			leftThumbstick = Vector2.ZERO;
			rightThumbstick = Vector2.ZERO;
		}
	}

	public float processDeadzone(float value, float dz)
	{
		// The test is strict less-than. With dz 0.01, -0.005 becomes 0, while 0.01 and 0.02 pass
		// unchanged.
		return Math.abs(value) < dz ? 0 : value;
	}

	@Override
	public boolean isConnected()
	{
		// Changed only inside poll(), so it stays false until the first successful poll.
		return isConnected;
	}

	@Override
	public List<IInputButton> getAllButtons()
	{
		return buttons;
	}

	public static Optional<XInputGamepadInputDevice> create(int player)
	{
		return XINPUT != null ? Optional.of(new XInputGamepadInputDevice(player)) : Optional.empty();
	}

	public static class GamepadAxialButton
			extends InputButtonAxial
	{
		private final Supplier<Vector2> axial;
		private final ButtonKey key;

		public GamepadAxialButton(Supplier<Vector2> axial, ButtonKey key)
		{
			this.axial = axial;
			this.key = key;
		}

		@Override
		public Vector2 getAxial()
		{
			return axial.get();
		}

		@Override
		public ButtonKey getKey()
		{
			return key;
		}

		@Override
		public float getDeadZone()
		{
			// Same .01 threshold as the trigger buttons below.
			return .01F;
		}
	}

	public static class GamepadAnalogButton
			extends InputButtonAnalog
	{
		private final Supplier<Float> analog;
		private final ButtonKey key;

		public GamepadAnalogButton(Supplier<Float> analog, ButtonKey key)
		{
			this.analog = analog;
			this.key = key;
		}

		@Override
		public float getAnalog()
		{
			return analog.get();
		}

		@Override
		public ButtonKey getKey()
		{
			return key;
		}

		@Override
		public float getDeadZone()
		{
			return .01F;
		}
	}

	public static class GamepadBinaryButton
			extends InputButtonBinary
	{
		private final BooleanSupplier bin;
		private final ButtonKey key;

		public GamepadBinaryButton(BooleanSupplier bin, ButtonKey key)
		{
			this.bin = bin;
			this.key = key;
		}

		@Override
		public boolean getBinary()
		{
			return bin.getAsBoolean();
		}

		@Override
		public ButtonKey getKey()
		{
			return key;
		}
	}
}
