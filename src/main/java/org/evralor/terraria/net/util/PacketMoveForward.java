/*
 * Tells the client to move its player by a given forward amount. The float is the only payload. On
 * receipt it is passed to func_191958_b as the third argument, after two zeros and before 1, but
 * only when the context has a player and that player's field_191988_bg is positive.
 */
package org.evralor.terraria.net.util;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketMoveForward
        implements IPacket
{
    float forward;

    public PacketMoveForward(float forward)
    {
        this.forward = forward;
    }

    public PacketMoveForward()
    {
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeFloat(forward);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        forward = buf.readFloat();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void executeOnClient2(PacketContext context)
    {
        EntityPlayer player = context.getPlayer();
        // Both checks must pass; with no player, or a value of zero or less, the packet has no
        // effect.
        if(player != null)
            if(player.field_191988_bg > 0)
                player.func_191958_b(0F, 0F, forward, 1F);
    }
}
