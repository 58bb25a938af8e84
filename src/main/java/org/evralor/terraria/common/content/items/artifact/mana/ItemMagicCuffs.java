package org.evralor.terraria.common.content.items.artifact.mana;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.params.ManaModificationParam;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Magic cuffs: twenty more mana, and damage taken restores mana.
 */
public class ItemMagicCuffs
		extends ItemBaseArtifactTC
{
	public ItemMagicCuffs()
	{
		hasTooltip = true;
	}

	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		if(cap == ArtifactCapability.MANA_MODIFIER)
			return cap.out(new ManaModificationParam.Result(20, 0F));
		return super.getCapability(cap, parameter);
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		restoreOnHit(player, data);
	}

	/**
	 * A hit taken this tick gives back as much mana as the health it took.
	 */
	public static void restoreOnHit(EntityPlayer player, PlayerDataTC data)
	{
		if(player.field_70737_aN > 0 && player.field_70737_aN == player.field_70738_aO)
			data.mana().mana = Math.min(data.mana().maxMana, data.mana().mana + Math.max(1F, player.func_110139_bj() + player.field_110153_bc));
	}
}
