/*
 * A gun defined only by its constructor stats, with nothing else set.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;

public class ItemMusket
		extends ItemTerrariaGun
{
	public ItemMusket()
	{
		super(31, 9F, 36, 4, 5.25F);
	}
}
