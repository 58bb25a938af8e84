/*
 * Moves a player's serialized custom data between server and client, optionally with that player's
 * current health. Built from a PlayerDataTC, it takes a snapshot with syncSerialization raised. It
 * carries either no remote id, meaning the receiving client's own data, or a UUID string naming
 * another player, whose data is cached in the client-side map. A packet holding only a remote id
 * works as a request: the server fills transformedData from that player's data and replies with
 * the same packet. Each field is written behind a presence flag, so any of them may be absent.
 */
package org.evralor.terraria.net.player;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.asm.mixins.ModifiableAttributeInstanceAccessor;
import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

@MainThreaded
public class PacketSyncPlayerData
        implements IPacket
{
    static
    {
        // Registers the no-argument constructor as this packet's factory when the class is loaded.
        IPacket.handle(PacketSyncPlayerData.class, PacketSyncPlayerData::new);
    }

    /**
     * Null when the packet is only a request for another player's data; write, executeOnClient2
     * and the request path all branch on it.
     */
    public NBTTagCompound transformedData = null;
    /**
     * UUID string of the player the data belongs to; null means the data is the receiving client's
     * own.
     */
    public String remote;
    /**
     * Boxed so that absence can be encoded; only set when the source data had a player attached.
     */
    public Float hp;

    public PacketSyncPlayerData(String remote)
    {
        this.remote = remote;
    }

    public PacketSyncPlayerData()
    {
    }

    public PacketSyncPlayerData(String remote, PlayerDataTC playerData)
    {
        this(playerData);
        this.remote = remote;
    }

    public PacketSyncPlayerData(PlayerDataTC playerData)
    {
        // The flag is raised only around this one serializeNBT call and lowered right after, so
        // later serializations of the same object do not see it.
        playerData.syncSerialization = true;
        transformedData = playerData.serializeNBT();
        playerData.syncSerialization = false;

        if(playerData.getPlayer() != null)
        {
            EntityPlayer player = playerData.getPlayer();
            IAttributeInstance ai = player.func_110148_a(SharedMonsterAttributes.field_111267_a);

            // Only when the stored maxHP is below the player's value from func_110138_aP and the
            // attribute implements the mixin accessor: the attribute is flagged for update and its
            // recomputed value is passed to the player before hp is read.
            if(playerData.health().maxHP < player.func_110138_aP() && ai instanceof ModifiableAttributeInstanceAccessor)
            {
                ((ModifiableAttributeInstanceAccessor) ai).callFlagForUpdate();
                player.func_70691_i((float) ai.func_111126_e());
            }

            // Read after the adjustment above, so the health that is sent reflects it.
            hp = player.func_110143_aJ();
        }
    }

    public PacketSyncPlayerData(EntityPlayer player)
    {
        this(PlayerDataTC.get(player));
    }

    @SideOnly(Side.CLIENT)
    public void executeOnClient2(PacketContext context)
    {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;

        // A remote id with data updates another player's cached entry; data without an id updates
        // the local player's own data; a packet without data does nothing here.
        if(remote != null && transformedData != null)
        {
            PlayerDataTC tc = DataLoaderTC.API.getClientPlayerData().get(remote);
            // The first packet for a given UUID creates the cache entry.
            if(tc == null)
                DataLoaderTC.API.getClientPlayerData().put(remote, tc = new PlayerDataTC());

            if(world != null)
            {
                // Binds the cached data to the entity only if that player exists in the loaded
                // world; UUID.fromString throws IllegalArgumentException on a malformed id.
                EntityPlayer player = world.func_152378_a(UUID.fromString(remote));
                if(player != null)
                    tc.setPlayer(player);
            }

            tc.deserializeNBT(transformedData);
        } else if(transformedData != null)
        {
            EntityPlayer player = mc.field_71439_g;

            // Health is applied before the data is deserialized, and only when the sender included
            // it.
            if(player != null && hp != null)
                player.func_70606_j(hp);

            PlayerDataTC pd = DataLoaderTC.API.getClientPlayerDataPD();
            if(player != null)
            {
                pd.setPlayer(player);
            }
            pd.deserializeNBT(transformedData);
        }
    }

    public void executeOnServer2(PacketContext context)
    {
        // Only a request that names a remote player is answered, and only if that player is online
        // and has data; the reply reuses this instance, so it carries the same remote id back.
        if(remote != null)
        {
            MinecraftServer server = context.server;
            EntityPlayerMP mp = server.func_184103_al().func_177451_a(UUID.fromString(remote));
            if(mp != null)
            {
                PlayerDataTC tc = PlayerDataTC.get(mp);
                if(tc != null)
                {
                    transformedData = tc.serializeNBT();
                    context.withReply(this);
                }
            }
        }
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeBoolean(transformedData != null);
        if(transformedData != null)
            buf.func_150786_a(transformedData);
        buf.writeBoolean(remote != null);
        if(remote != null)
            buf.func_180714_a(remote);
        // Infinite health is sent as absent, so the receiver leaves hp null and sets no health.
        buf.writeBoolean(hp != null && !hp.isInfinite());
        if(hp != null && !hp.isInfinite())
        {
            buf.writeFloat(hp);
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // Must read in the order write used: the data, then the remote id (capped at 1024 by the
        // reader), then the health.
        if(buf.readBoolean())
            transformedData = buf.func_150793_b();
        if(buf.readBoolean())
            remote = buf.func_150789_c(1024);
        if(buf.readBoolean())
            hp = buf.readFloat();
    }
}
