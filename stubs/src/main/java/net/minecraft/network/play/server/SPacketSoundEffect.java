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

	/**
	 * Unlike Minecraft's constructor, this one does no null check on the sound; positions are
	 * still kept in eighths of a block, so x = 10.3 is stored as 82.
	 */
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
	public void func_148833_a(INetHandlerPlayClient handler)
	{
		handler.func_184329_a(this);
	}
}
