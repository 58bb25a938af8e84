/*
 * Makes the server run DataEvents.handleHit on the block position stored in the sending player's
 * "TCLookingAt" entity data.
 */
package org.evralor.terraria.net.world.harvest;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.data.world.DataEvents;

@MainThreaded
public class PacketLeftClickAir
        implements IPacket
{
    @Override
    public void executeOnServer2(PacketContext net)
    {
        EntityPlayerMP mp = net.getSender();
        if(mp != null)
        {
            int[] lookingAt = mp.getEntityData().func_74759_k("TCLookingAt");
            // Only a four-element array is used: elements 1 to 3 give x, y and z, and element 0 is
            // not read here. Any other length, including an empty array, skips the hit.
            if(lookingAt.length == 4)
            {
                WorldServer ws = mp.func_71121_q();
                BlockPos pos = new BlockPos(lookingAt[1], lookingAt[2], lookingAt[3]);
                DataEvents.handleHit(mp, ws, pos, null, false);
            }
        }
    }
}
