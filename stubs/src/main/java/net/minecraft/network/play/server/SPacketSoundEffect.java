// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketSoundEffect (host class; only what the mod calls).
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SPacketSoundEffect implements Packet<INetHandlerPlayClient>
{
	private SoundEvent sound;
	private SoundCategory category;
	private int posX, posY, posZ;
	private float soundVolume, soundPitch;

	public SPacketSoundEffect()
	{
	}

	public SPacketSoundEffect(SoundEvent soundIn, SoundCategory categoryIn, double xIn, double yIn, double zIn, float volumeIn, float pitchIn)
	{
		sound = soundIn;
		category = categoryIn;
		posX = (int) (xIn * 8.0D);
		posY = (int) (yIn * 8.0D);
		posZ = (int) (zIn * 8.0D);
		soundVolume = volumeIn;
		soundPitch = pitchIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException
	{
		sound = ForgeRegistries.SOUND_EVENTS.getValue(buf.func_192575_l());
		category = SoundCategory.values()[buf.func_150792_a()];
		posX = buf.readInt();
		posY = buf.readInt();
		posZ = buf.readInt();
		soundVolume = buf.readFloat();
		soundPitch = buf.readFloat();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException
	{
		buf.func_192572_a(sound.func_187503_a());
		buf.func_150787_b(category.ordinal());
		buf.writeInt(posX);
		buf.writeInt(posY);
		buf.writeInt(posZ);
		buf.writeFloat(soundVolume);
		buf.writeFloat(soundPitch);
	}

	@Override
	public void func_148833_a(INetHandlerPlayClient handler)
	{
		handler.func_184329_a(this);
	}

	public SoundEvent func_186978_a()
	{
		return sound;
	}

	public SoundCategory func_186977_b()
	{
		return category;
	}

	public double func_149207_d()
	{
		return posX / 8.0F;
	}

	public double func_149211_e()
	{
		return posY / 8.0F;
	}

	public double func_149210_f()
	{
		return posZ / 8.0F;
	}

	public float func_149208_g()
	{
		return soundVolume;
	}

	public float func_149209_h()
	{
		return soundPitch;
	}
}
