/*
 * Holds the identifiers of physical inputs used as default bindings: fixed constants for mouse
 * buttons and gamepad controls, plus a method that builds keyboard identifiers from a key code.
 * Interface fields are implicitly public, static and final, so each id is created once when the
 * interface is initialized.
 */
package org.evralor.terraria.client.input;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.compat.mccue.rgb.Keys;

public interface DefaultKeys
{
	ResourceLocation
			MOUSE_LEFT = InfoTC.id("mouse/left"),
			MOUSE_RIGHT = InfoTC.id("mouse/right"),
			MOUSE_MIDDLE = InfoTC.id("mouse/middle"),
			MOUSE_3 = InfoTC.id("mouse/3"),
			MOUSE_4 = InfoTC.id("mouse/4"),
			MOUSE_5 = InfoTC.id("mouse/5");

	/**
	 * Gamepad ids carry their kind in the path, axial, analog or binary; the input types
	 * LogicalInputsTC pairs them with follow it, for example thumbsticks with AXIAL and triggers
	 * with ANALOG. Mouse ids carry no kind segment.
	 */
	ResourceLocation
			GAMEPAD_LEFT_THUMBSTICK_AXIAL = InfoTC.id("gamepad/axial/left_thumbstick"),
			GAMEPAD_RIGHT_THUMBSTICK_AXIAL = InfoTC.id("gamepad/axial/right_thumbstick");

	ResourceLocation
			GAMEPAD_LEFT_TRIGGER = InfoTC.id("gamepad/analog/left_trigger"),
			GAMEPAD_RIGHT_TRIGGER = InfoTC.id("gamepad/analog/right_trigger");

	ResourceLocation
			GAMEPAD_A = InfoTC.id("gamepad/binary/a"),
			GAMEPAD_B = InfoTC.id("gamepad/binary/b"),
			GAMEPAD_X = InfoTC.id("gamepad/binary/x"),
			GAMEPAD_Y = InfoTC.id("gamepad/binary/y"),
			GAMEPAD_BACK = InfoTC.id("gamepad/binary/back"),
			GAMEPAD_START = InfoTC.id("gamepad/binary/start"),
			GAMEPAD_LEFT_SHOULDER = InfoTC.id("gamepad/binary/left_shoulder"),
			GAMEPAD_RIGHT_SHOULDER = InfoTC.id("gamepad/binary/right_shoulder"),
			GAMEPAD_LEFT_THUMBSTICK_BINARY = InfoTC.id("gamepad/binary/left_thumbstick"),
			GAMEPAD_RIGHT_THUMBSTICK_BINARY = InfoTC.id("gamepad/binary/right_thumbstick"),
			GAMEPAD_DPAD_UP = InfoTC.id("gamepad/binary/dpad/up"),
			GAMEPAD_DPAD_DOWN = InfoTC.id("gamepad/binary/dpad/down"),
			GAMEPAD_DPAD_LEFT = InfoTC.id("gamepad/binary/dpad/left"),
			GAMEPAD_DPAD_RIGHT = InfoTC.id("gamepad/binary/dpad/right"),
			GAMEPAD_GUIDE = InfoTC.id("gamepad/binary/guide");

	/**
	 * Builds the id from "keyboard/" plus the name Keys gives the code; LogicalInputsTC calls it
	 * with LWJGL Keyboard codes such as KEY_SPACE for jumping.
	 */
	static ResourceLocation keyboardKey(int glKey)
	{
		return InfoTC.id("keyboard/" + Keys.name(glKey));
	}
}
