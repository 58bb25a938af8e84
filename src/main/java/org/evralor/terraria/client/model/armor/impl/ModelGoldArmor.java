package org.evralor.terraria.client.model.armor.impl;

import org.evralor.terraria.InfoTC;

/**
 * Gold armor: the platinum shape on the gold texture.
 */
public class ModelGoldArmor
		extends ModelPlatinumArmor
{
	public ModelGoldArmor()
	{
		// Only the texture differs; the shape comes from ModelPlatinumArmor.
		super(InfoTC.tx("armor/gold.png"));
	}
}
