/*
 * A client names an NPC type, and the server moves that NPC into the house around the sender. The
 * method resolves the type and its occupation record, then finds a registered house at the
 * player's position. If none exists, it traces a house from inside and registers it. It then frees
 * the target and the NPC's old house before assigning it, and a loaded NPC entity gets the new
 * house as its home.
 */
package org.evralor.terraria.net.entity;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.utils.home.House;
import org.evralor.terraria.utils.home.HouseValidator;

/**
 * A client moves an NPC into the house it stands in; an NPC living there before is moved out.
 */
public class PacketReassignNPCToSenderHouse
		implements IPacket
{
	String npc;

	public PacketReassignNPCToSenderHouse(NPCType npc)
	{
		// Only the type's name is sent, and the server resolves it again with NPCType.byName.
		this.npc = npc.getName();
	}

	public PacketReassignNPCToSenderHouse()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("n", npc);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		npc = nbt.func_74779_i("n");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		WorldDataTC wd = player != null ? WorldDataTC.get(player.field_70170_p) : null;
		NPCType type = NPCType.byName(npc);
		// Stops if the sender is missing, the world has no data, or no type has that name.
		if(wd == null || type == null) return;
		WorldNPCDataTC npcs = wd.getNPCs();
		NPCType.NPCOccupation oc = npcs.getNPC(type);
		// A type with no occupation record in the world data cannot be moved.
		if(oc == null) return;

		// Uses the block that contains the point half a block above the player's feet.
		BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u + 0.5D, player.field_70161_v);
		House house = npcs.getHouseAt(pos);
		if(house == null)
		{
			// An invalid traced house ends the request. After registering, the house is looked up
			// again so that the registered instance is the one used. If that lookup still misses,
			// nothing changes.
			house = HouseValidator.defineHouseFromInside(player.field_70170_p, pos);
			if(!house.isValid()) return;
			npcs.registerHouse(house);
			house = npcs.getHouseAt(pos);
			if(house == null) return;
		}
		// Nothing to do if the NPC already lives in this very house.
		if(house.hid == oc.houseIdentifier && oc.hasHouse) return;

		// The previous occupant is moved out and looks for another free house on its own.
		if(house.isOccupied()) npcs.kickNPCFromHouse(house);
		House old = npcs.getHouseById(oc.houseIdentifier);
		// The old house is cleared only if it still names this type, so a house that another NPC
		// now holds keeps its occupant.
		if(old != null && old.occuppant == type) old.occuppant = null;

		npcs.assignNPCToHouse(type, house);
		// setHomePosAndDistance gives a loaded NPC entity the new house centre as its home, with a
		// 32-block range.
		if(oc.entity != null) oc.entity.func_175449_a(house.getCenter(), 32);
	}
}
