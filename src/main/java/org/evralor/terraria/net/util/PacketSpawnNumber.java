/*
 * Asks the client to show a floating number at a world position as a ParticleText. The colour,
 * number and age go as ints and the position as three doubles, and read must take them in that
 * same order. On receipt the number is formatted with grouping separators and spawned into the
 * client's current world.
 */
package org.evralor.terraria.net.util;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.client.fx.ParticleText;

@MainThreaded
public class PacketSpawnNumber
        implements IPacket
{
    protected Vec3d pos;
    protected int col;
    protected int num;
    protected int age;

    public PacketSpawnNumber(Vec3d pos, int col, int num, int age)
    {
        this.pos = pos;
        this.col = col;
        this.num = num;
        this.age = age;
    }

    public PacketSpawnNumber()
    {
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeInt(col);
        buf.writeInt(num);
        buf.writeInt(age);
        buf.writeDouble(pos.field_72450_a);
        buf.writeDouble(pos.field_72448_b);
        buf.writeDouble(pos.field_72449_c);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        col = buf.readInt();
        num = buf.readInt();
        age = buf.readInt();
        pos = new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void executeOnClient2(PacketContext context)
    {
        // Number with grouping separators
        String numberStr = String.format("%,d", num);
        // The separator follows the JVM default locale; with an English locale, 1234567 becomes
        // 1,234,567.
        new ParticleText(Minecraft.func_71410_x().field_71441_e, pos, col, numberStr, age).spawn();
    }
}
