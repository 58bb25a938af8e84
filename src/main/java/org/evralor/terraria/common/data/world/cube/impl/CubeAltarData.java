/*
 * Catches a cube up on hardmode ore generation. Each tick it compares its own count with
 * worldAltarsBroken and generates the ore for every index in between, saving its count as "Amount"
 * so no index runs twice across reloads.
 */
package org.evralor.terraria.common.data.world.cube.impl;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

import org.evralor.terraria.api.blocks.GenerableAlternativeOre;
import org.evralor.terraria.api.world.HardmodeOres;
import org.evralor.terraria.common.data.world.cube.BaseCubeDataTC;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;

public class CubeAltarData
		extends BaseCubeDataTC
		implements ITickable
{
	public int altarsBroken;

	public CubeAltarData(CubeDataTC data)
	{
		super(data);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Amount", altarsBroken);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		altarsBroken = nbt.func_74762_e("Amount");
	}

	@Override
	public void func_73660_a()
	{
		int wd = data.worldAltarsBroken;
		// For example, altarsBroken 1 with a world count of 3 generates indices 2 and 3, leaving
		// altarsBroken at 3.
		while(wd > altarsBroken)
			populateHardmodeOres(++altarsBroken);
	}

	public void populateHardmodeOres(int idx)
	{
		// A null ore still advances the counter, so that index is skipped for good.
		GenerableAlternativeOre ore = HardmodeOres.get(idx);
		if(ore != null) ore.generateWithinCube(data.cube);
	}
}
