package org.evralor.terraria.common.content.items.artifact.movement.wings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.net.player.PacketSetWingState;
import org.evralor.terraria.net.util.Net;

/**
 * Wings: holding jump in the air lifts the wearer for a time that grows with the flight height,
 * and they steer faster with the horizontal acceleration.
 */
public class ItemTerrariaWings
		extends ItemBaseArtifactTC
{
	/**
	 * The wing state (0 folded, 1 flying, 2 gliding) of each player by name, as the server last
	 * told this client.
	 */
	public static final Map<String, Integer> CLIENT_WING_STATE = new ConcurrentHashMap<>();

	/**
	 * The default of 18 feet gives 30 ticks of lift.
	 */
	protected int ftHeight = 18;
	/**
	 * 100 keeps the steering factor at 0.02.
	 */
	protected int horizontalAcceleration = 100;

	public ItemTerrariaWings()
	{
		// Replaces the accessories tab set by the parent constructor, since inTab swaps the whole
		// list.
		inTab(ItemTabsTC.TI_WINGS);
	}

	/**
	 * The flight height in feet.
	 */
	public ItemTerrariaWings setFtHeight(int ftHeight)
	{
		this.ftHeight = ftHeight;
		return this;
	}

	/**
	 * Steering speed in percent of the normal speed.
	 */
	public ItemTerrariaWings setHorizontalAcceleration(int horizontalAcceleration)
	{
		this.horizontalAcceleration = horizontalAcceleration;
		return this;
	}

	/**
	 * Ticks of lift: a foot is half a block, climbed at about a third of a block a tick.
	 */
	public int getFlightTicks()
	{
		// Rounded to the nearest tick, e.g. 18 / 2 / 0.3 = 30 and 180 / 2 / 0.3 = 300.
		return Math.round(ftHeight / 2F / 0.3F);
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		NBTTagCompound nbt = player.getEntityData();
		// While this holds, the timer is refilled to the full count every tick, so lift only
		// drains while it fails.
		if(player.field_70122_E || player.func_70090_H())
		{
			nbt.func_74768_a("TC_WingTime", getFlightTicks());
			setWingState(player, 0);
			return;
		}
		// The timer is kept on the player, not on the stack.
		int time = nbt.func_74762_e("TC_WingTime");
		if(player.field_70703_bu && time > 0)
		{
			nbt.func_74768_a("TC_WingTime", time - 1);
			// Each lifting tick adds 0.15 but never lets the value go past 0.3.
			player.field_70181_x = Math.min(player.field_70181_x + 0.15D, 0.3D);
			// The steering factor is 0.02 scaled by horizontalAcceleration as a percent, e.g. 150
			// gives 0.03.
			player.func_191958_b(player.field_70702_br, 0F, player.field_191988_bg, 0.02F * horizontalAcceleration / 100F);
			setWingState(player, 1);
		} else if(player.field_70703_bu && player.field_70181_x < -0.1D)
		{
			// Out of flight time: the wings still glide.
			player.field_70181_x = -0.1D;
			setWingState(player, 2);
		} else
			setWingState(player, 0);
		// Zeroed on every tick that gets past the first check, in all three wing states.
		player.field_70143_R = 0F;
	}
	
	/**
	 * The server tells the players of the dimension when a player's wings change state.
	 */
	protected void setWingState(EntityPlayer player, int state)
	{
		NBTTagCompound nbt = player.getEntityData();
		// A packet goes out only when the stored state changes. An unset state reads as 0, so a
		// folded start sends nothing.
		if(!player.field_70170_p.field_72995_K && nbt.func_74762_e("TC_WingState") != state)
		{
			nbt.func_74768_a("TC_WingState", state);
			// The player is sent by name, the same key CLIENT_WING_STATE uses.
			Net.sendToDimension(new PacketSetWingState(player.func_70005_c_(), state), player.field_70170_p);
		}
	}
}
