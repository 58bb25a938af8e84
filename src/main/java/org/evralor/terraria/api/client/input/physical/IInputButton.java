package org.evralor.terraria.api.client.input.physical;

import org.evralor.terraria.utils.math.Vector2;

/**
 * A physical button, trigger or stick of an input device.
 */
public interface IInputButton
{
	ButtonKey getKey();

	InputType getType();

	/**
	 * Whether the button is pressed at all (past its dead zone).
	 */
	boolean isEngaged();

	boolean getBinary();

	/**
	 * How far it is pressed, 0 to 1.
	 */
	float getAnalog();

	/**
	 * Simpler buttons map themselves onto the y axis: a trigger gives (0, a), a pressed button
	 * gives (0, 1).
	 */
	Vector2 getAxial();

	/**
	 * Values up to this count as released.
	 */
	default float getDeadZone()
	{
		// No dead zone by default, so any value above 0 engages.
		return 0F;
	}

	enum InputType
	{
		BINARY,
		ANALOG,
		AXIAL;
	}
}
