/*
 * Sends a grave count to the client, stored in NBT under key c and written into the client's own
 * player data on receipt, replacing the previous count.
 */
package org.evralor.terraria.net.player;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.PlayerDataTC;

public class PacketUpdateGraveCount
        implements IPacket
{
    /**
     * Zero in a packet made with the no-argument constructor until readFromNBT sets it.
     */
    public int count;

    public PacketUpdateGraveCount()
    {
    }

    public PacketUpdateGraveCount(int count)
    {
        this.count = count;
    }

    public void writeToNBT(NBTTagCompound nbt)
    {
        nbt.func_74768_a("c", count);
    }

    public void readFromNBT(NBTTagCompound nbt)
    {
        count = nbt.func_74762_e("c");
    }

    @Override
    public void executeOnClient2(PacketContext context)
    {
        PlayerDataTC.getClientPlayerData().graves = count;
    }
}
