package org.evralor.terraria.api.model;

/**
 * A model drawn at some stage of an opening animation (a chest lid, a door leaf).
 */
public interface IProgressiveModel<T>
{
	/**
	 * @param openProgress 0 when closed, 1 when fully open.
	 */
	void renderProgressive(T tile, float openProgress, float scale);
}
