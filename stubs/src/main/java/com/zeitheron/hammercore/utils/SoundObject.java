// Stand-in for the library class com.zeitheron.hammercore.utils.SoundObject (only what the mod uses).
package com.zeitheron.hammercore.utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A sound id and, once registered, its sound event. */
public class SoundObject
{
	public final ResourceLocation name;
	public SoundEvent sound;

	public SoundObject(ResourceLocation name)
	{
		this.name = name;
	}

	public SoundObject(String domain, String path)
	{
		this(new ResourceLocation(domain, path));
	}

	/** Plays at the block's centre, heard by everyone around. */
	public void playAsBlock(World world, BlockPos pos, float volume, float pitch)
	{
		if(sound != null)
			world.func_184148_a(null, pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5, sound, SoundCategory.BLOCKS, volume, pitch);
	}

	public void playAsPlayer(EntityPlayer player, float volume, float pitch)
	{
		if(sound != null)
			player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, sound, SoundCategory.PLAYERS, volume, pitch);
	}

	public void playAsMob(Entity entity, float volume, float pitch)
	{
		if(sound != null)
			entity.field_70170_p.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, sound, SoundCategory.HOSTILE, volume, pitch);
	}
}
