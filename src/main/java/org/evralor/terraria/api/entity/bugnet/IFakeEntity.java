package org.evralor.terraria.api.entity.bugnet;

/**
 * An entity that a statue may spawn as a "fake": it drops nothing and gives no rewards.
 */
public interface IFakeEntity
{
	/**
	 * The interface offers no call to turn a fake entity back into a real one.
	 */
	void makeFake();

	/**
	 * True means no drops and no rewards should be given for this entity.
	 */
	boolean isFake();
}
