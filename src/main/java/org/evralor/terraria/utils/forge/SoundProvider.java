package org.evralor.terraria.utils.forge;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.init.CodecsTC;

/**
 * Plays sounds given as anything CodecsTC.SOUND_EVENT can decode. The client proxy supplies a
 * subclass that can also play interface sounds.
 */
public class SoundProvider
{
	public void playSound(Object sound, World world, double x, double y, double z, float volume, float pitch, SoundCategory category)
	{
		// With no world there is nowhere to play, so the sound is dropped without error.
		if(world == null) return;
		// A sound the codec cannot decode plays nothing.
		CodecsTC.SOUND_EVENT.decode(sound).ifPresent(snd -> world.func_184148_a(null, x, y, z, snd, category, volume, pitch));
	}

	public void playSound(Object sound, World world, Vec3d pos, float volume, float pitch, SoundCategory category)
	{
		playSound(sound, world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, volume, pitch, category);
	}

	/**
	 * Plays at the block's centre.
	 */
	public void playSound(Object sound, World world, BlockPos pos, float volume, float pitch, SoundCategory category)
	{
		// Adding 0.5 to each coordinate centres the sound, e.g. block (3, 64, -2) plays at (3.5,
		// 64.5, -1.5).
		playSound(sound, world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, volume, pitch, category);
	}

	/**
	 * A sound heard by the local player only. There is no interface on the server, so this base
	 * plays nothing.
	 */
	public void playGuiSound(Object sound, float pitch)
	{
	}
}
