package org.evralor.terraria.client.model.armor.impl;

import org.evralor.terraria.InfoTC;

/**
 * Iron armor: the lead shape on the iron texture.
 */
public class ModelIronArmor
		extends ModelLeadArmor
{
	public ModelIronArmor()
	{
		// Only the texture differs; the shape comes from ModelLeadArmor.
		super(InfoTC.tx("armor/iron.png"));
	}
}
