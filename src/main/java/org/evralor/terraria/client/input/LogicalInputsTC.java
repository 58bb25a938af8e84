/*
 * Declares the mod's default logical inputs, each combining an input type, a category, an id and
 * one or more default physical bindings from DefaultKeys. Primary and secondary actions merge a
 * mouse button with a gamepad trigger. Jump and sneak mix keyboard keys with D-pad directions. The
 * four walking directions bind only keyboard keys, and two axial inputs take the gamepad
 * thumbsticks for moving and looking.
 */
package org.evralor.terraria.client.input;

import org.lwjgl.input.Keyboard;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.input.logical.LogicalInput;
import org.evralor.terraria.api.client.input.logical.cat.LogicalInputCategory;
import org.evralor.terraria.api.client.input.physical.IInputButton;

/**
 * Every input is a static final field, built once, in declaration order, when the class is
 * initialized.
 */
public class LogicalInputsTC
{
	/**
	 * Reading any field would also initialize the class. This empty call therefore matters only
	 * where nothing else has touched the class yet, letting start-up choose when all the inputs
	 * are created.
	 */
	public static void setup()
	{
		// Calling this loads the class, which initializes the logical inputs declared below.
	}

	// ==== Game Mechanical Logical Input Definitions ====

	public static final LogicalInput
			/*
				Several physical inputs can be merged into one logical input,
				e.g. both shift keys for sneaking.
			 */
	PRIMARY = new LogicalInput(
			IInputButton.InputType.ANALOG,
			LogicalInputCategory.GAMEPLAY,
			InfoTC.id("primary"),
			DefaultKeys.MOUSE_LEFT,
			DefaultKeys.GAMEPAD_LEFT_TRIGGER
	),
			SECONDARY = new LogicalInput(
			IInputButton.InputType.ANALOG,
			LogicalInputCategory.GAMEPLAY,
			InfoTC.id("secondary"),
			DefaultKeys.MOUSE_RIGHT,
			DefaultKeys.GAMEPAD_RIGHT_TRIGGER
	),

	// ==== Motion Logical Input definitions ====

	MOTION_JUMP = new LogicalInput(
			IInputButton.InputType.BINARY,
			LogicalInputCategory.MOVEMENT,
			InfoTC.id("motion/jump"),
			DefaultKeys.keyboardKey(Keyboard.KEY_SPACE),
			DefaultKeys.GAMEPAD_DPAD_UP
	),
			MOTION_SNEAK = new LogicalInput(
			IInputButton.InputType.BINARY,
			LogicalInputCategory.MOVEMENT,
			InfoTC.id("motion/sneak"),
			DefaultKeys.keyboardKey(Keyboard.KEY_LSHIFT),
			DefaultKeys.keyboardKey(Keyboard.KEY_RSHIFT),
			DefaultKeys.GAMEPAD_DPAD_DOWN
	),
			MOTION_FORWARD = new LogicalInput(
			IInputButton.InputType.ANALOG,
			LogicalInputCategory.MOVEMENT,
			InfoTC.id("motion/forward"),
			DefaultKeys.keyboardKey(Keyboard.KEY_W)
	),
			MOTION_BACKWARD = new LogicalInput(
			IInputButton.InputType.ANALOG,
			LogicalInputCategory.MOVEMENT,
			InfoTC.id("motion/backward"),
			DefaultKeys.keyboardKey(Keyboard.KEY_S)
	),
			MOTION_LEFT = new LogicalInput(
			IInputButton.InputType.ANALOG,
			LogicalInputCategory.MOVEMENT,
			InfoTC.id("motion/left"),
			DefaultKeys.keyboardKey(Keyboard.KEY_A)
	),
			MOTION_RIGHT = new LogicalInput(
			IInputButton.InputType.ANALOG,
			LogicalInputCategory.MOVEMENT,
			InfoTC.id("motion/right"),
			DefaultKeys.keyboardKey(Keyboard.KEY_D)
	),
			MOTION_AXIAL = new LogicalInput(
			IInputButton.InputType.AXIAL,
			LogicalInputCategory.MOVEMENT,
			InfoTC.id("motion/axial"),
			DefaultKeys.GAMEPAD_LEFT_THUMBSTICK_AXIAL
	),
			LOOK_AXIAL = new LogicalInput(
			IInputButton.InputType.AXIAL,
			LogicalInputCategory.MOVEMENT,
			InfoTC.id("look/axial"),
			DefaultKeys.GAMEPAD_RIGHT_THUMBSTICK_AXIAL
	);
}
