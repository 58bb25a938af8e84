/*
 * Derives the binary and axial readings of an analog button from its analog value and its dead
 * zone.
 */
package org.evralor.terraria.api.client.input.physical;

import org.evralor.terraria.utils.math.Vector2;

/**
 * A trigger pressed partway, 0 to 1.
 */
public abstract class InputButtonAnalog
		implements IInputButton
{
	@Override
	public InputType getType()
	{
		return InputType.ANALOG;
	}

	@Override
	public boolean isEngaged()
	{
		return getAnalog() > getDeadZone();
	}

	@Override
	public boolean getBinary()
	{
		return isEngaged();
	}

	@Override
	public Vector2 getAxial()
	{
		// Only an engaged press shows, on the y axis: with dead zone 0.1, an analog of 0.05 gives
		// (0, 0) and 0.6 gives (0, 0.6).
		return new Vector2(0F, isEngaged() ? getAnalog() : 0F);
	}
}
