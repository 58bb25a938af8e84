/*
 * Pushes one BlockHarvestProgress to a client, which inserts it into
 * BlockHarvestManager.CLIENT_PROGRESS or replaces the matching entry. It travels as its own
 * serialized NBT merged into the packet, and readFromNBT rebuilds it as a new object.
 */
package org.evralor.terraria.net.world.harvest;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestProgress;

@MainThreaded
public class PacketSendHarvestUpdate
        implements IPacket
{
    BlockHarvestProgress prog;

    public PacketSendHarvestUpdate(BlockHarvestProgress prog)
    {
        this.prog = prog;
    }

    public PacketSendHarvestUpdate()
    {
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt)
    {
        nbt.func_179237_a(prog.serializeNBT());
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt)
    {
        prog = new BlockHarvestProgress();
        prog.deserializeNBT(nbt);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void executeOnClient2(PacketContext net)
    {
        // indexOf finds an existing entry by equals. A match is replaced in place by the received
        // copy; otherwise the copy is appended. This path therefore never adds a second entry
        // equal to one already listed.
        int i = BlockHarvestManager.CLIENT_PROGRESS.indexOf(prog);
        if(i != -1) BlockHarvestManager.CLIENT_PROGRESS.set(i, prog);
        else BlockHarvestManager.CLIENT_PROGRESS.add(prog);
    }
}
