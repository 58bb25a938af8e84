/*
 * Mutable record of how far one block in one dimension has been broken, plus a count of update
 * calls since it was last hit. update halves the progress after a long idle stretch, equality
 * looks only at position and dimension, and the NBT methods round-trip every field under
 * one-letter keys so the manager can copy entries and packets can carry them.
 */
package org.evralor.terraria.common.data.world.harvest;

import java.util.Objects;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.INBTSerializable;

public class BlockHarvestProgress
		implements INBTSerializable<NBTTagCompound>
{
	protected int world;
	protected BlockPos pos;
	protected float progress;
	/**
	 * Counts update calls since the last hit; progressBreaking resets it to 0.
	 */
	protected int untouchedTime;
	
	public BlockHarvestProgress setWorld(int world)
	{
		this.world = world;
		return this;
	}
	
	public BlockHarvestProgress setPos(BlockPos pos)
	{
		this.pos = pos;
		return this;
	}
	
	public void setProgress(float progress)
	{
		this.progress = progress;
	}
	
	public void setUntouchedTime(int untouchedTime)
	{
		this.untouchedTime = untouchedTime;
	}
	
	public int getWorld()
	{
		return world;
	}
	
	public BlockPos getPos()
	{
		return pos;
	}
	
	public float getProgress()
	{
		return progress;
	}
	
	public int getUntouchedTime()
	{
		return untouchedTime;
	}
	
	/**
	 * Every 101st call without a reset halves progress and zeroes anything under 0.05; for example
	 * 0.08 becomes 0.04 and then 0.
	 */
	public void update()
	{
		++untouchedTime;
		if(untouchedTime > 100)
		{
			untouchedTime = 0;
			progress /= 2F;
			if(progress < 0.05F) progress = 0F;
		}
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj instanceof BlockHarvestProgress)
			return Objects.equals(((BlockHarvestProgress) obj).pos, pos) && ((BlockHarvestProgress) obj).world == world;
		// Object.equals here means identity, so it is false for other types.
		return super.equals(obj);
	}
	
	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// pos must be set before serializing.
		nbt.func_74768_a("x", pos.func_177958_n());
		nbt.func_74768_a("y", pos.func_177956_o());
		nbt.func_74768_a("z", pos.func_177952_p());
		nbt.func_74776_a("p", progress);
		nbt.func_74768_a("u", untouchedTime);
		nbt.func_74768_a("w", world);
		return nbt;
	}
	
	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		pos = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
		progress = nbt.func_74760_g("p");
		untouchedTime = nbt.func_74762_e("u");
		world = nbt.func_74762_e("w");
	}
}
