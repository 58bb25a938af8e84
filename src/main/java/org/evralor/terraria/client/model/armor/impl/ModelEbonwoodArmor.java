package org.evralor.terraria.client.model.armor.impl;

import org.evralor.terraria.InfoTC;

/**
 * Ebonwood armor: the shadewood shape on the ebonwood texture.
 */
public class ModelEbonwoodArmor
		extends ModelShadewoodArmor
{
	public ModelEbonwoodArmor()
	{
		// Only the texture differs; the shape comes from ModelShadewoodArmor.
		super(InfoTC.tx("armor/wood_ebon.png"));
	}
}
