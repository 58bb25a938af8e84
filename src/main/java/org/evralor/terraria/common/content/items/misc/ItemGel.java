package org.evralor.terraria.common.content.items.misc;

import org.evralor.terraria.common.content.items.ItemSimpleMaterial;

/**
 * Gel, dropped by slimes; a material for torches and fuel for some weapons.
 */
public class ItemGel
		extends ItemSimpleMaterial
{
}
