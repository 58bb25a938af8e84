/*
 * Reports a key press or release from the client to the server, which records the key's state in
 * the player's keyboard map. A press, but never a release, also triggers the jump key's air jump
 * or the gravity key's toggle. Players without player data are ignored.
 */
package org.evralor.terraria.net.key;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.KeyMapTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A client tells the server that one of the mod's keys was pressed or released.
 */
public class PacketKeyState
		implements IPacket
{
	int id;
	boolean state;

	public PacketKeyState(int id, boolean state)
	{
		this.id = id;
		this.state = state;
	}

	public PacketKeyState()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("k", id);
		nbt.func_74757_a("s", state);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		id = nbt.func_74762_e("k");
		state = nbt.func_74767_n("s");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		PlayerDataTC.optionally(net.getSender()).ifPresent(pd ->
		{
			pd.keyboard.setState(id, state);
			// A release only updates the stored state and triggers no action.
			if(state && id == KeyMapTC.KeyButtonTC.JUMP.id())
				pd.airJump();
			if(state && id == KeyMapTC.KeyButtonTC.TOGGLE_GRAVITY.id())
				pd.toggleGravity();
		});
	}
}
