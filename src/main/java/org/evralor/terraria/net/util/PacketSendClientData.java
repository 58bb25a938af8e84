/*
 * Carries client-side settings to the server in one NBT compound. clCreate fills the compound by
 * posting a client-side AttachClientDataEvent, which lets listeners add entries, and then stores a
 * game-settings value under terraria:fov. On the server that value is copied into the sender's
 * player data, and a server-side event is posted with the same compound and the sender.
 */
package org.evralor.terraria.net.util;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.events.client.AttachClientDataEvent;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class PacketSendClientData
        implements IPacket
{
    public NBTTagCompound nbt;

    @SideOnly(Side.CLIENT)
    public static PacketSendClientData clCreate()
    {
        PacketSendClientData pkt = new PacketSendClientData();
        pkt.nbt = new NBTTagCompound();
        MinecraftForge.EVENT_BUS.post(new AttachClientDataEvent.ClientSide(PlayerDataTC.getClientPlayerData(), pkt.nbt));
        // Written after the event is posted, so this entry replaces anything a listener put under
        // the same key.
        pkt.nbt.func_74776_a("terraria:fov", Minecraft.func_71410_x().field_71474_y.field_74334_X);
        return pkt;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt)
    {
        nbt.func_179237_a(this.nbt);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt)
    {
        this.nbt = nbt.func_74737_b();
    }

    @Override
    public void executeOnServer2(PacketContext context)
    {
        EntityPlayerMP sender = context.getSender();
        // Nothing happens if the context has no sender or the sender has no player data.
        if(sender != null)
        {
            PlayerDataTC pd = PlayerDataTC.get(sender);
            if(pd != null)
            {
                pd.fieldOfView = nbt.func_74760_g("terraria:fov");
                MinecraftForge.EVENT_BUS.post(new AttachClientDataEvent.ServerSide(pd, nbt, sender));
            }
        }
    }
}
