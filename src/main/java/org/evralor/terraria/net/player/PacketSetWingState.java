/*
 * Carries one player's wing state to the client as a string key and an integer, packed into NBT
 * under keys u and s; on receipt the pair is stored in the client wing-state table held by
 * ItemTerrariaWings.
 */
package org.evralor.terraria.net.player;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.content.items.artifact.movement.wings.ItemTerrariaWings;

public class PacketSetWingState
        implements IPacket
{
    String user;
    int state;

    public PacketSetWingState(String user, int state)
    {
        this.user = user;
        this.state = state;
    }

    /**
     * Leaves user null and state 0 until readFromNBT fills them from the received compound.
     */
    public PacketSetWingState()
    {
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt)
    {
        nbt.func_74778_a("u", user);
        nbt.func_74768_a("s", state);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt)
    {
        user = nbt.func_74779_i("u");
        state = nbt.func_74762_e("s");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IPacket executeOnClient(PacketContext context)
    {
        ItemTerrariaWings.CLIENT_WING_STATE.put(user, state);
        return null;
    }
}
