/*
 * Describes a texture animation as a number of equal frames, each shown for frameTime ticks, and
 * maps a time value to a frame index and to that frame's V range. The nested Section builds an
 * instance from an NBT compound and falls back to a shared one-frame default for anything else.
 */
package org.evralor.terraria.common.content.data_sections;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.api.resource.TcDataSection;

public class AnimatedTextureDataSection
{
	private static final AnimatedTextureDataSection EMPTY = new AnimatedTextureDataSection(1, 1, 1, 1F);
	
	protected final int frameCount, frameWidth, frameHeight;
	protected final float frameTime;
	
	public AnimatedTextureDataSection(int frameCount, int frameWidth, int frameHeight, float frameTime)
	{
		this.frameCount = frameCount;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		this.frameTime = frameTime;
	}
	
	/**
	 * Wraps the tick into one cycle of frameCount * frameTime, then divides by frameTime: with 4
	 * frames and frameTime 2, tick 13 becomes 5, giving frame 2.
	 */
	public int getFrame(double currentTick)
	{
		// A negative frame time plays the animation in reverse
		if(frameTime < 0)
		{
			float frameTime = -this.frameTime;
			currentTick %= (frameCount * frameTime);
			// Counts frames from the end, so tick 13 with frameTime -2 gives 4 - 2 - 1 = 1.
			return frameCount - (int) (currentTick / frameTime) - 1;
		}
		
		currentTick %= (frameCount * frameTime);
		return (int) (currentTick / frameTime);
	}
	
	/**
	 * Frame n covers n/frameCount to (n+1)/frameCount of the V range, so frame 2 of 4 spans 0.5 to
	 * 0.75.
	 */
	public float getMinV(int frame)
	{
		return frame / (float) frameCount;
	}
	
	public float getMaxV(int frame)
	{
		return (frame + 1) / (float) frameCount;
	}
	
	public int getFrameCount()
	{
		return frameCount;
	}
	
	public int getFrameWidth()
	{
		return frameWidth;
	}
	
	public int getFrameHeight()
	{
		return frameHeight;
	}
	
	public float getFrameTime()
	{
		return frameTime;
	}
	
	public static class Section
			extends TcDataSection<AnimatedTextureDataSection>
	{
		@Override
		public AnimatedTextureDataSection deserialize(NBTBase nbt)
		{
			if(nbt instanceof NBTTagCompound)
			{
				NBTTagCompound tag = (NBTTagCompound) nbt;
				return new AnimatedTextureDataSection(
						tag.func_74762_e("frame_count"),
						tag.func_74762_e("frame_width"),
						tag.func_74762_e("frame_height"),
						tag.func_74760_g("frame_time")
				);
			} else return EMPTY;
		}
		
		@Override
		public AnimatedTextureDataSection getDefault()
		{
			return EMPTY;
		}
		
		@Override
		public Class<AnimatedTextureDataSection> type()
		{
			return AnimatedTextureDataSection.class;
		}
	}
}
