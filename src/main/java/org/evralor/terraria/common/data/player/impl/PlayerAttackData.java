package org.evralor.terraria.common.data.player.impl;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * What the player has thrown out (fishing bobber, yoyo) and how much enemies prefer them.
 */
public class PlayerAttackData
		extends BasePlayerDataTC
{
	/**
	 * Entity ids in the player's world; null / -1 when nothing is out.
	 */
	public Integer fishingBobberId;
	/**
	 * -1 means no yoyo is out.
	 */
	public int yoyoId = -1;
	public float fishingBobberPower;
	/**
	 * Added to enemies' interest in this player; the highest wins their target choice.
	 */
	public float aggressionIncrease;

	public PlayerAttackData(PlayerDataTC data)
	{
		super(data);
	}

	public void setFishingBobberPower(float power)
	{
		fishingBobberPower = power;
		data.markDirty();
	}

	Entity byId(Integer id)
	{
		EntityPlayer player = getPlayer();
		// A null or negative id, or a missing player or world, means nothing is out.
		if(id == null || id < 0 || player == null || player.field_70170_p == null) return null;
		Entity e = player.field_70170_p.func_73045_a(id);
		// A dead entity counts as not out.
		return e != null && !e.field_70128_L ? e : null;
	}

	public boolean isFishingBobberOut()
	{
		return byId(fishingBobberId) != null;
	}

	public boolean isYoyoOut()
	{
		return byId(yoyoId) != null;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// The bobber id is written only when set, so loading restores null for it.
		if(fishingBobberId != null) nbt.func_74768_a("Bobber", fishingBobberId);
		nbt.func_74768_a("Yoyo", yoyoId);
		nbt.func_74776_a("BobberPower", fishingBobberPower);
		nbt.func_74776_a("Aggression", aggressionIncrease);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		fishingBobberId = nbt.func_74764_b("Bobber") ? nbt.func_74762_e("Bobber") : null;
		// A missing key reads as -1.
		yoyoId = nbt.func_74764_b("Yoyo") ? nbt.func_74762_e("Yoyo") : -1;
		fishingBobberPower = nbt.func_74760_g("BobberPower");
		aggressionIncrease = nbt.func_74760_g("Aggression");
	}
}
