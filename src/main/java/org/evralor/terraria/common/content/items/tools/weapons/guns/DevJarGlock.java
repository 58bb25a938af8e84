/*
 * Configures a developer gun entirely in its constructor: fixed stats, autoUse turned on and
 * purple rarity. No firing behaviour is overridden.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.api.items.IDevItem;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;

/**
 * A developer's pistol: fast and automatic.
 */
public class DevJarGlock
		extends ItemTerrariaGun
		implements IDevItem
{
	public DevJarGlock()
	{
		super(40, 12F, 6, 10, 2F);
		autoUse = true;
		withRarity(ItemRarity.PURPLE);
	}
}
