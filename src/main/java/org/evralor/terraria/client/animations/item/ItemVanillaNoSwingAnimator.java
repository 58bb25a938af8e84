/*
 * Vanilla item animation whose swing progress is always 0, so held items never swing.
 */
package org.evralor.terraria.client.animations.item;

public class ItemVanillaNoSwingAnimator
		extends ItemVanillaAnimator
{
	public static final ItemVanillaNoSwingAnimator NO_SWING = new ItemVanillaNoSwingAnimator();
	
	@Override
	protected float getSwingProgress(float progress)
	{
		return 0F;
	}
}
