/*
 * Reuses ItemVanillaAnimator unchanged; DRINK is the shared instance.
 */
package org.evralor.terraria.client.animations.item;

public class ItemDrinkAnimator
		extends ItemVanillaAnimator
{
	public static final ItemDrinkAnimator DRINK = new ItemDrinkAnimator();
}
