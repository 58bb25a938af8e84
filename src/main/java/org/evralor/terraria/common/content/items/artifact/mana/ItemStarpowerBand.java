package org.evralor.terraria.common.content.items.artifact.mana;

import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.params.ManaModificationParam;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * Band of starpower (and of mana regeneration): twenty more mana, and the regeneration bonus it was made with.
 */
public class ItemStarpowerBand
		extends ItemBaseArtifactTC
{
	protected final float manaRegen;

	public ItemStarpowerBand(float manaRegen)
	{
		this.manaRegen = manaRegen;
		hasTooltip = true;
	}

	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		// Always twenty more mana. The regeneration is whatever the constructor received, so one
		// class serves both bands.
		if(cap == ArtifactCapability.MANA_MODIFIER)
			return cap.out(new ManaModificationParam.Result(20, manaRegen));
		return super.getCapability(cap, parameter);
	}
}
