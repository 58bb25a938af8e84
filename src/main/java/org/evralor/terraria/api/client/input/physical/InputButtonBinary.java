/*
 * Derives the analog and axial readings of a two-state button from its binary state.
 */
package org.evralor.terraria.api.client.input.physical;

import org.evralor.terraria.utils.math.Vector2;

/**
 * A button that is either pressed or not.
 */
public abstract class InputButtonBinary
		implements IInputButton
{
	@Override
	public InputType getType()
	{
		return InputType.BINARY;
	}

	@Override
	public boolean isEngaged()
	{
		return getBinary();
	}

	@Override
	public float getAnalog()
	{
		// A press maps to the full value 1, and to the unit vector (0, 1) on the y axis; a release
		// gives 0 and the shared zero vector.
		return getBinary() ? 1F : 0F;
	}

	@Override
	public Vector2 getAxial()
	{
		return getBinary() ? new Vector2(0F, 1F) : Vector2.ZERO;
	}
}
