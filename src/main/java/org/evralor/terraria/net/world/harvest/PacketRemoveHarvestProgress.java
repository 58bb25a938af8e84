/*
 * Tells a client to drop one BlockHarvestProgress from BlockHarvestManager.CLIENT_PROGRESS. The
 * progress is merged flat into the packet's NBT and rebuilt as a new object on arrival. Removal
 * therefore relies on List.remove matching it through equals, and if no entry matches, the list is
 * left unchanged.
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
public class PacketRemoveHarvestProgress
        implements IPacket
{
    BlockHarvestProgress prog;

    public PacketRemoveHarvestProgress(BlockHarvestProgress prog)
    {
        this.prog = prog;
    }

    /**
     * Used when receiving. prog stays null until readFromNBT runs, and writeToNBT needs it set.
     */
    public PacketRemoveHarvestProgress()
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
        BlockHarvestManager.CLIENT_PROGRESS.remove(prog);
    }
}
