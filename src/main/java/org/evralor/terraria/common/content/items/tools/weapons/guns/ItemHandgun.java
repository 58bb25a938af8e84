/*
 * A gun defined only by its constructor stats, with autoUse turned on.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;

public class ItemHandgun
		extends ItemTerrariaGun
{
	public ItemHandgun()
	{
		super(17, 10F, 12, 4, 3F);
		autoUse = true;
	}
}
