package org.evralor.terraria.api.entity;

/**
 * An entity drawn in a colour of its own (a slime's body).
 */
public interface ITintedEntity
{
	/**
	 * RGB.
	 */
	int getTintColor();
}
