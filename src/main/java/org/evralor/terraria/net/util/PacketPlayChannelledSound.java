/*
 * Asks the client to play a named sound on a given SoundChannel at a position. The fields are
 * packed into NBT under single-letter keys. Coordinates travel as integers holding eight times the
 * value, a resolution of one eighth of a block. The client divides them back and plays a
 * PositionedSoundRecordChannelled with linear attenuation.
 */
package org.evralor.terraria.net.util;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.Validate;
import org.evralor.terraria.client.util.PositionedSoundRecordChannelled;
import org.evralor.terraria.utils.SoundChannel;

@MainThreaded
public class PacketPlayChannelledSound
        implements IPacket
{
    private SoundChannel channel;
    /**
     * Name of the sound
     */
    private String soundName;
    /**
     * Represents the category that the sound belongs to.
     */
    private SoundCategory category;
    // Coordinates are stored multiplied by 8
    private int x;
    /**
     * Starts at Integer.MAX_VALUE rather than 0 until the full constructor or readFromNBT sets it.
     */
    private int y = Integer.MAX_VALUE;
    private int z;
    private float volume;
    private float pitch;

    public PacketPlayChannelledSound()
    {
    }

    public PacketPlayChannelledSound(SoundChannel channel, String soundNameIn, SoundCategory categoryIn, double xIn, double yIn, double zIn, float volumeIn, float pitchIn)
    {
        // Validate.notNull throws NullPointerException with the given label when either argument
        // is null.
        Validate.notNull(soundNameIn, "name");
        Validate.notNull(channel, "channel");
        this.channel = channel;
        this.soundName = soundNameIn;
        this.category = categoryIn;
        // The cast truncates toward zero: x = 12.3 gives 98.4, stored as 98 and played at 12.25; x
        // = -0.1 gives -0.8, stored as 0.
        this.x = (int) (xIn * 8.0D);
        this.y = (int) (yIn * 8.0D);
        this.z = (int) (zIn * 8.0D);
        this.volume = volumeIn;
        this.pitch = pitchIn;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt)
    {
        nbt.func_74782_a("C", channel.serializeNBT());
        nbt.func_74778_a("N", soundName);
        nbt.func_74778_a("A", category.func_187948_a());
        nbt.func_74768_a("x", x);
        nbt.func_74768_a("y", y);
        nbt.func_74768_a("z", z);
        nbt.func_74776_a("v", volume);
        nbt.func_74776_a("p", pitch);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt)
    {
        // Reads each field under the same key that writeToNBT used.
        channel = SoundChannel.load(nbt.func_74775_l("C"));
        soundName = nbt.func_74779_i("N");
        category = SoundCategory.func_187950_a(nbt.func_74779_i("A"));
        x = nbt.func_74762_e("x");
        y = nbt.func_74762_e("y");
        z = nbt.func_74762_e("z");
        volume = nbt.func_74760_g("v");
        pitch = nbt.func_74760_g("p");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void executeOnClient2(PacketContext context)
    {
        // Dividing by 8.0F undoes the scaling; the result is a float, so very large coordinates
        // lose some precision.
        Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecordChannelled(
                channel, new ResourceLocation(soundName), category,
                volume, pitch, false, 0,
                ISound.AttenuationType.LINEAR,
                (float) this.x / 8.0F, (float) this.y / 8.0F, (float) this.z / 8.0F));
    }
}
