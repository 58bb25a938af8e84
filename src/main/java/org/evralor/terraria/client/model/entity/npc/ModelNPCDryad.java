package org.evralor.terraria.client.model.entity.npc;

import org.evralor.terraria.InfoTC;

/**
 * Dryad NPC model: the usual jointed body with long hair down the back and a leaf crown.
 */
public class ModelNPCDryad
		extends ModelNPCJointed
{
	public ModelNPCDryad()
	{
		super(InfoTC.tx("entity/npc/dryad.png"));
		// Hair falling down the back, and the leaf crown.
		headBox(24, 0, -4.5F, -8.5F, 2.5F, 9, 14, 2);
		headBox(0, 0, -4.5F, -9F, -4.5F, 9, 1, 9);
	}
}
