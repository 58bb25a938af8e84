/*
 * Developer yoyo with fixed value 40000 and cyan rarity. It always draws a colored string and uses
 * its own string color constant as the fallback.
 */
package org.evralor.terraria.common.content.items.tools.weapons.yoyo;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.items.IDevItem;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.common.content.items.artifact.combat.ItemString;

public class ItemDevEvralorThrow
		extends ItemTerrariaYoyo
		implements IDevItem
{
	public ItemDevEvralorThrow()
	{
		// Reach is 23 * 2 / 3 ≈ 15.33 and knockback multiplier is 4.5 / 4 = 1.125.
		super(false, 70, 23F, -1, 4.5F, 4);
		withValue(40000);
		withRarity(ItemRarity.CYAN);
	}

	public static final ItemString.StringColor TERRARIAN_STRING_COLOR = new ItemString.StringColor(InfoTC.id("dev_kestrel_throw"), 0xFFA6F1F4);

	@Override
	public ItemString.StringColor getFallbackStringColor()
	{
		return TERRARIAN_STRING_COLOR;
	}

	@Override
	public boolean isColoredString()
	{
		return true;
	}
}
