package org.evralor.terraria.api.entity;

/**
 * An entity that may ask not to be saved with its chunk.
 */
public interface INonPersistentEntity
{
	/**
	 * By default every implementer asks not to be saved.
	 */
	default boolean shouldNotBeSaved()
	{
		return true;
	}
}
