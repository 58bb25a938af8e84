package org.evralor.terraria.api.client.input.physical;

/**
 * A stick pushed in two directions.
 */
public abstract class InputButtonAxial
		implements IInputButton
{
	@Override
	public InputType getType()
	{
		return InputType.AXIAL;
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

	/**
	 * How far the stick is pushed, whatever the direction (at most 1).
	 */
	@Override
	public float getAnalog()
	{
		var v = getAxial();
		// The length of the stick vector, clamped to 1; for example (0.8, 0.8) gives about 1.13,
		// so 1.
		return (float) Math.min(1D, Math.sqrt(v.x * v.x + v.y * v.y));
	}
}
