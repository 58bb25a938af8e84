/*
 * Keeps the client's copy of WorldDataTC in step with the server. A client sends an empty
 * instance. executeOnServer2 answers the sending player with a new packet holding that player's
 * world data as NBT, plus two long values read from func_71218_a(0). executeOnClient2 then loads
 * the NBT into the client world's WorldDataTC. writeToNBT and readFromNBT carry the three fields
 * under the keys "w", "t" and "wt", so a key change must be made in both.
 */
package org.evralor.terraria.net.world;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

@MainThreaded
public class PacketUpdateWorldInfo
        implements IPacket
{
    static
    {
        // Registers the no-arg constructor as the factory for received packets, which start empty
        // and are filled by readFromNBT.
        IPacket.handle(PacketUpdateWorldInfo.class, PacketUpdateWorldInfo::new);
    }

    public NBTTagCompound worldInfo;
    public long totalWorldTime, worldTime;

    public PacketUpdateWorldInfo(WorldDataTC worldInfo, long totalWorldTime, long worldTime)
    {
        // serializeNBT(true) pairs with the deserializeNBT(..., true) call on the client.
        this.worldInfo = worldInfo.serializeNBT(true);
        this.totalWorldTime = totalWorldTime;
        this.worldTime = worldTime;
    }

    public PacketUpdateWorldInfo()
    {
    }

    @SideOnly(Side.CLIENT)
    public void executeOnClient2(PacketContext net)
    {
        World world = Minecraft.func_71410_x().field_71441_e;
        // With no client world loaded, the received data is dropped rather than applied.
        if(world == null) return;
        WorldDataTC wdc = WorldDataTC.get(world);
        wdc.deserializeNBT(worldInfo, true);
    }

    public void executeOnServer2(PacketContext net)
    {
        // Senders that aren't an EntityPlayerMP get no reply.
        Cast.optionally(net.getSender(), EntityPlayerMP.class).ifPresent(mp ->
        {
            net.withReply(new PacketUpdateWorldInfo(
                    WorldDataTC.get(mp.field_70170_p),
                    mp.field_71133_b.func_71218_a(0).func_82737_E(),
                    mp.field_71133_b.func_71218_a(0).func_72820_D()
            ));
        });
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt)
    {
        nbt.func_74782_a("w", worldInfo);
        nbt.func_74772_a("t", totalWorldTime);
        nbt.func_74772_a("wt", worldTime);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt)
    {
        worldInfo = nbt.func_74775_l("w");
        totalWorldTime = nbt.func_74763_f("t");
        worldTime = nbt.func_74763_f("wt");
    }
}
