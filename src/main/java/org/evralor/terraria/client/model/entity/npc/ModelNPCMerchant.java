package org.evralor.terraria.client.model.entity.npc;

import org.evralor.terraria.InfoTC;

/**
 * Merchant NPC model: the usual jointed body with a long beard and a flat cap.
 */
public class ModelNPCMerchant
		extends ModelNPCJointed
{
	public ModelNPCMerchant()
	{
		super(InfoTC.tx("entity/npc/merchant.png"));
		// Beard from the chin down over the chest, and the cap's brim and crown.
		headBox(24, 0, -4F, -2F, -4.5F, 8, 6, 1);
		headBox(0, 0, -4.5F, -9F, -4.5F, 9, 1, 9);
		headBox(36, 0, -3F, -10F, -3F, 6, 1, 6);
	}
}
