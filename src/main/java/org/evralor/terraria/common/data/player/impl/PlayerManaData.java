/*
 * Tracks mana against a maximum that is rebuilt every tick from crystals and accessory mana, and
 * regenerates mana after a pause that follows each use.
 */
package org.evralor.terraria.common.data.player.impl;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Mana: 20 plus 20 per mana crystal plus what accessories add; it regenerates over time.
 */
public class PlayerManaData
		extends BasePlayerDataTC
		implements ITickable
{
	public int manaCrystals;
	public float mana = 20F, maxMana = 20F;
	public float manaAddedByAccessories;
	public float regenBonus;
	int regenDelay;

	public PlayerManaData(PlayerDataTC data)
	{
		super(data);
	}

	public boolean needsMana()
	{
		return mana < maxMana;
	}

	/**
	 * Takes amount if there is enough; with simulate only checks. Using mana delays regeneration.
	 */
	public boolean useMana(float amount, boolean simulate)
	{
		if(mana < amount) return false;
		if(!simulate)
		{
			mana -= amount;
			// Regeneration pauses for 40 ticks after each spend.
			regenDelay = 40;
			data.markDirty();
		}
		return true;
	}

	@Override
	public void func_73660_a()
	{
		// Crystals count up to 9, so without accessories the maximum is at most 200.
		maxMana = 20F + Math.min(manaCrystals, 9) * 20F + manaAddedByAccessories;
		if(regenDelay > 0)
			--regenDelay;
		else if(mana < maxMana)
			mana = Math.min(maxMana, mana + (maxMana / 7F + 1F + regenBonus) / 20F);
		// Clamps mana when the maximum has dropped, for example after accessory mana is lost.
		if(mana > maxMana) mana = maxMana;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Crystals", manaCrystals);
		nbt.func_74776_a("Mana", mana);
		nbt.func_74776_a("MaxMana", maxMana);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		manaCrystals = nbt.func_74762_e("Crystals");
		mana = nbt.func_74760_g("Mana");
		maxMana = nbt.func_74764_b("MaxMana") ? nbt.func_74760_g("MaxMana") : 20F;
	}
}
