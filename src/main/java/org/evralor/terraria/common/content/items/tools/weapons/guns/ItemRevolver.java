/*
 * A gun defined by its constructor stats, changing only its shoot sound to the revolver's.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;
import org.evralor.terraria.init.SoundsTC;

public class ItemRevolver
		extends ItemTerrariaGun
{
	public ItemRevolver()
	{
		super(20, 8F, 16, 4, 3F);
		shootSound = SoundsTC.ITEMS_41_REVOLVER_SHOOT;
	}
}
