package org.evralor.terraria.api.entity;

/**
 * An entity that chooses what its floating health display shows.
 */
public interface IShowEntityHealth
{
	default boolean showHealth()
	{
		return true;
	}

	default boolean showNameplate()
	{
		return true;
	}

	/**
	 * How far the health display is moved up.
	 */
	default float getHealthBarInfoOffsetY()
	{
		// Zero keeps the display at its usual height.
		return 0F;
	}
}
