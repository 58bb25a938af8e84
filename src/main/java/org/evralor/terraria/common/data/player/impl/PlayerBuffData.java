/*
 * Adapts a BuffContainer to the player: apply, remove and clear pass this part and the player to
 * it and mark the player data changed, while the queries read the container directly. Immunity
 * combines the container's full immunity check with the player's artifacts. Each tick advances the
 * container, and quick heal and quick mana search the main inventory for the best listed potion.
 */
package org.evralor.terraria.common.data.player.impl;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.BuffContainer;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.items.PotionsTC;

/**
 * The player's active buffs and debuffs.
 */
public class PlayerBuffData
		extends BasePlayerDataTC
		implements IBuffData, ITickable
{
	/**
	 * Best first: quick heal and quick mana take the first of these the player carries.
	 */
	static final Item[] HEALING = { PotionsTC.SUPER_HEALING_POTION, PotionsTC.GREATER_HEALING_POTION, PotionsTC.HEALING_POTION, PotionsTC.RESTORATION_POTION, PotionsTC.LESSER_HEALING_POTION };
	/**
	 * Same best-first order as HEALING.
	 */
	static final Item[] MANA = { PotionsTC.SUPER_MANA_POTION, PotionsTC.GREATER_MANA_POTION, PotionsTC.MANA_POTION, PotionsTC.LESSER_MANA_POTION };

	final BuffContainer buffs = new BuffContainer();

	public PlayerBuffData(PlayerDataTC data)
	{
		super(data);
	}

	@Override
	public void applyBuff(BuffBase buff, int time, int lvl)
	{
		// A buff applied this way has a null source.
		applyBuffBy(buff, time, lvl, null);
	}

	@Override
	public void applyBuffBy(BuffBase buff, int time, int lvl, @Nullable Entity source)
	{
		buffs.apply(this, getPlayer(), true, buff, time, lvl, source);
		// Each change marks the player data; the countdown in func_73660_a does not.
		data.markDirty();
	}

	@Override
	public boolean isBuffActive(BuffBase buff)
	{
		return buffs.isActive(buff);
	}

	@Override
	public boolean isImmuneTo(BuffBase buff)
	{
		// Either source of immunity is enough.
		return BuffContainer.isCompletelyImmune(getPlayer(), buff) || ItemBaseArtifactTC.isImmuneByArtifacts(data, buff);
	}

	@Override
	public int getTimeLeftFor(BuffBase buff)
	{
		return buffs.getTimeLeft(buff);
	}

	/**
	 * The part of its duration the buff still has, 0 when it is not active.
	 */
	public float getBuffEffect(BuffBase buff)
	{
		return buffs.getEffect(buff);
	}

	@Override
	public Collection<BuffBase> activeBuffs()
	{
		return buffs.buffs();
	}

	public List<BuffBase> getSortedActiveBuffs()
	{
		return buffs.sorted();
	}

	@Override
	public void removeBuff(BuffBase buff)
	{
		buffs.remove(this, getPlayer(), true, buff);
		data.markDirty();
	}

	@Override
	public void clearAllBuffs()
	{
		buffs.clear(this, getPlayer(), true);
		data.markDirty();
	}

	public ItemStack quickHealGetItemToUse()
	{
		return find(HEALING);
	}

	public ItemStack quickManaGetItemToUse()
	{
		return find(MANA);
	}

	ItemStack find(Item[] items)
	{
		// Potion order is the outer loop, so a better potion in a later slot wins over a lesser
		// one in slot 0.
		for(Item item : items)
			for(int i = 0; i < data.playerInventory.func_70302_i_(); ++i)
			{
				ItemStack s = data.playerInventory.func_70301_a(i);
				if(!s.func_190926_b() && s.func_77973_b() == item)
					return s;
			}
		// Nothing found gives the empty stack, never null.
		return ItemStack.field_190927_a;
	}

	@Override
	public void func_73660_a()
	{
		// Buff timers run down here without marking the data changed.
		buffs.tick(this, getPlayer(), true);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("Buffs", buffs.writeNBT());
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Reads back the compound list that writeToNBT saved under "Buffs".
		buffs.readNBT(nbt.func_150295_c("Buffs", Constants.NBT.TAG_COMPOUND));
	}
}
