/*
 * Holds the water tint of the last fountain that reached the player and fades it out over
 * FADE_TICKS ticks. activate refreshes the colour, position and countdown, and the tick counts
 * ticksLeft down while keeping its previous value. transform blends a colour toward the tint by
 * how much of the countdown is left, interpolated between ticks. Only the colour and the remaining
 * ticks are saved.
 */
package org.evralor.terraria.common.data.player.impl;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.common.content.blocks.furniture.BlockFountain;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.utils.math.Vector4;

/**
 * A working fountain near the player tints the water in its colour; the tint fades out within two
 * seconds after the last fountain stopped reaching the player.
 */
public class PlayerFountainData
		extends BasePlayerDataTC
		implements ITickable
{
	public static final int FADE_TICKS = 40;

	public int waterColor = -1;
	public BlockPos fountainPos;
	public int ticksLeft;
	int prevTicksLeft;

	public PlayerFountainData(PlayerDataTC data)
	{
		super(data);
	}

	public void activate(EntityPlayer player, BlockPos pos, BlockFountain fountain)
	{
		// The data is marked dirty only for a new colour or for a tint that had already run out,
		// so refreshing a live tint of the same colour changes nothing saved.
		boolean changed = waterColor != fountain.waterColor || ticksLeft <= 0;
		waterColor = fountain.waterColor;
		fountainPos = pos;
		ticksLeft = FADE_TICKS;
		if(changed) data.markDirty();
	}

	public Vector4 transform(Vector4 color, float partialTicks)
	{
		if(waterColor == -1 || (ticksLeft <= 0 && prevTicksLeft <= 0))
			return color;
		// Interpolates the countdown between ticks: prevTicksLeft 40, ticksLeft 39 and
		// partialTicks 0.5 give 39.5 / 40, about 0.99 of the tint.
		float strength = (prevTicksLeft + (ticksLeft - prevTicksLeft) * partialTicks) / FADE_TICKS;
		return Vector4.lerp(color, Vector4.rgb2vec(waterColor), Math.max(0F, Math.min(1F, strength)));
	}

	@Override
	public void func_73660_a()
	{
		// The value from before the countdown step is kept so transform can interpolate within the
		// tick.
		prevTicksLeft = ticksLeft;
		if(ticksLeft > 0) --ticksLeft;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Color", waterColor);
		nbt.func_74768_a("Ticks", ticksLeft);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		waterColor = nbt.func_74764_b("Color") ? nbt.func_74762_e("Color") : -1;
		ticksLeft = nbt.func_74762_e("Ticks");
	}
}
